/*
 * Hosts three chart tabs for one unit; onCreateHomeView builds TabLinechart1, 2 or 3 for a tab,
 * each given the unit id from the "INTENT_KEY_EDIT_ID" extra (0 if absent). A right-hand button
 * opens SetCmdAty and forwards this activity's own Intent, so its extras reach that screen.
 */
package base.ixnomex.com.business.microsys.electric;

import android.os.Bundle;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.cmd.SetCmdAty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;

import java.util.ArrayList;
import java.util.List;

public class ElectricLineChartAty extends BaseTabAty{

    @Override
    protected List<HomeTab> preferHomeTab(){
        List<HomeTab> list = new ArrayList<>();
        int color1 = getResources().getColor(R.color.tab_select);
        int color2 = getResources().getColor(R.color.dark_gray);

        list.add(new HomeTab(1, getString(R.string.electric_chart_timing), 0, 0, color2, color1));
        list.add(new HomeTab(2, getString(R.string.electric_chart_energy), 0, 0, color2, color1));
        list.add(new HomeTab(3, getString(R.string.electric_chart_wastage), 0, 0, color2, color1));
        return list;
    }

    @Override
    protected HomeElementBase onCreateHomeView(HomeTab homeTab){
        int id = homeTab.id;
        // Tab ids 1 to 3 match those created in preferHomeTab; any other id returns null.
        switch(id){
            case 1:
                return new TabLinechart1(this, this, getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L));
            case 2:
                return new TabLinechart2(this, this, getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L));
            case 3:
                return new TabLinechart3(this, this, getIntent().getLongExtra("INTENT_KEY_EDIT_ID", 0L));
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setRightBtn(1, R.drawable.barbtn_set);
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        BaseAty.startActivity(this, SetCmdAty.class, getIntent());
    }
}
