/*
 * Hosts a two-tab list page: tab 1 lists agencies drawn for random inspection, tab 2 lists service
 * bookings. perferTopGuide defines the tabs by dict id, onGetAdapter builds for each id an adapter
 * paired with its own presenter, and preferHeaderView supplies the count header for tab 1 only.
 * The ids 1 and 2 tie these three methods together, so a new tab needs its own case in
 * onGetAdapter.
 */
package base.ixnomex.com.business.publication.bespeak;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**服务预约
 */
public class ListBespeakAty extends BaseListAty {

    //////////////////////////////////////////////////////
    //////////////////父类实现
    //////////////////////////////////////////////////////

    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_bespeak);
    }

    @Override
    protected List<Dict> perferTopGuide() {
        List<Dict> guide = new ArrayList<>();
        guide.add(new Dict(1,getString(R.string.public_bespeak_inspect)));
        guide.add(new Dict(2,getString(R.string.public_bespeak_service)));
        return guide;
    }

    @Override
    protected View preferHeaderView(Dict topGuide, BaseListAdapter adapter) {
        // The cast holds only because onGetAdapter creates an InspectAdapter for id 1; changing
        // that adapter type makes this throw ClassCastException.
        if (topGuide.getDictId() == 1){
            return ((InspectAdapter)adapter).getInfoView();
        }
        return super.preferHeaderView(topGuide, adapter);
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict topGuide) {
        // Any id other than 1 or 2 leaves this null.
        BaseListAdapter adapter = null;
        switch (topGuide.getDictId()){
            case 1:
                // This header line is handed to the adapter, which rewrites its count on every
                // refresh and returns it to preferHeaderView.
                TextView infoView = new TextView(this);
                infoView.setGravity(Gravity.CENTER_HORIZONTAL);
                infoView.setBackgroundResource(R.drawable.line_bottom_1dp_grey);
                ResourceUtil.setTextSize(infoView,R.dimen.text_size_middle);
                ResourceUtil.setPadding(infoView,R.dimen.edge_distance_middle);
                ListInspectAgencyPresenter inspectAgencyPresenter = new ListInspectAgencyPresenter(this, this);
                adapter = new InspectAdapter(this, this).setHeaderInfo(infoView);
                adapter.setListPresenter(inspectAgencyPresenter);
                adapter.setListStyle(2);
                break;
            case 2:
                ListBespeakPresenter bespeakPresenter = new ListBespeakPresenter(this, this);
                // Search is switched off for bookings only; the inspection presenter keeps its
                // default.
                bespeakPresenter.setEnableSearch(false);
                adapter = new BespeakAdapter(this, this);
                adapter.setListStyle(2);
                adapter.setListPresenter(bespeakPresenter);
                break;
        }
        return adapter;
    }
}
