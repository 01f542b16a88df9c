/*
 * Builds a home tab element that shows a device list under a toolbar header, inside a
 * GuideListPager. The constructor wires a ListDevStatPresenter with search turned off into a
 * ListDeviceStaticAdapter, sets up the toolbar, then makes the pager the root view. The list is
 * loaded when onFirstAppear refreshes the adapter. The toolbar's left icon opens a device-control
 * fragment, and the add icon starts EditDeviceAty.
 */
package base.ixnomex.com.business.cooperative.region;

import android.view.View;
import android.widget.ImageView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.device.EditDeviceAty;
import base.ixnomex.com.business.device.ListDevStatPresenter;
import base.ixnomex.com.business.device.ListDeviceStaticAdapter;
import base.ixnomex.com.business.device.control.ControlDeviceListFgm;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class HomeDevice extends BaseTabAty.HomeElementBase {


    /**
     * Kept so that onFirstAppear can refresh it; the toolbar's search bar is also bound to it.
     */
    private ListDeviceStaticAdapter mDeviceStaticAdapter;

    public HomeDevice(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        ListDevStatPresenter presenter = new ListDevStatPresenter(lifeOwner, onLoadDataListener);
        presenter.setEnableSearch(false);

        mDeviceStaticAdapter = new ListDeviceStaticAdapter(lifeOwner, onLoadDataListener);
        mDeviceStaticAdapter.setListPresenter(presenter);

        View toolbar = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.cooper_view_toolbar);
        // initToolbar reads mDeviceStaticAdapter, so this call must stay after the adapter is
        // created above.
        initToolbar(toolbar);

        GuideListPager guideListPager = new GuideListPager(lifeOwner.getContext());
        guideListPager.addHeaderView(toolbar);
        // Passed false; the first load comes from the refresh in onFirstAppear instead.
        guideListPager.setLoadDataFirstApper(false);
        guideListPager.setAdapter(mDeviceStaticAdapter);

        setRootView(guideListPager);
    }

    @Override
    protected void onFirstAppear(int position) {
        mDeviceStaticAdapter.refresh();
    }

    private void initToolbar(View toolBar) {
        ImageView img_left = (ImageView) toolBar.findViewById(R.id.img_back);

        // The back slot of the shared toolbar layout becomes a control button: its icon is
        // replaced, and a click adds a ControlDeviceListFgm through BaseFgmAty.addFragment on the
        // same life owner.
        img_left.setImageResource(R.drawable.icon_ctrl);
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlDeviceListFgm controlDeviceListFgm = new ControlDeviceListFgm();
                BaseFgmAty.addFragment(mLifeOwner, controlDeviceListFgm);
            }
        });

        toolBar.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extra Intent is passed, unlike the edit-by-id launch in HomeUser.
                EditDeviceAty.start(mLifeOwner.getContext(), true, null, true, null, EditDeviceAty.class);
            }
        });
        SliceListStyle.initSearchBar(toolBar, mDeviceStaticAdapter, false);
    }
}
