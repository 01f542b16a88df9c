package base.ixnomex.com.common.adapter.expand;

import java.util.List;

/**
 * One node of the tree ExpandTreeAdapter shows. feed tells whether the children are known yet;
 * flag holds ExpandTreeAdapter.FLAG_EXPAND / FLAG_SELECT bits.
 */
public class ExpandTree {
    private long nodeId;
    private String title;
    private String message;
    private int level;
    private int flag;
    private boolean expand;
    private boolean feed;
    private List<ExpandTree> childs;

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFeed() {
        return feed;
    }

    public void setFeed(boolean feed) {
        this.feed = feed;
    }

    public List<ExpandTree> getChilds() {
        return childs;
    }

    public void setChilds(List<ExpandTree> childs) {
        this.childs = childs;
    }
}
