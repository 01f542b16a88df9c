/*
 * Lists the CmdHistory records of one agency and label type and offers two actions. The label
 * button opens ControlMakeFgm prefilled with the label's gates and waits for its result. The
 * reverse button turns on multi-select: the user picks records and confirms, and after a dialog
 * the selected history ids go to CmdReversePresenter. agencyId and the label must be set before
 * the adapter and views are built, and on success the optional status manager is told of a change
 * with 0.
 */
package base.ixnomex.com.business.device.control;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.DeviceViewLabelBinding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.IStatusManager;
import base.ixnomex.com.common.activity2.fragment.OnResultListener;
import base.ixnomex.com.common.activity2.fragment.simple.BaseListSingleFgm;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;
import java.util.Locale;

/**
 * 标签布控界面
 */
public class DeviceLabelFgm extends BaseListSingleFgm<DeviceViewLabelBinding, DeviceLabelAdapter> implements OnResultListener {
    /**
     * Read only when preferAdapter builds the presenter, so a later change does not reach the list
     * already built.
     */
    private long agencyId;
    /**
     * Dereferenced without checks in preferAdapter, onInitViewBinding and tryReverse, so it must
     * be non-null first.
     */
    private DeviceLabel mLabel;
    private IStatusManager mStatusManager;
    /**
     * Created on the first confirm with a non-empty selection and reused afterwards;
     * onDialogPositive depends on it existing.
     */
    private CmdReversePresenter mCmdReversePresenter;

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public void setLabel(DeviceLabel label) {
        mLabel = label;
    }

    public void setStatusManager(IStatusManager statusManager) {
        mStatusManager = statusManager;
    }

    @Override
    public DeviceLabelAdapter preferAdapter() {
        DeviceLabelAdapter adapter = new DeviceLabelAdapter(this, this);
        adapter.setSelectChangedListener(new BaseSelectionAdapter.onSelectChangedListener() {
            @Override
            public boolean onSelectChanged(boolean isSelect, Object data, int position) {
                // Keeps the count on the confirm button in step with every selection change.
                updateSelectCount();
                return true;
            }
        });

        ListTagRecordPresenter presenter = new ListTagRecordPresenter(this, this);
        presenter.setSearchId(agencyId);
        presenter.setSearchType(mLabel.getLabelType());
        presenter.setEnableSearch(false);
        adapter.setListPresenter(presenter);
        return adapter;
    }

    @Override
    protected void onInitViewBinding(DeviceViewLabelBinding viewBinding, ILifeOwner lifeOwner) {
        super.onInitViewBinding(viewBinding, lifeOwner);

        mViewBinding.btnLabel.setText(mLabel.getLabelName());
        mViewBinding.btnReverse.setText(mLabel.getReverseName());
        // The selector bar starts hidden and appears only in select mode.
        mViewBinding.flSelector.setVisibility(View.GONE);

        mViewBinding.btnLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlMakeFgm fgm = new ControlMakeFgm();
                ControlCmdInfo info = new ControlCmdInfo();
                // A fresh ControlCmdInfo carries only the label's gate list; this fragment is the
                // result listener, so onResult receives the outcome.
                info.setGateList(mLabel.getLabelCmd());
                fgm.setControlCmdInfo(info);
                startFragmentForResult(fgm, DeviceLabelFgm.this);
            }
        });

        mViewBinding.btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置为反布警状态
                setSelectMode(true);
            }
        });

        mViewBinding.btnReverseConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryReverse();
            }
        });

        mViewBinding.btnReverseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectMode(false);
            }
        });

        mViewBinding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking selects all or none, then refreshes the count.
                if (isChecked) {
                    mAdapter.selectAll();
                } else {
                    mAdapter.selectNone();
                }
                updateSelectCount();
            }
        });
    }

    @Override
    public boolean onResult(ILifeOwner lifeOwner, int requestCode, int resultCode, boolean isOk, Intent data) {
        // Only an OK result triggers the status refresh; other results are ignored.
        if (isOk) {
            if (mStatusManager != null) {
                mStatusManager.makeStatusChanged(0);
            }
        }

        return false;
    }

    private void updateSelectCount() {
        // Produces the ok string followed by the count in parentheses, so three selected records
        // give ok(3); Locale.CHINA fixes how the number is formatted.
        mViewBinding.btnReverseConfirm.setText(String.format(Locale.CHINA, "%s(%d)",
                ResourceUtil.getString(R.string.ok),
                mAdapter.getSelectList().size()));
    }

    private void setSelectMode(boolean selectMode) {
        // Selection and multi-select are switched together and the list is redrawn so rows are
        // rebound in the new mode. Leaving the mode here does not clear the selection; only the
        // success callback calls selectNone.
        mAdapter.setEnableSelectMode(selectMode);
        mAdapter.setMulitSelect(selectMode);
        mAdapter.notifyDataSetChanged();

        if (selectMode) {
            mViewBinding.flSelector.setVisibility(View.VISIBLE);
            mViewBinding.btnLabel.setVisibility(View.INVISIBLE);
            mViewBinding.btnReverse.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.flSelector.setVisibility(View.GONE);
            mViewBinding.btnLabel.setVisibility(View.VISIBLE);
            mViewBinding.btnReverse.setVisibility(View.VISIBLE);
        }
    }

    private void tryReverse() {
        List<CmdHistory> historyList = mAdapter.getSelectList();
        // With nothing selected, no presenter is made and no dialog appears.
        if (!historyList.isEmpty()) {
            if (mCmdReversePresenter == null) {
                mCmdReversePresenter = new CmdReversePresenter(this, this);
                mCmdReversePresenter.setGetDataListener(new OnGetDataSuccessListener<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        // 将取消选择
                        mAdapter.selectNone();
                        // The callback can run after the view is gone, so view work is guarded by
                        // the null check while the status manager is still notified; select mode
                        // is left last.
                        if (mViewBinding != null) {
                            updateSelectCount();
                        }

                        if (mStatusManager != null) {
                            mStatusManager.makeStatusChanged(0);
                        }

                        if (mViewBinding != null) {
                            setSelectMode(false);
                        }
                    }
                });
            }

            String ids = StringUtil.mergeItems(historyList, new StringUtil.IStringPicker<CmdHistory>() {
                @Override
                public String getString(CmdHistory item) {
                    return Long.toString(item.getHistoryId());
                }
            });

            LogUtil.logd("tryReverse ids = " + ids);

            // The ids joined by mergeItems are wrapped in square brackets and stored; nothing is
            // sent yet.
            mCmdReversePresenter.setHistoryIds("[" + ids + "]");
            // The dialog uses the reverse name and request code 0; the task starts only when the
            // user confirms in onDialogPositive.
            showDialog(mLabel.getReverseName(), 0);
        }
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        // Any request code starts the reverse task; tryReverse opens the dialog only after
        // creating the presenter.
        mCmdReversePresenter.startTask();
        return true;
    }
}
