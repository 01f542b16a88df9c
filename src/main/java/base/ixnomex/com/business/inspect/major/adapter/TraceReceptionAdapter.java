/*
 * Lists the handling steps of a task, showing for each step its name, time, handling user and
 * role, action text, remote photos and an optional maintenance block. A row whose maintenance
 * block is live registers its runnable with a shared TimerHandler, and on each tick that runnable
 * rewrites the elapsed-time text. Rows without a live block unregister it, and the timer pauses
 * once no runnable is left. A lifecycle listener stops the timer when the owner is destroyed.
 * Tapping a row whose isManage is 0 passes its task id to the workflow.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.Workflow;
import base.ixnomex.com.business.inspect.major.model.TaskReception;
import base.ixnomex.com.business.inspect.major.model.TaskReceptionMaintain;
import base.ixnomex.com.business.utils.TimeUtil;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.life.SimpleLifeListener;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.TimerHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraceReceptionAdapter extends BaseListAdapter<TaskReception> {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private Workflow mWorkflow;
    private TimerHandler mTimerHandler;
    /**
     * Created together with the timer on the first addToTimer call, so null means the timer was
     * never started.
     */
    private List<Runnable> mRunList;

    private SimpleLifeListener lifeListener = new SimpleLifeListener() {
        @Override
        public void onDestroy() {
            if (mTimerHandler != null) {
                mTimerHandler.stop();
            }
        }
    };

    public TraceReceptionAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... layoutIds) {
        super(lifeOwner, loadDataListener, layoutIds);
        // The listener is registered at construction so that the timer is stopped with the owner's
        // onDestroy.
        lifeOwner.getLifeManager().addLifeListener(lifeListener);
    }

    public void setWorkflow(Workflow workflow) {
        this.mWorkflow = workflow;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return new ReceptionHolder(View.inflate(context, R.layout.ismajor_item_trace_reception, null));
    }

    /**
     * The first call creates the list and the timer and starts it, and later calls resume the
     * timer. Because duplicates are not added, each holder's runnable runs at most once per tick
     * even after repeated binds.
     */
    protected void addToTimer(Runnable run) {
        if (mRunList == null) {
            mRunList = new ArrayList<>();
            mTimerHandler = new TimerHandler(new TimerHandler.TimerTask() {
                @Override
                public boolean run(int cycleAlreadyRun) {
                    Iterator<Runnable> iterator = mRunList.iterator();
                    while (iterator.hasNext()) {
                        Runnable runnable = iterator.next();
                        runnable.run();
                    }

                    return true;
                }
            });
            mTimerHandler.start(1000L, 100L);
        } else {
            mTimerHandler.resume(100L);
        }

        if (!mRunList.contains(run)) {
            mRunList.add(run);
        }
    }

    /**
     * Does nothing if the timer was never created. When the last runnable is removed the timer is
     * paused, not stopped, so addToTimer can resume it.
     */
    protected void removeFromTimer(Runnable run) {
        if (mRunList != null) {
            mRunList.remove(run);
            if (mRunList.isEmpty()) {
                mTimerHandler.pause();
            }
        }
    }

    private class ReceptionHolder extends BaseViewHolder<TaskReception> {

        private TextView tv_workflow_name;
        private TextView tv_workflow_time;
        private TextView tv_workflow_user;
        private TextView tv_workflow_describe;
        private TextView tv_workflow_photo_des;
        private SelectPhotoView spv_photo;
        private TextView tv_workflow_extra;
        private TextView tv_workflow_maintain;
        private LinearLayout ll_workflow_extra;

        /**
         * One runnable per holder. It reads mData when it runs, so after the holder is rebound it
         * tracks the new row's data.
         */
        private Runnable effluxRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.logd("effluxRunnable position=" + mPosition);

                TaskReceptionMaintain maintain = mData.getExtra();
                if (maintain != null) {
                    // Elapsed milliseconds since the maintenance stamp. For example, a stamp taken
                    // 90000 ms ago passes 90000 to TimeUtil.getDeltaTime.
                    long delta = System.currentTimeMillis() - mData.getExtra().getLongStamp();
                    tv_workflow_maintain.setText(TimeUtil.getDeltaTime(delta));
                }
            }
        };

        public ReceptionHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_workflow_name = findViewById(R.id.tv_workflow_name);
            tv_workflow_time = findViewById(R.id.tv_workflow_time);
            tv_workflow_user = findViewById(R.id.tv_workflow_user);
            tv_workflow_describe = findViewById(R.id.tv_workflow_describe);
            tv_workflow_photo_des = findViewById(R.id.tv_workflow_photo_des);
            spv_photo = findViewById(R.id.spv_photo);

            spv_photo.setAddModeEnable(false);
            spv_photo.setDeleteModeEnable(false);

            tv_workflow_extra = findViewById(R.id.tv_workflow_extra);
            tv_workflow_maintain = findViewById(R.id.tv_workflow_maintain);
            ll_workflow_extra = findViewById(R.id.ll_workflow_extra);

            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows with isManage equal to 0 react to a tap, and only when a workflow
                    // has been set.
                    if (mData.getIsManage() == 0 && mWorkflow != null) {
                        mWorkflow.write(mData.getTaskId(), null);
                    }
                }
            });
        }

        @Override
        protected void update(TaskReception data) {
            tv_workflow_name.setText(data.getWorkFlowDefName());
            tv_workflow_time.setText(data.getDealStamp());
            tv_workflow_user.setText(data.getDealUserName() + "(" + data.getDealUserRoleName() + ")");

            // The action name is shown in brackets with the description appended after it. With no
            // action name the text is cleared, even if a description exists.
            if (!TextUtils.isEmpty(data.getWorkFlowActName())) {
                tv_workflow_describe.setText("【" + data.getWorkFlowActName() + "】");
                if (!TextUtils.isEmpty(data.getDealDesc())) {
                    tv_workflow_describe.append(data.getDealDesc());
                }
            } else {
                tv_workflow_describe.setText(null);
            }

            // Clears the previous row's photos. The result of addRemotePhoto decides whether the
            // photo caption is shown.
            spv_photo.recycle();
            boolean isShowDescribe = spv_photo.addRemotePhoto(data.getPhotos());
            tv_workflow_photo_des.setVisibility(isShowDescribe ? View.VISIBLE : View.GONE);

            setExtra(data.getExtra());
        }

        /**
         * Three cases: no maintenance hides the block and stops ticking, a non-live block shows
         * fixed interval text, and a live block keeps the elapsed time updated through the timer.
         */
        private void setExtra(TaskReceptionMaintain maintain) {
            if (maintain == null) {
                tv_workflow_extra.setVisibility(View.GONE);
                ll_workflow_extra.setVisibility(View.GONE);
                removeFromTimer(effluxRunnable);
            } else {
                tv_workflow_extra.setVisibility(View.VISIBLE);
                ll_workflow_extra.setVisibility(View.VISIBLE);
                tv_workflow_extra.setText(maintain.getTitle());

                // An isLiveTime of 0 means the text is fixed, so the runnable is removed to stop
                // it overwriting the interval.
                if (maintain.getIsLiveTime() == 0) {
                    tv_workflow_maintain.setText(maintain.getInterval());
                    removeFromTimer(effluxRunnable);
                } else {
                    addToTimer(effluxRunnable);
                }
            }
        }
    }
}
