/*
 * Loads a plan's tasks as a tree of fire systems and gives it to the list view as a flat list.
 * doListTask fetches the plan's tasks, packs them into a FireSysNode tree kept in
 * mFireSysRootNode, and flattens that tree into the response data. getSelectResult later prunes
 * the same stored tree down to the nodes the user picked. So setPlanId must come before loading,
 * and a load must succeed before any selection is read. The private add helpers build nested
 * sample nodes, repair items, tests and questions, numbering them from counter fields.
 */
package base.ixnomex.com.business.repair.api;

import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.business.repair.model.FireSystem;
import base.ixnomex.com.business.repair.model.RepairTest;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListBuildTaskPresenter extends BaseListPresenter {

    /**
     * Set only when a load succeeds; getSelectResult reads it and fails on a null root if no load
     * has succeeded.
     */
    private FireSysNode mFireSysRootNode;   // 根节点
    /**
     * Defaults to 0 until setPlanId is called, and is read at load time.
     */
    private long planId;
    /**
     * Running counters shared by the sample builders; they keep rising across calls, so IDs stay
     * unique within one presenter.
     */
    private long repairItemId = 0;
    private int testQuestionId = 0;
    private int testOptionId = 0;
    private final int MAX_DEEP = 1;

    public ListBuildTaskPresenter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    /**
     * Works on a copy because getResultTree removes matched nodes from the list it is given, and
     * this leaves the caller's list untouched.
     */
    public FireSysNode getSelectResult(List<FireSysNode> resultSystemList) {
        ArrayList<FireSysNode> clone = new ArrayList<>(resultSystemList);
        return getResultTree(mFireSysRootNode, clone);
    }

    /**
     * Rebuilds the tree, keeping concrete nodes found in the selection and every branch that has
     * at least one kept descendant; it returns null when nothing under raw is kept. For example,
     * root→A→{a1,a2} with selection [a2] gives copies root→A→[a2].
     */
    private FireSysNode getResultTree(FireSysNode raw, List<FireSysNode> resultSystemList) {
        List<FireSysNode> rawNodeList = raw.getNodeList();
        if (rawNodeList == null || rawNodeList.isEmpty()) {
            return null;
        }
        List<FireSysNode> nodeList = null;
        for (FireSysNode fn : rawNodeList) {
            FireSysNode boughtTemp = null;
            if (fn.isConcrete()) {
                // contains and remove use FireSysNode.equals, and each match takes one entry from
                // the selection, so a selected node is matched at most once.
                if (resultSystemList.contains(fn)) {
                    resultSystemList.remove(fn);
                    boughtTemp = new FireSysNode();
                    boughtTemp.copy(fn);
                }
            } else {
                // Non-concrete nodes are branches: recurse, and keep the branch only if the
                // recursion returns a pruned copy.
                boughtTemp = getResultTree(fn, resultSystemList);
            }
            if (boughtTemp != null) {
                if (nodeList == null) {
                    nodeList = new ArrayList<>();
                }
                nodeList.add(boughtTemp);
            }
        }
        if (nodeList != null) {
            FireSysNode node = new FireSysNode();
            // Returns a copy of raw holding only the kept children, so the stored tree is not
            // modified.
            node.copy(raw);
            node.setNodeList(nodeList);
            return node;
        }
        return null;
    }

    @Override
    protected ApiResponse doListTask(long id, int page, int pageSize) {
        // Asks for the plan's tasks with user type 2; page and pageSize are ignored because
        // listPlanTask fixes them.
        ApiResponse result = callApi(new ApiRepairImpl().listPlanTask(SessionProxy.getUserId(), SessionProxy.getAgencyId()
                , planId, 2));
        // A new response copies the flag and message, so failures pass through with their original
        // text but no data.
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setFlag(result.getFlag());
        apiResponse.setMsg(result.getMsg());
        if (result.isSuccess()) {
            // The cast relies on the result having been parsed as List<FireSystem>, the type that
            // preferResultType declares.
            List<FireSystem> dataList = (List<FireSystem>) result.getObj();
            mFireSysRootNode = FireSysNode.packList(dataList); //建立树
            List<FireSysNode> data = new ArrayList<>();
            // The flat list handed to the view comes from the tree, which is kept for
            // getSelectResult.
            FireSysNode.tree2List(data, mFireSysRootNode, 0, false);//通过树构建线性表
            apiResponse.setObj(data);
        }
        return apiResponse;
    }

    @Override
    protected Type preferResultType() {
        // The anonymous TypeToken subclass keeps the generic type ApiResponse<List<FireSystem>>
        // available at runtime.
        return new TypeToken<ApiResponse<List<FireSystem>>>() {
        }.getType();
    }

    private void addSubSystem(FireSysNode parent, int size, int deep) {
        List<FireSysNode> subList = new ArrayList<>();
        parent.setNodeList(subList);
        for (int i = 0; i < size; i++) {
            FireSysNode node = new FireSysNode();
            // IDs depend on depth: at deep 1 the children are 1 and 2, and at deep 0 they are 11
            // and 12, then i+1 is added.
            node.setSystemId((1 - deep) * 10 + i + 1);
            node.setSystemName("FileSystemName" + node.getSystemId());
            subList.add(node);
            // Recurses with two children per level until deep reaches 0, then adds six concrete
            // repair items to each leaf system.
            if (deep > 0) {
                addSubSystem(node, 2, deep - 1);
            } else {
                addRepairItems(node, 6);
            }
        }
    }

    private void addRepairItems(FireSysNode parent, int size) {
        List<FireSysNode> subList = new ArrayList<>();
        parent.setNodeList(subList);
        for (int i = 0; i < size; i++) {
            FireSysNode node = new FireSysNode();
            node.setSystemId(++repairItemId);
            node.setSystemName("RepairItemName" + repairItemId);
            // Marked concrete, so getResultTree treats these as selectable leaves, not branches.
            node.setConcrete(true);
            addRepairTest(node, 8);
            subList.add(node);
        }
    }

    private void addRepairTest(FireSysNode parent, int size) {
        List<RepairTest> subList = new ArrayList<>();
        parent.setRepairTestList(subList);
        for (int i = 0; i < size; i++) {
            RepairTest repairTest = new RepairTest();
            repairTest.setMaintainName("Repair Test" + (i + 1));
            repairTest.setMaintainId(i);
            addQuestions(repairTest, 3);
            subList.add(repairTest);
        }
    }

    private void addQuestions(RepairTest parent, int size) {
        List<FormItemView.FormItem> subList = new ArrayList<>();
        parent.setFormList(subList);
        for (int i = 0; i < size; i++) {
            List<FormItemView.FormOption> answerList = new ArrayList<>();
            FormItemView.FormItem form = new FormItemView.FormItem();
            String str = "This is a question" + (parent.getMaintainId() + 1) + (i + 1) + ", it is the text";
            form.setFormName(str);
            form.setAnswerList(answerList);
            form.setType(i);
            form.setFormId(++testQuestionId);
            // Question i gets min(4, i+1) options: with three questions that is 1, 2 and 3
            // options.
            for (int j = 0, count = Math.min(4, i + 1); j < count; j++) {
                FormItemView.FormOption option = new FormItemView.FormOption();
                option.setAnswerName("option" + (j + 1));
                option.setAnswerId(++testOptionId);
                answerList.add(option);
            }
            subList.add(form);
        }
    }

    @Override
    public boolean enableLoad() {
        // Returns false; the task request always asks for one fixed page of up to 100 rows.
        return false;
    }
}
