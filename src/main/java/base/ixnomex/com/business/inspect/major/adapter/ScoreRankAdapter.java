/*
 * Turns AgencyScore records into list rows. BaseListAdapter asks onCreateViewHolder for a
 * ScoreHolder, whose initView looks up the two text views once, and update then fills them from
 * whichever record is bound. The adapter keeps no state of its own, and its constructor hands the
 * lifecycle owner, listener and phases to the base class.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.AgencyScore;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;

/**
 * 组织得分排名
 */
public class ScoreRankAdapter extends BaseListAdapter<AgencyScore> {
    /**
     * phases are passed through unchanged to BaseListAdapter.
     */
    public ScoreRankAdapter(ILifeOwner lifeOwner, OnLoadDataListener listener, int... phases) {
        super(lifeOwner, listener, phases);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // No parent view is passed to ResourceUtil.inflate, and viewType and position are ignored,
        // so every row gets the same layout.
        return new ScoreHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_score_rank));
    }

    /**
     * One row per agency, showing its name and score formatted by NumberUtil.getPrettyNumber.
     */
    private class ScoreHolder extends BaseViewHolder<AgencyScore> {

        private TextView tv_agency;
        private TextView tv_score;

        public ScoreHolder(View itemView) {
            super(itemView);
        }

        /**
         * The fields found here are reused by every later update on this holder, so update relies
         * on them already being set.
         */
        @Override
        public void initView() {
            tv_agency = (TextView) findViewById(R.id.tv_agency);
            tv_score = (TextView) findViewById(R.id.tv_score);
        }

        @Override
        protected void update(AgencyScore data) {
            tv_agency.setText(data.getAgencyName());
            tv_score.setText(NumberUtil.getPrettyNumber(data.getScore()));
        }
    }
}
