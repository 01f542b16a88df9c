/*
 * Hosts one flow viewer chosen by the Intent's flow type and drives its submit cycle. onCreate
 * builds the viewer through MeshTaskFlow, copies the task id, table id and version into it, and
 * shows its view. The submit menu runs trySubmit, then an optional confirmation dialog, then
 * onSubmit. The viewer reports back through onSubmitSuccess or onSubminFailed.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.os.Bundle;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;

/**
 * 网格化任务流程
 */
public class MeskTaskFlowAty extends BaseMenuAty implements BaseFlowViewer.OnSubmitListener {

    public static final String INTENT_KEY_FLOW_TYPE = "INTENT_KEY_FLOW_TYPE";

    /**
     * @see base.ixnomex.com.business.mesh.GridTask#getTableId()
     */
    public static final String INTENT_KEY_TABLE_ID = "INTENT_KEY_TABLE_ID";
    /**
     * @see base.ixnomex.com.business.mesh.GridTask#getTableVersion()
     */
    public static final String INTENT_KEY_TABLE_VERSION = "INTENT_KEY_TABLE_VERSION";

    private BaseFlowViewer mFlowViewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flow type reads as 0, which getFlowViewer maps to null, leaving the screen
        // with no content and no menu.
        mFlowViewer = new MeshTaskFlow().getFlowViewer(this, this,
                getIntent().getIntExtra(INTENT_KEY_FLOW_TYPE, 0));

        if (mFlowViewer != null) {
            mFlowViewer.setMeshTaskIds(getIntent().getStringExtra("INTENT_KEY_TASK_ID"));
            mFlowViewer.setMeshTableId(getIntent().getLongExtra(INTENT_KEY_TABLE_ID, 0L));
            mFlowViewer.setMeshTableVersion(getIntent().getIntExtra(INTENT_KEY_TABLE_VERSION, 0));

            mFlowViewer.setOnSubmitListener(this);
            View rootView = mFlowViewer.getView();
            setContentView(rootView);

            // The submit menu is only added after a viewer was built, which is what onMenuClick
            // relies on when it uses mFlowViewer without a null check.
            if (mFlowViewer.isModifialbe()) {
                setMenu(new Menu(1, getString(R.string.submit)));
            }
        }
    }

    @Override
    protected void onMenuClick(int menuType, Menu menu, int position) {
        if (mFlowViewer.trySubmit()) {
            final BaseFlowViewer.ConfirmMent confirmMent = mFlowViewer.preferConfirm();
            if (confirmMent != null) {
                DialogHelper.showDialog(this, confirmMent.title, confirmMent.content, new DialogHelper.DialogSuccessListener() {
                    @Override
                    public void onDialogConfirm() {
                        mFlowViewer.onSubmit(confirmMent);
                        // Disabling the menu blocks a second submit while the request runs;
                        // onSubminFailed turns it back on.
                        setMenuEnable(false);
                    }
                });
            } else {
                // A null confirmation skips the dialog and submits at once, passing null on to
                // onSubmit.
                mFlowViewer.onSubmit(confirmMent);
                setMenuEnable(false);
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        NotifyCenter.trigger(1014);
        finish();
    }

    @Override
    public void onSubminFailed() {
        setMenuEnable(true);
    }
}
