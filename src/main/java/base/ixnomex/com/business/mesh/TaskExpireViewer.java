/*
 * Builds list rows that show two expiring-task summaries from one UserTaskStatis:
 * onCreateViewHolder inflates the row and wraps it in a TaskExpireHolder, whose initView finds the
 * two text views and whose update fills them, one from the day figures and one from the week
 * figures.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.view.BaseViewer;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class TaskExpireViewer extends BaseViewer {

    public TaskExpireViewer(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int adapterType) {
        View inflate = ResourceUtil.inflate(context, R.layout.mesh_item_task_expire);
        return new TaskExpireHolder(inflate);
    }

    /**
     * Its TextView fields are assigned only in initView, so update relies on initView having run
     * first.
     */
    private class TaskExpireHolder extends BaseViewHolder<UserTaskStatis> {
        private TextView tv_task_urgency;
        private TextView tv_task_ordinary;
        public TaskExpireHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_task_urgency = findViewById(R.id.tv_task_urgency);
            tv_task_ordinary = findViewById(R.id.tv_task_ordinary);
        }

        @Override
        protected void update(UserTaskStatis data) {
            // Each text has two lines: a fixed leading number, a label, the count and a unit, with
            // the numbers in the highlight color and given a 1.2f argument the labels lack; then,
            // after "\n", the expiry label and the deadline string as returned. A day count of 3
            // is appended as "  3", the two spaces separating it from the label before it.
            SpanUtil spanUtil = new SpanUtil();
            int expireColor = ResourceUtil.getColor(R.color.text_alarm);
            spanUtil.append("1", expireColor, 1.2f);
            spanUtil.append(ResourceUtil.getString(R.string.mesh_task_indates), ResourceUtil.getColor(R.color.text_title));
            spanUtil.append("  " + data.getTaskInDayCount(), expireColor, 1.2f);
            spanUtil.append(ResourceUtil.getString(R.string.mesh_task_unit), ResourceUtil.getColor(R.color.text_title));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_task_expire_date), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append(data.getDeadlineInDay(), ResourceUtil.getColor(R.color.text_content));
            tv_task_urgency.setText(spanUtil.build());

            // The same SpanUtil is reused, so reset runs before the week pieces are appended; the
            // week text swaps the alarm color for the remind color, "1" for "7" and the day
            // getters for the week getters.
            spanUtil.reset();
            int warmColor = ResourceUtil.getColor(R.color.text_remind);
            spanUtil.append("7", warmColor, 1.2f);
            spanUtil.append(ResourceUtil.getString(R.string.mesh_task_indates), ResourceUtil.getColor(R.color.text_title));
            spanUtil.append("  " + data.getTaskInWeekCount(), warmColor, 1.2f);
            spanUtil.append(ResourceUtil.getString(R.string.mesh_task_unit), ResourceUtil.getColor(R.color.text_title));
            spanUtil.append("\n" + ResourceUtil.getString(R.string.mesh_task_expire_date), ResourceUtil.getColor(R.color.text_content));
            spanUtil.append(data.getDeadlineInWeek(), ResourceUtil.getColor(R.color.text_content));
            tv_task_ordinary.setText(spanUtil.build());
        }
    }
}
