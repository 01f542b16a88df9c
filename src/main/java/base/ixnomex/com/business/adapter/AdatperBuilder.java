/*
 * Base for builders that create a list adapter from an intent and customise SimpleListAty. By
 * default any object may be selected or cancelled, no bar icons or menu are offered, and clicks do
 * nothing.
 */
package base.ixnomex.com.business.adapter;

import android.content.Context;
import android.content.Intent;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public abstract class AdatperBuilder implements BaseSelectionAdapter.Selectable {

    /**
     * Subclasses need a no-argument constructor, because the factory creates them through it by
     * reflection.
     */
    protected AdatperBuilder() {

    }

    public abstract BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent intent);

    @Override
    public boolean canSelect(Object object) {
        return true;
    }

    @Override
    public boolean canCancel(Object object) {
        return true;
    }

    public int[] getBarBtnIcons(BaseListAdapter adapter, boolean select) {
        return null;
    }

    public void onRightBtnClick(Context context, int btnId) {

    }

    public String[] getMenuStrings(BaseListAdapter adapter, boolean select) {
        return null;
    }

    public void onMenuClick(Context context, int menuId) {

    }
}
