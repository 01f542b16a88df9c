/*
 * Downloads a standard inspection table by id and version and reshapes it in place before it is
 * returned. When the download succeeds and a SubItemAdaption is set, pickReinspectItems first
 * prunes items against the earlier InspectResult list and the only-problem flag. setSubRelation
 * then feeds each remaining item's answer-to-sub-item links into the SubItemAdaption. The setters
 * must run before the task, since doTask reads the fields directly.
 */
package base.ixnomex.com.business.mesh.api;

import android.text.TextUtils;
import android.util.SparseArray;

import base.ixnomex.com.business.inspect.major.adapter.StandardAdapter;
import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormGroup;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormItem;
import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.presenter.BasePresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class InspectTablePresenter extends BasePresenter {

    private long tableId;
    private int tableVersion;
    /**
     * Receives the links built by setSubRelation; when null, doTask returns the downloaded table
     * untouched, without pruning or linking.
     */
    private StandardAdapter.SubItemAdaption subItemAdaption;

    private List<InspectResult> inspectResultList;//List<InspectResult> 记录
    /**
     * When an item has no match in inspectResultList, true removes it even if item.isShow() is
     * true.
     */
    private boolean isOnlyProblem;                  //是否显示问题项

    public InspectTablePresenter(ILifeOwner owner, OnLoadDataListener listener) {
        super(owner, listener);
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public void setTableVersion(int tableVersion) {
        this.tableVersion = tableVersion;
    }

    /**
     * 选项所有联动
     *
     * @param subItemAdaption
     */
    public void setSubItemAdaption(StandardAdapter.SubItemAdaption subItemAdaption) {
        this.subItemAdaption = subItemAdaption;
    }

    /**
     * 原来检查记录
     *
     * @param inspectResultList
     */
    public void setInspectResultList(List<InspectResult> inspectResultList) {
        this.inspectResultList = inspectResultList;
    }

    /**
     * 是否显示问题项
     *
     * @param onlyProblem
     */
    public void setOnlyProblem(boolean onlyProblem) {
        isOnlyProblem = onlyProblem;
    }

    @Override
    protected ApiResponse doTask(long taskId) {
        ApiMeshImpl apiMesh = new ApiMeshImpl();
        ApiResponse response = callApi(apiMesh.downloadGridInspectTable(
                SessionProxy.getUserId(),
                SessionProxy.getAgencyId(),
                tableId, tableVersion));
        if (response.isSuccess() && subItemAdaption != null) {
            // The cast to StandardTable relies on preferResultType naming StandardTable as the
            // body type.
            StandardTable rawTable = (StandardTable) response.getObj();
            // Pruning runs before linking, so removed items and emptied groups never get entries
            // in the SubItemAdaption.
            pickReinspectItems(rawTable);
            if (rawTable != null) {
                List<StandardFormGroup> groups = rawTable.getStandardForms();
                if (groups != null) {
                    for (StandardFormGroup group : groups) {
                        List<StandardFormItem> ret = group.getStandardFormList();
                        if (ret != null) {
                            setSubRelation(ret);
                        }
                    }
                }
            }
        }
        return response;
    }


    @Override
    protected Type preferResultType() {
        return new TypeToken<ApiResponse<StandardTable>>() {}.getType();
    }

    /**
     * 设置子联动关系
     *
     * @param childList
     */
    private void setSubRelation(List<StandardFormItem> childList) {
        for (StandardFormItem item : childList) {
            List<StandardFormAnswer> standardFormAnswerList = item.getStandardFormAnswerList();
            // Both collections are rebuilt for each item. containFormIds is the union of every
            // answer's sub ids, without duplicates. indexFormIds maps an answer's position in the
            // list to its own parsed ids.
            HashSet<Long> containFormIds = new HashSet<>();
            SparseArray<long[]> indexFormIds = new SparseArray<>();
            if (standardFormAnswerList != null) {
                StandardFormAnswer answer = null;
                String subIdStr;
                long[] subFormIds;
                for (int i = 0, size = standardFormAnswerList.size(); i < size; i++) {
                    answer = standardFormAnswerList.get(i);
                    subIdStr = answer.getStandardFormIds();
                    // An answer with an empty id string, or one that parseLongArray turns into
                    // null, gets no entry in indexFormIds.
                    if (!TextUtils.isEmpty(subIdStr)) {
                        subFormIds = NumberUtil.parseLongArray(subIdStr);
                        if (subFormIds != null) {
                            indexFormIds.put(i, subFormIds);
                            for (long subId : subFormIds) containFormIds.add(subId);
                        }
                    }
                }
                if (indexFormIds.size() > 0) {//如果answer子级存在关系
                    //将全量子项添加至answer，并隐藏它 在 answers关联的子级中点亮出来
                    int allSubSize = containFormIds.size();
                    Long[] ids = new Long[allSubSize];
                    containFormIds.toArray(ids);
                    // Example: answer 0 parses to {5, 7}, answer 1 has none, and answer 2 parses
                    // to {7, 9}, so the union is {5, 7, 9}. Every answer is first given 5, 7 and 9
                    // as false. Then answer 0 gets 5 and 7 as true, answer 1 keeps all three
                    // false, and answer 2 gets 7 and 9 as true.
                    for (int i = 0, size = standardFormAnswerList.size(); i < size; i++) {
                        answer = standardFormAnswerList.get(i);
                        //先加入全量的
                        for (int j = 0; j < allSubSize; j++) {
                            subItemAdaption.put(item.getId(), answer.getId(), ids[j], false);
                        }
                        //再点亮指定的
                        subFormIds = indexFormIds.get(i);
                        // An answer without its own ids has no entry at index i, so get returns
                        // null and it keeps only the false entries.
                        if (subFormIds != null) {
                            for (long id : subFormIds) {
                                subItemAdaption.put(item.getId(), answer.getId(), id, true);
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * 补检项拾取
     * InspectResult 记录
     */
    private void pickReinspectItems(StandardTable rawTable) {
        if (rawTable != null) {
            // With no earlier results the table is left whole, whatever isOnlyProblem says.
            if (inspectResultList != null && !inspectResultList.isEmpty()) {
                List<StandardFormGroup> standardForms = rawTable.getStandardForms();
                if (standardForms != null) {
                    InspectResult result;
                    for (Iterator<StandardFormGroup> it = standardForms.iterator(); it.hasNext(); ) {
                        StandardFormGroup group = it.next();
                        List<StandardFormItem> childList = group.getStandardFormList();
                        if (childList != null) {
                            for (Iterator<StandardFormItem> childIt = childList.iterator(); childIt.hasNext(); ) {
                                StandardFormItem item = childIt.next();
                                boolean isInspected = false;
                                // Linear search: an item counts as inspected when any result's
                                // formId equals its id, so the cost grows with items times
                                // results.
                                for (Iterator<InspectResult> resultIt = inspectResultList.iterator(); resultIt.hasNext(); ) {
                                    result = resultIt.next();
                                    if (result.formId == item.getId()) {
                                        isInspected = true;
                                        break;
                                    }
                                }
                                // An uninspected item is dropped when only problems are shown, or
                                // when it is not marked shown. An uninspected item with isShow()
                                // true stays when isOnlyProblem is false.
                                if (!isInspected && (isOnlyProblem || !item.isShow())) { //未检查项
                                    childIt.remove();
                                }
                            }
                            // A group whose items were all removed is removed too; a group with a
                            // null item list is kept.
                            if (childList.isEmpty())
                                it.remove();
                        }
                    }
                }
            }
        }
    }
}
