/*
 * Fetches a single task record and prepares it for display and, optionally, editing. doTask
 * flattens the record's fire systems into a FireSysNode list. When setModifiable(true) has been
 * called, it also attaches form answers: it uses the ones stored on the device for the record's
 * plan, or else seeds local storage from the server's answers. setRecordId must be set before the
 * base presenter runs doTask.
 */
package base.ixnomex.com.business.repair.api;

import android.util.SparseArray;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.TaskRecord;
import base.ixnomex.com.business.repair.model.TestTaskResult;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends BasePresenter {

    private long recordId;
    /**
     * Decides whether doTask loads and seeds the locally stored answers. It is false by default.
     */
    private boolean modifiable;

    public RecordPresenter(ILifeOwner lifeOwner, OnLoadDataListener callback) {
        super(lifeOwner, callback);
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiResponse response = callApi(new ApiRepairImpl().getRecord(SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                recordId));

        // The record is reworked only on success. A failed response is returned as received.
        if(response.isSuccess()) {
            TaskRecord record = (TaskRecord) response.getObj();
            FireSysNode node = FireSysNode.packList(record.getSystemList());

            List<FireSysNode> items = new ArrayList();
            FireSysNode.tree2List(items, node, 0, true);
            record.setFireSysNodeList(items);
            if(modifiable) {
                List<List<FormItemView.Answer>> answerList = TestTaskResult.getLocalAnswer(record.getPlanId());
                // An empty local result means nothing is stored for this plan yet. The server
                // answers then become the starting point, and they are written to local storage
                // group by group.
                if(answerList.isEmpty()) {
                    answerList = TestTaskResult.toFormAnswer(record.getAnswerList());
                    for(int i = 0, size = answerList.size(); i < size; ++ i) {
                        // Each group is turned into a SparseArray and saved under the plan id with
                        // the group's index i, so group 0 and group 1 are stored separately.
                        SparseArray<FormItemView.Answer> denseAnswerList = TestTaskResult.toSparseAnswer(answerList.get(i));
                        TestTaskResult.saveAnswerLocally(denseAnswerList, record.getPlanId(), i);
                    }
                }
                record.setLocalAnswerList(answerList);
            }
        }

        return response;
    }

    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<TaskRecord>>(){}.getType();
    }
}
