/*
 * Binds SecurityTrain records to rows of a plain list. onCreateViewHolder builds a TrainHolder
 * over one fixed layout, initView caches its four text views, and update copies the record's
 * fields into them each time the holder is bound. The adapter stores nothing between rows.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.SecurityTrain;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

/**
 * List of security training records. Each row shows start date, end date, title and user count.
 */
public class SecurityTrainAdapter extends BaseListAdapter<SecurityTrain> {
    /**
     * The lifecycle owner, listener and phases are forwarded as they are to BaseListAdapter, which
     * this class does not override beyond row creation.
     */
    public SecurityTrainAdapter(ILifeOwner lifeOwner, OnLoadDataListener listener, int... phases) {
        super(lifeOwner, listener, phases);
    }

    /**
     * viewType and position are not used, so every row is the same TrainHolder type over the same
     * layout.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // Inflated without a parent, so the row's own root layout parameters are not applied
        // against the list.
        return new TrainHolder(View.inflate(context, R.layout.ismajor_item_security_train, null));
    }

    private class TrainHolder extends BaseViewHolder<SecurityTrain> {
        private TextView tv_start_date;
        private TextView tv_end_date;
        private TextView tv_train_title;
        private TextView tv_train_people;

        public TrainHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_start_date = (TextView) findViewById(R.id.tv_start_date);
            tv_end_date = (TextView) findViewById(R.id.tv_end_date);
            tv_train_title = (TextView) findViewById(R.id.tv_train_title);
            tv_train_people = (TextView) findViewById(R.id.tv_train_people);
        }

        /**
         * All four views are rewritten on every bind, so a reused holder never keeps text from the
         * record it showed before.
         */
        @Override
        protected void update(SecurityTrain data) {
            tv_start_date.setText(data.getStartDate());
            tv_end_date.setText(data.getEndDate());
            tv_train_title.setText(data.getTitle());
            tv_train_people.setText(data.getUserCount());
        }
    }
}
