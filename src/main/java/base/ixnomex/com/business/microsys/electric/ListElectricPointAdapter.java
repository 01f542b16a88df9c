/*
 * Lists ElectricDetector entries. Each row shows the user code, the position, and labelled
 * readings for four leakage channels, three currents, three voltages and four temperatures. Every
 * reading is a localized label plus a formatted number plus its unit. Tapping a row opens
 * ElectricLineChartAty for that detector's unit id.
 */
package base.ixnomex.com.business.microsys.electric;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.NumberUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

public class ListElectricPointAdapter extends BaseListAdapter<ElectricDetector> {

    /**
     * Protected, so only classes in this package or subclasses can create the adapter.
     */
    protected ListElectricPointAdapter(ILifeOwner lifeOwner, OnLoadDataListener listener, int... loadParams) {
        super(lifeOwner, listener, loadParams);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int itemType) {
        // viewType and itemType are ignored, and every row uses the same point layout.
        return new PointHolder(ResourceUtil.inflate(context, R.layout.microsys_electric_item_point));
    }

    /**
     * A non-static inner class, so onItemClick can reach the enclosing adapter's mLifeOwner.
     */
    private class PointHolder extends BaseViewHolder<ElectricDetector> {

        private TextView tv_usercode, tv_position;
        private TextView tv_leakage1, tv_leakage2, tv_leakage3, tv_leakage4;
        private TextView tv_current1, tv_current2, tv_current3;
        private TextView tv_voltage1, tv_voltage2, tv_voltage3;
        private TextView tv_temp1, tv_temp2, tv_temp3, tv_temp4;

        public PointHolder(View view) {
            super(view);
        }

        /**
         * The view lookups run once here, so update only sets text.
         */
        @Override
        public void initView() {
            tv_usercode = findViewById(R.id.tv_usercode);
            tv_position = findViewById(R.id.tv_position);
            tv_leakage1 = findViewById(R.id.tv_leakage1);
            tv_leakage2 = findViewById(R.id.tv_leakage2);
            tv_leakage3 = findViewById(R.id.tv_leakage3);
            tv_leakage4 = findViewById(R.id.tv_leakage4);
            tv_current1 = findViewById(R.id.tv_current1);
            tv_current2 = findViewById(R.id.tv_current2);
            tv_current3 = findViewById(R.id.tv_current3);
            tv_voltage1 = findViewById(R.id.tv_voltage1);
            tv_voltage2 = findViewById(R.id.tv_voltage2);
            tv_voltage3 = findViewById(R.id.tv_voltage3);
            tv_temp1 = findViewById(R.id.tv_temp1);
            tv_temp2 = findViewById(R.id.tv_temp2);
            tv_temp3 = findViewById(R.id.tv_temp3);
            tv_temp4 = findViewById(R.id.tv_temp4);
        }

        @Override
        protected void update(ElectricDetector data) {
            tv_usercode.setText(data.getUserCode());
            tv_position.setText(data.getPosition());

            // In Java, appending a null String prints the text null, so each unit goes through
            // StringUtil.notNull. All four leakage channels share the one leakage unit.
            tv_leakage1.setText(ResourceUtil.getString(R.string.electric_leakage1) + NumberUtil.getPrettyNumber(data.getLeakage1()) + StringUtil.notNull(data.getLeakageUnits()));
            tv_leakage2.setText(ResourceUtil.getString(R.string.electric_leakage2) + NumberUtil.getPrettyNumber(data.getLeakage2()) + StringUtil.notNull(data.getLeakageUnits()));
            tv_leakage3.setText(ResourceUtil.getString(R.string.electric_leakage3) + NumberUtil.getPrettyNumber(data.getLeakage3()) + StringUtil.notNull(data.getLeakageUnits()));
            tv_leakage4.setText(ResourceUtil.getString(R.string.electric_leakage4) + NumberUtil.getPrettyNumber(data.getLeakage4()) + StringUtil.notNull(data.getLeakageUnits()));

            // Phases A, B and C share a single current unit.
            tv_current1.setText(ResourceUtil.getString(R.string.electric_current1) + NumberUtil.getPrettyNumber(data.getCurrentA()) + StringUtil.notNull(data.getCurrentUnits()));
            tv_current2.setText(ResourceUtil.getString(R.string.electric_current2) + NumberUtil.getPrettyNumber(data.getCurrentB()) + StringUtil.notNull(data.getCurrentUnits()));
            tv_current3.setText(ResourceUtil.getString(R.string.electric_current3) + NumberUtil.getPrettyNumber(data.getCurrentC()) + StringUtil.notNull(data.getCurrentUnits()));

            // The three phase voltages share a single voltage unit.
            tv_voltage1.setText(ResourceUtil.getString(R.string.electric_voltage1) + NumberUtil.getPrettyNumber(data.getVoltageA()) + StringUtil.notNull(data.getVoltageUnits()));
            tv_voltage2.setText(ResourceUtil.getString(R.string.electric_voltage2) + NumberUtil.getPrettyNumber(data.getVoltageB()) + StringUtil.notNull(data.getVoltageUnits()));
            tv_voltage3.setText(ResourceUtil.getString(R.string.electric_voltage3) + NumberUtil.getPrettyNumber(data.getVoltageC()) + StringUtil.notNull(data.getVoltageUnits()));

            // The fourth temperature label shows getTemperatureN, not a fourth lettered phase.
            tv_temp1.setText(ResourceUtil.getString(R.string.electric_temp1) + NumberUtil.getPrettyNumber(data.getTemperatureA()) + StringUtil.notNull(data.getTemperatureUnits()));
            tv_temp2.setText(ResourceUtil.getString(R.string.electric_temp2) + NumberUtil.getPrettyNumber(data.getTemperatureB()) + StringUtil.notNull(data.getTemperatureUnits()));
            tv_temp3.setText(ResourceUtil.getString(R.string.electric_temp3) + NumberUtil.getPrettyNumber(data.getTemperatureC()) + StringUtil.notNull(data.getTemperatureUnits()));
            tv_temp4.setText(ResourceUtil.getString(R.string.electric_temp4) + NumberUtil.getPrettyNumber(data.getTemperatureN()) + StringUtil.notNull(data.getTemperatureUnits()));
        }

        @Override
        public void onItemClick(View view, ElectricDetector data) {
            // The unit id goes under the key "INTENT_KEY_EDIT_ID", and the receiving activity has
            // to read that same key. The outer adapter's life owner supplies the context.
            BaseAty.startActivity(ListElectricPointAdapter.this.mLifeOwner.getContext(), ElectricLineChartAty.class, new Intent().putExtra("INTENT_KEY_EDIT_ID", data.getUnitId()));
        }
    }
}
