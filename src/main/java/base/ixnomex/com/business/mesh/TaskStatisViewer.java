/*
 * Shows one grid's summary and task statistics as a list row and owns the presenter that loads
 * that grid. The constructor creates a GridInfoPresenter with the same life owner and load
 * listener, fixes its search type to 1 and registers it through setPresenter; setGridId later
 * passes the grid id and date range to it. onCreateViewHolder inflates the row into a
 * TaskInfoHolder, which wires the two icon listeners in initView and writes each figure in update.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.mesh.api.GridInfoPresenter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class TaskStatisViewer extends BaseViewer {
    /**
     * Created once in the constructor and never replaced, so every setGridId call changes the
     * query state of this same presenter.
     */
    private GridInfoPresenter gridInfoPresenter;
    /**
     * Click handlers for the plan and upper icons; they are read only in TaskInfoHolder.initView.
     */
    private View.OnClickListener planListener;
    private View.OnClickListener upperListener;

    public TaskStatisViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        gridInfoPresenter = new GridInfoPresenter(lifeOwner, loadDataListener);
        gridInfoPresenter.setSearchType(1);
        setPresenter(gridInfoPresenter);
    }

    /**
     * Only stores values on the presenter and starts no load itself: date becomes the start date
     * and endDate the end date, each passed on unchanged.
     */
    public void setGridId(long gridId, String date, String endDate){
        gridInfoPresenter.setGridId(gridId);
        gridInfoPresenter.setStartDate(date);
        gridInfoPresenter.setEndDate(endDate);
    }

    /**
     * Stores the handler only; holders whose initView has already run keep the listener they were
     * given then, so set this before rows are created.
     */
    public void setPlanListener(View.OnClickListener planListener){
        this.planListener = planListener;
    }

    public void setUpperListener(View.OnClickListener upperListener){
        this.upperListener = upperListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int adapterType) {
        View inflate = ResourceUtil.inflate(context, R.layout.mesh_item_task_statis);
        return new TaskInfoHolder(inflate);
    }

    /**
     * Binds a Grid to the row; its view fields stay null until initView assigns them, and update
     * reads every one of them.
     */
    private class TaskInfoHolder extends BaseViewHolder<Grid> {

        private TextView tv_grid_name;
        private TextView tv_mesh_grid;
        private TextView tv_mesh_griduser;
        private TextView tv_mesh_enterprise;
        private TextView tv_task_num;
        private TextView tv_task_completed;
        private TextView tv_task_inspect;
        private TextView tv_task_reinspect;
        private TextView tv_task_report;
        private TextView tv_task_turn;
        private TextView tv_task_feedback;
        private TextView tv_task_finish;
        private ImageView iv_plan;
        private ImageView iv_upper;

        public TaskInfoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_grid_name = findViewById(R.id.tv_grid_name);
            tv_mesh_grid = findViewById(R.id.tv_mesh_grid);
            tv_mesh_griduser = findViewById(R.id.tv_mesh_griduser);
            tv_mesh_enterprise = findViewById(R.id.tv_mesh_enterprise);
            tv_task_num = findViewById(R.id.tv_task_num);
            tv_task_completed = findViewById(R.id.tv_task_completed);
            tv_task_inspect = findViewById(R.id.tv_task_inspect);
            tv_task_reinspect = findViewById(R.id.tv_task_reinspect);
            tv_task_report = findViewById(R.id.tv_task_report);
            tv_task_turn = findViewById(R.id.tv_task_turn);
            tv_task_feedback = findViewById(R.id.tv_task_feedback);
            tv_task_finish = findViewById(R.id.tv_task_finish);
            iv_plan = findViewById(R.id.iv_plan);
            iv_upper = findViewById(R.id.iv_upper);
            // The listener values held at this moment are passed, so a listener set on the viewer
            // afterwards does not reach this holder; a null field leaves the icon with no click
            // handler.
            iv_plan.setOnClickListener(planListener);
            iv_upper.setOnClickListener(upperListener);
        }

        @Override
        protected void update(Grid data) {

            tv_grid_name.setText(data.getGridName());

            // One SpanUtil is reused for every text below, and reset runs before each new text so
            // pieces from the previous one do not carry over. The first three texts put the label
            // first in default styling and the count after it in the tab_select color, all on one
            // line.
            SpanUtil textSpan = new SpanUtil();
            textSpan.append(ResourceUtil.getString(R.string.mesh_grid));
            textSpan.append(data.getSubGridCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_grid.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(ResourceUtil.getString(R.string.mesh_user));
            textSpan.append(data.getGridUserCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_griduser.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(ResourceUtil.getString(R.string.enterprise));
            textSpan.append(data.getGridAgencyCount(), ResourceUtil.getColor(R.color.tab_select));
            tv_mesh_enterprise.setText(textSpan.build());

            // From here each text has two lines: the figure on top in its own color, then "\n" and
            // the label in the content color. Counts go through Long.toString, so a task count of
            // 12 shows as "12".
            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskCount()), ResourceUtil.getColor(R.color.text_content));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_num), ResourceUtil.getColor(R.color.text_content));
            tv_task_num.setText(textSpan.build());

            textSpan.reset();
            // The completion figure is appended as returned with "%" added, so a value of 85 shows
            // as "85%"; it uses the same highlight color as the stage counts below.
            textSpan.append(data.getTaskCompletePer() + "%", ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_completed), ResourceUtil.getColor(R.color.text_content));
            tv_task_completed.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskFirstCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_inspect), ResourceUtil.getColor(R.color.text_content));
            tv_task_inspect.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskSecondCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_reinspect), ResourceUtil.getColor(R.color.text_content));
            tv_task_reinspect.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskReportCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_report), ResourceUtil.getColor(R.color.text_content));
            tv_task_report.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskTransferCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_turn), ResourceUtil.getColor(R.color.text_content));
            tv_task_turn.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskFeedbackCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_feedback), ResourceUtil.getColor(R.color.text_content));
            tv_task_feedback.setText(textSpan.build());

            textSpan.reset();
            textSpan.append(Long.toString(data.getTaskCloseCount()), ResourceUtil.getColor(R.color.bg_alarm_button_start));
            textSpan.append("\n" + ResourceUtil.getString(R.string.mesh_task_statis_close), ResourceUtil.getColor(R.color.text_content));
            tv_task_finish.setText(textSpan.build());
        }
    }
}
