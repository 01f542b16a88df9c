/*
 * Opens a list screen built from a named AdatperBuilder class and returns the user's choice to the
 * caller as a JSON string under INTENT_KEY_SELECT_RESULT. Single select finishes on the first
 * selection or accepted item tap. Multi-select waits for the save button and returns the whole
 * selected list. Selection adapters get checkboxes and selection callbacks, while other adapters
 * work only in single-select mode.
 */
package base.ixnomex.com.business.activity;

import android.app.Activity;
import android.content.Intent;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.adapter.AdatperBuilder;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ToastUtil;

/**
 * 支持多选和单选
 *
 * 多选需使用
 * {@link base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter}
 */
public class SelectListAty extends SimpleListAty implements BaseSelectionAdapter.onSelectChangedListener{
    public static final String INTENT_KEY_SELECT_RESULT = "INTENT_KEY_SELECT_RESULT";
    /**
     * Read from the launch Intent in preferIntentParams; onGetAdapter and onSelectChanged branch
     * on it.
     */
    private boolean isMultiSelect;
    private static final String INTENT_KEY_MULTI_SELECT = "INTENT_KEY_MULTI_SELECT";

    public static void start(Activity activity, Class<? extends AdatperBuilder> builderClzz, int requestCode) {
        // Shortest form: no title, auto load on, single select and no extra params.
        start(activity,null,builderClzz,true,false,requestCode,null);
    }

    public static void start(Activity activity,String title ,Class<? extends AdatperBuilder> builderClzz, int requestCode,Intent params) {
        start(activity,title,builderClzz,true,false,requestCode,params);
    }

    public static void start(Activity activity,String title ,Class<? extends AdatperBuilder> builderClzz,boolean isAutoLoad,boolean multiSelect, int requestCode,Intent params) {
        Intent intent = new Intent(activity,SelectListAty.class);
        intent.putExtra("KEY_BAR_TITLE",title);
        intent.putExtra("KEY_ADAPTER_TYPE",builderClzz.getName());
        intent.putExtra("KEY_AUTO_LOAD",isAutoLoad);
        intent.putExtra(INTENT_KEY_MULTI_SELECT,multiSelect);
        // Extras from params are copied after the fixed keys, so a params entry with the same key,
        // such as KEY_BAR_TITLE, replaces it.
        if (params != null) {
            intent.putExtras(params);
        }
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void preferIntentParams() {
        super.preferIntentParams();
        isMultiSelect = getIntent().getBooleanExtra(INTENT_KEY_MULTI_SELECT,false);
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        BaseListAdapter adapter = super.onGetAdapter(dict);
        if (adapter instanceof BaseSelectionAdapter) {
            BaseSelectionAdapter selectionAdapter = (BaseSelectionAdapter) adapter;
            // Selection adapters get select mode, visible checkboxes, this activity as the change
            // listener and the builder as the filter for selectable items.
            selectionAdapter.setEnableSelectMode(true);
            selectionAdapter.setMulitSelect(isMultiSelect);
            selectionAdapter.showSelectBox(true);
            selectionAdapter.setSelectChangedListener(this);
            selectionAdapter.setSelectableListener(mAdatperBuilder);
        } else {
            // With a plain adapter, single select falls back to item clicks that are filtered by
            // canSelect. Multi-select only logs an error and shows a toast.
            if (!isMultiSelect) {
                //非多选 可点击的列表
                LogUtil.logw("SelectListAty single select without checkbox on" + adapter.getClass().getSimpleName());
                adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, Object data) {
                        tyrFinishSelect(data);
                    }
                });
            } else {
                LogUtil.loge("SelectListAty multi select not support " + adapter.getClass().getSimpleName());
                ToastUtil.show("Adapter type err");
            }
        }

        return adapter;
    }

    @Override
    protected void onSetupRightBtnAndMenu() {
        // Right button id 1 uses the save icon. onRightBtnClick ignores the id and always runs
        // finishMultiSelect.
        setRightBtn(1,R.drawable.barbtn_save);
    }

    @Override
    protected void onRightBtnClick(int rightBtnId) {
        finishMultiSelect();
    }

    @Override
    public boolean onSelectChanged(boolean isSelect, Object data,int pos) {
        // Only a new selection in single mode ends the screen. Deselections and multi-select
        // changes just return true and wait for save.
        if (isSelect && !isMultiSelect) {
            //单选列表
            finishSelect(data);
        }
        return true;
    }

    @Override
    protected boolean preferSelect() {
        return true;
    }

    private void tyrFinishSelect(Object data) {
        // Items the builder rejects are ignored, so tapping them leaves the screen open.
        if (mAdatperBuilder.canSelect(data)) {
            finishSelect(data);
        }
    }

    private void finishSelect(Object data) {
        // Serializes whatever it receives: one item in single mode, or the selected list in multi
        // mode. Callers must parse the JSON for the mode they asked for.
        String str = JsonUtil.toJson(data);
        Intent intent = new Intent()
                .putExtra(INTENT_KEY_SELECT_RESULT, str);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void finishMultiSelect() {
        // Only the first adapter is checked. If it is not a selection adapter, save does nothing
        // and the screen stays open.
        if (mAdapters[0] instanceof BaseSelectionAdapter) {
            BaseSelectionAdapter adapter = (BaseSelectionAdapter) mAdapters[0];
            finishSelect(adapter.getSelectList());
        }
    }
}
