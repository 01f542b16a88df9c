/*
 * Lists patrol results kept on the device and uploads them to the server one row at a time.
 * LocalTaskPresenter fills a PointTaskAdapter. Tapping a row either offers to delete it (expired
 * or related rows) or re-checks the point with CheckPointRulePresenter and reopens the patrol
 * through HomePointTask; a long press always offers to delete. The menu starts a chain of
 * SilentUploadPresenter tasks: each run sends the first row's photos and result, and each success
 * removes that row and starts the next run, until the list is empty or a run fails. Key 1003 on
 * NotifyCenter links this list to delete, patrol and upload events.
 */
package base.ixnomex.com.business.inspect.major;

import android.os.Bundle;
import android.text.TextUtils;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.PointTaskAdapter;
import base.ixnomex.com.business.inspect.major.api.CheckPointRulePresenter;
import base.ixnomex.com.business.inspect.major.api.LocalTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.define.CheckApiImpl;
import base.ixnomex.com.business.inspect.major.home.HomePointTask;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.inspect.major.model.PointCheckStatus;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.business.inspect.major.offline.OfflineTaskHelper;
import base.ixnomex.com.business.login.PhotoServer;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.presenter.BaseFilePresenter;
import base.ixnomex.com.common.presenter.FileUploader;
import base.ixnomex.com.common.presenter.OnGetDataCompleteListener;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.NotifyCenter;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 本地巡更任务
 */

public class ListLocalTaskAty extends BaseListAty {
    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_task_upload);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Menu type 1 is the only menu added here, so onMenuClick does not check type or position.
        setMenu(new BaseMenuAty.Menu(1, getString(R.string.inspect_major_task_upload_multi)));
    }

    @Override
    protected void onMenuClick(int type, BaseMenuAty.Menu menu, int position) {
        // With no rows in mAdapters[0] the tap does nothing and no dialog is shown.
        if (!mAdapters[0].isEmpty()) {
            DialogHelper.showDialog(this,
                    getString(R.string.inspect_major_task_upload_auto),
                    new DialogHelper.DialogSuccessListener() {
                        @Override
                        public void onDialogConfirm() {
                            // The patrol listener is detached before the chain starts, so the type
                            // 0 events that the upload runs fire on key 1003 do not reach
                            // mPatrolListener and call onRefresh here while rows are being
                            // removed.
                            NotifyCenter.removeListener(mPatrolListener, 1003);
                            autoUpload((PointTaskAdapter) mAdapters[0]);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener here covers the case where checkPointStatus added it and no upload
        // has removed it since.
        NotifyCenter.removeListener(mPatrolListener, 1003);
        super.onDestroy();
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }

    /**
     * Set true once any row in the upload chain has been saved, and never reset; while it is true,
     * every run that ends without success fires key 1003 with type 0.
     */
    private boolean hasSilentUpload;
    /**
     * Registered on key 1003 only after a patrol is started from this list. It calls onRefresh for
     * every type except 1, 2 and 3, so the type 2 that deleteTask fires is ignored.
     */
    private NotifyCenter.NotifyListener mPatrolListener = new NotifyCenter.NotifyListener() {
        @Override
        public void onNotify(int key, int type, int flag, Object msg, Bundle bundle) {
            if (type != 1 && type != 2 && type != 3) {
                ListLocalTaskAty.this.onRefresh();
            }
        }
    };

    @Override
    protected BaseListAdapter onGetAdapter(Dict value) {
        final LocalTaskPresenter presenter = new LocalTaskPresenter(this, this);
        PointTaskAdapter taskAdapter = new PointTaskAdapter(this, this);
        taskAdapter.setBindEnable(false);
        taskAdapter.setShowPatrolResult(true);
        taskAdapter.setListPresenter(presenter);
        taskAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TaskPoint>() {
            @Override
            public void onItemClick(BaseListAdapter<TaskPoint> adapter, BaseViewHolder<TaskPoint> holder,
                    final TaskPoint data) {
                // Expired rows and rows with a non-zero related flag are not reopened, so a tap
                // only offers to delete them; an upload run rejects the same two cases with flag
                // -100.
                if (data.isExpired() || data.getRelatedFlag() != 0) {
                    deleteTask(data);
                    return;
                }
                //开始巡更前先再次确认点位巡更状态
                checkPointStatus(data);
            }
        });
        taskAdapter.setOnItemLongClickListener(new BaseListAdapter.OnItemLongClickListener<TaskPoint>() {
            @Override
            public void onItemLongClick(BaseListAdapter<TaskPoint> adapter, BaseViewHolder<TaskPoint> holder,
                    final TaskPoint data) {
                // A long press offers deletion for any row, whatever its state.
                deleteTask(data);
            }
        });
        return taskAdapter;
    }

    private void deleteTask(final TaskPoint data) {
        // The confirmation text is rule name, position and point type in 【】 brackets; for example,
        // rule "Daily" at "Gate" with type "Hydrant" gives "Daily - Gate【Hydrant】".
        String badge = "【" + data.getPointTypeName() + "】";
        String message = data.getRuleName() + " - " + data.getPosition() + badge;
        DialogHelper.showDialog(this, getString(R.string.delete), message, new DialogHelper.DialogSuccessListener() {
            @Override
            public void onDialogConfirm() {
                // The stored result is keyed by QR code plus rule id. After it is deleted, type 2
                // on key 1003 informs other listeners, and onRefresh is called directly because
                // mPatrolListener ignores type 2.
                PatrolResultHelper.getInstance().deleteResult(data.getQrCode(), data.getRuleId());
                NotifyCenter.trigger(1003, 2);
                onRefresh();
            }
        });
    }

    /**
     * Re-queries the point's status through CheckPointRulePresenter before reopening a patrol; if
     * the status does not allow a patrol, only the returned message is shown.
     */
    private void checkPointStatus(final TaskPoint data) {
        CheckPointRulePresenter checkPointRuleP = new CheckPointRulePresenter(this, this);
        checkPointRuleP.setTagCode(data.getQrCode(), data.getTagType())
                .setRuleId(data.getRuleId(), data.getRuleName())
                .setGetDataListener(new OnGetDataSuccessListener<PointCheckStatus>() {
                    @Override
                    public void onSuccess(String msg, PointCheckStatus pointCheckStatus) {
                        int results = pointCheckStatus.getResult();
                        // The hundreds digit of the result decides whether the patrol opens. For
                        // result 105, 105 / 100 = 1 and 1 % 10 = 1, so the patrol starts; for 312
                        // the digit is 3, so only msg is shown.
                        int hasCheck = (results / 100) % 10;
                        if (hasCheck == 1) {
                            // Adding the listener here rather than in onCreate means the list
                            // reacts to key 1003 only after a patrol has been started from it.
                            NotifyCenter.addListener(mPatrolListener, 1003);
                            // The start and end stamps are read as milliseconds by Date and
                            // formatted as strings; the final true is passed unchanged to
                            // HomePointTask.startPatrol.
                            String startDate = DateFmtUtil.formatDtl(
                                    new Date(pointCheckStatus.getStartStamp()));
                            String endDate = DateFmtUtil.formatDtl(
                                    new Date(pointCheckStatus.getEndStamp()));
                            HomePointTask.startPatrol(ListLocalTaskAty.this, data.getRuleId(),
                                    data.getRuleName(), pointCheckStatus.getMd5(), startDate, endDate,
                                    data.getQrCode(), data.getTagType(), data.getCheckType(),
                                    pointCheckStatus.getHasFireEquipment(), true);
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                })
                .startTask();
    }

    /**
     * Runs one SilentUploadPresenter task for the first row of taskAdapter. onSuccess calls
     * autoUpload again with the same adapter, so three rows upload as three chained tasks, plus a
     * fourth that finds the adapter empty and ends with flag -13.
     */
    private void autoUpload(PointTaskAdapter taskAdapter) {
        final SilentUploadPresenter presenter = new SilentUploadPresenter(this, this);
        presenter.setTaskAdapter(taskAdapter);
        presenter.setGetDataListener(new OnGetDataSuccessListener<TaskPoint>() {
            @Override
            public void onSuccess(String tag, TaskPoint data) {
                // data is the TaskPoint that doTaskByUploadFiles set as the response object, so
                // remove drops the uploaded row before the next run reads getItem(0).
                presenter.getTaskAdapter().remove(data);
                autoUpload(presenter.getTaskAdapter());
                ToastUtil.show(data.getPosition() +
                        ResourceUtil.getString(R.string.inspect_major_task_upload_success));
            }

            @Override
            public boolean onFailed(String msg, int flag, TaskPoint data) {
                // -13 is the empty-list response, the normal end of the chain. Returning false
                // here, unlike the true below, skips the error dialog.
                if (flag == -13) {
                    return false;
                }
                // For -18, doTaskByUploadFiles has already called setCancel(true) on the row, so
                // the list is redrawn. The chain still stops, because autoUpload is only called
                // from onSuccess.
                if (flag == -18) {
                    presenter.getTaskAdapter().notifyDataSetChanged();
                }
                showErrorMsg(msg);
                return true;
            }
        });
        presenter.setGetDateCompleteListener(new OnGetDataCompleteListener() {
            @Override
            public void onComplete(String msg, int code, Object data) {
                // Each link of the chain has its own presenter, so clearing this one's adapter
                // reference does not affect the next run.
                presenter.setTaskAdapter(null);
            }
        });
        presenter.startTask();
    }

    private void showErrorMsg(final String msg) {
        // msg goes in the title position and the fixed failure text in the message position; the
        // confirm handler does nothing else.
        DialogHelper.showDialog(this, msg,
                getString(R.string.inspect_major_task_upload_failed),
                new DialogHelper.DialogSuccessListener() {
                    @Override
                    public void onDialogConfirm() {
                    }
                });
    }

    /**
     * Inner presenter that handles one row per task. It reads hasSilentUpload and string resources
     * from the enclosing activity. setTaskAdapter must be called before startTask, because
     * doTaskByUploadFiles reads taskAdapter without a null check.
     */
    private class SilentUploadPresenter extends BaseFilePresenter {
        private PointTaskAdapter taskAdapter;

        protected SilentUploadPresenter(ILifeOwner owner, OnLoadDataListener listener) {
            super(owner, listener);
        }

        public void setTaskAdapter(PointTaskAdapter taskAdapter) {
            this.taskAdapter = taskAdapter;
        }

        public PointTaskAdapter getTaskAdapter() {
            return taskAdapter;
        }

        @Override
        protected FileUploader preferFileUploader() {
            return new PhotoServer();
        }

        @Override
        protected Type preferDataType() {
            return Object.class;
        }

        /**
         * Handles the first row only: it rejects related or expired rows with flag -100, then
         * uploads danger photos, then the point's own photos, and then saves the result.
         */
        @Override
        protected ApiResponse doTaskByUploadFiles(long taskId, boolean uploadSuccess) {
            ApiResponse apiResponse = new ApiResponse();
            // An empty adapter is the normal end of the chain and is reported with flag -13, which
            // onFailed keeps silent.
            if (taskAdapter.getCount() <= 0) {
                apiResponse.setFlag(-13);
                apiResponse.setMsg(ListLocalTaskAty.this.getString(R.string.inspect_major_task_upload_finish));
                if (hasSilentUpload) {
                    NotifyCenter.trigger(1003, 0);
                }
                return apiResponse;
            }
            // Only getItem(0) is handled, so a rejected first row stops the chain and the rows
            // behind it stay unsent until it is deleted or fixed.
            TaskPoint taskPoint = taskAdapter.getItem(0);
            if (taskPoint.getRelatedFlag() != 0) {
                apiResponse.setFlag(-100);
                apiResponse.setMsg(ListLocalTaskAty.this.getString(R.string.inspect_major_task_upload_failed_related));
            } else if (taskPoint.isExpired()) {
                apiResponse.setFlag(-100);
                apiResponse.setMsg(ListLocalTaskAty.this.getString(R.string.inspect_major_task_upload_failed_expired));
            } else {
                // The stored record is a string array: index 0 holds the check results as JSON,
                // index 1 the photo list as JSON, and index 2 is passed to the save call
                // unchanged.
                String[] strs = PatrolResultHelper.getInstance().getResult(
                        taskPoint.getQrCode(), taskPoint.getRuleId());
                List<String> photos = null;
                List<CheckPointDanger.CheckPointResult> results = null;
                // A parse failure is only logged, so photos or results may stay null and the
                // upload continues with whatever was parsed.
                try {
                    Type photoType = new TypeToken<List<String>>() {
                    }.getType();
                    photos = JsonUtil.fromJson(strs[1], photoType);
                    // Results are parsed only when index 0 is non-empty; otherwise results stays
                    // null and the danger photo loop below is skipped.
                    if (!TextUtils.isEmpty(strs[0])) {
                        Type resultType = new TypeToken<List<CheckPointDanger.CheckPointResult>>() {
                        }.getType();
                        results = JsonUtil.fromJson(strs[0], resultType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //上传隐患照片
                if (results != null) {
                    // Each danger's photos are uploaded separately and its list is replaced in
                    // place, so the results that JsonUtil.toJson serialises for the save call
                    // carry the lists built by getCompleteFiles.
                    for (CheckPointDanger.CheckPointResult result : results) {
                        List<CheckPointDanger.Danger> dangers = result.getItem();
                        if (dangers == null || dangers.isEmpty()) {
                            continue;
                        }
                        for (CheckPointDanger.Danger danger : dangers) {
                            Map<String, String> photoMaps = silentUploadPhotos(danger.getPhotos());
                            // A null map means some photo was still missing after the retries in
                            // silentUploadPhotos; the whole row then fails with -100 and nothing
                            // is saved.
                            if (photoMaps == null) {
                                apiResponse.setFlag(-100);
                                apiResponse.setMsg(ListLocalTaskAty.this.getString(R.string.inspect_major_task_upload_failed_photo));
                                if (hasSilentUpload) {
                                    NotifyCenter.trigger(1003, 0);
                                }
                                return apiResponse;
                            }
                            // An empty map leaves this danger's photo list as it was.
                            if (!photoMaps.isEmpty()) {
                                List<String> finalPhotos = getCompleteFiles(danger.getPhotos(), photoMaps);
                                danger.setPhotos(finalPhotos);
                            }
                        }
                    }
                }

                Map<String, String> photoMaps = silentUploadPhotos(photos);
                if (photoMaps == null) {
                    apiResponse.setFlag(-100);
                    apiResponse.setMsg(ListLocalTaskAty.this.getString(R.string.inspect_major_task_upload_failed_photo));
                    if (hasSilentUpload) {
                        NotifyCenter.trigger(1003, 0);
                    }
                    return apiResponse;
                }
                // finalPhotos stays null when the map is empty, for example when the stored photo
                // list is empty.
                List<String> finalPhotos = null;
                if (!photoMaps.isEmpty()) {
                    finalPhotos = getCompleteFiles(photos, photoMaps);
                }

                CheckApiImpl api = new CheckApiImpl();
                apiResponse = callApi(api.saveInspectResultTask2(
                        SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                        taskPoint.getPointId(), taskPoint.getRuleId(), taskPoint.getMd5(),
                        strs[2], finalPhotos, 39.915156,
                        116.404269, JsonUtil.toJson(results)));
                // The local result and the offline key (user id, QR code, rule id) are deleted
                // only after a successful save, so a failed row stays stored for the next attempt.
                if (apiResponse.isSuccess()) {
                    apiResponse.setObj(taskPoint);
                    PatrolResultHelper.getInstance().deleteResult(taskPoint.getQrCode(),
                            taskPoint.getRuleId());
                    OfflineTaskHelper.getInstance().deleteKey(Long.toString(SessionProxy.getUserId()),
                            taskPoint.getQrCode(), Long.toString(taskPoint.getRuleId()));
                    hasSilentUpload = true;
                } else if (apiResponse.getFlag() == -18) {
                    taskPoint.setCancel(true);
                }
            }
            // This covers the -100 rejections and failed saves; the earlier returns fire the same
            // event themselves.
            if (!apiResponse.isSuccess() && hasSilentUpload) {
                NotifyCenter.trigger(1003, 0);
            }
            return apiResponse;
        }

        /**
         * Uploads photos, then retries the ones missing from the result map up to three times. It
         * returns the map, or null when photos are still missing after the third retry.
         */
        private Map<String, String> silentUploadPhotos(List<String> photos) {
            Map<String, String> photoMaps = uploadFiles(photos);
            int tryCount = 3;
            // No retry happens for a null or empty list; the first uploadFiles result is returned
            // as it is.
            if (photos != null && !photos.isEmpty()
                    && photoMaps.size() < photos.size()) {
                List<String> tmp = new ArrayList<>();
                // Each pass rebuilds tmp from only the photos not yet in the map, so photos
                // already uploaded are not sent again.
                for (; tryCount > 0; tryCount--) {
                    tmp.clear();
                    for (String photo : photos) {
                        if (!photoMaps.containsKey(photo)) {
                            tmp.add(photo);
                        }
                    }
                    photoMaps.putAll(uploadFiles(tmp));
                    if (photoMaps.size() >= photos.size()) {
                        break;
                    }
                }
            }
            // tryCount reaches 0 only when all three retries ran without the map reaching
            // photos.size(). For example, with 4 photos and 2 mapped after the first upload,
            // success on the second retry breaks with tryCount 2 and returns the map.
            return tryCount > 0 ? photoMaps : null;
        }
    }
}
