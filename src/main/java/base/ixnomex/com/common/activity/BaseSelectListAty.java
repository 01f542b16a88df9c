/*
 * Turns a list screen into a selectable list. When the base list activity prepares its list view,
 * the adapter is checked for the selection type; if it matches, select mode is switched on, and a
 * Selectable listener is installed that forwards each select or cancel check to canSelect and
 * canCancel. Both hooks allow everything by default, and subclasses override them to restrict
 * choices. Any other adapter type only produces an error log.
 */
package base.ixnomex.com.common.activity;

import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;

public abstract class BaseSelectListAty<T> extends BaseListAty{

    @Override
    protected void onListViewPrepare(Dict dict, ListViewExt listView, BaseListAdapter adapter){
        // Runs the base preparation first, so the adapter is configured after the list has been
        // set up.
        super.onListViewPrepare(dict, listView, adapter);

        if(adapter instanceof BaseSelectionAdapter){
            initAdapterConfig((BaseSelectionAdapter)adapter);
        }else{
            LogUtil.loge("Error adapter " + adapter.getClass().getSimpleName() + " is not child of BaseSelectionAdapter");
        }
    }

    protected void initAdapterConfig(BaseSelectionAdapter adapter){
        // 可以选择
        adapter.setEnableSelectMode(true);
        // 可选、可取消
        adapter.setSelectableListener(new BaseSelectionAdapter.Selectable<T>() {
            @Override
            public boolean canSelect(T t) {
                // Forwards to the outer activity's hook, passing the adapter as well so an
                // override can look at the adapter's current selection.
                return BaseSelectListAty.this.canSelect(adapter, t);
            }

            @Override
            public boolean canCancel(T t) {
                return BaseSelectListAty.this.canCancel(adapter, t);
            }
        });
    }
    protected boolean canSelect(BaseSelectionAdapter adapter, T t){
        return true;
    }

    protected boolean canCancel(BaseSelectionAdapter adapter, T t){
        return true;
    }
}
