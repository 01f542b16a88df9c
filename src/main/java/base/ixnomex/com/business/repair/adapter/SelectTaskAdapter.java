/*
 * Shows a tree of fire system nodes as a flat list in which only concrete task nodes can be
 * selected. getItemViewType sorts each node into one of three types: 2 for concrete nodes, 0 for
 * nodes whose view type is 1, and 1 for all others. onCreateViewHolder builds each holder around
 * views created in code. Main and sub system rows switch the selection mode and select box off on
 * every bind, while task rows switch them on.
 */
package base.ixnomex.com.business.repair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.model.FireSysNode;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class SelectTaskAdapter extends BaseSelectionAdapter<FireSysNode> {
    public SelectTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... pageIndex) {
        super(lifeOwner, loadDataListener, pageIndex);
    }

    @Override
    public int getViewTypeCount() {
        // Three types, matching the values 0, 1 and 2 that getItemViewType can return.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        FireSysNode model = getItem(position);
        // Concrete is checked first, so a concrete node becomes a selectable task row even if its
        // own view type is 1.
        if(model.isConcrete()){//检修任务（测试任务）
            return 2;
        }
        // For a node that is not concrete, view type 1 becomes a main system header (0). Any other
        // value, for example 0 or 2, becomes a sub system row (1).
        return model.getViewType()==1?0:1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        switch (viewType){
            case 0:
                // The main row wraps its name in a FrameLayout, so the outer view carries the
                // padding and top background while the inner text view carries the dashed
                // underline.
                return new MainSystemHolder(new FrameLayout(context));
            case 2:
                return new RepairItemHolder(new TextView(context));
            // The default covers type 1 and any unexpected value.
            default:
                return new SubSystemHolder(new TextView(context));
        }
    }

    private class MainSystemHolder extends BaseSelectionViewHolder<FireSysNode> {
        private TextView tv_name;

        public MainSystemHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            // The FrameLayout cast at the end of this method requires the selection root to be a
            // FrameLayout, which is what type 0 is built with.
            mSelectionRootView.setBackgroundResource(R.drawable.bg_top_padding);
            ResourceUtil.setPadding(mSelectionRootView,R.dimen.edge_distance_middle,R.dimen.edge_distance_small,R.dimen.edge_distance_middle,0);
            // The name view is created here rather than passed in. It gets a dashed bottom line
            // and a step stamp drawn to its left.
            tv_name = new TextView(mLifeOwner.getContext());
            tv_name.setBackgroundResource(R.drawable.line_bottom_dash_1dp_grey);
            ResourceUtil.setViewDrawableLeft(tv_name,R.drawable.stamp_step,R.dimen.edge_distance_middle);
            ResourceUtil.setPadding(tv_name,0,R.dimen.edge_distance_middle);
            ((FrameLayout)mSelectionRootView).addView(tv_name);
        }

        @Override
        protected void update(FireSysNode data) {
            // Headers can never be selected, and both flags are set again on each bind so that no
            // select box appears on them.
            setEnableSelectMode(false);
            setSelectBoxVisible(false);
            tv_name.setText(data.getSystemName());
        }
    }

    private class SubSystemHolder extends BaseSelectionViewHolder<FireSysNode>{
        private TextView tv_name;

        public SubSystemHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            // For sub system and task rows, the TextView built in onCreateViewHolder is the
            // selection root, so it is cast directly.
            tv_name = (TextView) mSelectionRootView;
            ResourceUtil.setTextColor(tv_name,R.color.text_content);
            ResourceUtil.setPadding(tv_name,R.dimen.edge_distance_small,0);
            mRootView.setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void update(FireSysNode data) {
            setEnableSelectMode(false);
            setSelectBoxVisible(false);
            tv_name.setText(data.getSystemName());
            // The left indent is the big edge distance and the top padding is a quarter of it. For
            // example, 40 px gives 40 left and 10 top, because integer division rounds down.
            int padding = ResourceUtil.getDimen(R.dimen.edge_distance_big);
            mRootView.setPadding(padding,padding/4,0,0);
        }
    }

    private class RepairItemHolder extends BaseSelectionViewHolder<FireSysNode>{
        private TextView tv_name;

        public RepairItemHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_name = (TextView) mSelectionRootView;
            mRootView.setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void update(FireSysNode data) {
            // Task rows are the only selectable type, so each bind turns both the mode and the box
            // on.
            setEnableSelectMode(true);
            setSelectBoxVisible(true);
            tv_name.setText(data.getSystemName());
            int padding = ResourceUtil.getDimen(R.dimen.edge_distance_big);
            mRootView.setPadding(padding,padding/4,0,0);
        }

    }
}
