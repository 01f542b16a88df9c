/*
 * Lets the user pick a gate, one of its commands and that command's parameters, then either sends
 * the command or saves it as a named button, depending on mode. setMode, setAgencyId and
 * setControlCmdInfo are called before the view is built, because onInitViewBinding reads them.
 * From there updateInfo picks the first gate, setGate picks that gate's first command, and setCmd
 * hands its parameters to CmdParamAdapter. The send button runs trySendCmd, which validates the
 * input and shows a confirmation dialog with request code 1 (send) or 2 (save). onDialogPositive
 * then packs the parameters to JSON and starts CmdSendPresenter or CmdSavePresenter. Control
 * points are picked in ControlPointFgm and come back through onResult under request code 6.
 */
package base.ixnomex.com.business.device.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.app.ListDictPresenter;
import base.ixnomex.com.business.databinding.DeviceViewMakeCmdBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.GlideUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.utils.ViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlMakeFgm extends BaseTitleFgm<DeviceViewMakeCmdBinding>
        implements OnResultListener {

    /**
     * A parameter whose getOptional equals this value must be filled before trySendCmd goes on;
     * any other value lets the parameter stay empty.
     */
    public static final int OPTIONAL_REQUIRED = 0;

    /**
     * mode decides the title, the button label, which fields can be tapped and are required, and
     * which presenter runs on confirmation.
     */
    public static final int MODE_SEND = 1;
    public static final int MODE_SAVE = 2;

    /**
     * A paramAction of this value means no action was chosen, so checkActionValid fails at once
     * without scanning the action list.
     */
    public static final int ACTION_INVALID = -1;

    /**
     * Bundle key that carries the adapter row position into ControlPointFgm; onResult reads it
     * back from the result Intent so the chosen point lands on the row that asked for it.
     */
    private static final String KEY_POSITION = "KEY_POSITION";

    private int mode = MODE_SEND;

    /**
     * Passed both to the partition list request and to the partition screen opened from the right
     * title button.
     */
    private long agencyId;

    /**
     * Must be set before onInitViewBinding, since updateInfo reads it without a null check; in
     * save mode it also supplies the channel id that is saved.
     */
    private ControlCmdInfo mControlCmdInfo;

    /**
     * Current selections. In save mode, system, partition and component may instead be prefilled
     * by updateInfo with objects that hold only an id.
     */
    private ControlCmdInfo.ControlGate mSelectGate;
    private Dict mSelectSystem;
    private ControlPartition mSelectPartition;
    private ControlComponent mSelectComponent;
    /**
     * Null when the current gate has no commands; trySendCmd and the point request then do
     * nothing.
     */
    private ControlCmdInfo.ControlCmd mSelectCmd;

    private CmdParamAdapter mCmdParamAdapter;

    /**
     * Both presenters are created on first confirmation and reused, so each success listener is
     * attached only once.
     */
    private CmdSendPresenter mCmdSendPresenter;
    private CmdSavePresenter mCmdSavePresenter;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setControlCmdInfo(ControlCmdInfo controlCmdInfo) {
        mControlCmdInfo = controlCmdInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built here, before the view binding, so it already exists when
        // onInitViewBinding attaches rvList to it.
        mCmdParamAdapter = new CmdParamAdapter(this, this);
        mCmdParamAdapter.setOnRequestPointListener(new CmdParamAdapter.OnRequestPointListener() {
            @Override
            public void onRequestPoint(CmdParamAdapter adapter, ControlCmdInfo.CmdParam cmdParam, int position) {
                // Without a command there is no gate id to pass to the point screen, so the
                // request is dropped.
                if(mSelectCmd != null){
                    ControlPointFgm controlPointFgm = new ControlPointFgm();
                    controlPointFgm.setGateId(mSelectCmd.getGateId());
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_POSITION, position);
                    // Request code 6 is the one onResult handles; the bundle carries the row
                    // position through to the result.
                    startFragmentForResult(controlPointFgm, 6, bundle, ControlMakeFgm.this);
                }

            }
        });
    }

    @Override
    protected void onActionBarInit() {
        if (mode == MODE_SEND) {
            setTitle(ResourceUtil.getString(R.string.control_send_cmd));
        } else if (mode == MODE_SAVE) {
            setTitle(ResourceUtil.getString(R.string.control_save_btn));
            // Only save mode shows a right button, so onRightBtnClick does not need to check
            // btnId.
            setRightBtn(1, R.drawable.barbtn_partition, true);
        }
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        // Opens the partition screen for the same agency.
        ControlPartitionFgm partitionFgm = new ControlPartitionFgm();
        partitionFgm.setTitle(R.string.control_partition);
        partitionFgm.setAgencyId(agencyId);
        startFragment(partitionFgm);
    }

    @Override
    protected void onInitViewBinding(DeviceViewMakeCmdBinding viewBinding, ILifeOwner lifeOwner) {
        // One listener is shared by the system, partition and component views and picks the action
        // by view identity.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.equals(mViewBinding.tvSystem)) {
                    selectSystem();
                } else if (v.equals(mViewBinding.tvPartition)) {
                    selectPartition();
                } else if (v.equals(mViewBinding.tvComponent)) {
                    selectComponent();
                }
            }
        };
        // In send mode the button-name group is hidden and system and partition get no click
        // listener, so only the component can be changed.
        if (mode == MODE_SEND) {
            mViewBinding.clButton.setVisibility(View.GONE);
            mViewBinding.btnSend.setText(ResourceUtil.getString(R.string.control_send_cmd));
        } else {
            mViewBinding.btnSend.setText(ResourceUtil.getString(R.string.control_save_btn));
            // Button name and system are marked required, matching the two extra checks trySendCmd
            // makes in save mode.
            ViewUtil.setNecessary(mViewBinding.tvButtonDesc);
            ViewUtil.setNecessary(mViewBinding.tvSystemDesc);
            mViewBinding.tvPartitionDesc.setText(String.format("  %s", ResourceUtil.getString(R.string.control_partition_name)));
            mViewBinding.tvComponentDesc.setText(String.format("  %s", ResourceUtil.getString(R.string.control_component_name)));

            mViewBinding.tvSystem.setOnClickListener(l);
            mViewBinding.tvPartition.setOnClickListener(l);
        }
        // The component can be chosen in both modes.
        mViewBinding.tvComponent.setOnClickListener(l);

        SpaceDecoration.setUpLinearDivide(mViewBinding.rvList);
        mCmdParamAdapter.setView(mViewBinding.rvList);

        mViewBinding.tvCmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No gate, or a gate without commands, leaves nothing to choose, so the tap is
                // ignored.
                if (mSelectGate == null) {
                    return;
                }

                List<ControlCmdInfo.ControlCmd> cmdList = mSelectGate.getCmdList();

                if (cmdList == null || cmdList.isEmpty()) {
                    return;
                }

                SelectListDialog.show(ControlMakeFgm.this, ResourceUtil.getString(R.string.control_cmd_type),
                        cmdList, new SelectListDialog.SingleSelectListener() {
                            @Override
                            public void onSelect(Object data) {
                                if (data instanceof ControlCmdInfo.ControlCmd) {
                                    setCmd((ControlCmdInfo.ControlCmd) data);
                                }
                            }
                        });
            }
        });

        mViewBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trySendCmd();
            }
        });

        // Runs last, after all listeners and the adapter are set up, because setGate and setCmd
        // write to these views.
        updateInfo(mControlCmdInfo);
    }

    /**
     * A zero id counts as not set. For each nonzero id, an object holding only that id is created
     * and the name goes straight into the view. For example, partitionId 5 with name "A" gives
     * mSelectPartition with id 5 and tvPartition showing "A"; saving reads only the id.
     */
    private void updateInfo(ControlCmdInfo controlCmdInfo) {
        List<ControlCmdInfo.ControlGate> gateList = controlCmdInfo.getGateList();

        if (gateList != null) {
            if (!gateList.isEmpty()) {
                // The first gate is the default choice.
                setGate(gateList.get(0));
            }

            // Only with two or more gates does the device row get title colour, an arrow and a
            // chooser; a single gate is shown as plain content text.
            if (gateList.size() > 1) {
                ResourceUtil.setTextColor(mViewBinding.tvDevice, R.color.text_title);
                ResourceUtil.setViewDrawableRight(mViewBinding.tvDevice, R.drawable.expand_arrow_right);
                mViewBinding.tvDevice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectListDialog.show(ControlMakeFgm.this, ResourceUtil.getString(R.string.control_device),
                                mControlCmdInfo.getGateList(), new SelectListDialog.SingleSelectListener() {
                                    @Override
                                    public void onSelect(Object data) {
                                        if (data instanceof ControlCmdInfo.ControlGate) {
                                            setGate((ControlCmdInfo.ControlGate) data);
                                        }
                                    }
                                });
                    }
                });
            } else {
                ResourceUtil.setTextColor(mViewBinding.tvDevice, R.color.text_content);
                ResourceUtil.setViewDrawableRight(mViewBinding.tvDevice, 0);
            }
        }

        if (mode == MODE_SAVE) {
            mViewBinding.edtButton.setText(controlCmdInfo.getChannelName());

            if (controlCmdInfo.getControlSystemId() != 0) {
                mSelectSystem = new Dict();
                mSelectSystem.setDictId(controlCmdInfo.getControlSystemId());
                mViewBinding.tvSystem.setText(controlCmdInfo.getControlSystemName());
            }

            if (controlCmdInfo.getPartitionId() != 0) {
                mSelectPartition = new ControlPartition();
                mSelectPartition.setPartitionId(controlCmdInfo.getPartitionId());
                mViewBinding.tvPartition.setText(controlCmdInfo.getPartitionName());
            }

            if (controlCmdInfo.getComponentTypeId() != 0) {
                mSelectComponent = new ControlComponent();
                mSelectComponent.setComponentTypeId(controlCmdInfo.getComponentTypeId());
                mViewBinding.tvComponent.setText(controlCmdInfo.getComponentTypeName());
                GlideUtil.loadImage(this, mViewBinding.ivComponent, controlCmdInfo.getComponentTypeIcon());
            }
        }
    }

    /**
     * An empty or null command list clears the current command and hides the parameter rows.
     */
    private void setGate(ControlCmdInfo.ControlGate gate) {
        // The gate is stored before the early return, so the command chooser and trySendCmd still
        // see it when it has no commands.
        mSelectGate = gate;
        mViewBinding.tvDevice.setText(gate.getGateName());

        // An empty icon string falls back to the local type drawable instead of starting a load.
        if (TextUtils.isEmpty(gate.getGateIcon())) {
            mViewBinding.ivDevice.setImageResource(R.drawable.icon_type);
        } else {
            GlideUtil.loadImage(this, mViewBinding.ivDevice, gate.getGateIcon());
        }

        List<ControlCmdInfo.ControlCmd> cmdList = gate.getCmdList();

        if (cmdList == null || cmdList.isEmpty()) {
            mSelectCmd = null;
            mViewBinding.tvCmd.setText("");
            mViewBinding.rvList.setVisibility(View.GONE);
            return;
        }

        // The first command becomes the default, which also fills the parameter list.
        setCmd(cmdList.get(0));
    }

    private void selectSystem() {
        // The dictionary presenter is handed to the dialog itself, so the list loads inside the
        // dialog rather than here.
        ListDictPresenter presenter = new ListDictPresenter(this, this);
        presenter.setDictPid(1765);

        SelectListDialog.show(this, ResourceUtil.getString(R.string.control_system_name),
                presenter, new SelectListDialog.SingleSelectListener() {
                    @Override
                    public void onSelect(Object data) {
                        if (data instanceof Dict) {
                            mSelectSystem = (Dict) data;
                            mViewBinding.tvSystem.setText(mSelectSystem.getDictName());
                        }
                    }
                });
    }

    /**
     * The list is fetched first, and the dialog opens only on success; every tap starts a new
     * request.
     */
    private void selectPartition() {
        ListPartitionPresenter presenter = new ListPartitionPresenter(this, this);
        presenter.setAgencyId(agencyId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<List<ControlPartition>>() {
            @Override
            public void onSuccess(String msg, List<ControlPartition> data) {
                SelectListDialog.show(ControlMakeFgm.this, ResourceUtil.getString(R.string.control_partition_name),
                        data, new SelectListDialog.SingleSelectListener() {
                            @Override
                            public void onSelect(Object data) {
                                if (data instanceof ControlPartition) {
                                    mSelectPartition = (ControlPartition) data;
                                    mViewBinding.tvPartition.setText(mSelectPartition.getPartitionName());
                                }
                            }
                        });
            }
        });

        presenter.startTask();
    }

    private void selectComponent() {
        ListControlComponentPresenter presenter = new ListControlComponentPresenter(this, this);
        // Component types are filtered by the current command's gate and the chosen system; 0 is
        // sent for either when nothing is selected.
        presenter.setGateId(mSelectCmd == null ? 0 : mSelectCmd.getGateId());
        presenter.setSystemId(mSelectSystem == null ? 0 : mSelectSystem.getDictId());
        presenter.setGetDataListener(new OnGetDataSuccessListener<List<ControlComponent>>() {
            @Override
            public void onSuccess(String msg, List<ControlComponent> data) {
                SelectListDialog.show(ControlMakeFgm.this, ResourceUtil.getString(R.string.control_component_name),
                        data, new SelectListDialog.SingleSelectListener() {
                            @Override
                            public void onSelect(Object data) {
                                if (data instanceof ControlComponent) {
                                    mSelectComponent = (ControlComponent) data;
                                    mViewBinding.tvComponent.setText(mSelectComponent.getComponentTypeName());
                                    // The icon is reset to the unknown-type drawable before the
                                    // new one is loaded, so the previous component's icon is not
                                    // left in place.
                                    mViewBinding.ivComponent.setImageResource(R.drawable.icon_devtype_unknow);
                                    GlideUtil.loadImage(ControlMakeFgm.this, mViewBinding.ivComponent, mSelectComponent.getIcon());
                                }
                            }
                        });
            }
        });

        presenter.startTask();
    }

    /**
     * With an empty or null parameter list the list is only hidden; the adapter keeps its earlier
     * rows, which packParams does not read because it walks cmd's own list.
     */
    private void setCmd(ControlCmdInfo.ControlCmd cmd) {
        mSelectCmd = cmd;
        mViewBinding.tvCmd.setText(cmd.getCmdName());
        List<ControlCmdInfo.CmdParam> cmdParamList = cmd.getParamList();

        if (cmdParamList == null || cmdParamList.isEmpty()) {
            mViewBinding.rvList.setVisibility(View.GONE);
        } else {
            mViewBinding.rvList.setVisibility(View.VISIBLE);
            mCmdParamAdapter.setData(cmdParamList);
        }
    }

    /**
     * Checks run in order: gate and command, then every parameter, then the save-only fields. The
     * first failure shows a toast and stops. The real work happens in onDialogPositive once the
     * user confirms.
     */
    private void trySendCmd() {
        if (mSelectGate == null || mSelectCmd == null) {
            return;
        }

        if (!checkCmdCompleted(mSelectCmd)) {
            return;
        }

        if (mode == MODE_SEND) {
            showDialog(ResourceUtil.getString(R.string.control_send_cmd), mSelectCmd.getCmdName(), 1, true);
        } else if (mode == MODE_SAVE) {
            String btnName = mViewBinding.edtButton.getText().toString();
            // Only emptiness is checked, so a name made of spaces passes.
            if (TextUtils.isEmpty(btnName)) {
                ToastUtil.show(ResourceUtil.getString(R.string.write) +
                        ResourceUtil.getString(R.string.control_button_name));
                return;
            }
            // Partition and component stay optional; the system is the only required choice.
            if (mSelectSystem == null) {
                ToastUtil.show(ResourceUtil.getString(R.string.select) +
                        ResourceUtil.getString(R.string.control_system_name));
                return;
            }
            showDialog(ResourceUtil.getString(R.string.control_save_btn), mSelectCmd.getCmdName(), 2, true);
        }
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        if (requestCode == 1) {
            // Parameters are packed at confirmation time, so they reflect what the user entered up
            // to this moment.
            String params = packParams(mSelectCmd);

            LogUtil.logd("packParams " + params);

            if (mCmdSendPresenter == null) {
                mCmdSendPresenter = new CmdSendPresenter(this, this);
                mCmdSendPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        // RESULT_OK is set before the dialog, so the caller sees success whether
                        // the user exits (code 3, finish) or keeps the screen open to send again.
                        setResultCode(Activity.RESULT_OK);
                        showDialog(msg, null, 3, true,
                                ResourceUtil.getString(R.string.control_success_exit),
                                ResourceUtil.getString(R.string.control_success_keep), null);
                    }
                });
            }

            mCmdSendPresenter.setGateId(mSelectCmd.getGateId());
            // The component is optional; 0 goes out when none was chosen.
            mCmdSendPresenter.setComponentId(mSelectComponent == null ? 0 : mSelectComponent.getComponentTypeId());
            mCmdSendPresenter.setCmdId(mSelectCmd.getCmdId());
            mCmdSendPresenter.setParams(params);
            mCmdSendPresenter.startTask();
        } else if (requestCode == 2) {
            String params = packParams(mSelectCmd);

            LogUtil.logd("packParams " + params);

            if (mCmdSavePresenter == null) {
                mCmdSavePresenter = new CmdSavePresenter(this, this);
                mCmdSavePresenter.setGetDataListener(new OnGetDataSuccessListener() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        finish(Activity.RESULT_OK);
                    }
                });
            }

            // The channel id comes from the info passed in, while the name comes from the edit box
            // as typed.
            mCmdSavePresenter.setChannelId(mControlCmdInfo.getUnitHostControlChannelId());
            mCmdSavePresenter.setChannelName(mViewBinding.edtButton.getText().toString());
            mCmdSavePresenter.setGateId(mSelectCmd.getGateId());
            // mSelectSystem cannot be null here, because trySendCmd stops before showing dialog 2
            // when it is.
            mCmdSavePresenter.setSystemId(mSelectSystem.getDictId());
            mCmdSavePresenter.setPartitionId(mSelectPartition == null ? 0 : mSelectPartition.getPartitionId());
            mCmdSavePresenter.setComponentId(mSelectComponent == null ? 0 : mSelectComponent.getComponentTypeId());
            mCmdSavePresenter.setCmdId(mSelectCmd.getCmdId());
            mCmdSavePresenter.setParams(params);
            mCmdSavePresenter.startTask();
        } else if (requestCode == 3) {
            finish();
        } else if (requestCode == 4) {
            finish();
        }
        return true;
    }

    private boolean checkCmdCompleted(ControlCmdInfo.ControlCmd cmd) {
        // A null parameter list counts as complete. The loop stops at the first incomplete
        // parameter, so only one toast shows per attempt.
        List<ControlCmdInfo.CmdParam> paramList = cmd.getParamList();

        if (paramList != null) {
            for (ControlCmdInfo.CmdParam param : paramList) {
                if (!checkParamCompleted(param)) {
                    return false;
                }
            }
        }

        return true;
    }

    // Param types: 1 = text content, 2 = action list, 3 = control point
    private boolean checkParamCompleted(ControlCmdInfo.CmdParam param) {
        // Only required parameters are checked, and types other than 1 to 3 always pass. Text asks
        // the user to write, while actions and points ask the user to select.
        int type = param.getParamType();

        if (type == 1) {
            if (param.getOptional() == OPTIONAL_REQUIRED &&
                    TextUtils.isEmpty(param.getParamContent())) {
                ToastUtil.show(ResourceUtil.getString(R.string.write) + param.getParamName());
                return false;
            }
        } else if (type == 2) {
            if (param.getOptional() == OPTIONAL_REQUIRED &&
                    !checkActionValid(param)) {
                ToastUtil.show(ResourceUtil.getString(R.string.select) + param.getParamName());
                return false;
            }
        } else if (type == 3) {
            // A type 3 parameter is judged by its paramContent text, while packParams reads the
            // point from the adapter instead.
            if (param.getOptional() == OPTIONAL_REQUIRED &&
                    TextUtils.isEmpty(param.getParamContent())) {
                ToastUtil.show(ResourceUtil.getString(R.string.select) + param.getParamName());
                return false;
            }
        }
        return true;
    }

    private boolean checkActionValid(ControlCmdInfo.CmdParam param) {
        // The chosen action counts only if it matches the action of some entry in the list. For
        // example, actions [0, 1] with paramAction 1 give true, and paramAction 2 gives false.
        if (param.getParamAction() == ACTION_INVALID) {
            return false;
        }
        for (ControlCmdInfo.CmdAction action : param.getActionList()) {
            if (action.getAction() == param.getParamAction()) {
                return true;
            }
        }
        return false;
    }

    private String packParams(ControlCmdInfo.ControlCmd cmd) {
        // Keys are each parameter's getParamValue, so a repeated key keeps the later parameter.
        // Type 1 maps to the raw text; type 2 to an object with the full action list plus the
        // chosen action; type 3 to the point id. Other types are skipped.
        Map<String, Object> params = new HashMap<>();
        List<ControlCmdInfo.CmdParam> paramList = cmd.getParamList();

        if (paramList != null) {
            for (ControlCmdInfo.CmdParam param : paramList) {
                int type = param.getParamType();
                if (type == 1) {
                    params.put(param.getParamValue(), param.getParamContent());
                } else if (type == 2) {
                    List<ControlCmdInfo.CmdAction> actionList = param.getActionList();

                    ControlCmdInfo.CmdActions cmdActions = new ControlCmdInfo.CmdActions();
                    cmdActions.setSwitchList(actionList);
                    cmdActions.setAction(param.getParamAction());

                    params.put(param.getParamValue(), cmdActions);
                } else if (type == 3) {
                    ControlPoint controlPoint = mCmdParamAdapter.getControlPoint(param);
                    // A parameter with no point selected is left out of the JSON entirely, instead
                    // of being sent as null.
                    if (controlPoint != null) {
                        params.put(param.getParamValue(), controlPoint.getControlPointId());
                    }
                }
            }
        }
        return JsonUtil.toJson(params);
    }

    @Override
    public boolean onResult(ILifeOwner target, int requestCode, int resultCode,
                            boolean isOk, Intent data) {
        // Only a successful result with request code 6 is handled, and false is returned in every
        // case.
        if(isOk){
            if(requestCode == 6){
                // The point arrives as a JSON string under INTENT_KEY_POINT. A missing position
                // defaults to -1.
                ControlPoint controlPoint = (ControlPoint) JsonUtil.fromJson(data.getStringExtra("INTENT_KEY_POINT"), ControlPoint.class);

                int position = data.getIntExtra(KEY_POSITION, -1);
                mCmdParamAdapter.setControlPoint(position, controlPoint);
            }
        }
        return false;
    }
}
