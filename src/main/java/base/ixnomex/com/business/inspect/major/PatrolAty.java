/*
 * Runs one patrol inspection of a check point. It loads the point using the tag code, tag type and
 * point id, loads the point's danger items into an expandable list adapter, and lets the user mark
 * results, add a description and attach up to three photos. Results are restored first from saved
 * instance state and then, if requested, from the local result cache; earlier remote danger
 * records are fetched only when neither restore fully succeeds. Loading is a callback chain in
 * which the point request's success sets mCheckPoint and starts the danger-list request and, when
 * needed, the remote record request. Submission validates through the adapter, then posts the
 * result remotely or stores it in the local cache; subclasses hook in through onTaskPointSaved,
 * preferSubmitRemote and the protected loading methods.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.Workflow;
import base.ixnomex.com.business.inspect.major.adapter.HiDangerAdapter;
import base.ixnomex.com.business.inspect.major.adapter.HiDangerAdapter2;
import base.ixnomex.com.business.inspect.major.api.CheckPointPresenter;
import base.ixnomex.com.business.inspect.major.api.ListCheckPointDangerPresenter;
import base.ixnomex.com.business.inspect.major.api.ListInspectDangerPresenter;
import base.ixnomex.com.business.inspect.major.api.SaveInpsectResultPresenter;
import base.ixnomex.com.business.inspect.major.facility.CheckFacilityFgm;
import base.ixnomex.com.business.inspect.major.model.CheckPoint;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger.CheckPointResult;
import base.ixnomex.com.business.inspect.major.model.InspectDanger;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.business.inspect.major.offline.OfflineTaskHelper;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 安全巡检
 */
public class PatrolAty extends BaseMenuAty {
    public static final String INTENT_KEY_RULE_ID = "INTENT_KEY_RULE_ID";
    public static final String INTENT_KEY_POINT_ID = "INTENT_KEY_POINT_ID";
    public static final String INTENT_KEY_POINT_MD5 = "INTENT_KEY_POINT_MD5";
    public static final String INTENT_KEY_TAG_CODE = "INTENT_KEY_TAG_CODE";
    public static final String INTENT_KEY_TAG_TYPE = "INTENT_KEY_TAG_TYPE";
    public static final String INTENT_KEY_CHK_TYPE = "INTENT_KEY_CHK_TYPE";
    public static final String INTENT_KEY_START_DATE = "INTENT_KEY_START_DATE";
    public static final String INTENT_KEY_END_DATE = "INTENT_KEY_END_DATE";
    public static final String INTENT_KEY_FAC_COUNT = "INTENT_KEY_FAC_COUNT";

    public static final int TAG_TYPE_NFC = 1;
    public static final int TAG_TYPE_QRCODE = 2;

    public static final int CHECK_TYPE_QUICK = 1;        //快速巡查
    public static final int CHECK_TYPE_CAREFUL = 2;      //仔细巡查

    public static final String INTENT_KEY_TEMP_RESULT = "INTENT_KEY_TEMP_RESULT";
    public static final String INTENT_KEY_TEMP_PHOTO = "INTENT_KEY_TEMP_PHOTO";
    public static final String INTENT_KEY_LOCAL_RESULT = "INTENT_KEY_LOCAL_RESULT";

    protected TextView tv_patrol_position;
    protected TextView tv_patrol_tip;
    protected ExpandableListView listView;
    protected EditText edt_describe;
    protected SelectPhotoView spv_photo;

    protected HiDangerAdapter mAdapter;

    /**
     * Values read from the launching intent in initData; tagCode and ruleId together form the key
     * of the local result cache.
     */
    protected long ruleId;
    protected long pointId;
    protected String tagCode;
    protected int tagType;
    protected int checkType;
    /**
     * Set only when the point request succeeds, so it stays null until then; saving and the
     * facility menu do nothing useful without it.
     */
    protected CheckPoint mCheckPoint;
    /**
     * True when no saved or cached result was fully restored, which makes downloadPatorlInfo also
     * fetch earlier danger records.
     */
    protected boolean loadRemoteResult;
    protected boolean loadLocalResult;    //是否加载本地结果，默认false，为true时从本地缓存加载记录，而不是远程巡查记录
    /**
     * Only ever switched on, by pickInspectDangers, and never reset; it controls whether the
     * patrol tip is shown.
     */
    protected boolean hasRepeatDanger;
    protected Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews creates the adapter and views that initMenus (also in
        // subclasses) and initData use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ismajor_aty_patrol);
        initViews();
        initMenus();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The photo view is recycled by hand here because initViews turns its auto recycling off.
        spv_photo.recycle();
        super.onDestroy();
    }

    protected void initViews() {
        View headView = View.inflate(this, R.layout.ismajor_view_patrol_head, null);
        tv_patrol_position = headView.findViewById(R.id.tv_patrol_position);
        // The position text lives in the list header, while the tip view comes from the activity
        // layout itself.
        tv_patrol_tip = findViewById(R.id.tv_patrol_tip);
        tv_patrol_tip.setVisibility(View.GONE);

        View footView = View.inflate(this, R.layout.ismajor_view_patrol_foot, null);
        edt_describe = footView.findViewById(R.id.edt_describe);
        spv_photo = footView.findViewById(R.id.spv_photo);
        spv_photo.setMaxCount(3);
        spv_photo.setAutoRecycle(false);

        listView = findViewById(R.id.listview);
        listView.setFocusable(false);
        listView.addHeaderView(headView);
        listView.addFooterView(footView);

        // The check type is read here rather than in initData because it decides which adapter
        // class is built; any value other than careful falls back to the quick adapter.
        checkType = getIntent().getIntExtra(INTENT_KEY_CHK_TYPE, CHECK_TYPE_QUICK);
        if (checkType != CHECK_TYPE_CAREFUL) {
            mAdapter = new HiDangerAdapter(this, this);
            mAdapter.setListView(listView, false);
            mAdapter.setAlwaysExpandChildren(false);
        } else {
            // Careful mode keeps all children expanded and blocks changes at group level, so
            // results are set per child item.
            mAdapter = new HiDangerAdapter2(this, this);
            mAdapter.setListView(listView, true);
            mAdapter.setAlwaysExpandChildren(true);
            mAdapter.setGroupModifyEnable(false);
        }
        mAdapter.setWorkFlow(new Workflow(this, 771).setFullScreen(true));
    }

    protected void initMenus() {
        int facCount = getIntent().getIntExtra(INTENT_KEY_FAC_COUNT, 0);
        List<Menu> menuList = new ArrayList<>();
        // The facility menu (id 1) appears only when the intent reports at least one facility; the
        // finish menu (id 2) is always present.
        if (facCount > 0) {
            Menu menu1 = new Menu(1, getString(R.string.inspect_major_patorl_check_facility), 0);
            menuList.add(menu1);
        }
        Menu menu2 = new Menu(2, getString(R.string.inspect_major_patorl_finish), 0);
        menuList.add(menu2);
        setMenu(menuList);
    }

    @Override
    protected void onMenuClick(int menuType, Menu menu, int position) {
        switch (menu.menuId) {
            case 1:
                checkFacility();
                break;
            case 2:
                trySubmit();
                break;
        }
    }

    /**
     * 读取启动参数，恢复已保存的巡检结果，然后加载巡检点信息
     */
    protected void initData(Bundle savedInstanceState) {
        // Missing extras default to 0, null or false; these values feed the point request and the
        // local cache key.
        ruleId = getIntent().getLongExtra(INTENT_KEY_RULE_ID, 0);
        pointId = getIntent().getLongExtra(INTENT_KEY_POINT_ID, 0);
        tagCode = getIntent().getStringExtra(INTENT_KEY_TAG_CODE);
        tagType = getIntent().getIntExtra(INTENT_KEY_TAG_TYPE, 0);
        loadLocalResult = getIntent().getBooleanExtra(INTENT_KEY_LOCAL_RESULT, false);

        boolean requstLoaded = false;
        //记录结果恢复
        if (savedInstanceState != null) {
            String strResult = savedInstanceState.getString(INTENT_KEY_TEMP_RESULT);
            String resultPhoto = savedInstanceState.getString(INTENT_KEY_TEMP_PHOTO);
            // The restore counts as complete only when both the result list and the photos were
            // restored without error.
            boolean[] results = restoreResult(strResult, resultPhoto);
            requstLoaded = results[0] && results[1];
            LogUtil.logd("restoreResult step1 " + requstLoaded);
        }

        if (!requstLoaded && loadLocalResult) {
            // The cached record is read by index: 0 is the result JSON, 1 the photo JSON and 2 the
            // description text.
            String[] records = PatrolResultHelper.getInstance().getResult(tagCode, ruleId);
            // Items that are missing from the cached results use result 1 while restoring, and the
            // default returns to 0 if the restore fails.
            mAdapter.setResultIfNotFind(1);
            boolean[] results = restoreResult(records[0], records[1]);
            requstLoaded = results[0] && results[1];
            if (!requstLoaded) mAdapter.setResultIfNotFind(0);

            // The description is filled from the cache even when the result restore failed.
            edt_describe.setText(records[2]);
            LogUtil.logd("restoreResult step2 " + requstLoaded);
        }

        // Remote danger records are requested only when neither the saved state nor the cache gave
        // a complete restore.
        loadRemoteResult = !requstLoaded;
        downloadCheckPointInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Results and photos are stored as JSON strings under the same keys that initData hands
        // back to restoreResult; the description is not written here.
        List<CheckPointResult> results = mAdapter.getResult();
        String resultStr = mGson.toJson(results);

        List<String> photos = spv_photo.getPhotos();
        String photoStr = mGson.toJson(photos);

        outState.putString(INTENT_KEY_TEMP_RESULT, resultStr);
        outState.putString(INTENT_KEY_TEMP_PHOTO, photoStr);
    }

    /**
     * 保存巡检结果到本地缓存
     */
    protected boolean saveInpsectResultLoacl(boolean submited) {
        // The point request has not succeeded yet, so no task point can be built; the caller gets
        // false and nothing is cached.
        if (mCheckPoint == null) {
            ToastUtil.show(R.string.inspect_major_patorl_info_err);
            return false;
        }

        TaskPoint taskPoint = new TaskPoint();
        taskPoint.setPointId(mCheckPoint.getPointId());
        // The point's md5, rule dates and rule name come from the intent and the title, not from
        // the downloaded point.
        String pointMd5 = getIntent().getStringExtra(INTENT_KEY_POINT_MD5);
        taskPoint.setMd5(pointMd5);
        taskPoint.setPointName(mCheckPoint.getPointName());
        taskPoint.setPosition(mCheckPoint.getPosition());
        taskPoint.setPointTypeName(mCheckPoint.getPointTypeName());
        taskPoint.setQrCode(mCheckPoint.getQrCode());
        taskPoint.setTagType(tagType);
        taskPoint.setCheckType(checkType);
        taskPoint.setRuleName(mTitle.getText().toString());
        taskPoint.setRuleId(ruleId);
        taskPoint.setIsBind(mCheckPoint.getIsBind());
        taskPoint.setStartDate(getIntent().getStringExtra(INTENT_KEY_START_DATE));
        taskPoint.setEndDate(getIntent().getStringExtra(INTENT_KEY_END_DATE));
        // The hook runs before serialization, so a subclass can change the task point that gets
        // cached.
        onTaskPointSaved(taskPoint);

        String sbPoint = mGson.toJson(taskPoint);

        List<CheckPointResult> results = mAdapter.getResult();
        String sbResult = mGson.toJson(results);
        String describe = edt_describe.getText().toString();

        List<String> photoList = spv_photo.getPhotos();
        String sbPhoto = mGson.toJson(photoList);

        // The cache entry is keyed by tag code and rule id; the submitted flag is stored as 1 or
        // 0.
        PatrolResultHelper.getInstance().saveResult(tagCode, ruleId, sbPoint, sbResult, submited ? 1 : 0, describe, sbPhoto);
        NotifyCenter.trigger(1003, 2);
        DialogHelper.showDialog(this, ResourceUtil.getString(R.string.err_save_success), null, true, ResourceUtil.getString(R.string.finish), null, null, new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                // The screen closes only after the user confirms the save-success dialog.
                PatrolAty.this.finish();
            }
        });
        return true;
    }

    private boolean[] restoreResult(String strResult, String resultPhoto) {
        LogUtil.logd("restoreResult=" + strResult);
        LogUtil.logd("restoreResultPhoto=" + resultPhoto);

        // Index 0 reports the result restore and index 1 the photo restore; both start false.
        boolean[] results = new boolean[2];
        Type typeResult = new TypeToken<List<CheckPointResult>>() {
        }.getType();
        Type typePhoto = new TypeToken<List<String>>() {
        }.getType();
        List<CheckPointResult> listResult = null;
        List<String> listPhto = null;

        try {
            // An empty result string leaves index 0 false but still lets the photos be restored.
            if (!TextUtils.isEmpty(strResult)) {
                listResult = mGson.fromJson(strResult, typeResult);
                mAdapter.setResults(listResult);
                results[0] = true;
            }

            // Any parse or adapter exception skips the remaining steps, so a bad result string
            // also leaves the photos unrestored.
            listPhto = mGson.fromJson(resultPhoto, typePhoto);
            spv_photo.addLocalPhoto(listPhto);
            results[1] = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    protected void downloadCheckPointInfo() {
        CheckPointPresenter presenter = new CheckPointPresenter(this, this);
        presenter.setTagCode(tagCode).setTagType(tagType).setPointId(pointId);
        presenter.setGetDataListener(new OnGetDataSuccessListener<CheckPoint>() {
            @Override
            public void onSuccess(String msg, CheckPoint data) {
                // Starting the next request from this callback ensures mCheckPoint is set before
                // any danger data arrives.
                downloadPatorlInfo(data);
                tv_patrol_position.setText(data.getPosition() + "【" + data.getPointTypeName() + "】");
            }
        }).startTask();
    }

    protected void downloadPatorlInfo(CheckPoint point) {
        mCheckPoint = point;
        ListCheckPointDangerPresenter presenter = new ListCheckPointDangerPresenter(this, this);
        presenter.setItemType(1);
        presenter.setRuleId(ruleId);
        presenter.setTypeList(point.getCheckReqStaList());
        // The adapter itself receives the danger items for this point's check types.
        presenter.setGetDataListener(mAdapter).startTask();

        if (loadRemoteResult) downloadInspectDanger(point.getPointId());
    }

    protected void downloadInspectDanger(long pointId) {
        ListInspectDangerPresenter presenter = new ListInspectDangerPresenter(this, null);
        presenter.setSearchId(pointId);
        presenter.setSearchType(1);
        presenter.setSearchItemType(1);
        presenter.setGetDataListener(new OnGetDataSuccessListener<List<InspectDanger>>() {
            @Override
            public void onSuccess(String msg, List<InspectDanger> data) {
                // Remote records are all marked as repeats, so any returned danger turns
                // hasRepeatDanger on and shows the tip.
                pickInspectDangers(data, true);
                if (hasRepeatDanger) tv_patrol_tip.setVisibility(View.VISIBLE);
            }
        }).startTask();
    }

    //设置默认选中正常
    private void qualifyAll() {
        mAdapter.setResult(0, mAdapter.getGroupCount(), 1);
    }

    protected void checkFacility() {
        // The menu does nothing until the point has loaded.
        if (mCheckPoint != null) {
            CheckFacilityFgm fgm = new CheckFacilityFgm();
            fgm.setCheckPointId(mCheckPoint.getPointId());
            fgm.setTitle(R.string.inspect_major_patorl_check_facility);
            addFragment(fgm);
        }
    }

    private void trySubmit() {
        // A result of -1 stops submission with a toast. A result of -2 lets the user confirm
        // adapter.fixResult and then submit again.
        int ret = mAdapter.checkResult();
        if (ret == -1) {
            ToastUtil.show(R.string.inspect_major_patorl_err_result);
            return;
        } else if (ret == -2) {
            String msg = getString(R.string.inspect_major_patorl_err_select);
            DialogHelper.showDialog(this, msg, null, new DialogHelper.DialogSuccessListener() {
                @Override
                public void onDialogConfirm() {
                    mAdapter.fixResult();
                }
            });
            return;
        }

        // Subclasses that do not prefer remote submission skip the network and cache the result as
        // submitted.
        if (!preferSubmitRemote()) {
            saveInpsectResultLoacl(true);
            return;
        }

        List<CheckPointResult> results = mAdapter.getResult();
        LogUtil.logd("patorl raw result=" + new Gson().toJson(results));

        String describe = edt_describe.getText().toString();
        LogUtil.logd("patorl describe=" + describe);

        List<String> photoList = spv_photo.getPhotos();
        LogUtil.logd("patorl select photo=" + photoList);

        final SaveInpsectResultPresenter presenter = new SaveInpsectResultPresenter(this, this);

        presenter.setPointId(mCheckPoint != null ? mCheckPoint.getPointId() : 0);
        presenter.setRuleId(ruleId);
        presenter.setDescribe(describe);
        // The presenter gets its own copy of the photo list.
        presenter.setPhotos(new ArrayList<>(photoList));

        //TODO 经纬度写死
        presenter.setLng(116.404269);
        presenter.setLat(39.915156);

        presenter.setResults(results);
        presenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                ToastUtil.show(msg);
                // A successful submit removes both the local result and the offline task entry for
                // this tag and rule before the screen closes.
                PatrolResultHelper.getInstance().deleteResult(tagCode, ruleId);
                OfflineTaskHelper.getInstance().deleteKey(Long.toString(SessionProxy.getUserId()), tagCode, Long.toString(ruleId));
                NotifyCenter.trigger(1003, 0);
                finish();
            }

            @Override
            public boolean onFailed(String errMsg, int errCode, Object errData) {
                if (errData instanceof String) {
                    // The confirm dialog is shown again with the error text so the user can retry
                    // or save locally, and the menu disabled by submitToRemote is turned back on.
                    submitToRemote(presenter, errMsg, (String) errData);
                } else {
                    submitToRemote(presenter, errMsg, null);
                }
                setMenuEnable(true);
                return true;
            }
        });

        // Danger items are counted per group result. For example, a group with result 2 and 3
        // items plus a group with result 1 and 2 items give result0 = 3 and result1 = 2, and the
        // rectify count is added only when result1 is above 0.
        int result0 = 0;
        int result1 = 0;
        for (CheckPointDanger.CheckPointResult result : results) {
            List<CheckPointDanger.Danger> dangers = result.getItem();
            if (dangers == null) continue;
            if (result.getResult() == 1) {
                result1 += dangers.size();
            } else {
                result0 += dangers.size();
            }
        }

        StringBuilder sbMsg = new StringBuilder(getString(R.string.inspect_major_patorl_dangr_count, result0));
        if (result1 > 0) {
            sbMsg.append(",");
            sbMsg.append(getString(R.string.inspect_major_patorl_rectify_count, result1));
        }
        submitToRemote(presenter, sbMsg.toString(), null);
    }

    private void submitToRemote(final SaveInpsectResultPresenter presenter, String msg, String extraMsg) {
        DialogHelper.showDialog(this, msg, extraMsg, getString(R.string.submit), getString(R.string.save), new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                // The menu stays disabled while the request runs; only onFailed turns it back on,
                // since success finishes the screen.
                setMenuEnable(false);
                presenter.startTask();
            }

            @Override
            public void onDialogCancel() {
                // Choosing save instead caches the result locally, marked as submitted.
                saveInpsectResultLoacl(true);
            }
        });
    }

    /**
     * 挑选危险点
     * <p>
     * setRepeat 是否全部设置为多发环节
     */
    protected void pickInspectDangers(List<InspectDanger> inspectList, boolean setRepeat) {
        pickInspectDangers(inspectList, setRepeat, 0);
    }

    /**
     * Sets the adapter's default for items that have no result before loading; a null or empty
     * list clears the results.
     */
    protected void pickInspectDangers(List<InspectDanger> inspectList, boolean setRepeat, int resultIfNotFind) {
        mAdapter.setResultIfNotFind(resultIfNotFind);
        if (inspectList == null || inspectList.isEmpty()) {
            mAdapter.setResults(null);
            return;
        }
        // Dangers are grouped by type id. For example, records with type ids 5, 3 and 5 yield two
        // groups, 3 with one item and 5 with two, which SparseArray walks in ascending key order.
        SparseArray<List<CheckPointDanger.Danger>> dangerArray = new SparseArray<>();
        for (InspectDanger inspect : inspectList) {
            int typeId = inspect.getTypeId();
            List<CheckPointDanger.Danger> dagList = dangerArray.get(typeId);
            if (dagList == null) {
                dagList = new ArrayList<>();
                dangerArray.put(typeId, dagList);
            }

            CheckPointDanger.Danger danger = new CheckPointDanger.Danger();
            danger.setId(inspect.getStaItemId());
            danger.setDescribe(inspect.getStaItemName());
            // An item counts as a repeat when the caller forces it or the record's repeat value is
            // non-zero.
            danger.setRepeat(setRepeat || inspect.getRepeat() != 0);
            danger.setTaskId(inspect.getTaskId());
            dagList.add(danger);

            //仅从有多发隐患的数据进行重复巡查区分
            if (!hasRepeatDanger && danger.isRepeat()) {
                hasRepeatDanger = true;
            }
        }
        List<CheckPointResult> results = new ArrayList<>();
        for (int i = 0; i < dangerArray.size(); i++) {
            int typeId = dangerArray.keyAt(i);
            CheckPointResult result = new CheckPointResult();
            result.setId(typeId);
            // Each rebuilt group gets result 2 and carries its danger items.
            result.setResult(2);
            result.setItem(dangerArray.get(typeId));
            results.add(result);
        }
        mAdapter.setResults(results);
    }

    //保存任务点
    protected void onTaskPointSaved(TaskPoint point) {

    }

    //是否优先提交远程，否则直接保存本地
    protected boolean preferSubmitRemote() {
        // The default is true, so trySubmit asks before posting remotely; an override returning
        // false makes it save locally straight away.
        return true;
    }
}
