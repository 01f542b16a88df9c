/*
 * Screen for changing the thresholds of one device unit. On creation it starts two requests, one
 * for the settable command list (kept to type 2) and one for the current threshold values, and
 * fills SetCmdAdapter with both; the save menu is enabled when the thresholds arrive. Saving
 * validates the edits, asks for confirmation and sends one command per changed group. After all
 * replies it either counts down and reloads the thresholds or re-enables the menu.
 */
package base.ixnomex.com.business.device.cmd;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ExpandableListView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.TimerHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description : 可修改阈值
 */
public class SetCmdAty extends BaseMenuAty {
    private SetCmdAdapter mSetCmdAdapter;
    private long unitId;
    private int cmdSendCount;
    private int cmdSuccessCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpandableListView mListView = new ExpandableListView(this);

        mSetCmdAdapter = new SetCmdAdapter(this, this);
        mSetCmdAdapter.setListView(mListView, true);

        setContentView(mListView);
        List<Menu> menus = new ArrayList<>();
        menus.add(new Menu(1, ResourceUtil.getString(R.string.save)));
        setMenu(menus);
        // The unit id comes from the intent and falls back to 0 when absent.
        unitId = getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0);
        ListDeviceCmdPresenter listPresenter = new ListDeviceCmdPresenter(this, this);
        listPresenter.setUnitId(unitId);
        listPresenter.setGetDataListener(new OnGetDataSuccessListener<List<CmdProperty>>() {
                    @Override
                    public void onSuccess(String msg, List<CmdProperty> data) {
                        setUpCmd(data);
                    }
                }).startTask();
        getThresholds();
    }

    /**
     * Also used after a successful save to reload the values; its success re-enables the save
     * menu.
     */
    private void getThresholds() {
        GetThresholdPresenter thresholdPresenter = new GetThresholdPresenter(this, this);
        thresholdPresenter.setUnitId(unitId);
        thresholdPresenter.setGetDataListener(new OnGetDataSuccessListener<Map>() {
                    @Override
                    public void onSuccess(String msg, Map data) {
                        mSetCmdAdapter.setValueMap(data);
                        setMenuEnable(true);
                    }
                }).startTask();
    }

    private void setUpCmd(List<CmdProperty> data) {
        Iterator<CmdProperty> iterator = data.iterator();
        while (iterator.hasNext()) {
            CmdProperty item = iterator.next();
            // Commands whose type is not 2 are removed from the list in place before it becomes
            // the adapter's groups.
            if (item.getType() != 2) {
                iterator.remove();
            }
        }
        mSetCmdAdapter.addGroupData(data);
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int position) {
        switch (menu.menuId) {
            case 1:
                // Validation shows a toast for the first out-of-range edit and aborts the save.
                if (!mSetCmdAdapter.checkValues(true)) {
                    return;
                }
                SparseArray<List<CmdSendFmt>> cmds = mSetCmdAdapter.getCommands();
                // With no pending edits, nothing is sent and no dialog appears.
                if (cmds.size() > 0) {
                    DialogHelper.showDialog(this, menu.title, ResourceUtil.getString(R.string.device_set_content), new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            sendCommands(cmds);
                        }
                    });
                }
                break;
            case 2:
                // Switches rows between showing pending edits and showing server values.
                mSetCmdAdapter.setShowEdit(!mSetCmdAdapter.isShowEdit());
                break;
        }
    }

    /**
     * Starts one SendCmdPresenter per command id and counts outstanding requests in cmdSendCount.
     * Each completion decrements that count under the adapter's lock and then calls
     * checkCmdResult. The menu stays disabled until checkCmdResult re-enables it or the threshold
     * reload does.
     */
    private boolean sendCommands(SparseArray<List<CmdSendFmt>> cmds) {
        cmdSendCount = 0;
        cmdSuccessCount = 0;
        setMenuEnable(false);
        for (int i = 0, len = cmds.size(); i < len; i++) {
            synchronized (mSetCmdAdapter) {
                cmdSendCount++;
            }
            int cmdId = cmds.keyAt(i);
            List<CmdSendFmt> cmdParams = cmds.get(cmdId);
            SendCmdPresenter sendPresenter = new SendCmdPresenter(this, this);
            sendPresenter.setUnitId(unitId);
            sendPresenter.setCmdId(cmdId);
            sendPresenter.setCmdParams(cmdParams);
            sendPresenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
                        @Override
                        public void onComplete(String msg, int error, Object data) {
                            synchronized (mSetCmdAdapter) {
                                cmdSendCount--;
                            }
                            checkCmdResult();
                        }
                    });
            sendPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                        @Override
                        public void onSuccess(String msg, Object data) {
                            // Counts replies that succeeded; checkCmdResult reads it only once no
                            // request is outstanding.
                            cmdSuccessCount++;
                        }
                    })
                    .startTask();
        }
        return true;
    }

    private void checkCmdResult() {
        // Acts only after the last reply; for example, three commands sent give three completions,
        // and only the third finds the count at 0.
        if (cmdSendCount == 0) {
            if (cmdSuccessCount > 0) {
                // If at least one command succeeded, the timer runs every 1000 ms. While 5 - count
                // is positive the save label shows that number, so count 2 shows "(3)"; at 0 the
                // label is restored and the thresholds are reloaded.
                new TimerHandler(new TimerHandler.TimerTask() {
                    @Override
                    public boolean run(int count) {
                        int restCount = 5 - count;
                        if (restCount > 0) {
                            getMenuText(1).setText(ResourceUtil.getString(R.string.save) + "(" + restCount + ")");
                            return true;
                        } else {
                            getMenuText(1).setText(ResourceUtil.getString(R.string.save));
                            getThresholds();
                            return false;
                        }
                    }
                }).start(1000);
            } else {
                // When every command failed, the menu is re-enabled right away and the rows
                // redraw, keeping the edits in the alarm colour.
                setMenuEnable(true);
                mSetCmdAdapter.notifyDataSetChanged();
            }
        }
    }
}
