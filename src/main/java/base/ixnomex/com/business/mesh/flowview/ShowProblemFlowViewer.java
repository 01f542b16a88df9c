/*
 * Shows a task's problem records as tabbed pages in a GuideViewPager. One tab holds the inspection
 * problems, and a second holds the reinspection problems when hasReinspectProblem is set. Each
 * page is a nested InspectFlowViewer that gets the same task ids and table id, record type 2 and
 * the only-problem filter. Its view then becomes a pager page.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查问题列表
 */
public class ShowProblemFlowViewer extends BaseFlowViewer {

    /**
     * Read once in initView; MeshTaskFlow sets it only for MESH_FUNC_CHECK_REINSPECT_PROBLEM.
     */
    private boolean hasReinspectProblem;

    public ShowProblemFlowViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    /**
     * 创建模式
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new ProblemHolder(new GuideViewPager(context));
    }

    /**
     * 无提交事件
     */
    public boolean trySubmit() {
        // Returning false makes MeskTaskFlowAty's submit handler stop before any confirmation.
        return false;
    }

    private class ProblemHolder extends BaseViewHolder {

        private GuideViewPager guideViewPager;
        private SimplePagerAdapter pagerAdapter;

        public ProblemHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            // The root handed in by onCreateViewHolder is the pager itself, so this cast holds.
            guideViewPager = (GuideViewPager) mRootView;

            // Titles are added in the same order as the pages, so tab i labels page i. Adding a
            // page without its title would shift every later label.
            List<String> listTitle = new ArrayList<>();
            pagerAdapter = new SimplePagerAdapter();

            InspectFlowViewer problemViewer = new InspectFlowViewer(mLifeOwner, mOnLoadDataListener);
            problemViewer.setMeshTaskIds(meshTaskIds);
            problemViewer.setMeshTableId(meshTableId);
            problemViewer.setRecordType(2);
            problemViewer.setOnlyProblem(true);
            pagerAdapter.addView(problemViewer.getView());
            listTitle.add(ResourceUtil.getString(R.string.mesh_operate_inspect_problem));

            if (hasReinspectProblem) {
                InspectFlowViewer reinspectViewer = new InspectFlowViewer(mLifeOwner, mOnLoadDataListener);
                reinspectViewer.setMeshTaskIds(meshTaskIds);
                reinspectViewer.setMeshTableId(meshTableId);
                reinspectViewer.setRecordType(2);
                reinspectViewer.setOnlyProblem(true);
                // Inspect time 2 is the only setting that sets this page apart from the first.
                reinspectViewer.setInspectTime(2);
                pagerAdapter.addView(reinspectViewer.getView());
                listTitle.add(ResourceUtil.getString(R.string.mesh_operate_reinspect_problem));
            }

            // Titles are set before the adapter is attached, so the pager has both pages and
            // labels when it first binds.
            pagerAdapter.setTabTitles(listTitle);
            guideViewPager.setAdapter(pagerAdapter);
        }

        @Override
        protected void update(Object o) {

        }
    }

    /**
     * 是否包含整改问题列表
     */
    public ShowProblemFlowViewer setHasReinspectProblem(boolean hasReinspectProblem) {
        this.hasReinspectProblem = hasReinspectProblem;
        return this;
    }
}
