/*
 * Builds a three-level tree of systems, their classes and their facilities from FireSystem data,
 * all under a synthetic root, and flattens it into a display list. Only facility nodes are
 * concrete leaves, and only they carry repair test lists. tree2List stores each node's depth as
 * its view type. While walking, it gives each child a copied parent chain and then clears that
 * chain from non-concrete children, so after a walk only concrete nodes keep their parent chain.
 */
package base.ixnomex.com.business.repair.model;

import base.ixnomex.com.common.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class FireSysNode extends BaseModel {

    private long systemId;
    private String systemName;
    private boolean isConcrete;

    // 树结构
    private FireSysNode parent;
    private List<FireSysNode> nodeList;
    // 液态显示数据
    private List<RepairTest> repairTestList;

    // 方便递归定义的的内部视图类型
    private int viewType;

    /**
     * The root has id 0 and a fixed name; its children are the systems. When the walk starts at
     * viewType 0, the root itself is not put in the display list.
     */
    public static FireSysNode packList(List<FireSystem> fireSystemList) {
        FireSysNode root = new FireSysNode();
        root.setSystemId(0L);
        root.setSystemName("Local Root Node");
        root.setNodeList(toFireSysNode1(fireSystemList));
        return root;
    }

    /**
     * Gives null, not an empty list, for null or empty input, so nodeList can be null at any
     * level.
     */
    public static List<FireSysNode> toFireSysNode1(List<FireSystem> fireSystemList) {
        List<FireSysNode> list = null;
        if (fireSystemList != null && !fireSystemList.isEmpty()) {
            list = new ArrayList<>();
            for (FireSystem fireSystem : fireSystemList) {
                FireSysNode node = new FireSysNode();
                node.setSystemId(fireSystem.getSystemId());
                node.setSystemName(fireSystem.getSystemName());
                node.setNodeList(toFireSysNode2(fireSystem.getClassList()));
                list.add(node);
            }
        }
        return list;
    }

    public static List<FireSysNode> toFireSysNode2(List<FireSysClass> fireSysClassList) {
        List<FireSysNode> list = null;
        if (fireSysClassList != null && !fireSysClassList.isEmpty()) {
            list = new ArrayList<>();
            for (FireSysClass fireSysClass : fireSysClassList) {
                FireSysNode node = new FireSysNode();
                node.setSystemId(fireSysClass.getClassId());
                node.setSystemName(fireSysClass.getClassName());
                node.setNodeList(toFireSysNode3(fireSysClass.getFacilityList()));
                list.add(node);
            }
        }
        return list;
    }

    /**
     * Facility nodes get no nodeList and are marked concrete, which stops tree2List from going
     * below them.
     */
    public static List<FireSysNode> toFireSysNode3(List<FireFacility> fireFacilityList) {
        List<FireSysNode> list = null;
        if (fireFacilityList != null && !fireFacilityList.isEmpty()) {
            list = new ArrayList<>();
            for (FireFacility fireFacility : fireFacilityList) {
                FireSysNode node = new FireSysNode();
                node.setSystemId(fireFacility.getFacilityId());
                node.setSystemName(fireFacility.getFacilityName());
                node.setConcrete(true);
                // 液态显示数据
                node.setRepairTestList(fireFacility.getMaintainList());
                list.add(node);
            }
        }
        return list;
    }

    /**
     * Starting from packList's root with viewType 0, the root is skipped, systems get view type 1,
     * classes 2 and facilities 3. With concrete true only facilities are added; with false every
     * node below the root is added in depth-first order, each parent before its children.
     */
    public static void tree2List(List<FireSysNode> dataList, FireSysNode node,
                                 int viewType, boolean concrete) {
        if (viewType > 0) {
            node.setViewType(viewType);
            if (!concrete || node.isConcrete) {
                dataList.add(node);
            }
        }
        if (!node.isConcrete()) {
            List<FireSysNode> list = node.getNodeList();
            if (list != null && !list.isEmpty()) {
                for (FireSysNode child : list) {
                    // Each child gets its own fresh copy of the chain, which holds only the id,
                    // name and ancestors, not the children or the view type.
                    FireSysNode parent = getParentCopy(node);
                    child.setParent(parent);
                    tree2List(dataList, child, viewType + 1, concrete);
                    // 恢复树
                    if (!child.isConcrete()) {
                        // A non-concrete child was already added to dataList, so in the finished
                        // list it has no parent, while concrete leaves keep theirs.
                        child.setParent(null);
                    }
                }
            }
        }
    }

    /**
     * Copies the node and then, recursively, every ancestor above it, so a facility under a class
     * under a system under the root gets a chain of three copies.
     */
    public static FireSysNode getParentCopy(FireSysNode node) {
        FireSysNode copy = new FireSysNode();
        copy.setSystemId(node.getSystemId());
        copy.setSystemName(node.getSystemName());
        if (node.getParent() != null) {
            copy.setParent(getParentCopy(node.getParent()));
        }
        return copy;
    }

    @Override
    protected long compareKey() {
        return systemId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public boolean isConcrete() {
        return isConcrete;
    }

    public void setConcrete(boolean concrete) {
        isConcrete = concrete;
    }

    public FireSysNode getParent() {
        return parent;
    }

    public void setParent(FireSysNode parent) {
        this.parent = parent;
    }

    public List<FireSysNode> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<FireSysNode> nodeList) {
        this.nodeList = nodeList;
    }

    public List<RepairTest> getRepairTestList() {
        return repairTestList;
    }

    public void setRepairTestList(List<RepairTest> repairTestList) {
        this.repairTestList = repairTestList;
    }
}
