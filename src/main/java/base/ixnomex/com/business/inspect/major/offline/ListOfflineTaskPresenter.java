/*
 * Loads the current user's offline inspection points either from the server or from the local
 * key-value cache. Which source is used depends on whether update or refresh started the task. In
 * the remote case, doListTask pulls every page, rewrites the user's cache with the result and
 * notifies the optional update listener. In the local case, it rebuilds TaskPoint objects from the
 * cached JSON. In both cases a successful list passes through LocalTaskPresenter.checkRelateTask
 * before it is returned.
 */
package base.ixnomex.com.business.inspect.major.offline;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.api.LocalTaskPresenter;
import base.ixnomex.com.business.inspect.major.api.define.TaskApiImpl;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnGetDataListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ListOfflineTaskPresenter extends BaseListPresenter {

    /**
     * Set to true by update and to false by refresh, and read by doListTask on the next run. It
     * keeps its value until the other entry point changes it.
     */
    private boolean updateFromRemote;
    private OnGetDataListener updateListener;

    public ListOfflineTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * The flag must be set before startTask because doListTask reads it when the task runs;
     * showSucMsg is passed through unchanged.
     */
    public void update(boolean showSucMsg) {
        updateFromRemote = true;
        super.startTask(showSucMsg);
    }

    @Override
    public void refresh() {
        updateFromRemote = false;
        super.refresh();
    }

    @Override
    protected ApiResponse doListTask(long taskId, int page, int pageSize) {
        // The list is attached to the response before it is filled, so points added later are
        // already visible through response.getObj().
        List<TaskPoint> taskPoints = new ArrayList<>();
        ApiResponse response = new ApiResponse();
        response.setObj(taskPoints);
        if (updateFromRemote) {
            // Keeps calling until the number of points received reaches the records count from the
            // server, or a page comes back empty. For example, 250 records in pages of 100 takes
            // three calls (100 + 100 + 50).
            // totalPage starts at 1, so at least one call is made.
            int totalPage = 1, downPage = 0;
            while (downPage < totalPage) {
                // Each request asks for 100 rows, whatever pageSize says, starting from the page
                // passed in; page goes up by one after each successful page.
                ApiResponse subResponse = callApi(new TaskApiImpl().listPointTaskOffline(SessionProxy.getUserId(), SessionProxy.getAgencyId(),
                        SessionProxy.getUserId(), 1, page, 100, searchKey));
                if (subResponse.isSuccess()) {
                    response.setFlag(subResponse.getFlag());
                    response.setMsg(subResponse.getMsg());
                    // The records count can only raise the target; a later, smaller count does not
                    // lower it.
                    if (totalPage < subResponse.getRecords()) {
                        totalPage = subResponse.getRecords();
                    }
                    taskPoints.addAll((List<TaskPoint>) subResponse.getObj());
                    downPage += ((List<TaskPoint>) subResponse.getObj()).size();
                    // An empty page ends the loop even if fewer points than records have arrived,
                    // so a server count that is too high cannot loop forever.
                    if (((List<TaskPoint>) subResponse.getObj()).isEmpty()) {
                        break;
                    }
                } else {
                    // A failed page stops paging and passes its flag and message up, while points
                    // from earlier pages stay in the list.
                    response.setFlag(subResponse.getFlag());
                    response.setMsg(subResponse.getMsg());
                    break;
                }
                page++;
            }
            // The user's entries are deleted first, so afterwards the cache holds only this
            // download. Each point is stored under user id, QR code and rule id.
            if (response.isSuccess() || response.getFlag() == -13) {
                //更新成功，则缓存离线任务数据
                OfflineTaskHelper.getInstance().deleteKey(Long.toString(SessionProxy.getUserId()));
                for (TaskPoint taskPoint : taskPoints) {
                    OfflineTaskHelper.getInstance().saveValue(
                            JsonUtil.toJson(taskPoint),
                            Long.toString(SessionProxy.getUserId()),
                            taskPoint.getQrCode(),
                            Long.toString(taskPoint.getRuleId())
                    );
                }
                // The server message is replaced with the number of points downloaded.
                response.setMsg(ResourceUtil.getString(R.string.inspect_major_task_dn_count, taskPoints.size()));
            }
            // Unlike the caching check above, this one does not accept flag -13 on its own.
            if (updateListener != null && response.isSuccess()) {
                updateListener.onSuccess(response.getMsg(), response.getData());
            }
        } else {
            // Each cached value is one TaskPoint serialized as JSON and is parsed back in stored
            // order.
            List<String> taskPointsJson = OfflineTaskHelper.getInstance().listValue(Long.toString(SessionProxy.getUserId()));
            for (String taskPoint : taskPointsJson) {
                taskPoints.add(JsonUtil.getObject(taskPoint, TaskPoint.class));
            }
            // The response is built locally, so no server flag exists; 0 is set explicitly.
            response.setFlag(0);
        }
        //判断任务关联关系
        if (response.isSuccess()) {
            // Runs for both the remote and the cached branch, so relations are checked on
            // whichever list is returned.
            LocalTaskPresenter.checkRelateTask(taskPoints);
        }
        return response;
    }

    @Override
    public boolean enableLoad() {
        // Returns false, as enableRefresh does; the remote branch already gathers every page
        // within a single doListTask call.
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    public void setUpdateListener(OnGetDataListener updateListener) {
        this.updateListener = updateListener;
    }
}
