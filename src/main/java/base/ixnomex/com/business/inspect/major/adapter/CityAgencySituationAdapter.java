package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.CitySituation;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.Locale;

/**
 * Renders one table row per CitySituation with seven columns: agency name, agency count,
 * unfinished count, finish rate, bound count, task start rate and unit count. CityDutyHolder reads
 * the fields directly, formats the two rates as percentages and shades alternate rows.
 */
public class CityAgencySituationAdapter extends BaseListAdapter<CitySituation>{
    public CityAgencySituationAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... unfillAreas) {
        super(lifeOwner, loadDataListener, unfillAreas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemId) {
        return new CityDutyHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_city_situation));
    }

    private class CityDutyHolder extends BaseViewHolder<CitySituation>{
        TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
        public CityDutyHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv1 = (TextView) findViewById(R.id.tv1);
            tv2 = (TextView) findViewById(R.id.tv2);
            tv3 = (TextView) findViewById(R.id.tv3);
            tv4 = (TextView) findViewById(R.id.tv4);
            tv5 = (TextView) findViewById(R.id.tv5);
            tv6 = (TextView) findViewById(R.id.tv6);
            tv7 = (TextView) findViewById(R.id.tv7);
        }

        @Override
        protected void update(CitySituation data) {
            // Rows stripe by position: odd positions are white and even ones, starting with
            // position 0, use the pressed-item color.
            mRootView.setBackgroundColor(mPosition % 2 == 1 ?   Color.WHITE :  ResourceUtil.getColor(R.color.item_solid_press));
            tv1.setText(data.agencyName);
            tv2.setText(Long.toString(data.agencyCount));
            tv3.setText(Long.toString(data.agencyUnfinishCount));
            // Rates print with one decimal and a literal percent sign, e.g. 66.66 becomes "66.7%";
            // Locale.CHINA keeps the decimal point a dot whatever the device locale.
            tv4.setText(String.format(Locale.CHINA, "%.1f%%", data.getFinishRate()));
            tv5.setText(Long.toString(data.agencyBindCount));
            tv6.setText(String.format(Locale.CHINA, "%.1f%%", data.getStartTaskRate()));
            tv7.setText(Long.toString(data.agencyUnitCount));
        }
    }
}
