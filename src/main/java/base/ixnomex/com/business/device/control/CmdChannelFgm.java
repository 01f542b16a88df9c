/*
 * Shows a partition's command channels in a four-column grid and sends button commands from it.
 * The caller sets the channel list, agency, partition and control-system ids before the view is
 * built. Outside edit mode, tapping a channel stores the requested status for that row and shows a
 * confirm dialog. A positive answer sends the command through PerformBtnPresenter, and the outcome
 * redraws the row. Once the right bar button turns on edit mode, taps load the channel detail and
 * open ControlMakeFgm, and a successful edit reloads the whole list.
 */
package base.ixnomex.com.business.device.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceViewChannelBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public class CmdChannelFgm extends BaseTitleFgm<DeviceViewChannelBinding> implements OnResultListener {
    private CmdChannelAdapter mCmdChannelAdapter;
    /**
     * Handed to the adapter only in onCreateViewFinish, so it must be set before the view is
     * created to be shown.
     */
    private List<CmdChannel> mChannelList;

    private PerformBtnPresenter mPerformBtnPresenter;
    private ListPartitionChannelPresenter mListPartitionChannelPresenter;

    /**
     * Maps a row position to the status type of the last command tapped there. A later tap on the
     * same row overwrites it. It is read when the command is sent and again when a success is
     * applied.
     */
    private final SparseIntArray mChannelStatus = new SparseIntArray();

    /**
     * Set once any command succeeds and never reset here. onPackResultData returns it to the
     * caller as "statusChanged".
     */
    private boolean mStatusChanged;

    private long agencyId;
    private long partitionId;
    private int controlSystemId;
    /**
     * Only onRightBtnClick sets this to true in this class. Nothing here turns edit mode back off.
     */
    private boolean isEdit;

    public void setChannelList(List<CmdChannel> channelList) {
        mChannelList = channelList;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setPartitionId(long partitionId) {
        this.partitionId = partitionId;
    }

    public void setControlSystemId(int controlSystemId) {
        this.controlSystemId = controlSystemId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCmdChannelAdapter = new CmdChannelAdapter(this, this);
        mCmdChannelAdapter.setOnCommandListener(new CmdChannelAdapter.OnCommandListener() {
            @Override
            public void onCommand(CmdChannelAdapter adapter, int position, CmdChannel data, int type, String key) {
                if (isEdit) {
                    // In edit mode a type-2 channel is not opened in the editor. Its row is only
                    // redrawn, with no status change.
                    if (data.getChannelType() == 2) {
                        onUpdateItem(position, false);
                    } else {
                        editButton(data);
                    }
                } else {
                    // The type is stored before the dialog opens so that performButtonEvent can
                    // read it once the user confirms.
                    mChannelStatus.put(position, type);
                    showDialog(key, position);
                }
            }

            @Override
            public void onClick(CmdChannelAdapter adapter, int position, CmdChannel data, String key) {
                // Plain clicks matter only in edit mode. Outside it, commands come through
                // onCommand.
                if (isEdit) {
                    editButton(data);
                }
            }
        });
    }


    @Override
    protected void onActionBarInit() {
        // onRightBtnClick ignores the id, so this id-1 button is the only trigger for edit mode.
        setRightBtn(1, R.drawable.barbtn_edit, true);
    }

    @Override
    protected void onRightBtnClick(int id) {
        setEdit(true);
        mViewBinding.tvEditDesc.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onInitViewBinding(DeviceViewChannelBinding viewBinding, ILifeOwner lifeOwner) {
        initButtons();
        // isEdit may already be true from setEdit before the view exists, so the hint is synced
        // here as well as on the button click.
        mViewBinding.tvEditDesc.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void initButtons() {
        int rootEdgePixels = ResourceUtil.getDimen(mViewBinding.getRoot(), R.dimen.edge_root_view);
        int maxButtonContentWidth = DisplayUtil.getDisplayMetrics().widthPixels - rootEdgePixels * 2;
        int middleEdgePixels = ResourceUtil.getDimen(mViewBinding.getRoot(), R.dimen.edge_distance_middle);
        int smallEdgePixels = ResourceUtil.getDimen(mViewBinding.getRoot(), R.dimen.edge_distance_small);
        int imageWidthPixels = ResourceUtil.getDimen(mViewBinding.getRoot(), R.dimen.device_control_btn_img_width);
        // Four columns with five middle gaps, counting both outer sides. Example: width 1080, root
        // edge 30, middle 20, small 10, image 60 gives (1020 - 100) / 4 = 230 px per button.
        int buttonWidthPixels = (maxButtonContentWidth - middleEdgePixels * 5) / 4;
        final int textWidth = buttonWidthPixels - (imageWidthPixels + smallEdgePixels * 2);
        final int gridWidth1 = textWidth;
        // Continuing the example: gridWidth1 = 230 - 80 = 150, gridWidth2 = 460 + 20 - 80 = 400,
        // gridWidth3 = 690 + 40 - 80 = 650 px of text room. Each wider span also gains the middle
        // gaps it absorbs.
        final int gridWidth2 = buttonWidthPixels * 2 + middleEdgePixels - (imageWidthPixels + smallEdgePixels * 2);
        final int gridWidth3 = buttonWidthPixels * 3 + middleEdgePixels * 2 - (imageWidthPixels + smallEdgePixels * 2);
        LogUtil.logd("textWidth, gridWidth1 " + gridWidth1 + ", gridWidth2 " + gridWidth2 + ", gridWidth3 " + gridWidth3);
        // This paint is never drawn with. It only measures channel names at 13sp, to pick a span
        // size.
        final Paint paint = new Paint();
        float textSize = DisplayUtil.sp2px(13);
        LogUtil.logd("ControlSendFgm textSize " + textSize);
        paint.setTextSize(textSize);
        GridLayoutManager layoutManager = SpaceDecoration.setUpGridDivide(mViewBinding.rvList,
                4, R.dimen.edge_distance_middle);
        // Button channels span as many columns as their name needs; other channels take the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                CmdChannel data = mCmdChannelAdapter.getItem(position);
                if (data.getChannelType() != 1) {
                    return 4;
                }

                String key = data.getChannelName();
                if (TextUtils.isEmpty(key)) {
                    // A button with no name takes a single column.
                    return 1;
                }

                float keyTextWidth = paint.measureText(key);
                // With the example widths, a name measuring 300 px is over 150 but within 400, so
                // it spans 2 columns. Anything over 650 takes the full row.
                if (keyTextWidth <= gridWidth1) {
                    return 1;
                } else if (keyTextWidth <= gridWidth2) {
                    return 2;
                } else if (keyTextWidth <= gridWidth3) {
                    return 3;
                } else {
                    return 4;
                }
            }
        });
        mViewBinding.rvList.setLayoutManager(layoutManager);
        mCmdChannelAdapter.setView(mViewBinding.rvList);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // The list is applied here, once the binding and grid layout exist.
        mCmdChannelAdapter.setData(mChannelList);
    }

    private void editButton(CmdChannel data) {
        // A new presenter is made per edit. The channel detail is loaded first, then the editor
        // opens with request code 2, which onResult waits for.
        CmdChannelInfoPresenter channelInfoPresenter = new CmdChannelInfoPresenter(this, this);
        channelInfoPresenter.setChannelId(data.getChannelId());
        channelInfoPresenter.setGetDataListener(new OnGetDataSuccessListener<ControlCmdInfo>() {
            @Override
            public void onSuccess(String action, ControlCmdInfo data) {
                ControlMakeFgm controlMakeFgm = new ControlMakeFgm();
                controlMakeFgm.setMode(ControlMakeFgm.MODE_SAVE);
                controlMakeFgm.setControlCmdInfo(data);
                controlMakeFgm.setAgencyId(agencyId);
                startFragmentForResult(controlMakeFgm, 2, CmdChannelFgm.this);
            }
        }).startTask();
    }

    /**
     * The presenter is built once and reused. The row position travels as its user code, so the
     * success and failure callbacks know which row to update.
     */
    private void performButtonEvent(CmdChannel data, int position) {
        if (mPerformBtnPresenter == null) {
            mPerformBtnPresenter = new PerformBtnPresenter(this, this);
            mPerformBtnPresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                @Override
                public void onSuccess(String action, Object data) {
                    onUpdateItem(mPerformBtnPresenter.getUserCode(), true);
                }

                @Override
                public boolean onFailed(String action, int error, Object data) {
                    onUpdateItem(mPerformBtnPresenter.getUserCode(), false);
                    // A failure still redraws the row without applying the status, then falls back
                    // to the default failure handling.
                    return super.onFailed(action, error, data);
                }
            });
        }
        mPerformBtnPresenter.setUserCode(position);
        mPerformBtnPresenter.setDeviceId(data.getUnitId());
        mPerformBtnPresenter.setChannelId(data.getChannelId());
        // Press type is always 1 for commands sent from this screen.
        mPerformBtnPresenter.setPressType(1);
        // SparseIntArray returns 0 for a position with no stored status.
        mPerformBtnPresenter.setChannelStatus(mChannelStatus.get(position));
        mPerformBtnPresenter.startTask(true);
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int action) {
        // The dialog's action value is the row position given to showDialog in onCommand.
        performButtonEvent(mCmdChannelAdapter.getItem(action), action);
        return true;
    }

    @Override
    public boolean onDialogNegative(DialogFragment dialogFgm, int action) {
        // Cancelling redraws the row with its status unchanged.
        onUpdateItem(action, false);
        return true;
    }

    /**
     * The guard drops callbacks that arrive after the view is gone. On success, the stored status
     * is copied into the item and the screen result becomes RESULT_OK. On failure, the row is only
     * redrawn.
     */
    private void onUpdateItem(int position, boolean result) {
        if (mViewBinding == null) return;

        if (result) {
            mCmdChannelAdapter.getItem(position).setChannelStatus(mChannelStatus.get(position));
            setResultCode(Activity.RESULT_OK);
            mStatusChanged = true;
        }
        mCmdChannelAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onPackResultData(int resultCode, Intent intent) {
        intent.putExtra("statusChanged", mStatusChanged);
    }

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent data) {
        // Request 2 is the one started by editButton; other results are ignored.
        if (isOk && requestCode == 2) {
            // Passes the editor's result code on as this screen's result.
            setResultCode(resultCode);
            // Agency, partition and system ids are copied only when the presenter is first built.
            // Later setter calls do not reach it.
            if (mListPartitionChannelPresenter == null) {
                mListPartitionChannelPresenter = new ListPartitionChannelPresenter(this, this);
                mListPartitionChannelPresenter.setAgencyId(agencyId);
                mListPartitionChannelPresenter.setPartitionId(partitionId);
                mListPartitionChannelPresenter.setSystemId(controlSystemId);
                mListPartitionChannelPresenter.setGetDataListener(new OnGetDataSuccessListener<List<CmdChannel>>() {
                    @Override
                    public void onSuccess(String action, List<CmdChannel> data) {
                        mCmdChannelAdapter.setData(data);
                    }

                    @Override
                    public boolean onFailed(String action, int error, List<CmdChannel> bean) {
                        if (error == -13) {
                            // Error -13 empties the list. Other errors keep the current items.
                            mCmdChannelAdapter.clean();
                        }

                        return super.onFailed(action, error, bean);
                    }
                });
            }
            mListPartitionChannelPresenter.refresh();
        }
        // Always returns false, including after handling request 2.
        return false;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
