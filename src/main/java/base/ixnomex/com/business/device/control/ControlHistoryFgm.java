/*
 * Shows a device's control-command history with a popup filter by command and a confirmed resend
 * action. preferAdapter wires a resend presenter, a list presenter and the history adapter. A
 * resend tap stores the record id and opens a dialog, and onDialogPositive starts the task.
 * Tapping the type label asks the control info manager for command info, which comes back through
 * onCallback to fill and show the popup. Picking a command sets the gate and command filters and
 * refreshes the list.
 */
package base.ixnomex.com.business.device.control;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.ViewControlHistoryListBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.IStatusManager;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.cusviews.PopRecyclerView;
import base.ixnomex.com.common.presenter.FutureCallback;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备的控制历史的集合
 */
public class ControlHistoryFgm extends BaseListSingleFgm<ViewControlHistoryListBinding, CmdHistoryAdapter>
        implements FutureCallback.IFuture<ControlCmdInfo>{
    /**
     * Copied into the list presenter and adapter inside preferAdapter, so setAgencyId must be
     * called before the adapter is built; a later call does not reach them.
     */
    private long agencyId;
    private IStatusManager mStatusManager;
    private IControlInfoManager mControlInfoManager;
    private ListHistoryPresenter mListHistoryPresenter;
    private CmdTypeAdapter mCmdTypeAdapter;
    private PopRecyclerView mPopRecyclerView;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setStatusManager(IStatusManager statusManager) {
        mStatusManager = statusManager;
    }

    public void setControlInfoManager(IControlInfoManager controlInfoManager) {
        mControlInfoManager = controlInfoManager;
    }

    private CmdResendPresenter mCmdResendPresenter;

    @Override
    public CmdHistoryAdapter preferAdapter() {
        // Created before the adapter so that the resend listener below can capture it.
        mCmdResendPresenter = new CmdResendPresenter(this, this);
        mCmdResendPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
            @Override
            public void onSuccess(String msg, Object data) {
                // 成功, 并需要更新状态;
                if(mStatusManager != null){
                    // Tells the owner the state changed after a successful resend; nothing happens
                    // if no status manager was set.
                    mStatusManager.makeStatusChanged(0);
                }
            }
        });
        mListHistoryPresenter = new ListHistoryPresenter(this, this);
        mListHistoryPresenter.setAgencyId(agencyId);
        CmdHistoryAdapter adapter = new CmdHistoryAdapter(this, this);
        adapter.setAgencyId(agencyId);
        adapter.setListPresenter(mListHistoryPresenter);
        adapter.setOnResendListener(new CmdHistoryAdapter.OnResendListener() {
            @Override
            public void onResend(CmdHistory cmdHistory) {
                // Only remembers which record to resend; the request starts in onDialogPositive
                // after the user confirms this dialog.
                mCmdResendPresenter.setHistoryId(cmdHistory.getHistoryId()); // 重发的历史记录id;
                showDialog(ResourceUtil.getString(R.string.control_resend_cmd), null);
            }
        });
        return adapter;
    }

    @Override
    protected void onInitViewBinding(ViewControlHistoryListBinding viewBinding, ILifeOwner lifeOwner) {
        super.onInitViewBinding(viewBinding, lifeOwner);
        mPopRecyclerView = new PopRecyclerView(mFgmAty);
        mCmdTypeAdapter = new CmdTypeAdapter(this, this);
        SpaceDecoration.setUpLinearDivide(mPopRecyclerView);
        mCmdTypeAdapter.setView(mPopRecyclerView);
        mCmdTypeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<CmdTypeAdapter.CmdTypeBean>() {
            @Override
            public void onItemClick(BaseListAdapter<CmdTypeAdapter.CmdTypeBean> adapter,
                                    BaseViewHolder<CmdTypeAdapter.CmdTypeBean> holder,
                                    CmdTypeAdapter.CmdTypeBean data) {
                // Only type 2 rows, the commands, apply a filter; type 1 gate header rows are
                // ignored and leave the popup open.
                if(data.type == 2){
                    mViewBinding.tvCmdType.setText(data.name);
                    mPopRecyclerView.dismiss();
                    mListHistoryPresenter.setGateId(data.gateId);
                    mListHistoryPresenter.setCmdId(data.cmdId);
                    mAdapter.refresh();
                }
            }
        });
        mViewBinding.tvCmdType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is delivered to onCallback because this fragment is the IFuture
                // passed to then.
                mControlInfoManager.getControlCmdInfo("TAG_HISTORY").then(ControlHistoryFgm.this);
            }
        });
    }

    /**
     * Flattens gates into a header-plus-commands list, for example gate A with two commands and
     * gate B with none gives three beans: A as type 1, then its two commands as type 2, while B is
     * skipped; a null gate list gives an empty list.
     */
    private List<CmdTypeAdapter.CmdTypeBean> convertBeans(ControlCmdInfo controlCmdInfo){
        List<CmdTypeAdapter.CmdTypeBean> beans = new ArrayList<>();
        List<ControlCmdInfo.ControlGate> gates =  controlCmdInfo.getGateList();
        if(gates != null){
            for(ControlCmdInfo.ControlGate gate : gates){
                List<ControlCmdInfo.ControlCmd> cmds = gate.getCmdList();
                if(cmds != null && !cmds.isEmpty()){
                    CmdTypeAdapter.CmdTypeBean gateBean = new CmdTypeAdapter.CmdTypeBean();
                    gateBean.name = gate.getGateName();
                    gateBean.icon = gate.getGateIcon();
                    gateBean.type = 1;
                    beans.add(gateBean);

                    for(ControlCmdInfo.ControlCmd cmd : cmds){
                        CmdTypeAdapter.CmdTypeBean bean = new CmdTypeAdapter.CmdTypeBean();
                        bean.name = cmd.getCmdName();
                        bean.gateId = cmd.getGateId();
                        bean.cmdId = cmd.getCmdId();
                        bean.type = 2;
                        beans.add(bean);
                    }
                }
            }
        }

        return beans;
    }

    @Override
    public boolean onDialogPositive(DialogFragment fgm, int code) {
        // Resends the record whose id was stored by the last onResend call.
        mCmdResendPresenter.startTask(true);
        return true;
    }

    @Override
    public boolean onCallback(ControlCmdInfo controlCmdInfo) {
        // The popup data is built only on the first open; later opens reuse that list even if
        // newer command info arrives.
        if(mCmdTypeAdapter.isEmpty()) {
            mCmdTypeAdapter.setData(convertBeans(controlCmdInfo));
        }
        mPopRecyclerView.show(mViewBinding.tvCmdType);
        return true;
    }

    @Override
    public void onCleanSearchKey() {
        // Clears the shown command and resets both filter ids to 0; the list is not refreshed
        // here.
        mViewBinding.tvCmdType.setText(null);
        mListHistoryPresenter.setCmdId(0);
        mListHistoryPresenter.setGateId(0);
    }
}
