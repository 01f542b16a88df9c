/*
 * Binds month patrol records to list rows, each showing the upload time, the patrol time and the
 * name of the user who created the record.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.MonthPatrol;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * <p>description：月巡记录列表
 */
public class MontyPatrolAdapter extends BaseListAdapter<MonthPatrol> {

    /**
     * dividerAndColor is handed unchanged to the base list adapter.
     */
    public MontyPatrolAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... dividerAndColor) {
        super(lifeOwner, loadDataListener, dividerAndColor);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemViewType, int position) {
        return new MonthPatrolHolder(View.inflate(context, R.layout.ismajor_item_month_patrol, null));
    }

    /**
     * Looks its three text views up once in initView and only sets text in update.
     */
    private class MonthPatrolHolder extends BaseViewHolder<MonthPatrol> {
        private TextView tv_upload_time;
        private TextView tv_patrol_time;
        private TextView tv_patrol_user;

        public MonthPatrolHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_upload_time = (TextView) findViewById(R.id.tv_upload_time);
            tv_patrol_time = (TextView) findViewById(R.id.tv_patrol_time);
            tv_patrol_user = (TextView) findViewById(R.id.tv_patrol_user);
        }

        @Override
        protected void update(MonthPatrol data) {
            //设置文本
            tv_upload_time.setText(R.string.inspect_major_item_month_patrol_upload_time);
            // The label is set from the string resource first and the creation stamp appended
            // after a space, so rebinding a recycled row replaces the text rather than piling it
            // up.
            tv_upload_time.append(" " + data.getCreateStamp());

            tv_patrol_time.setText(data.getStamp());
            tv_patrol_user.setText(data.getCreateUserName());
        }
    }
}
