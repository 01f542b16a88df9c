/*
 * A helper base for a feature attached to a BaseItemAty, passing content, data lookup, the save
 * button and refresh through to that activity.
 */
package base.ixnomex.com.common.activity;

public abstract class BaseItemExt<T> {

    protected BaseItemAty mBaseItemAty;

    public BaseItemExt(BaseItemAty baseItemAty) {
        mBaseItemAty = baseItemAty;
    }

    protected void setContent(int itemId, String content, Object data) {
        mBaseItemAty.setContent(itemId, content, data);
    }

    protected void showSaveBtn() {
        mBaseItemAty.showSaveBtn();
    }

    protected Object getData(int itemId) {
        return mBaseItemAty.getData(itemId).data;
    }

    protected void refresh() {
        mBaseItemAty.onRefresh();
    }

    protected void setBarBtn(int imgResId) {
        // The bar button goes in slot 2 and is set only outside add mode.
        if (!mBaseItemAty.isAddMode) {
            mBaseItemAty.setRightBtn(2, imgResId);
        }
    }

    public void onBarBtnClick(T t) {

    }
}
