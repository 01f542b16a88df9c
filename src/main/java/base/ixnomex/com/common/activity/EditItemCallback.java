/*
 * Declares the callbacks that BaseEditAty items use for a model of type T. They collect an item's
 * content and new value, or extra key and value lists, and react to content changes, icon clicks
 * and content clicks. Each call receives the item's ItemConfig.
 */
package base.ixnomex.com.common.activity;

import android.widget.TextView;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.List;

/**
 * 回调接口
 */
public interface EditItemCallback<T extends BaseModel> {

    boolean collectItem(T t, BaseEditAty.ItemConfig itemConfig, String content, Object newValue);

    /**
     * @return 为true时，如果keys/values为空则忽略，否则采集检查
     */
    boolean collectExtraItem(T t, BaseEditAty.ItemConfig itemConfig, List<String> keys, List values);

    void onItemContentChanged(BaseEditAty.ItemConfig itemConfig, String content);

    /**
     * @return 当前点击操作是否会触发onItemContentChanged
     */
    boolean onItemIconFunctionClick(BaseEditAty.ItemConfig itemConfig, int contentId, TextView tv_content);

    void onItemContentClick(BaseEditAty.ItemConfig itemConfig, TextView tv_content);
}
