/*
 * Shows a device's settable commands as expandable groups whose child rows each edit one parameter
 * value. Server values come in through setValueMap, and user input is collected separately, keyed
 * by the parameter key (CmdParams.getValue); a row shows its edit in the alarm colour while it
 * differs from the server value. Before saving, checkValues tests the edits against each
 * parameter's range, and getCommands groups them by command id for sending.
 */
package base.ixnomex.com.business.device.cmd;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.simple.SimpleTextWatcher;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetCmdAdapter extends BaseExpAdapter<CmdProperty, CmdParams> {
    /**
     * Last values loaded from the server, keyed by parameter key.
     */
    private Map<String, Float> mCmdValueMap = new HashMap<>();
    /**
     * Pending user edits by parameter key; clearing a field removes its entry, and a bind that
     * finds the edit equal to the server value drops it.
     */
    private Map<String, Float> mEditCmdValueMap = new HashMap<>();
    /**
     * When false, rows display server values while the pending edits stay stored.
     */
    private boolean showEdit = true;

    public SetCmdAdapter(BaseAty context, OnLoadDataListener loadDataListener) {
        super(context, loadDataListener);
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        notifyDataSetChanged();
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    /**
     * Replaces the server values but keeps pending edits, so after a save and refetch each edit
     * that now equals the server value is dropped the next time its row binds. It also turns edit
     * display back on.
     */
    public void setValueMap(Map valueMap) {
        clearFocus();
        mCmdValueMap.clear();
        mCmdValueMap.putAll(valueMap);
        showEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Uses a listener that shows the error message as a toast.
     */
    public boolean checkValues(boolean showError) {
        return checkValues(showError, new OnGetDataSuccessListener<CmdParams>() {
            @Override
            public void onSuccess(String msg, CmdParams data) {

            }

            @Override
            public boolean onFailed(String msg, int error, CmdParams data) {
                ToastUtil.show(msg);
                return false;
            }
        });
    }

    /**
     * Only edited values of parameters that have a range are checked, and the scan stops at the
     * first failure, returning false whether or not an error is reported. The listener receives -1
     * for a value below the minimum and 1 for one above the maximum; for example, a minimum of 10
     * and an edit of 5 reports the minimum-limit message with error -1.
     */
    public boolean checkValues(boolean showError, OnGetDataListener<CmdParams> listener) {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            int childCount = getChildrenCount(i);
            for (int j = 0; j < childCount; j++) {
                CmdParams child = getChild(i, j);
                CmdRange range = child.getRange();
                if (range == null) {
                    continue;
                }
                Float value = mEditCmdValueMap.get(child.getValue());
                if (value != null) {
                    int checkResult = child.getRange().check(value);
                    if (checkResult != 0) {
                        if (showError) {
                            String errMsg;
                            if (checkResult < 0) {
                                errMsg = ResourceUtil.getString(R.string.err_min_limit, child.getName(), NumberUtil.getPrettyNumber(child.getRange().getMinValue()));
                            } else {
                                errMsg = ResourceUtil.getString(R.string.err_max_limit, child.getName(), NumberUtil.getPrettyNumber(child.getRange().getMaxValue()));
                            }
                            listener.onFailed(errMsg, checkResult, child);
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Collects the pending edits of each group into CmdSendFmt items named by the parameter key
     * and stores them under the group's id. A group with no edits is left out, so an empty result
     * means nothing to send.
     */
    public SparseArray<List<CmdSendFmt>> getCommands() {
        SparseArray<List<CmdSendFmt>> commands = new SparseArray<>();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            List<CmdSendFmt> changedCmds = new ArrayList<>();
            int childCount = getChildrenCount(i);
            for (int j = 0; j < childCount; j++) {
                CmdParams child = getChild(i, j);
                Float value = mEditCmdValueMap.get(child.getValue());
                if (value != null) {
                    CmdSendFmt cmdSendFmt = new CmdSendFmt();
                    cmdSendFmt.setName(child.getValue());
                    cmdSendFmt.setValue(value);
                    changedCmds.add(cmdSendFmt);
                    LogUtil.logd("changedCmds-> " + cmdSendFmt.getName() + ":" + cmdSendFmt.getValue());
                }
            }
            if (!changedCmds.isEmpty()) {
                commands.put(getGroup(i).getId(), changedCmds);
            }
        }
        return commands;
    }

    @Override
    public List<CmdParams> preferChildList(CmdProperty data) {
        return data.getParams();
    }

    @Override
    protected BaseViewHolder onCreateGroupViewHolder(Context context, int viewType) {
        // Group rows are plain TextViews styled in initView.
        return new GroupHolder(new TextView(context));
    }

    @Override
    protected BaseExpChildViewHolder onCreateChildViewHolder(Context context, int groupType, int childType) {
        return new ChildHolder(ResourceUtil.inflate(context, R.layout.microsys_electric_item_cmd_child));
    }

    private class GroupHolder extends BaseViewHolder<CmdProperty> {
        private TextView tv_name;

        public GroupHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_name = (TextView) mRootView;
            ResourceUtil.setTextSize(tv_name, R.dimen.text_size_middle);
            ResourceUtil.setTextColor(tv_name, R.color.dialog_button);
            ResourceUtil.setPadding(tv_name, R.dimen.edge_distance_middle);
        }

        @Override
        protected void update(CmdProperty data) {
            // Numbers groups from 1, so the group at position 0 named X reads "1.X".
            tv_name.setText((mPosition + 1) + "." + data.getName());
        }
    }

    private class ChildHolder extends BaseExpChildViewHolder<CmdParams> {
        private TextView tv_title;
        private EditText edt_value;
        /**
         * Set while update writes text programmatically, so the watcher does not store a displayed
         * server value as a user edit.
         */
        private boolean internalUpdate;

        public ChildHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_title = (TextView) findViewById(R.id.tv_title);
            edt_value = (EditText) findViewById(R.id.edt_value);
            edt_value.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (internalUpdate) {
                        return;
                    }
                    String text = s.toString();
                    // An empty field removes the edit, letting the row fall back to the server
                    // value.
                    if (TextUtils.isEmpty(text)) {
                        mEditCmdValueMap.remove(mData.getValue());
                    } else {
                        float value = NumberUtil.parseFloat(text);
                        mEditCmdValueMap.put(mData.getValue(), value);
                    }
                }

            });
        }

        @Override
        protected void update(CmdParams data) {
            tv_title.setText(data.getName() + "(" + data.getUnits() + ")");
            Float changedValue = null;
            // With edits hidden, changedValue stays null and the server value is shown.
            if (showEdit) {
                changedValue = mEditCmdValueMap.get(data.getValue());
            }
            Float value;
            if (changedValue == null) {
                value = mCmdValueMap.get(data.getValue());
                ResourceUtil.setTextColor(edt_value, R.color.text_title);
            } else {
                Float cmdValue = mCmdValueMap.get(data.getValue());
                // An edit equal to the server value is no longer pending, so it is removed and
                // drawn in the normal colour; otherwise the alarm colour marks it.
                if (cmdValue != null && NumberUtil.equals(cmdValue, changedValue)) {
                    ResourceUtil.setTextColor(edt_value, R.color.text_title);
                    mEditCmdValueMap.remove(data.getValue());
                } else {
                    ResourceUtil.setTextColor(edt_value, R.color.text_alarm);
                }
                value = changedValue;
            }
            internalUpdate = true;
            if (value == null) {
                edt_value.setText("");
            } else {
                edt_value.setText(NumberUtil.getPrettyNumber(value));
            }
            internalUpdate = false;
            // The hint shows the allowed range when the parameter has one.
            if (data.getRange() != null) {
                edt_value.setHint(data.getRange().getDesc());
            } else {
                edt_value.setHint("");
            }
        }
    }
}
