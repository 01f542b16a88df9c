/*
 * Builds the settings tab of the main screen as a GuideViewPager with three pages: account
 * actions, alarm notification switches and feedback. The constructor walks the Dict list from
 * getSetGuide, taking each title for the tab titles and asking onRequestContentView for the page
 * that the Dict id selects. The Settings instance is the shared state: SoundView writes every
 * toggle into it through setEnable and reads it back in initSounds, while saveAll is called
 * whenever the top tab changes and in onPause. Each page is a BaseView subclass whose constructor
 * inflates its layout before the subclass looks up its child views.
 */
package base.ixnomex.com.business.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.DebugTextWatcher;
import base.ixnomex.com.business.app.StaticWebHelper;
import base.ixnomex.com.business.setting.Settings;
import base.ixnomex.com.common.activity.ElementBase;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :主界面底部导航界面：设置
 */
public class ElementSet extends ElementBase {
    /**
     * Page ids, stored as Dict ids by getSetGuide and matched in onRequestContentView to pick the
     * page; they are not positions, since page order comes from the list order.
     */
    public static final int SET_INFO = 1;
    public static final int SET_NOTICE = 2;
    public static final int SET_SUPPORT = 3;

    /**
     * Each page object is created at most once, on the first request for its id, and reused after
     * that.
     */
    private InfoView mInfoView;
    private SoundView mSoundView;
    private FeedbackView mFeedbackView;

    /**
     * Calls saveAll each time the top tab changes, so toggles made on one page are handed to
     * Settings when the user moves to another.
     */
    private GuideViewPager.onViewChangeListener monViewChangeListener = new GuideViewPager.onViewChangeListener() {
        @Override
        public void onViewFirstAppear(int index) {

        }

        @Override
        public void onTopGuideChanged(int frontIndex, int afterIndex) {
            Settings.getInstance().saveAll();
        }
    };

    /**
     * Returns the three page Dicts in display order info, notice, support, with titles taken from
     * string resources; a new list is built on every call.
     */
    protected List<Dict> getSetGuide() {
        List<Dict> guideList = new ArrayList<>();
        Dict dict = new Dict();
        dict.setDictId(SET_INFO);
        dict.setDictName(ResourceUtil.getString(R.string.main_myself_info));
        guideList.add(dict);

        Dict dict2 = new Dict();
        dict2.setDictId(SET_NOTICE);
        dict2.setDictName(ResourceUtil.getString(R.string.main_myself_warn));
        guideList.add(dict2);

        Dict dict1 = new Dict();
        dict1.setDictId(SET_SUPPORT);
        dict1.setDictName(ResourceUtil.getString(R.string.main_myself_support));
        guideList.add(dict1);
        return guideList;
    }

    public ElementSet(ILifeOwner lifeHubOwner, OnLoadDataListener loadDataListener) {
        super(lifeHubOwner, loadDataListener);

        // Built with the owner's context; once its pages and listener are attached it is stored as
        // mRootView.
        GuideViewPager guideViewPager = new GuideViewPager(lifeHubOwner.getContext());
        SimplePagerAdapter adapter = new SimplePagerAdapter();

        List<Dict> guideDicts = this.getSetGuide();
        List<String> guideNames = new ArrayList<>();
        // Titles and views are appended in the same pass, so tab title j always names page j; for
        // the list from getSetGuide this pairs titles 0, 1, 2 with the info, sound and feedback
        // pages.
        for (int j = 0; j < guideDicts.size(); j++) {
            Dict dict = guideDicts.get(j);
            guideNames.add(dict.getDictName());
            View v = onRequestContentView(dict);
            adapter.addView(v);
        }
        adapter.setTabTitles(guideNames);
        guideViewPager.setAdapter(adapter);
        guideViewPager.setOnViewChangeListener(monViewChangeListener);

        mRootView = guideViewPager;
    }

    /**
     * Wraps the page chosen by the Dict id in a new LinearLayout that it fills in both directions.
     * The id must be SET_INFO, SET_NOTICE or SET_SUPPORT: any other id leaves childView null, and
     * ViewGroup.addView rejects a null child with an exception.
     */
    protected View onRequestContentView( Dict topDict) {
        LinearLayout ll = new LinearLayout(mLifeOwner.getContext());
        View childView = null;
        if (topDict.getDictId() == SET_INFO) {
            // Lazy creation: the page is built with the owner's context and the shared load
            // listener only when first asked for.
            if (mInfoView == null) {
                mInfoView = new InfoView(mLifeOwner.getContext(), R.layout.main_aty_set_info, mOnLoadDataListener);
            }
            childView = mInfoView.getView();
        } else if (topDict.getDictId() == SET_NOTICE) {
            if (mSoundView == null) {
                mSoundView = new SoundView(mLifeOwner.getContext(), R.layout.main_aty_set_sound, mOnLoadDataListener);
            }
            childView = mSoundView.getView();
        } else if (topDict.getDictId() == SET_SUPPORT) {
            if (mFeedbackView == null) {
                mFeedbackView = new FeedbackView(mLifeOwner.getContext(), R.layout.main_aty_set_feedback, mOnLoadDataListener);
            }
            childView = mFeedbackView.getView();
        }
        ll.removeAllViews();
        ll.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return ll;
    }

    /**
     * Saves settings when the element pauses, covering changes made on the current page without a
     * later tab switch.
     */
    @Override
    public void onPause() {
        Settings.getInstance().saveAll();
    }

    /**
     * Description :设置信息界面 View
     */
    private class InfoView extends BaseView {

        private TextView agencyText;// 机构名称
        private TextView telText;    // 拨号电话

        private LinearLayout telLayout;   //设置-常用电话
        private LinearLayout pwsdLayout;//设置-修改密码
        private LinearLayout aboutLayout;//设置-关于
        private LinearLayout delcacheLayout;//设置-清除缓存
        private LinearLayout logoutLayout;//设置-退出登录


        /**
         * Looks up the rows in the layout BaseView has just inflated; this needs a positive layout
         * id, since otherwise mView stays null and the first findViewById throws.
         */
        public InfoView(Context viewContext, int viewLayoutResId, OnLoadDataListener loadDataListener) {
            super(viewContext, viewLayoutResId, loadDataListener);

            agencyText = (TextView) mView.findViewById(R.id.tv_text_agency);
            telText = (TextView) mView.findViewById(R.id.tv_text_tel);
            telLayout = (LinearLayout) mView.findViewById(R.id.ly_set_tel);
            pwsdLayout = (LinearLayout) mView.findViewById(R.id.ly_set_pwsd);
            aboutLayout = (LinearLayout) mView.findViewById(R.id.ly_set_about);
            delcacheLayout = (LinearLayout) mView.findViewById(R.id.ly_set_delcache);
            // The clear-cache row is shown only when LaunchApp.AppInfo.DEBUG is true and is
            // removed from layout (GONE) otherwise.
            delcacheLayout.setVisibility(LaunchApp.AppInfo.DEBUG ? View.VISIBLE : View.GONE);
            logoutLayout = (LinearLayout) mView.findViewById(R.id.ly_set_logout);

            // One shared listener serves these rows and tells them apart by comparing the clicked
            // view.
            pwsdLayout.setOnClickListener(mOnClickListener4Info);
            aboutLayout.setOnClickListener(mOnClickListener4Info);
            delcacheLayout.setOnClickListener(mOnClickListener4Info);
            logoutLayout.setOnClickListener(mOnClickListener4Info);
        }

        // 个人信息的 监听器
        private View.OnClickListener mOnClickListener4Info = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.equals(telLayout)) {
                } else if (v.equals(aboutLayout)) {
                } else if (v.equals(delcacheLayout)) {
                } else if (v.equals(logoutLayout)) {//退出登录
                    // Logout is not immediate: a confirm dialog appears, and executeLogout runs
                    // only from its confirm callback.
                    DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.getString(R.string.main_myself_logout), null, new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            executeLogout();
                        }
                    });
                }
            }
        };

        /**
         * Starts an activity for the logout intent action, then calls NotifyCenter under key -100
         * with a trigger followed by a reset.
         */
        private void executeLogout(){
            try {
                // Any exception from startActivity, such as no activity handling the action, is
                // caught so the NotifyCenter calls below still run.
                mLifeOwner.getContext().startActivity(new Intent("ACTION_VCARE_SESSION_LOGOUT"));
            } catch (Exception e) {
            }
            NotifyCenter.trigger(-100);
            NotifyCenter.reset(-100);
        }
    }

    /**
     * Description :报警设置
     */
    public class SoundView extends BaseView {

        /**
         * Each category pairs a Switch with a label whose selected state mirrors it. Alert,
         * warning and fault also have sound, vibrate and light labels, enabled only while their
         * category is on.
         */
        private Switch mAlarmUnFixSwh;//未处理告警
        private TextView mAlarmUnFixText;

        private Switch mAlertSwh;//警情
        private TextView mAlertText;
        private TextView mAlertSoundText;
        private TextView mAlertVibrateText;
        private TextView mAlertLightText;

        private Switch mWarningSwh;//警告
        private TextView mWarningText;
        private TextView mWarningSoundText;
        private TextView mWarningVibrateText;
        private TextView mWarningLightText;

        private Switch mFaultSwh;//故障
        private TextView mFaultText;
        private TextView mFaultSoundText;
        private TextView mFaultVibrateText;
        private TextView mFaultLightText;

        /**
         * Settings keys used throughout: parent 1 alert, 2 warning, 3 fault, 4 unhandled alarms;
         * child 1 the category switch, 2 sound, 3 vibrate, 4 light.
         */
        public SoundView(Context context, int viewresId, OnLoadDataListener loadDataListener) {
            super(context, viewresId, loadDataListener);

            this.mAlarmUnFixSwh = (Switch) mView.findViewById(R.id.sound_switch_alarm_unfix);
            this.mAlarmUnFixText = (TextView) mView.findViewById(R.id.sound_text_alarm_unfix);

            this.mAlertSwh = (Switch) mView.findViewById(R.id.sound_switch_alert);
            this.mAlertText = (TextView) mView.findViewById(R.id.sound_text_alert);
            this.mAlertSoundText = (TextView) mView.findViewById(R.id.sound_text_alert_sound);
            this.mAlertVibrateText = (TextView) mView.findViewById(R.id.sound_text_alert_vibrate);
            this.mAlertLightText = (TextView) mView.findViewById(R.id.sound_text_alert_light);

            this.mWarningSwh = (Switch) mView.findViewById(R.id.sound_switch_warning);
            this.mWarningText = (TextView) mView.findViewById(R.id.sound_text_warning);
            this.mWarningSoundText = (TextView) mView.findViewById(R.id.sound_text_warning_sound);
            this.mWarningVibrateText = (TextView) mView.findViewById(R.id.sound_text_warning_vibrate);
            this.mWarningLightText = (TextView) mView.findViewById(R.id.sound_text_warning_light);

            this.mFaultSwh = (Switch) mView.findViewById(R.id.sound_switch_fault);
            this.mFaultText = (TextView) mView.findViewById(R.id.sound_text_fault);
            this.mFaultSoundText = (TextView) mView.findViewById(R.id.sound_text_fault_sound);
            this.mFaultVibrateText = (TextView) mView.findViewById(R.id.sound_text_fault_vibrate);
            this.mFaultLightText = (TextView) mView.findViewById(R.id.sound_text_fault_light);


            // initSounds runs before any listener is attached, so setting the stored states does
            // not fire onCheckedChanged and write them straight back to Settings.
            initSounds();

            mAlarmUnFixSwh.setOnCheckedChangeListener(mOnCheckedChangeListener);
            mAlarmUnFixText.setOnClickListener(mOnClickListener4Sound);

            mAlertSwh.setOnCheckedChangeListener(mOnCheckedChangeListener);
            mAlertText.setOnClickListener(mOnClickListener4Sound);
            mAlertSoundText.setOnClickListener(mOnClickListener4Sound);
            mAlertVibrateText.setOnClickListener(mOnClickListener4Sound);
            mAlertLightText.setOnClickListener(mOnClickListener4Sound);

            mWarningSwh.setOnCheckedChangeListener(mOnCheckedChangeListener);
            mWarningText.setOnClickListener(mOnClickListener4Sound);
            mWarningSoundText.setOnClickListener(mOnClickListener4Sound);
            mWarningVibrateText.setOnClickListener(mOnClickListener4Sound);
            mWarningLightText.setOnClickListener(mOnClickListener4Sound);

            mFaultSwh.setOnCheckedChangeListener(mOnCheckedChangeListener);
            mFaultText.setOnClickListener(mOnClickListener4Sound);
            mFaultSoundText.setOnClickListener(mOnClickListener4Sound);
            mFaultVibrateText.setOnClickListener(mOnClickListener4Sound);
            mFaultLightText.setOnClickListener(mOnClickListener4Sound);

        }

        /**
         * Stores one flag in Settings, then for a category switch (childType 1) enables or
         * disables that category's sound, vibrate and light labels. Parent 4 has no such labels,
         * so only the store happens; for 2 and 3 the switch is also set, and since the label
         * already matches, the check listener finds nothing to do.
         */
        private void set(int parentType, int childType, boolean select) {
            Settings.getInstance().setEnable(parentType, childType, select);

            if (childType == 1) {
                switch (parentType) {
                    case 1:
                        mAlertSoundText.setEnabled(select);
                        mAlertVibrateText.setEnabled(select);
                        mAlertLightText.setEnabled(select);
                        break;
                    case 2:
                        // Setting a switch to the value it already has makes no callback; when it
                        // does change, onCheckedChanged sees the label already selected to match
                        // and returns without calling set again.
                        mWarningSwh.setChecked(select);
                        mWarningSoundText.setEnabled(select);
                        mWarningVibrateText.setEnabled(select);
                        mWarningLightText.setEnabled(select);
                        break;
                    case 3:
                        mFaultSwh.setChecked(select);
                        mFaultSoundText.setEnabled(select);
                        mFaultVibrateText.setEnabled(select);
                        mFaultLightText.setEnabled(select);
                        break;
                }
            }
        }

        /**
         * Label taps toggle the label's own selected state and store the new value. For example,
         * tapping an unselected mWarningText gives select true: the label is selected,
         * mWarningSwh.setChecked(true) fires a check callback that finds the label already
         * selected and stops, then set(2, 1, true) stores the flag and enables the warning sound,
         * vibrate and light labels.
         */
        private View.OnClickListener mOnClickListener4Sound = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                boolean select = !v.isSelected();
                // The label is updated before any switch is set, which is what lets
                // onCheckedChanged skip the echo instead of storing the value twice.
                v.setSelected(select);

                // Sound, vibrate and light labels reach this listener only while enabled, since a
                // disabled view does not deliver clicks; they flip just their own flag.
                if (v.equals(mAlarmUnFixText)) {
                    mAlarmUnFixSwh.setChecked(select);
                    set(4, 1, select);
                } else if (v.equals(mAlertText)) {
                    mAlertSwh.setChecked(select);
                    set(1, 1, select);
                } else if (v.equals(mAlertSoundText)) {
                    set(1, 2, select);
                } else if (v.equals(mAlertVibrateText)) {
                    set(1, 3, select);
                } else if (v.equals(mAlertLightText)) {
                    set(1, 4, select);
                } else if (v.equals(mWarningText)) {
                    mWarningSwh.setChecked(select);
                    set(2, 1, select);
                } else if (v.equals(mWarningSoundText)) {
                    set(2, 2, select);
                } else if (v.equals(mWarningVibrateText)) {
                    set(2, 3, select);
                } else if (v.equals(mWarningLightText)) {
                    set(2, 4, select);
                } else if (v.equals(mFaultText)) {
                    mFaultSwh.setChecked(select);
                    set(3, 1, select);
                } else if (v.equals(mFaultSoundText)) {
                    set(3, 2, select);
                } else if (v.equals(mFaultVibrateText)) {
                    set(3, 3, select);
                } else if (v.equals(mFaultLightText)) {
                    set(3, 4, select);
                }
            }
        };

        /**
         * Handles the switches themselves: when a switch's new state differs from its label, the
         * label is updated and the flag stored; when they already agree, the change came from the
         * label path or from set, which store the flag themselves, and nothing happens, which
         * stops the two listeners from calling each other in a loop.
         */
        private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (buttonView.equals(mAlarmUnFixSwh)) {
                    if (isChecked != mAlarmUnFixText.isSelected()) {
                        mAlarmUnFixText.setSelected(isChecked);
                        set(4, 1, isChecked);
                    }
                } else if (buttonView.equals(mAlertSwh)) {
                    if (isChecked != mAlertText.isSelected()) {
                        mAlertText.setSelected(isChecked);
                        set(1, 1, isChecked);
                    }
                } else if (buttonView.equals(mWarningSwh)) {
                    if (isChecked != mWarningText.isSelected()) {
                        mWarningText.setSelected(isChecked);
                        set(2, 1, isChecked);
                    }
                } else if (buttonView.equals(mFaultSwh)) {
                    if (isChecked != mFaultText.isSelected()) {
                        mFaultText.setSelected(isChecked);
                        set(3, 1, isChecked);
                    }
                }
            }
        };

        /**
         * Loads every stored flag into the views. The unhandled-alarms flag passes an explicit
         * default of false; the rest use the two-argument isEnable. Each category flag sets its
         * switch, its label and whether its sub-labels are enabled, while each sub-label's
         * selected state is read on its own, so a sound, vibrate or light choice is kept and shown
         * even while its category is off.
         */
        private void initSounds() {

            boolean isSelect = Settings.getInstance().isEnable(4, 1, false);
            mAlarmUnFixSwh.setChecked(isSelect);
            mAlarmUnFixText.setSelected(isSelect);

            boolean alertSetting = Settings.getInstance().isEnable(1, 1);//警报设定
            mAlertSwh.setChecked(alertSetting);
            mAlertText.setSelected(alertSetting);
            mAlertSoundText.setEnabled(alertSetting);
            mAlertVibrateText.setEnabled(alertSetting);
            mAlertLightText.setEnabled(alertSetting);
            isSelect = Settings.getInstance().isEnable(1, 2);//警报语音
            mAlertSoundText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(1, 3);//警报震动
            mAlertVibrateText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(1, 4);//警报闪光灯
            mAlertLightText.setSelected(isSelect);

            boolean warningSetting = Settings.getInstance().isEnable(2, 1);
            mWarningSwh.setChecked(warningSetting);
            mWarningText.setSelected(warningSetting);
            mWarningSoundText.setEnabled(warningSetting);
            mWarningVibrateText.setEnabled(warningSetting);
            mWarningLightText.setEnabled(warningSetting);
            isSelect = Settings.getInstance().isEnable(2, 2);
            mWarningSoundText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(2, 3);
            mWarningVibrateText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(2, 4);
            mWarningLightText.setSelected(isSelect);

            boolean faultSetting = Settings.getInstance().isEnable(3, 1);
            mFaultSwh.setChecked(faultSetting);
            mFaultText.setSelected(faultSetting);
            mFaultSoundText.setEnabled(faultSetting);
            mFaultVibrateText.setEnabled(faultSetting);
            mFaultLightText.setEnabled(faultSetting);
            isSelect = Settings.getInstance().isEnable(3, 2);
            mFaultSoundText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(3, 3);
            mFaultVibrateText.setSelected(isSelect);
            isSelect = Settings.getInstance().isEnable(3, 4);
            mFaultLightText.setSelected(isSelect);
        }

    }

    /**
     * Description :反馈界面
     */
    private class FeedbackView extends BaseView {

        private EditText mEditText;
        private TextView mHelpbook;
        private TextView mSubmit;
        private ImageView mIvCamera;
        private LinearLayout mLlytCamera;

        /**
         * Looks up the feedback views in the inflated layout and routes submit, help and camera
         * taps through one listener; the edit text also gets a DebugTextWatcher bound to the
         * owner.
         */
        public FeedbackView(Context context, int viewresId, OnLoadDataListener loadDataListener) {
            super(context, viewresId, loadDataListener);

            mSubmit = (TextView) mView.findViewById(R.id.tv_feedback_submit);
            mHelpbook = (TextView) mView.findViewById(R.id.tv_set_helpbook);
            mEditText = (EditText) mView.findViewById(R.id.et_feedback);
            mIvCamera = (ImageView) mView.findViewById(R.id.iv_camera);
            mLlytCamera = (LinearLayout) mView.findViewById(R.id.lly_camera);

            mSubmit.setOnClickListener(mOnClickListener4Feedback);
            mHelpbook.setOnClickListener(mOnClickListener4Feedback);
            mIvCamera.setOnClickListener(mOnClickListener4Feedback);
            mEditText.addTextChangedListener(new DebugTextWatcher(mLifeOwner));
        }

        private View.OnClickListener mOnClickListener4Feedback = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.equals(mSubmit)) {
                } else if (v.equals(mHelpbook)) {
                    // The help label hands off to StaticWebHelper with the owner, the shared load
                    // listener and the argument 1.
                    StaticWebHelper.getInstance().skipActionView(mLifeOwner, mOnLoadDataListener, 1);
                } else if (v.equals(mIvCamera)) {
                }
            }
        };
    }

    /**
     * Description : ElementSet 子界面基类
     */
    private abstract class BaseView {
        /**
         * Null until the constructor inflates a layout; stays null when the layout id is not
         * positive, in which case getView returns null.
         */
        protected View mView = null;

        public BaseView(Context viewContext, int viewLayoutResId, OnLoadDataListener loadDataListener) {
            // Layouts are inflated with no parent, so the view stands alone until
            // onRequestContentView adds it to its wrapper.
            if (viewLayoutResId > 0) {
                mView = View.inflate(viewContext, viewLayoutResId, null);
            }
        }

        public View getView() {
            return mView;
        }
    }
}
