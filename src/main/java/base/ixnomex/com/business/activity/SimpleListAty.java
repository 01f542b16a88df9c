/*
 * Generic list screen whose adapter, bar buttons and menu all come from an AdatperBuilder named in
 * the launching intent. start packs the builder class name, the title and the auto-load flag into
 * extras. onGetAdapter has ListAdapterFactoryImpl instantiate that builder and build the adapter.
 * onCreate then asks the same builder for icons and menu names, and clicks are sent back to it.
 * mAdatperBuilder is assigned only in onGetAdapter, and every builder hook is skipped while it is
 * null.
 */
package base.ixnomex.com.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.business.adapter.ListAdapterFactoryImpl;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAty extends BaseListAty {

    final static String KEY_ADAPTER_TYPE = "KEY_ADAPTER_TYPE";
    final static String KEY_AUTO_LOAD = "KEY_AUTO_LOAD";

    /**
     * Convenience overload that always asks for loading on first display.
     */
    public static void start(Context context, String title, Class<? extends AdatperBuilder> bulderType, Intent intent) {
        start(context, title, bulderType, true, intent);
    }
    public static void start(Context context, String title, Class<? extends AdatperBuilder> bulderType, boolean autoLoad, Intent intent) {
        Intent starter = new Intent(context, SimpleListAty.class);
        starter.putExtra("KEY_BAR_TITLE", title);
        starter.putExtra(KEY_ADAPTER_TYPE, bulderType.getName());
        starter.putExtra(KEY_AUTO_LOAD, autoLoad);
        // Caller extras are copied after this class's own keys, so a caller intent carrying the
        // same keys replaces them.
        if(intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    protected AdatperBuilder mAdatperBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onSetupRightBtnAndMenu();
    }

    protected void onSetupRightBtnAndMenu() {
        if(mAdatperBuilder == null) {
            return;
        }

        int[] rightBtnRes = mAdatperBuilder.getBarBtnIcons(mAdapters[0], preferSelect());
        if(rightBtnRes != null && rightBtnRes.length > 0) {
            // At most two icons are used, as buttons 1 and 2; given three icons, the third is
            // dropped.
            for(int idx = 0; idx < rightBtnRes.length && idx < 2; ++ idx) {
                setRightBtn(idx + 1, rightBtnRes[idx]);
            }
        }
        String[] menuNames = mAdatperBuilder.getMenuStrings(mAdapters[0], preferSelect());
        if(menuNames != null && menuNames.length > 0) {
            List<BaseMenuAty.Menu> menus = new ArrayList<>();
            // Menu ids start at 1 in array order, so {"A","B"} gives ids 1 and 2, and onMenuClick
            // passes that id back to the builder.
            for(int idx = 0; idx < menuNames.length; ++idx) {
                menus.add(new BaseMenuAty.Menu(idx + 1, menuNames[idx]));
            }
            setMenu(menus);
        }
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        if(mAdatperBuilder != null) {
            mAdatperBuilder.onRightBtnClick(this, btnId);
        }
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int idx) {
        if(mAdatperBuilder != null) {
            mAdatperBuilder.onMenuClick(this, menu.menuId);
        }
    }

    /**
     * Passed to the builder hooks as their select flag; this screen always passes false.
     */
    protected boolean preferSelect() {
        return false;
    }

    @Override
    protected boolean perferLoadDataFirstApper() {
        // Defaults to true when the extra is absent.
        return getIntent().getBooleanExtra(KEY_AUTO_LOAD, true);
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict filter) {
        // The class name stored by start is instantiated by reflection; an unusable name yields
        // the factory's error builder, never null.
        mAdatperBuilder = ListAdapterFactoryImpl.getInstance()
                .getAdatperBuilder(getIntent().getStringExtra(KEY_ADAPTER_TYPE));
        return ListAdapterFactoryImpl.getInstance().create(this, this, mAdatperBuilder, getIntent());
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }
}
