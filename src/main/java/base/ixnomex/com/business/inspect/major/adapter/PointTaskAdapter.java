/*
 * Lists the tasks of inspection points, one row per TaskPoint showing a label, start and end
 * dates, a bind-code button, a linked-point icon, an expired marker and optionally a patrol-result
 * icon. The adapter-level switches bindEnable and showPatrolResult and the optional BindCodeTool
 * are shared by all rows and read when a row is bound or clicked. The patrol-result icon is
 * resolved off the main thread by CheckResultAsync, which reads stored results from
 * PatrolResultHelper.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.PatrolResultHelper;
import base.ixnomex.com.business.inspect.major.api.BindCodePresenter;
import base.ixnomex.com.business.inspect.major.model.TaskPoint;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

/**
 * <p>description：检测点 的 任务 列表
 */
public class PointTaskAdapter extends BaseListAdapter<TaskPoint> {
    /**
     * Read in update, so a change affects rows only when they are next bound; the constructor sets
     * it to true.
     */
    private boolean bindEnable;
    /**
     * Optional; while it is null the bind button does nothing on click.
     */
    private BindCodePresenter.BindCodeTool mBindCodeTool;
    private boolean showPatrolResult; //是否查看巡视结果数据(已填写状态，还是未填写状态)

    public PointTaskAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... dividerAndColor) {
        super(lifeOwner, loadDataListener, dividerAndColor);
        setBindEnable(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemViewType, int position) {
        return new PonitTaskHolder(View.inflate(context, R.layout.ismajor_item_point_task, null));
    }

    public void setBindEnable(boolean bindEnable) {
        this.bindEnable = bindEnable;
    }

    public void setBindCodeTool(BindCodePresenter.BindCodeTool tool) {
        mBindCodeTool = tool;
    }

    public void setShowPatrolResult(boolean showPatrolResult) {
        this.showPatrolResult = showPatrolResult;
    }

    private class PonitTaskHolder extends BaseViewHolder<TaskPoint> {
        private TextView tv_point_position;
        private TextView btn_bind_code;
        private TextView tv_task_time_start;
        private TextView tv_task_time_end;
        private ImageView iv_patrol_finish;

        public PonitTaskHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_point_position = (TextView) mRootView.findViewById(R.id.tv_point_position);
            btn_bind_code = (TextView) mRootView.findViewById(R.id.btn_bind_code);
            tv_task_time_start = (TextView) mRootView.findViewById(R.id.tv_task_time_start);
            tv_task_time_end = (TextView) mRootView.findViewById(R.id.tv_task_time_end);
            iv_patrol_finish = (ImageView) mRootView.findViewById(R.id.iv_patrol_finish);
            iv_patrol_finish.setVisibility(View.GONE);
            
            btn_bind_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBindCodeTool != null) {
                        // The scan receives the point id and the same label the row shows, built
                        // by getPointRecognize.
                        mBindCodeTool.startScan(mData.getPointId(), getPointRecognize(mData));
                    }
                }
            });
        }

        @Override
        protected void update(TaskPoint data) {
            //设置文本
            tv_point_position.setText(getPointRecognize(data));
            tv_task_time_start.setText(data.getStartDate());
            tv_task_time_end.setText(data.getEndDate());
            //设置按钮
            btn_bind_code.setVisibility(bindEnable && data.getIsBind() == 0 ? View.VISIBLE : View.GONE);

            //设置点位状态(是否是联动 点位的 主从关系)
            if (data.getHasRelatedTask() == 1 && !TextUtils.isEmpty(data.getRelatedPointCode())) {
                if (data.getRelatedFlag() == 0) { //联动点-主
                    ResourceUtil.setViewDrawableRight(tv_point_position, R.drawable.icon_task_relate);
                } else { //联动点-从
                    ResourceUtil.setViewDrawableRight(tv_point_position, R.drawable.icon_task_relate_lose);
                }
            } else { //普通点
                ResourceUtil.setViewDrawableRight(tv_point_position, 0);
            }

            //设置失效状态
            if (data.isExpired()) {
                SpanUtil spanUtil = new SpanUtil();
                spanUtil.append("(", ResourceUtil.getColor(R.color.text_alarm));
                spanUtil.append(ResourceUtil.getString(R.string.inspect_major_item_trace_expired), ResourceUtil.getColor(R.color.text_alarm));
                spanUtil.append(")", ResourceUtil.getColor(R.color.text_alarm));
                tv_task_time_end.append(spanUtil.build());
            }
            //设置巡视联动的 图标结果
            if (showPatrolResult) {
                // Cancelled tasks get the cancel icon straight away, with no stored-result lookup.
                if(data.isCancel()){
                    iv_patrol_finish.setImageResource(R.drawable.icon_result_cancel);
                    iv_patrol_finish.setVisibility(View.VISIBLE);
                }else{
                    iv_patrol_finish.setVisibility(View.GONE);
                    // The icon is hidden first and shown again only if the stored result's first
                    // entry is non-empty. The task checks the item bound here and only touches the
                    // icon if the holder still holds that item.
                    new CheckResultAsync(data).execute();
                }
            }
        }

        /**
         * Uses the task description when it is non-empty; otherwise builds the position followed
         * by the point type name in 【】 brackets, e.g. position A1 and type Valve give A1【Valve】.
         */
        private String getPointRecognize(TaskPoint data) {
            if (TextUtils.isEmpty(data.getTaskDesc())) {
                return data.getPosition() + "【" + data.getPointTypeName() + "】";
            } else {
                return data.getTaskDesc();
            }
        }

        /**
         * Runs the stored-result lookup in the background and keeps the item it was started for,
         * to match the result against the holder's current item.
         */
        private class CheckResultAsync extends AsyncTask<String, String, Boolean> {
            private final TaskPoint item;

            CheckResultAsync(TaskPoint item) {
                this.item = item;
            }

            @Override
            protected Boolean doInBackground(String... strings) {
                // Only the first element of the returned array is checked; a null or empty string
                // there counts as no result filled in.
                return !TextUtils.isEmpty(PatrolResultHelper.getInstance().getResult(item.getQrCode(), item.getRuleId())[0]);
            }

            /**
             * Runs on the main thread, so the views can be touched here.
             */
            @Override
            protected void onPostExecute(Boolean result) {
                if (result && item == mData) {
                    iv_patrol_finish.setImageResource(R.drawable.icon_result_normal);
                    iv_patrol_finish.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
