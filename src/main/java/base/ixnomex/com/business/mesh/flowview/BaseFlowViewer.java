/*
 * Base for the step views of a mesh task flow: it holds the task identifiers and the table id and
 * version set by the host, declares the submit hooks that subclasses override, and routes the
 * outcome of a subclass's presenter back to one OnSubmitListener. Subclasses set
 * notifyResultListener on the presenter they start. On success their own onSubmitSuccess hook runs
 * first and the listener is told after; on failure only the listener is told.
 */
package base.ixnomex.com.business.mesh.flowview;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;

public abstract class BaseFlowViewer extends BaseViewer {

    protected String meshTaskIds;
    protected long meshTableId;
    protected int meshTableVersion;
    protected long meshTaskId;
    protected OnSubmitListener onSubmitListener;

    public BaseFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * Keeps the raw string for presenters that take ids as text and a parsed long for those that
     * take a single id. Both are read later, so this must run before a subclass builds its
     * presenter.
     */
    public void setMeshTaskIds(String meshTaskIds) {
        this.meshTaskIds = meshTaskIds;
        meshTaskId = NumberUtil.parseLong(meshTaskIds);
    }

    public void setMeshTableId(long meshTableId) {
        this.meshTableId = meshTableId;
    }

    public void setMeshTableVersion(int meshTableVersion) {
        this.meshTableVersion = meshTableVersion;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Subclasses report whether the current inputs allow a submit.
     */
    public abstract boolean trySubmit();

    public boolean isModifialbe(){
        return false;
    }

    public ConfirmMent preferConfirm() {
        return null;
    }

    public void onSubmit(ConfirmMent confirmMent) {
    }

    protected void onSubmitSuccess(String msg, Object result) {
    }

    protected OnGetDataListener notifyResultListener = new OnGetDataSuccessListener() {

        @Override
        public void onSuccess(String msg, Object result) {
            onSubmitSuccess(msg, result);
            if (onSubmitListener != null)
                onSubmitListener.onSubmitSuccess();
        }

        @Override
        public boolean onFailed(String msg, int errorType, Object error) {
            if (onSubmitListener != null)
                onSubmitListener.onSubminFailed();
            return false;
        }
    };

    public interface OnSubmitListener {
        void onSubmitSuccess();

        void onSubminFailed();
    }

    protected class ConfirmMent {
        public String title;
        public String content;
        public Object data;
    }
}
