/*
 * Shows agencies as an expandable tree whose children load on demand. onFirstAppear loads the root
 * nodes at level 0. When the adapter asks for a node's children, its position is saved in
 * lastPosition and in mNodeInfo, and a request is started. When the request returns, the node,
 * looked up again by position, gets its children one level deeper and is marked fed. It is
 * expanded only if it is still the most recently requested position. Entries leave mNodeInfo when
 * each request finishes.
 */
package base.ixnomex.com.business.cooperative.region;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.region.ListAgencyPresenter2;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.expand.ExpandTree;
import base.ixnomex.com.common.adapter.expand.ExpandTreeAdapter;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 区域工商户树
 */
public class HomeAgencyTree extends BaseTabAty.HomeElementBase {
    private ExpandTreeAdapter mAgencyTreeAdapter;
    // 在请求子项数据之前先存储请求的结点，等到请求成功之后再查询是否还存在以更新数据
    private SparseArray<ExpandTree> mNodeInfo = new SparseArray<>();
    /**
     * Position of the most recent feed request. Only that node expands automatically when its data
     * arrives.
     */
    private int lastPosition;

    public HomeAgencyTree(final ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        mAgencyTreeAdapter = new ExpandTreeAdapter(lifeOwner, loadDataListener);
        mAgencyTreeAdapter.setOnFeedDataCallback(new ExpandTreeAdapter.OnFeedDataCallback() {
            @Override
            public boolean onFeedData(int position, ExpandTree tree) {
                // The position is saved before the request starts so the callbacks can compare
                // against it. This always returns true.
                lastPosition = position;
                requestSubAgencys(position, tree);
                return true;
            }
        });
        RecyclerView recyclerView = new RecyclerView(lifeOwner.getContext());
        SpaceDecoration.setUpLinearDivide(recyclerView);
        mAgencyTreeAdapter.setView(recyclerView);
        setRootView(recyclerView);
    }

    @Override
    protected void onFirstAppear(int topGuide) {
        // Has no search id, so the result becomes the root list at level 0 and replaces the
        // adapter data.
        ListAgencyPresenter2 listAgencyPresenter2 = new ListAgencyPresenter2(mLifeOwner, mOnLoadDataListener);
        listAgencyPresenter2.setGetDataListener(new OnGetDataSuccessListener<List<Agency>>() {
            @Override
            public void onSuccess(String message, List<Agency> agencies) {
                mAgencyTreeAdapter.setData(handle(agencies, 0));
            }
        });
        listAgencyPresenter2.startTask();
    }

    private void requestSubAgencys(int position, ExpandTree tree) {
        // A position that already has a pending request is skipped. Tapping position 3 twice
        // quickly starts one request, though lastPosition is still set to 3.
        if (mNodeInfo.indexOfKey(position) < 0) {
            final ListAgencyPresenter2 listAgencyPresenter2 = new ListAgencyPresenter2(mLifeOwner, mOnLoadDataListener);
            listAgencyPresenter2.setSearchId(tree.getNodeId());
            // The presenter carries its own position so each callback reads back the right key
            // even when several requests overlap.
            listAgencyPresenter2.setPosition(position);
            mNodeInfo.put(position, tree);
            listAgencyPresenter2.setGetDataListener(new OnGetDataSuccessListener<List<Agency>>() {
                @Override
                public void onSuccess(String message, List<Agency> agencies) {
                    int p = listAgencyPresenter2.getPosition();
                    ExpandTree t = mNodeInfo.get(p);
                    if (t != null) {
                        t.setChilds(handle(agencies, t.getLevel() + 1));
                        t.setFeed(true);
                        // If the user taps 2 and then 5, the reply for 2 still attaches its
                        // children but only 5 is expanded.
                        if (p == lastPosition) {
                            mAgencyTreeAdapter.expand(lastPosition);
                        }
                        mNodeInfo.remove(p);
                    }
                }

                @Override
                public boolean onFailed(String message, int code, List<Agency> agencies) {
                    int p = listAgencyPresenter2.getPosition();
                    // Code -13 marks the node as fed. For a node that is no longer the latest, the
                    // method returns true without calling super.onFailed. For the latest node, it
                    // expands and then falls through.
                    if (code == -13) {
                        // 此错误码下也标识为已加载
                        ExpandTree t = mNodeInfo.get(p);
                        if (t != null) {
                            t.setFeed(true);
                            if (p != lastPosition) {
                                // Removes the entry and returns here before
                                // super.onFailed runs.
                                mNodeInfo.remove(p);
                                return true;
                            }
                            mAgencyTreeAdapter.expand(lastPosition);
                        }
                    }
                    // For other codes the node stays unfed, and removing the key lets a later feed
                    // call at this position start a new request.
                    mNodeInfo.remove(p);
                    return super.onFailed(message, code, agencies);
                }
            });
            listAgencyPresenter2.startTask();
        }
    }

    /**
     * Turns each agency into a node with its id, name and the given level. The flag is 2 for
     * enterprises and 3 otherwise. An empty list gives an empty list.
     */
    private List<ExpandTree> handle(List<Agency> list, int level) {
        List<ExpandTree> agencyTrees = new ArrayList<>();
        for (Agency agency : list) {
            ExpandTree agencyTree = new ExpandTree();
            agencyTree.setNodeId(agency.getAgencyId());
            agencyTree.setTitle(agency.getAgencyName());
            // 查询的结果需要配合层级更新子父关系
            agencyTree.setLevel(level);
            if (agency.isEnterprise()) {
                agencyTree.setFlag(2);
            } else {
                agencyTree.setFlag(3);
            }
            agencyTrees.add(agencyTree);
        }
        return agencyTrees;
    }
}
