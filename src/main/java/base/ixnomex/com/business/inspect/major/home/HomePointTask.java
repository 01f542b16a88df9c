/*
 * Shows the point-inspection home tab: a pull-to-refresh list of the user's point tasks, under a
 * header with counters for cached patrol results and offline tasks and an optional QR scan button.
 * Every NFC or QR scan goes through onScanTagCode. That either binds the code to a point through
 * the BindCodeTool, or loads the rules for the tag, lets the user pick one, asks
 * CheckPointRulePresenter whether the point may be checked now and opens PatrolAty. The
 * isBindingCode flag and bindPointId, set by the bind listener, decide which path a scan takes.
 * Notifications under label 1003 refresh the list and counters until onDestroy removes the
 * listener.
 */
package base.ixnomex.com.business.inspect.major.home;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.ListLocalTaskAty;
import base.ixnomex.com.business.inspect.major.PatrolAty;
import base.ixnomex.com.business.inspect.major.PatrolResultHelper;
import base.ixnomex.com.business.inspect.major.adapter.PointTaskAdapter;
import base.ixnomex.com.business.inspect.major.api.BindCodePresenter;
import base.ixnomex.com.business.inspect.major.api.CheckPointRulePresenter;
import base.ixnomex.com.business.inspect.major.api.ListPointTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.ListRulePresenter;
import base.ixnomex.com.business.inspect.major.model.CheckRuleInfo;
import base.ixnomex.com.business.inspect.major.model.PointCheckStatus;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.business.inspect.major.offline.ListOfflineTaskAty;
import base.ixnomex.com.business.inspect.major.offline.OfflineTaskHelper;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SPUtil;
import base.ixnomex.com.common.utils.ToastUtil;
import base.ixnomex.com.common.zxing.android.CaptureFgm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 点位巡检任务
 *
 */
public class HomePointTask extends BaseTabAty.HomeElementBase {
    private PointTaskAdapter mPointTaskAdapter;
    private CheckPointRulePresenter mCheckPointRulePresenter;
    /**
     * Shared by the header, the adapter and the scan handlers; its listener callbacks set
     * isBindingCode and bindPointId.
     */
    private BindCodePresenter.BindCodeTool mBindCodeTool;
    /**
     * Both start hidden; updateLocalBubble and updateOfflineBubble show them only for counts above
     * zero.
     */
    private TextView tv_bubble_cache, tv_bubble_offline;

    /**
     * True from an NFC bind request until the bind succeeds or fails; while true, onScanNfcTag and
     * onScanQrCode send the code to the bind tool instead of the rule lookup.
     */
    private boolean isBindingCode = false;
    /**
     * Agency-wide rules cached by the rulelabel 1 branch of getRules, filled on the first fetch
     * and reused while non-empty.
     */
    private List<CheckRuleInfo> mRuleInfos;
    // the rule of the check running now; the presenter's listener is made once, for the first rule
    private CheckRuleInfo mCheckRule;

    /**
     * Opens the local result list or the offline task list, or starts a QR scan with request code
     * 0, which onScanSuccess treats as a patrol scan rather than a bind.
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rly_cache) {
                mLifeOwner.getContext().startActivity(new Intent(mLifeOwner.getContext(), ListLocalTaskAty.class));
            } else if (v.getId() == R.id.rly_offline) {
                // The offline list is told whether QR codes are supported, read from the bind
                // tool.
                mLifeOwner.getContext().startActivity(new Intent(mLifeOwner.getContext(), ListOfflineTaskAty.class)
                        .putExtra("INTENT_KEY_SUPPORT_QRCODE", mBindCodeTool.isSupportQrCode()));
            } else if (v.getId() == R.id.rly_scan) {
                doScan(0);
            }
        }
    };

    public HomePointTask(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        this(lifeOwner, loadDataListener, false);
    }

    /**
     * Builds the header, the bind tool, the list presenter and the adapter, and makes a list view
     * holding them the root view; supportQrCode both shows the scan button and enables QR binding.
     */
    public HomePointTask(final ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, boolean supportQrCode) {
        super(lifeOwner, loadDataListener);

        View taskHeader = View.inflate(lifeOwner.getContext(), R.layout.ismajor_view_task_head, null);
        tv_bubble_cache = taskHeader.findViewById(R.id.tv_bubble_cache);
        tv_bubble_offline = taskHeader.findViewById(R.id.tv_bubble_offline);
        tv_bubble_cache.setVisibility(View.GONE);
        tv_bubble_offline.setVisibility(View.GONE);

        View scanView = taskHeader.findViewById(R.id.rly_scan);
        // The scan button gets the click listener only when QR is supported; otherwise it is
        // hidden.
        if (supportQrCode) {
            scanView.setVisibility(View.VISIBLE);
            scanView.setOnClickListener(headerClickListener);
        } else
            scanView.setVisibility(View.GONE);

        taskHeader.findViewById(R.id.rly_cache).setOnClickListener(headerClickListener);
        taskHeader.findViewById(R.id.rly_offline).setOnClickListener(headerClickListener);

        mBindCodeTool = new BindCodePresenter.BindCodeTool(lifeOwner, loadDataListener);
        // NFC binding is always on, whatever supportQrCode says.
        mBindCodeTool.setSupportNfc(true);
        mBindCodeTool.setSupportQrCode(supportQrCode);
        // mBindCodeListener is declared below the constructor, but field initializers run right
        // after super() returns, so it is already set here.
        mBindCodeTool.setBindListener(mBindCodeListener);

        List<BaseListAdapter> adapters = new ArrayList<>();
        ListPointTaskPresenter listPresenter = new ListPointTaskPresenter(lifeOwner, loadDataListener);
        // Tasks are listed for the logged-in user's ID.
        listPresenter.setSearchId(SessionProxy.getUserId());
        mPointTaskAdapter = new PointTaskAdapter(lifeOwner, loadDataListener);

        mPointTaskAdapter.setListPresenter(listPresenter);
        // Each adapter refresh updates the tab badge from the presenter total.
        mPointTaskAdapter.setOnDataRefreshListener(mOnAdpaterDataChangeListener);
        mPointTaskAdapter.setBindCodeTool(mBindCodeTool);
        adapters.add(mPointTaskAdapter);
        mPointTaskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TaskPoint>() {
            @Override
            public void onItemClick(BaseListAdapter<TaskPoint> adpter, BaseViewHolder<TaskPoint> holder, TaskPoint item) {
                // Outside debug builds a tap only shows a hint. In debug it runs the same rule
                // lookup as scanning the item's code, never binding; a tag type below 1 is raised
                // to 1, so 0 becomes 1 and 2 stays 2.
                if (LaunchApp.AppInfo.DEBUG) {
                    if (TextUtils.isEmpty(item.getQrCode()))
                        ToastUtil.show(ResourceUtil.getString(R.string.err_tag_nonentity));
                    else
                        onScanTagCode(item.getQrCode(), Math.max(item.getTagType(), 1), false);
                } else
                    ToastUtil.show(ResourceUtil.getString(R.string.inspect_major_item_task_do));
            }
        });
        // Registered under label 1003; onDestroy removes it with the same label, so the two must
        // change together.
        NotifyCenter.addListener(mPatrolListener, 1003);

        ListViewExt listView = (ListViewExt) View.inflate(lifeOwner.getContext(), R.layout.com_listview, null);
        listView.setAdapter(mPointTaskAdapter);
        listView.addHeaderView(taskHeader);
        setRootView(listView);
    }

    /**
     * Tracks the bind flow: onStartScan records the target point and onRequestScanNFC arms the NFC
     * flag. Success or failure disarms the flag, and only success reloads the list.
     */
    BindCodePresenter.BindCodeTool.BindCodeListener mBindCodeListener = new BindCodePresenter.BindCodeTool.BindCodeListener() {
        @Override
        public void onStartScan(long pointId, String qrCode) {
            bindPointId = pointId;
        }

        @Override
        public void onRequestScanNFC() {
            isBindingCode = true;
        }

        @Override
        public void onRequestScanQrCode() {
            // Request code 99 makes onScanSuccess bind the result; this path leaves isBindingCode
            // unchanged.
            doScan(99);
        }

        @Override
        public void onBindSuccess(String msg, Object data) {
            isBindingCode = false;
            mPointTaskAdapter.refresh();
        }

        @Override
        public void onBindFailed(String msg, int errCode, Object data) {
            isBindingCode = false;
        }
    };

    /**
     * On the tab's first appearance, loads the list, fills both counters and may prompt about NFC.
     */
    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        mPointTaskAdapter.refresh();
        updateLocalBubble();
        updateOfflineBubble();
        checkSupportState();
    }

    /**
     * Count of cached patrol results from PatrolResultHelper, hidden at zero.
     */
    private void updateLocalBubble() {
        long patrol_results = PatrolResultHelper.getInstance().getCount();
        tv_bubble_cache.setText(Long.toString(patrol_results));
        tv_bubble_cache.setVisibility(patrol_results > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Count of offline tasks from OfflineTaskHelper, hidden at zero.
     */
    private void updateOfflineBubble() {
        long offline_tasks = OfflineTaskHelper.getInstance().getCount();
        tv_bubble_offline.setText(Long.toString(offline_tasks));
        tv_bubble_offline.setVisibility(offline_tasks > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Prompts when NFC is missing or switched off, unless the user pressed the not-alert button
     * less than seven days ago.
     */
    private void checkSupportState() {
        // Keys are built from the runtime class's simple name, so a subclass keeps its own prompt
        // state.
        final String cacheKeyAlert = getClass().getSimpleName() + "_NFC_ALERT";
        final String cacheKeyTime = getClass().getSimpleName() + "_NFC_ALERT_TIME";
        long time = SPUtil.get(cacheKeyTime, 0L);
        // The flag defaults to true and the time to 0, so the first run always checks. After
        // not-alert sets the flag false, the check returns once more than 604,800,000 ms (7 days,
        // which still fits in an int) have passed since the stored time.
        boolean check = SPUtil.get(cacheKeyAlert, true) || (System.currentTimeMillis() - time) > 7 * 24 * 60 * 60 * 1000;
        if (check) {
            // 检查是否支持NFC
            String btnOK = ResourceUtil.getString(R.string.sure);
            String btnOther = ResourceUtil.getString(R.string.not_alert);

            // Missing NFC gets only an OK and a not-alert button, and OK does nothing.
            if (!DeviceUtil.isSupportNfc(mLifeOwner.getContext())) {
                DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.getString(R.string.err_nfc_nonsupport), null,
                        true, btnOK, null, btnOther, new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {

                            }

                            @Override
                            public void onDialogNeutral() {
                                // Stores false and the current time, snoozing the prompt for seven
                                // days.
                                SPUtil.put(cacheKeyAlert, false);
                                SPUtil.put(cacheKeyTime, System.currentTimeMillis());
                            }
                        });

            } else if (!DeviceUtil.isOpenNfc(mLifeOwner.getContext())) {

                // NFC is present but off: OK calls DeviceUtil.openNfc and shows a toast, and
                // Cancel just closes.
                String btnCancel = ResourceUtil.getString(R.string.cancel);

                DialogHelper.showDialog(mLifeOwner.getContext(), ResourceUtil.getString(R.string.inspect_major_open_nfc), null,
                        true, btnOK, btnCancel, btnOther, new DialogHelper.DialogSuccessListener() {
                            @Override
                            public void onDialogConfirm() {
                                DeviceUtil.openNfc(mLifeOwner.getContext());
                                ToastUtil.showLong(R.string.inspect_major_task_bind_return);
                            }

                            @Override
                            public void onDialogNeutral() {
                                SPUtil.put(cacheKeyAlert, false);
                                SPUtil.put(cacheKeyTime, System.currentTimeMillis());
                            }
                        });
            }
        }
    }

    //-------------------------------扫描二维码---------------------------------------------------//
    private void doScan(int reqeustCode) {
        // Request code 99 marks the scan as a bind and any other code as a patrol scan; codes from
        // this scanner always carry tag type 2.
        CaptureFgm.scan(mLifeOwner, reqeustCode, new CaptureFgm.OnScanListener() {
            @Override
            public void onScanSuccess(int requestCode, String qrcode) {
                HomePointTask.this.onScanTagCode(qrcode, 2, requestCode == 99);
            }

            @Override
            public boolean onScanFailed(int reqeustCode, int failType, String errMsg, String errCode) {
                return false;
            }
        });
    }

    //-------------------------------扫描NFC卡---------------------------------------------------//
    @Override
    public boolean onScanNfcTag(Tag nfcTag, final String tagId) {
        // NFC tags arrive as type 1 and are bound only while an NFC bind request is pending.
        onScanTagCode(tagId, 1, isBindingCode);
        return true;  //NFC处理与绑定
    }

    //-------------------------------扫描二维码---------------------------------------------------//
    @Override
    public boolean onScanQrCode(String qrcode) {
        // QR codes delivered here use the same isBindingCode flag to choose binding, not the 99
        // request code.
        onScanTagCode(qrcode, 2, isBindingCode);
        return true;  //录入与绑定
    }

    /**
     * Point chosen by the last onStartScan; it stays 0 until that runs.
     */
    private long bindPointId;

    /**
     * Single entry point for every scan. Binding sends the code, type and bindPointId to the bind
     * tool; otherwise the rules for this tag are looked up with rulelabel 2.
     */
    private void onScanTagCode(String code, int type, boolean bindDevice) {
        if (bindDevice) {
            mBindCodeTool.bind(bindPointId, code, type);
        } else {
            getRules(code, type, 2);
        }
    }

    /**
     * rulelabel 2 fetches the rules matched to this tag code on every call, with no caching.
     * rulelabel 1 fetches the agency's rules and reuses mRuleInfos while it is non-empty. Any
     * other value does nothing.
     */
    private void getRules(final String tagCode, final int tagType, int rulelabel) {
        if (rulelabel == 2) {
            ListRulePresenter ruleLoadDataTask = new ListRulePresenter(mLifeOwner, mOnLoadDataListener);
            ruleLoadDataTask.setTagCode(tagCode).setSearchType(rulelabel);
            ruleLoadDataTask.setGetDataListener(new OnGetDataSuccessListener<List<CheckRuleInfo>>() {
                @Override
                public void onSuccess(String msg, List<CheckRuleInfo> ruleInfos) {
                    selectRules(tagCode, tagType, ruleInfos);
                }
            }).startTask();

        } else if (rulelabel == 1) {
            if (mRuleInfos != null && !mRuleInfos.isEmpty())
                selectRules(tagCode, tagType, mRuleInfos);
            else {
                ListRulePresenter ruleLoadDataTask = new ListRulePresenter(mLifeOwner, mOnLoadDataListener);
                ruleLoadDataTask.setSearchId(SessionProxy.getAgencyId()).setSearchType(rulelabel);
                ruleLoadDataTask.setGetDataListener(new OnGetDataSuccessListener<List<CheckRuleInfo>>() {
                    @Override
                    public void onSuccess(String msg, List<CheckRuleInfo> ruleInfos) {
                        // An empty reply is stored too, but the non-empty check above fetches
                        // again next time.
                        mRuleInfos = ruleInfos;
                        selectRules(tagCode, tagType, mRuleInfos);
                    }
                }).startTask();
            }
        }
    }

    /**
     * Exactly one rule skips the chooser; any other size, including zero, opens a single-choice
     * dialog whose pick goes on to checkPointStatus.
     */
    private void selectRules(final String tagCode, final int tagType, List<CheckRuleInfo> ruleInfos) {
        if (ruleInfos.size() == 1) {
            checkPointStatus(tagCode, tagType, ruleInfos.get(0));
        } else {
            SelectListDialog.show(mLifeOwner, ResourceUtil.getString(R.string.inspect_major_patorl_title), ruleInfos, new SelectListDialog.SingleSelectListener() {
                @Override
                public void onSelect(Object data) {
                    checkPointStatus(tagCode, tagType, (CheckRuleInfo) data);
                }
            });
        }
    }

    private void checkPointStatus(final String tag, final int type, final CheckRuleInfo rule) {
        // The presenter and its listener are built on first use and then reused. The listener
        // reads tag, type and rule from the presenter and the check type from mCheckRule, so these
        // are set before each start.
        if (mCheckPointRulePresenter == null) {
            mCheckPointRulePresenter = new CheckPointRulePresenter(mLifeOwner, mOnLoadDataListener);
            mCheckPointRulePresenter.setGetDataListener(new OnGetDataSuccessListener<PointCheckStatus>() {
                @Override
                public void onSuccess(String msg, PointCheckStatus pointStatus) {
                    // The hundreds digit of the result decides. For 112, 112 / 100 = 1 and 1 % 10
                    // = 1, so the patrol opens; 205 gives 2 and only toasts the server message;
                    // 1100 gives 11 % 10 = 1 and also opens.
                    if ((pointStatus.getResult() / 100) % 10 == 1) {
                        // 可以巡检
                        String startDate = DateFmtUtil.formatDtl(new Date(pointStatus.getStartStamp()));
                        String endDate = DateFmtUtil.formatDtl(new Date(pointStatus.getEndStamp()));

                        startPatrol(mCheckPointRulePresenter.getRuleId(), mCheckPointRulePresenter.getRuleName(),
                                pointStatus.getMd5(),
                                startDate, endDate,
                                mCheckPointRulePresenter.getTagCode(), mCheckPointRulePresenter.getTagType(), mCheckRule.getCheckType(), pointStatus.getHasFireEquipment());
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            });
        }

        // A scan that arrives while a check is still running is dropped, which also keeps
        // mCheckRule matched to the running request.
        if (mCheckPointRulePresenter.isIdle()) {
            mCheckRule = rule;
            mCheckPointRulePresenter.setTagCode(tag, type).setRuleId(rule.getRuleId(), rule.getRuleName());
            mCheckPointRulePresenter.startTask();
        }
    }

    /**
     * Launches from this tab's context without the local-result extra.
     */
    private void startPatrol(long ruleId, String ruleName, String pointMd5, String startDate, String endDate, String tagCode, int tagType, int checkType, int hasFireEquipment) {
        startPatrol(mLifeOwner.getContext(), ruleId, ruleName, pointMd5, startDate, endDate,
                tagCode, tagType, checkType, hasFireEquipment, false);
    }

    /**
     * Packs the patrol arguments into PatrolAty extras; hasFireEquipment arrives here as faccount
     * and goes under INTENT_KEY_FAC_COUNT.
     */
    public static void startPatrol(Context context, long ruleId, String ruleName, String pointMd5,
                                   String startdate, String enddate,
                                   String tagcode, int tagtype, int checkType, int faccount, boolean localResult) {
        Intent intent = new Intent(context, PatrolAty.class);
        intent.putExtra("KEY_BAR_TITLE", ruleName);
        intent.putExtra("INTENT_KEY_RULE_ID", ruleId);
        intent.putExtra("INTENT_KEY_POINT_MD5", pointMd5);
        intent.putExtra("INTENT_KEY_START_DATE", startdate);
        intent.putExtra("INTENT_KEY_END_DATE", enddate);
        intent.putExtra("INTENT_KEY_TAG_CODE", tagcode);
        intent.putExtra("INTENT_KEY_TAG_TYPE", tagtype);
        intent.putExtra("INTENT_KEY_CHK_TYPE", checkType);
        intent.putExtra("INTENT_KEY_FAC_COUNT", faccount);
        // The local-result extra is added only when true, so otherwise it is absent rather than
        // false.
        if (localResult)
            intent.putExtra("INTENT_KEY_LOCAL_RESULT", true);

        context.startActivity(intent);
    }

    /**
     * The tab badge shows the presenter's total, not the size of the data list passed in.
     */
    private BaseListAdapter.OnDataRefreshListener mOnAdpaterDataChangeListener = new BaseListAdapter.OnDataRefreshListener() {
        @Override
        public void onDataRefresh(BaseListAdapter adpter, List data) {
            setTabBubble(adpter.getListPresenter().getTotal());
        }
    };

    private NotifyCenter.NotifyListener mPatrolListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int label, int requestCode, int arg2, Object arg3, Bundle bundle) {
            // requestCode 1 reloads the list, 2 the cached-result counter and 3 the offline
            // counter; any other code refreshes all three.
            if (requestCode == 1) {
                mPointTaskAdapter.refresh();
            } else if (requestCode == 2) {
                updateLocalBubble();
            } else if (requestCode == 3) {
                updateOfflineBubble();
            } else {
                mPointTaskAdapter.refresh();
                updateLocalBubble();
                updateOfflineBubble();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Uses the same label as the registration in the constructor and runs before the base
        // teardown.
        NotifyCenter.removeListener(mPatrolListener, 1003);
        super.onDestroy();
    }
}
