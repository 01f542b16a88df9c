/*
 * Adds a title action bar above a view-bound fragment's content. onCreateContainerMaps inflates
 * the title layout, nests any container the base class supplies inside the title's content frame,
 * and calls initActionBar to wire up the back arrow, the two title forms, two right-hand buttons
 * and the loading spinner. The enableActionBar flag decides at view creation whether the bar
 * exists at all, while showActionBar gates every later title, button and loading call. Titles set
 * before the views exist are stored in the fragment arguments, which initActionBar reads, so
 * setTitle works both before and after view creation. Subclasses react through onActionBarInit,
 * onRightBtnClick, onTitleChanged and onArrowBack.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.AtyConfigs;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FairLinearLayout;
import base.ixnomex.com.common.databinding.FragmentTitleBinding;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.HashMap;

public abstract class BaseTitleFgm<V extends ViewBinding> extends BaseViewBindFgm<V> implements ILoader {
    /**
     * Read only during view creation: when false, no title layout is inflated and the base class's
     * container map is used unchanged.
     */
    private boolean enableActionBar = true;
    /**
     * Gates all action-bar updates; disableActionBar clears it together with enableActionBar, and
     * setActionBarVisible toggles it. When it is false at init, the bar is inflated but hidden and
     * its child views are never looked up.
     */
    private boolean showActionBar = true;
    /**
     * Per-fragment request to lay content under the bar; either this or the style's
     * overlayActionBar flag is enough.
     */
    private boolean overlay = false;

    public BaseTitleFgm() {
        // Registers this instance through setWrapLoader; setLoading below is the ILoader
        // implementation it exposes.
        setWrapLoader(this);
    }

    /**
     * Takes effect only if called before the view is created, since onCreateContainerMaps reads
     * enableActionBar only then; returns this for chaining.
     */
    public BaseTitleFgm disableActionBar() {
        enableActionBar = false;
        showActionBar = false;
        return this;
    }

    public BaseTitleFgm overlay(boolean overlay) {
        this.overlay = overlay;
        return this;
    }

    /**
     * Returns a map whose ROOT_VIEW is the title layout root and whose CONT_VIEW is where content
     * goes. If the incoming map has a ROOT_VIEW, that view is nested inside the title's content
     * frame and CONT_VIEW comes from the incoming CONT_VIEW, or from its ROOT_VIEW when that key
     * is absent. With a null or rootless map, the title's own content frame is CONT_VIEW.
     */
    protected HashMap<String, ViewGroup> onCreateContainerMaps(LayoutInflater inflater, HashMap<String, ViewGroup> container, ILifeOwner lifeOwner) {
        if (enableActionBar) {
            FragmentTitleBinding titleBinding = FragmentTitleBinding.inflate(inflater);
            AtyConfigs style = mFgmAty.getAtyConfigs();
            // mActionBar is assigned inline, before initActionBar runs, because the overlay branch
            // there calls setAlpha on it.
            initActionBar(titleBinding.getRoot(), titleBinding.flyContent, mActionBar = titleBinding.actionbar, style);
            // Top padding becomes the larger of preferActionBarPadding and the frame's current top
            // padding; with the default of 0 the layout's own value is kept, e.g. max(0, 12) = 12.
            titleBinding.flyContent.setPadding(titleBinding.flyContent.getPaddingLeft(), Math.max(preferActionBarPadding(), titleBinding.flyContent.getPaddingTop()),
                    titleBinding.flyContent.getPaddingRight(), titleBinding.flyContent.getPaddingBottom());
            HashMap<String, ViewGroup> localContainer = new HashMap<>();
            localContainer.put("ROOT_VIEW", titleBinding.getRoot());
            localContainer.put("CONT_VIEW", titleBinding.flyContent);
            if (container != null && container.containsKey("ROOT_VIEW")) {
                titleBinding.flyContent.addView(container.get("ROOT_VIEW"));
                if (container.containsKey("CONT_VIEW")) {
                    localContainer.put("CONT_VIEW", container.get("CONT_VIEW"));
                } else {
                    localContainer.put("CONT_VIEW", container.get("ROOT_VIEW"));
                }
            }
            return localContainer;
        } else {
            return super.onCreateContainerMaps(inflater, container, lifeOwner);
        }
    }

    protected void onActionBarInit() {
    }

    /**
     * This is the only place the bar's child views are looked up, so every view field stays null
     * when showActionBar is false here.
     */
    protected void initActionBar(View rootView, FrameLayout contentLayout, final ViewGroup actionBarView, AtyConfigs style) {
        if (showActionBar) {
            mLoadingAnim = AnimationUtils.loadAnimation(mFgmAty, R.anim.loading);
            mLoadingView = actionBarView.findViewById(R.id.iv_action_loading);
            mBackView = actionBarView.findViewById(R.id.iv_action_back);
            mRightBtn1 = actionBarView.findViewById(R.id.tv_action_btn1);
            mRightBtn2 = actionBarView.findViewById(R.id.tv_action_btn2);
            mTitleView = actionBarView.findViewById(R.id.tv_action_title);
            mTitleLeft = actionBarView.findViewById(R.id.tv_action_title_left);
            mTitleRight = actionBarView.findViewById(R.id.tv_action_title_right);
            mTitleLayout = actionBarView.findViewById(R.id.lly_action_title);

            mLoadingView.setVisibility(View.GONE);
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onArrowBack();
                }
            });

            // The arguments carry any title set before the views existed. The two-part title is
            // used only when both left and right are non-empty; e.g. left "A" with an empty right
            // falls back to KEY_BAR_TITLE and hides the two-part layout.
            Bundle bundle = getArguments();
            if (bundle != null) {
                String left = bundle.getString(KEY_BAR_TITLE_LEFT);
                String right = bundle.getString(KEY_BAR_TITLE_RIGHT);

                if (TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {
                    String title = bundle.getString(KEY_BAR_TITLE);
                    mTitleLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(title)) {
                        mTitleView.setText(title);
                    }
                } else {
                    mTitleLeft.setText(left);
                    mTitleRight.setText(right);
                    mTitleView.setVisibility(View.GONE);
                }
            } else {
                mTitleLayout.setVisibility(View.GONE);
            }

            // One listener serves both buttons and reports 1 or 2 depending on which view was
            // clicked.
            View.OnClickListener localClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.equals(mRightBtn1)) {
                        onRightBtnClick(1);
                    } else if (v.equals(mRightBtn2)) {
                        onRightBtnClick(2);
                    }
                }
            };
            mRightBtn1.setOnClickListener(localClick);
            mRightBtn2.setOnClickListener(localClick);
            mRightBtn1.setVisibility(View.GONE);
            mRightBtn2.setVisibility(View.GONE);

            View.OnClickListener localClick2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleViewClick(v);
                }
            };
            // The left title starts selected, matching the state that onTitleViewClick produces
            // for a tap on the left title.
            mTitleLeft.setSelected(true);
            mTitleLeft.setOnClickListener(localClick2);
            mTitleRight.setOnClickListener(localClick2);

            if (style.actionBarResId != 0) {
                actionBarView.setBackgroundResource(style.actionBarResId);
            }
            // The activity pads the bar for the status bar only when the style overlays the status
            // bar and the system does not already pad the top.
            if (style.overlayStatusBar && !style.systemPaddingTop) {
                mFgmAty.setStatusBarPaddingTop(actionBarView);
            }
            // Dropping the BELOW rule lets the content frame extend under the bar, and the bar is
            // made semi-transparent. The cast expects the frame to sit in a RelativeLayout; a
            // frame without layout params keeps its position.
            if (style.overlayActionBar || overlay) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                if (params != null) {
                    params.removeRule(RelativeLayout.BELOW);
                }
                mActionBar.setAlpha(0.7f);
            }
            // Runs last, so an override sees every bar view already found and configured.
            onActionBarInit();
        } else {
            actionBarView.setVisibility(View.GONE);
        }
    }

    protected void onArrowBack() {
        mFgmAty.onBackPressed();
    }

    /**
     * Fades the bar out or in over 300 ms, choosing the direction from its current visibility.
     * mActionBar is set only when enableActionBar was true at creation.
     */
    public void hideOrShowActionBar() {
        if (mActionBar.getVisibility() == View.VISIBLE) {
            AlphaAnimation al = new AlphaAnimation(1, 0);
            al.setDuration(300);
            mActionBar.startAnimation(al);
            mActionBar.setVisibility(View.GONE);
        } else {
            AlphaAnimation al = new AlphaAnimation(0, 1);
            al.setDuration(300);
            mActionBar.startAnimation(al);
            mActionBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also updates showActionBar, so hiding the bar turns later title, button and loading calls
     * into no-ops.
     */
    public void setActionBarVisible(boolean visible) {
        this.showActionBar = visible;
        if (visible) {
            mActionBar.setVisibility(View.VISIBLE);
        } else {
            mActionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Hiding uses INVISIBLE rather than GONE, so once shown the spinner keeps its space in the
        // bar.
        if (showActionBar) {
            if (isLoading) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.startAnimation(mLoadingAnim);
            } else {
                mLoadingView.setVisibility(View.INVISIBLE);
                mLoadingView.clearAnimation();
            }
        }
    }

    public void setTitle(int textId) {
        setTitle(ResourceUtil.getString(textId));
    }

    public void setTitle(int textId, int subId) {
        setTitle(ResourceUtil.getString(textId), ResourceUtil.getString(subId));
    }

    /**
     * Before initActionBar has found the title view, the text is saved under KEY_BAR_TITLE in the
     * arguments, creating them if needed, for initActionBar to show later. Afterwards it shows the
     * single title and hides the two-part layout. Does nothing while showActionBar is false.
     */
    public void setTitle(String titleText) {
        if (showActionBar) {
            if (mTitleView == null) {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    setArguments(bundle);
                }
                bundle.putString(KEY_BAR_TITLE, titleText);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(titleText);
                mTitleLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setTitleIcon(int resId) {
        if (showActionBar) {
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    /**
     * Uses the same deferral as the single-title form but keys on mTitleLayout and stores both
     * parts. Both parts must be non-empty for initActionBar to choose the two-part title from the
     * arguments.
     */
    public void setTitle(String titleText, String subText) {
        if (showActionBar) {
            if (mTitleLayout == null) {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    setArguments(bundle);
                }
                bundle.putString(KEY_BAR_TITLE_LEFT, titleText);
                bundle.putString(KEY_BAR_TITLE_RIGHT, subText);
            } else {
                mTitleLayout.setVisibility(View.VISIBLE);
                mTitleLeft.setText(titleText);
                mTitleRight.setText(subText);
                mTitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The default only logs; it receives FLAG_TITLE_LEFT or FLAG_TITLE_RIGHT from
     * onTitleViewClick.
     */
    public void onTitleChanged(int flag) {
        LogUtil.logd("onTitleChanged " + flag);
    }

    /**
     * Selects the tapped title, deselects the other and reports its flag; e.g. tapping the right
     * title matches index 1, so onTitleChanged receives values[1] = FLAG_TITLE_RIGHT = 3.
     */
    private void onTitleViewClick(View v) {
        View[] arrange = new View[]{mTitleLeft, mTitleRight};
        int[] values = new int[]{FLAG_TITLE_LEFT, FLAG_TITLE_RIGHT};

        for (int i = 0; i < arrange.length; i++) {
            if (v.equals(arrange[i])) {
                arrange[i].setSelected(true);
                onTitleChanged(values[i]);
            } else {
                arrange[i].setSelected(false);
            }
        }
    }

    /**
     * The default shows a toast with the button number, 1 or 2; subclasses override it to act.
     */
    protected void onRightBtnClick(int flag) {
        ToastUtil.show("onRightBtnClick " + flag);
    }

    /**
     * This overload and every other setRightBtn overload ignore flags other than 1 or 2.
     */
    protected void setRightBtn(int flag, boolean visible) {
        if (showActionBar) {
            switch (flag) {
                case 1:
                    mRightBtn1.setVisibility(visible ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                    mRightBtn2.setVisibility(visible ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    /**
     * A resId of 0 clears the left drawable, as setCompoundDrawablesWithIntrinsicBounds treats 0
     * as no drawable.
     */
    protected void setRightBtn(int flag, int resId, boolean visible) {
        if (showActionBar) {
            switch (flag) {
                case 1:
                    mRightBtn1.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn1.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    break;
                case 2:
                    mRightBtn2.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    break;
            }
        }
    }

    protected void setRightBtn(int flag, String buttonText, boolean visible) {
        if (showActionBar) {
            switch (flag) {
                case 1:
                    mRightBtn1.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn1.setText(buttonText);
                    break;
                case 2:
                    mRightBtn2.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn2.setText(buttonText);
                    break;
            }
        }
    }

    /**
     * Unlike the other overloads, this one always makes the button visible.
     */
    protected void setRightBtn(int flag, int resId, String buttonText) {
        if (showActionBar) {
            switch (flag) {
                case 1:
                    mRightBtn1.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    mRightBtn1.setText(buttonText);
                    mRightBtn1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mRightBtn2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    mRightBtn2.setText(buttonText);
                    mRightBtn2.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    protected void setRightBtn(int flag, int resId, String buttonText, boolean visible) {
        if (showActionBar) {
            switch (flag) {
                case 1:
                    mRightBtn1.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn1.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    mRightBtn1.setText(buttonText);
                    break;
                case 2:
                    mRightBtn2.setVisibility(visible ? View.VISIBLE : View.GONE);
                    mRightBtn2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                    mRightBtn2.setText(buttonText);
                    break;
            }
        }
    }

    /**
     * Minimum top padding for the content frame; the default of 0 keeps the layout's own value.
     */
    protected int preferActionBarPadding() {
        return 0;
    }

    public static final String KEY_BAR_TITLE_LEFT = "KEY_BAR_TITLE_LEFT";
    public static final String KEY_BAR_TITLE_RIGHT = "KEY_BAR_TITLE_RIGHT";
    public static final String KEY_BAR_TITLE = "KEY_BAR_TITLE";

    /**
     * Values passed to onTitleChanged; onTitleViewClick produces LEFT and RIGHT.
     */
    public static final int FLAG_TITLE_LEFT = 1;
    public static final int FLAG_TITLE_CENTER = 2;
    public static final int FLAG_TITLE_RIGHT = 3;

    /**
     * Bar views bound in initActionBar; they are null until then and stay null if the bar was
     * hidden at init.
     */
    protected TextView mTitleView;
    protected TextView mTitleLeft;
    protected TextView mTitleRight;
    protected FairLinearLayout mTitleLayout;
    protected ViewGroup mActionBar;
    protected ImageView mBackView;
    protected TextView mRightBtn1;
    protected TextView mRightBtn2;
    protected ImageView mLoadingView;
    protected Animation mLoadingAnim;
}
