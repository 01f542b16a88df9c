/*
 * Renders one row per GridUser: a rank number, name, grid, enterprise count, a two-layer task
 * progress bar, three labelled task tallies, week, month and season counts, and the last known
 * position and login time. GridUserHolder looks up every view once in initView. update then
 * rebuilds every text for the bound record. A single SpanUtil is reset between fields and colours
 * each number apart from its label. A missing position falls back to an error string, and a
 * missing login time to empty text.
 */
package base.ixnomex.com.business.mesh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ListGridUserAdapter extends BaseListAdapter<GridUser> {


    public ListGridUserAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... param) {
        super(lifeOwner, loadDataListener, param);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int key) {
        return new GridUserHolder(ResourceUtil.inflate(context, R.layout.mesh_item_user));
    }

    private class GridUserHolder extends BaseViewHolder<GridUser> {

        private TextView tv_state;
        private TextView tv_user_name;
        private TextView tv_grid_name;
        private TextView tv_enterprise;
        private ProgressBar progress;

        private TextView tv_qualified;
        private TextView tv_checked;
        private TextView tv_not_check;

        private TextView tv_week_record;
        private TextView tv_month_record;
        private TextView tv_season_record;
        private TextView tv_last_address;
        private TextView tv_last_time;

        public GridUserHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {

            tv_state = (TextView) findViewById(R.id.tv_state);
            tv_user_name = (TextView) findViewById(R.id.tv_user_name);
            tv_grid_name = (TextView) findViewById(R.id.tv_grid_name);
            tv_enterprise = (TextView) findViewById(R.id.tv_enterprise);
            progress = (ProgressBar) findViewById(R.id.progress);

            tv_qualified = (TextView) findViewById(R.id.tv_qualified);
            tv_checked = (TextView) findViewById(R.id.tv_checked);
            tv_not_check = (TextView) findViewById(R.id.tv_not_check);

            tv_week_record = (TextView) findViewById(R.id.tv_week_record);
            tv_month_record = (TextView) findViewById(R.id.tv_month_record);
            tv_season_record = (TextView) findViewById(R.id.tv_season_record);

            tv_last_address = (TextView) findViewById(R.id.tv_last_address);
            tv_last_time = (TextView) findViewById(R.id.tv_last_time);

        }

        @Override
        protected void update(GridUser data) {

            // mPosition is the zero-based row index, so the first row shows "1".
            tv_state.setText(Long.toString(mPosition + 1));
            tv_user_name.setText(data.getName());
            tv_grid_name.setText(data.getGridName());

            tv_enterprise.setText(Long.toString(data.getEnterpriseCount()));
            // The bar is scaled to the user's total task count, with qualified tasks as the main
            // fill and inspected tasks as the secondary fill. For example, 10 tasks with 4
            // qualified and 7 inspected draws the main fill at 40% and the secondary at 70%.
            progress.setMax(data.getTaskCount());
            progress.setProgress(data.getTaskQualifiedCount());
            progress.setSecondaryProgress(data.getTaskInspectedCount());

            // One SpanUtil builds all six styled texts. reset is called before each later field so
            // that each build starts from only that field's segments.
            SpanUtil spanUtil = new SpanUtil();
            // The label is in the default style, and the count after it is coloured with
            // tab_select.
            spanUtil.append(ResourceUtil.getString(R.string.qualified));
            spanUtil.append(Long.toString(data.getTaskQualifiedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_qualified.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.checked));
            spanUtil.append(Long.toString(data.getTaskInspectedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_checked.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.not_check));
            spanUtil.append(Long.toString(data.getTaskUninspectedCount()), ResourceUtil.getColor(R.color.tab_select));
            tv_not_check.setText(spanUtil.build());

            spanUtil.reset();
            // In these three fields the order flips: the count comes first, and the period label
            // follows on a second line in the text_content colour.
            spanUtil.append(Long.toString(data.getTaskInWeekCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_last_week), ResourceUtil.getColor(R.color.text_content));
            tv_week_record.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(Long.toString(data.getTaskInMonthCount()), ResourceUtil.getColor(R.color.tab_select));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_last_month), ResourceUtil.getColor(R.color.text_content));
            tv_month_record.setText(spanUtil.build());

            spanUtil.reset();
            // The season figure counts expired tasks, so it is coloured with text_alarm instead of
            // the tab_select used for the week and month counts.
            spanUtil.append(Long.toString(data.getTaskExpiredInQuarterCount()), ResourceUtil.getColor(R.color.text_alarm));
            spanUtil.append("\n"+ResourceUtil.getString(R.string.mesh_last_season), ResourceUtil.getColor(R.color.text_content));
            tv_season_record.setText(spanUtil.build());

            // TextUtils.isEmpty treats null and "" alike. An absent position shows the
            // err_map_no_latlng string, and an absent login time shows empty text.
            tv_last_address.setText(TextUtils.isEmpty(data.getPosition()) ? ResourceUtil.getString(R.string.err_map_no_latlng) : data.getPosition());
            tv_last_time.setText(TextUtils.isEmpty(data.getLoginTime()) ? "" : data.getLoginTime());
        }
    }


}
