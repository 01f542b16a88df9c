/*
 * Adds an optional row of equal-width menu buttons to the activity's root RelativeLayout. setMenu
 * creates the row once, then rebuilds its children on every call from a list of Menu items. It
 * records each item's TextView by menuId so later calls can look up or enable single items. Clicks
 * are routed through one shared listener to the overridable onMenuClick with the Menu and its
 * index. In select mode the row behaves like tabs and keeps exactly one child selected.
 */
package base.ixnomex.com.common.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Arrays;
import java.util.List;

public class BaseMenuAty extends BaseAty {

    public final static String INTENT_KEY_BOTTOM_INIT_POSITION = "INTENT_KEY_BOTTOM_INIT_POSITION";
    public final static String INTENT_KEY_TOP_INIT_POSITION = "INTENT_KEY_TOP_INIT_POSITION";

    /**
     * These positions only take effect when the row is first created, so setMenuPosition must be
     * called before the first setMenu.
     */
    public final static int MENU_POSITION_FOLLOW = 1;        //跟随指定的view布局
    public final static int MENU_POSITION_BOTTOM = 2;        //menu位于底部

    private int mMenuPosition = MENU_POSITION_BOTTOM;   //menu布局位置, 默认为底部
    private int mFollwViewId;           //menu布局跟随的view

    private LinearLayout mMenuLayout;   //底部menu对象
    private int mMenuType;              //当前menu的类型
    /**
     * Keyed by Menu.menuId, so two menus with the same id leave only the later TextView reachable.
     */
    private SparseArray<TextView> mMenuTextArray;    //每个menu的menuText对应表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    ////////////////////////////////////////////////////////////////////////
    // Menu
    ////////////////////////////////////////////////////////////////////////
    private View.OnClickListener mMenuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 选择菜单
            if (mMenuType == Menu.MENU_TYPE_SELECT) {
                // Clearing every child before selecting the clicked one keeps a single selection
                // in the row.
                for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
                    mMenuLayout.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
            }

            // 点击菜单
            onMenuClick(mMenuType, (Menu)v.getTag(), mMenuLayout.indexOfChild(v));
        }
    };

    /**
     * Menu布局位置
     */
    public void setMenuPosition(int menuPosition, int followId){
        mMenuPosition = menuPosition;
        mFollwViewId = followId;
    }

    /**
     * 是否隐藏,要在setMenu后调用
     */
    protected void setMenuVisible(boolean isVisible) {
        if (mMenuLayout != null) {
            mMenuLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置menuLayout是否可用,要在setMenu后调用
     */
    protected void setMenuEnable(boolean enable){
        if(mMenuLayout != null){
            for(int i = 0; i < mMenuLayout.getChildCount(); i++){
                mMenuLayout.getChildAt(i).setEnabled(enable);
            }
        }
    }

    /**
     * 设置menuLayout中的某一项是否可用
     */
    protected void setMenuEnable(int menuId, boolean enable){
        // Throws if no setMenu has run yet, since the array is created lazily there.
        TextView menuView = mMenuTextArray.get(menuId);
        if(menuView != null){
            // Enables the text's parent view rather than the TextView itself, so the parent is the
            // view that carries the click listener's enabled state.
            View menuLayout = (View)menuView.getParent();
            menuLayout.setEnabled(enable);
        }
    }

    /**
     * 是否让mMenuLayout覆盖在content上存在，默认不覆盖
     * 如果为false，将会把contentView置于menuLayout的上方
     */
    protected boolean isMenuLayoutOverLay() {
        return false;
    }

    protected void onMenuClick(int menuType, Menu menu, int position) {

    }

    /**
     * Every overload ends in the three-argument form, defaulting to click type and selected index
     * 0.
     */
    protected void setMenu(Menu... menus) {
        setMenu(Arrays.asList(menus));
    }

    protected void setMenu(List<Menu> menus) {
        setMenu(Menu.MENU_TYPE_CLICK, menus, 0);
    }

    protected void setMenu(int menuType, List<Menu> menus) {
        setMenu(menuType, menus, 0);
    }

    protected void setMenu(int menuType, List<Menu> menus, int selectPosition) {
        // A null or empty list hides an existing row instead of removing it, so a later non-empty
        // call shows it again.
        if (menus != null && !menus.isEmpty()) {
            // textArray
            if (mMenuTextArray == null) {
                mMenuTextArray = new SparseArray<TextView>();
            }
            // style
            int padding = R.dimen.divide_distance_middle;

            // The row is built and positioned only once; later calls reuse it and replace only its
            // children.
            if (mMenuLayout == null) {
                // layout
                mMenuLayout = new LinearLayout(this);
                mMenuLayout.setOrientation(LinearLayout.HORIZONTAL);
                mMenuLayout.setId(R.id.menulayout);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if(mMenuPosition == MENU_POSITION_FOLLOW){
                    rlp.addRule(RelativeLayout.BELOW,mFollwViewId);
                }else{
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                mRootLayout.addView(mMenuLayout, rlp);

                // Unless the row follows another view or overlays the content, the root's first
                // child is treated as the content and pinned above the row so the row does not
                // cover it.
                if(mMenuPosition != MENU_POSITION_FOLLOW && !isMenuLayoutOverLay()){
                    View contentView = mRootLayout.getChildAt(0);
                    // If the first child is the action bar, no separate content view is in front,
                    // so no rule is added and only a log line is written.
                    if(contentView.equals(mActionBar)){
                        LogUtil.loge("setMenu can not find content view, it will ignore ths above relative");
                    }else{
                        RelativeLayout.LayoutParams contentLayout = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                        contentLayout.addRule(RelativeLayout.ABOVE, mMenuLayout.getId());
                    }
                }
            }
            // set
            mMenuType = menuType;
            // Old buttons are discarded before the new list is added, so repeated calls never
            // stack rows.
            mMenuLayout.removeAllViews();
            mMenuLayout.setVisibility(View.VISIBLE);
            ResourceUtil.setPadding(mMenuLayout, padding, 0, padding, padding);
            for (int i = 0; i < menus.size(); i++) {
                final Menu menu = menus.get(i);
                // view
                ViewGroup view = getNewMenuView(this);
                view.setTag(menu);
                view.setOnClickListener(mMenuClickListener);
                if (menu.bgResId != 0) {
                    view.setBackgroundResource(menu.bgResId);
                }
                // Only the item at selectPosition starts selected; an index outside the list
                // leaves none selected.
                view.setSelected(i == selectPosition);
                // text
                TextView tv = getMenuText(view);
                tv.setText(menu.title);
                if (menu.iconId > 0) {
                    ResourceUtil.setViewDrawableLeft(tv, menu.iconId);
                }
                // 如果是Tab类型,则更新text颜色,添加一些点击效果
                if (mMenuType == Menu.MENU_TYPE_SELECT) {
                    // In select mode this background replaces any bgResId set above.
                    view.setBackgroundResource(R.drawable.selector_bottom_menu);
                    tv.setTextColor(Color.BLACK);
                }
                // layoutParams
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Width 0 with weight 1 splits the row evenly. Only click-type rows get gaps: with
                // three items, the second and third each get a left margin of the padding
                // dimension.
                if (i != 0 && mMenuType == Menu.MENU_TYPE_CLICK) {
                    llp.setMargins(ResourceUtil.getDimen(mMenuLayout, padding), 0, 0, 0);
                }
                mMenuLayout.addView(view, llp);
                // textArray
                mMenuTextArray.put(menu.menuId, tv);
            }
        } else {
            if (mMenuLayout != null) {
                mMenuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 通过id获取menuText,要在setMenu后调用
     */
    protected TextView getMenuText(int menuId) {
        // Returns null before any setMenu, or when the id was never added.
        return mMenuTextArray != null ? mMenuTextArray.get(menuId) : null;
    }

    public static ViewGroup getNewMenuView(Context context){
        return (ViewGroup)View.inflate(context, R.layout.com_menu, null);
    }

    public static TextView getMenuText(View view){
        return (TextView)view.findViewById(R.id.tv_menu);
    }

    /**
     * A non-static inner class, so each Menu is created through an enclosing BaseMenuAty instance.
     */
    public class Menu{

        public static final int MENU_TYPE_CLICK = 1;
        public static final int MENU_TYPE_SELECT = 2;

        public final int menuId;
        public final String title;
        public final int iconId;
        public final int bgResId;

        /**
         * The trailing ints are read by position: the first is the icon, the second the
         * background, and any that are missing become 0. For example, Menu(1, "Save", icon) has
         * bgResId 0, so it keeps the default background.
         */
        public Menu(int menuId, String title, int... objs){
            this.menuId = menuId;
            this.title = title;
            this.iconId = getId(objs,0,0);
            this.bgResId =getId(objs,1,0);
        }

        private int getId(int[] objs, int position,int defValue)
        {
            return (objs != null && objs.length > position) ? objs[position] : defValue;
        }
    }

}
