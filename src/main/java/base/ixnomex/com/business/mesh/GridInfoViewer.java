/*
 * Loads one Grid through a GridInfoPresenter and renders it in a single GridInfoHolder row. The
 * constructor builds the presenter with search type 2 and hands it to BaseViewer. setGridId
 * forwards the grid id to that presenter. The three click listeners are read only when initView
 * runs, so they must be set before the holder is created. update then fills name, counts, a
 * two-level ProgressBar and three clickable household status cells from the Grid.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.GridInfoPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class GridInfoViewer extends BaseViewer{

    /**
     * Created once in the constructor. After that it is reached only through setGridId.
     */
    private GridInfoPresenter gridInfoPresenter;

    /**
     * These fields are copied onto views in initView. A listener set after the holder is built
     * doesn't reach views that already exist, and an unset one leaves the view with a null
     * listener.
     */
    private View.OnClickListener upperListener;
    private View.OnClickListener editListener;
    private View.OnClickListener agencyListener;

    public GridInfoViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        gridInfoPresenter = new GridInfoPresenter(lifeOwner,loadDataListener);
        // The search type is fixed at 2 for every instance of this viewer.
        gridInfoPresenter.setSearchType(2);
        // Registers the presenter with BaseViewer, together with the lifecycle owner and load
        // listener passed to both.
        setPresenter(gridInfoPresenter);
    }

    /**
     * Only stores the id on the presenter. Nothing in this method starts a load.
     */
    public void setGridId(long gridId){
        gridInfoPresenter.setGridId(gridId);
    }

    public void setUpperListener(View.OnClickListener upperListener) {
        this.upperListener = upperListener;
    }

    public void setEditListener(View.OnClickListener editListener) {
        this.editListener = editListener;
    }

    public void setAgencyListener(View.OnClickListener agencyListener) {
        this.agencyListener = agencyListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // viewType and position are ignored, so every holder uses the same mesh_item_grid_info
        // layout.
        return new GridInfoHolder(ResourceUtil.inflate(context, R.layout.mesh_item_grid_info));
    }

    /**
     * update takes the Grid argument for the edit icon tag but reads every displayed value from
     * mData, a field of BaseViewHolder.
     */
    private class GridInfoHolder extends BaseViewHolder<Grid> {

        private TextView tv_grid_name;
        private TextView tv_mesh_grid;
        private TextView tv_mesh_griduser;
        private TextView tv_mesh_enterprise;

        private ProgressBar progress;
        private TextView tv_qualified;
        private TextView tv_checked;
        private TextView tv_not_check;

        private TextView tv_enterprise_normal;
        private TextView tv_enterprise_ordinary;
        private TextView tv_enterprise_serious;

        private ImageView iv_edit;
        private ImageView iv_upper;

        public GridInfoHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_grid_name = (TextView) findViewById(R.id.tv_grid_name);
            tv_mesh_grid = (TextView) findViewById(R.id.tv_mesh_grid);
            tv_mesh_griduser = (TextView) findViewById(R.id.tv_mesh_griduser);
            tv_mesh_enterprise = (TextView) findViewById(R.id.tv_mesh_enterprise);

            progress = (ProgressBar) findViewById(R.id.progress);
            tv_qualified = (TextView) findViewById(R.id.tv_qualified);
            tv_checked = (TextView) findViewById(R.id.tv_checked);
            tv_not_check = (TextView) findViewById(R.id.tv_not_check);

            tv_enterprise_normal = (TextView) findViewById(R.id.tv_enterprise_normal);
            tv_enterprise_ordinary = (TextView) findViewById(R.id.tv_enterprise_ordinary);
            tv_enterprise_serious = (TextView) findViewById(R.id.tv_enterprise_serious);

            iv_edit = (ImageView) findViewById(R.id.iv_edit);
            iv_upper = (ImageView) findViewById(R.id.iv_upper);
            // The listener fields are captured at this moment.
            iv_edit.setOnClickListener(editListener);
            iv_upper.setOnClickListener(upperListener);

            // Each status cell gets a distinct label string as its tag. The one shared
            // agencyListener therefore receives a view whose tag tells the three cells apart.
            tv_enterprise_normal.setTag(ResourceUtil.getString(R.string.mesh_enterprise_normal));
            tv_enterprise_ordinary.setTag(ResourceUtil.getString(R.string.mesh_enterprise_ordinary));
            tv_enterprise_serious.setTag(ResourceUtil.getString(R.string.mesh_enterprise_serious));
            tv_enterprise_normal.setOnClickListener(agencyListener);
            tv_enterprise_ordinary.setOnClickListener(agencyListener);
            tv_enterprise_serious.setOnClickListener(agencyListener);
        }

        @Override
        protected void update(Grid data) {
            // Tags the edit icon with the Grid so editListener can read it back from the clicked
            // view.
            iv_edit.setTag(data);

            tv_grid_name.setText(mData.getGridName());

            // One SpanUtil is reused for every text. The reset before each build keeps the
            // segments of the previous text out of the next one.
            SpanUtil spanUtil = new SpanUtil();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_grid));
            // The String count is appended as-is in the tab_select color after its label.
            spanUtil.append(mData.getSubGridCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_grid.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.mesh_user));
            spanUtil.append(mData.getGridUserCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_griduser.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.enterprise));
            spanUtil.append(mData.getGridAgencyCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_enterprise.setText(spanUtil.build());

            // setMax runs first because ProgressBar clamps progress to the current maximum. For
            // example, with taskCount 10, qualified 4 and inspected 7, the primary bar shows 4 of
            // 10 and the secondary bar 7 of 10.
            progress.setMax(mData.getTaskCount());
            progress.setProgress(mData.getTaskQualifiedCount());
            progress.setSecondaryProgress(mData.getTaskInspectedCount());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.qualified), ResourceUtil.getColor(R.color.text_content));
            // The int counters are widened and turned into decimal text. The label uses the
            // text_content color and the number uses tab_select.
            spanUtil.append(Long.toString(mData.getTaskQualifiedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_qualified.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.checked), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append(Long.toString(mData.getTaskInspectedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_checked.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.not_check), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append(Long.toString(mData.getTaskUninspectedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_not_check.setText(spanUtil.build());

            spanUtil.reset();
            // The count goes on the first line and its label after a newline, both in
            // text_content. These cells carry the tags set in initView.
            spanUtil.append(mData.getAgencyQualifiedCount(), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_enterprise_normal), ResourceUtil.getColor(R.color.text_content));
            tv_enterprise_normal.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(mData.getAgencyCommonCount(), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_enterprise_ordinary), ResourceUtil.getColor(R.color.text_content));
            tv_enterprise_ordinary.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(mData.getAgencySeriousCount(), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_enterprise_serious), ResourceUtil.getColor(R.color.text_content));
            tv_enterprise_serious.setText(spanUtil.build());
        }
    }
}
