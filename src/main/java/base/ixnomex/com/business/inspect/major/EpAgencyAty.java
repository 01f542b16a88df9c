/*
 * Loads the session's agency and shows it and its buildings as pages of a GuideViewPager built in
 * onCreate, which also adds toolbar buttons by permission and then calls onRefresh. On success
 * each page is built by an ElementBase subclass, its root view is appended to the adapter, and its
 * title goes into mTitleList, the list given to the adapter through setTabTitles; reflex() is
 * called once all pages are in. Each page's root view carries its Agency or Building as its tag,
 * and onMenuClick reads that tag from the current page to open the matching editor. Both page
 * elements register on NotifyCenter id 1007 to copy in edited data and redraw, and unregister in
 * onDestroy.
 */
package base.ixnomex.com.business.inspect.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.agency.Agency;
import base.ixnomex.com.business.agency.Contact;
import base.ixnomex.com.business.agency.building.Building;
import base.ixnomex.com.business.agency.region.GetAgencyPresenter;
import base.ixnomex.com.business.inspect.major.facility.ListFacilityFgm;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.ElementBase;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.LocationAty;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.NotifyCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业基本信息、楼栋信息分页展示
 * 第 0 页为企业基本信息，其后为楼栋信息
 * 菜单可编辑企业信息或楼栋信息
 */
public class EpAgencyAty extends BaseMenuAty {

    public EpAgencyAty() {
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.inspect_major_duty_position7);
    }

    private GuideViewPager mGuideViewPager;
    private SimplePagerAdapter mSimplePagerAdapter;
    /**
     * One title per page in page order; initAgency and initBuildings add each title together with
     * its view, so index i of this list names page i of the adapter.
     */
    private final ArrayList<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager is the whole content view; no layout file is inflated for the activity itself.
        mGuideViewPager = new GuideViewPager(this);
        mSimplePagerAdapter = new SimplePagerAdapter();
        // The title list is handed over while still empty and is filled only when data arrives in
        // onRefresh.
        mSimplePagerAdapter.setTabTitles(mTitleList);
        mGuideViewPager.setAdapter(mSimplePagerAdapter);
        setContentView(mGuideViewPager);
        // Buttons are added only for permissions the session holds: button id 1 needs permission 1
        // and id 2 needs permission 8. These ids are the ones onRightBtnClick dispatches on.
        if (SessionProxy.getIns().hasPermissionV5(1))
            setRightBtn(1, R.drawable.barbtn_point);
        if (SessionProxy.getIns().hasPermissionV5(8))
            setRightBtn(2, R.drawable.barbtn_facility);
        // Loading starts at creation; the pager has no pages until the request succeeds.
        onRefresh();
    }



    @Override
    protected void onRightBtnClick(int btnId) {
        // Button 1 passes this activity's own intent on to ListChkPointAty, so the extras it was
        // started with carry over.
        if (btnId == 1) startActivity(this, ListChkPointAty.class, getIntent());
        else if (btnId == 2) {
            // Button 2 shows the facility list as a fragment inside this activity instead of
            // starting a new one.
            ListFacilityFgm fgm = new ListFacilityFgm();
            fgm.setTitle(R.string.inspect_major_facility);
            addFragment(fgm);
        }
    }

    //region Data Load

    @Override
    protected void onRefresh() {
        // A new presenter is made on each refresh, with this activity as both life owner and load
        // listener, and it is scoped to the session's agency id.
        GetAgencyPresenter presenter = new GetAgencyPresenter(this, this);
        presenter.setAgencyId(SessionProxy.getAgencyId());
        presenter.setGetDataListener(new OnGetDataSuccessListener<Agency>() {
            @Override
            public void onSuccess(String msg, Agency data) {
                // The agency page is added before the buildings so it lands at index 0, which
                // onMenuClick relies on to choose between the Agency and Building casts.
                initAgency(data);
                initBuildings(data.getBuildingList());
                // reflex is called once, after every page for this load has been added.
                mGuideViewPager.reflex();
            }
        });
        presenter.startTask();
    }

    @Override
    protected void onMenuClick(int type, Menu menu, int which) {
        // The current page's root view tag is the object its element bound in setData; a null tag
        // means nothing is bound, and then the menu does nothing.
        int currentTopGuide = mGuideViewPager.getCurrentTopGuide();
        Object tag = mSimplePagerAdapter.getView(currentTopGuide).getTag();
        if (tag != null) {
            // Given the order in onRefresh, index 0 is the agency page and any higher index is a
            // building page.
            if (currentTopGuide == 0) {
                Agency agency = (Agency) tag;
                // Only the record id travels, in the INTENT_KEY_EDIT_ID extra; the other arguments
                // match those the page elements use when their layout is tapped.
                EditEpAgencyAty.start(this, false, null, true, new Intent().putExtra(
                        "INTENT_KEY_EDIT_ID", agency.getAgencyId()), EditEpAgencyAty.class);
            } else {
                Building building = (Building) tag;
                EditEpBuildingAty.start(this, false, null, true, new Intent().putExtra(
                        "INTENT_KEY_EDIT_ID", building.getBuildingId()), EditEpBuildingAty.class);
            }
        }
    }

    /**
     * Builds the agency page with this activity as life owner and load listener, binds the data,
     * and appends the view with the title from R.string.enterprise.
     */
    private void initAgency(Agency agency) {
        AgencyInfoElement element = new AgencyInfoElement(this, this);
        element.setData(agency);
        mTitleList.add(getString(R.string.enterprise));
        mSimplePagerAdapter.addView(element.getRootView());
    }

    public static final int AGENCY_INFO = 1;
    public static final int BUILDING_INFO = 2;
    public static final int DEVICE_INFO = 3;

    /**
     * Adds one page per building, and none for a null or empty list. A single building gets the
     * plain building title. With several, each title gets its 1-based position appended: three
     * buildings give building1, building2 and building3, using the localized word.
     */
    private void initBuildings(List<Building> buildingList) {
        if (buildingList != null && !buildingList.isEmpty()) {
            if (buildingList.size() == 1) {
                BuildInfoElement element = new BuildInfoElement(EpAgencyAty.this, EpAgencyAty.this);
                element.setData(buildingList.get(0));
                mTitleList.add(getString(R.string.building));
                mSimplePagerAdapter.addView(element.getRootView());
            } else {
                for (int i = 0; i < buildingList.size(); i++) {
                    BuildInfoElement element = new BuildInfoElement(EpAgencyAty.this, EpAgencyAty.this);
                    element.setData(buildingList.get(i));
                    // i + 1 makes the numbering start at 1 rather than 0.
                    mTitleList.add(getString(R.string.building) + (i + 1));
                    mSimplePagerAdapter.addView(element.getRootView());
                }
            }
        }
    }
    //endregion

    private class AgencyInfoElement extends ElementBase{

        private ImageView iv_mobile;
        private ImageView iv_address;
        private ImageView iv_mobile_display;

        private TextView tv_agency_name;
        private TextView tv_parent;
        private TextView tv_agency_type;
        private TextView tv_agency_address;
        private TextView tv_agency_contact;
        private TextView tv_agency_found_time;

        private SelectPhotoView spv_photo;

        /**
         * Inflates the agency layout inside a new ScrollView and passes the ScrollView to
         * setRootView so the page content can scroll. Views are looked up on the inner layout.
         */
        public AgencyInfoElement(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
            super(lifeOwner, loadDataListener);
            View rootView = View.inflate(lifeOwner.getContext(), R.layout.ismajor_view_agency_info, null);
            ScrollView scrollView = new ScrollView(lifeOwner.getContext());
            scrollView.addView(rootView);
            setRootView(scrollView);

            iv_mobile = (ImageView) rootView.findViewById(R.id.iv_mobile);
            iv_address = (ImageView) rootView.findViewById(R.id.iv_address);
            iv_mobile_display = (ImageView) rootView.findViewById(R.id.iv_mobile_display);
            tv_agency_name = (TextView) rootView.findViewById(R.id.tv_agency_name);
            tv_parent = (TextView) rootView.findViewById(R.id.tv_parent);
            tv_agency_type = (TextView) rootView.findViewById(R.id.tv_agency_type);
            tv_agency_address = (TextView) rootView.findViewById(R.id.tv_agency_address);
            tv_agency_contact = (TextView) rootView.findViewById(R.id.tv_agency_contact);
            tv_agency_found_time = (TextView) rootView.findViewById(R.id.tv_agency_found_time);

            spv_photo = (SelectPhotoView) rootView.findViewById(R.id.spv_photo);
            // The photo view is display-only: disabled, with automatic recycling off because
            // onDestroy recycles it explicitly.
            spv_photo.setAutoRecycle(false);
            spv_photo.setEnabled(false);

            // A tap on the inner layout outside the three icons falls to the last branch of
            // mOnClickListener and opens the agency editor.
            rootView.setOnClickListener(mOnClickListener);
            iv_mobile.setOnClickListener(mOnClickListener);
            iv_address.setOnClickListener(mOnClickListener);
            iv_mobile_display.setOnClickListener(mOnClickListener);

            // Listens on NotifyCenter id 1007 for the element's lifetime; onDestroy removes the
            // same listener.
            NotifyCenter.addListener(mUpdateListener, 1007);
        }

        /**
         * Sets the tag read by onMenuClick and the shownData that the click and notify handlers
         * check for null, then draws the fields.
         */
        public void setData(Agency data) {
            mRootView.setTag(data);
            this.shownData = data;
            update(data);
        }

        private Agency shownData;
        /**
         * Starts false; update passes its inverse to Contact.from when it builds the contact text.
         */
        private boolean showPhoneNumb = false;

        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile icon works in two steps: the first tap only swaps its icon, sets
                // showPhoneNumb and redraws the contact. A tap while showPhoneNumb is true dials
                // shownData's mobile. Because iv_mobile_display flips the same flag, after that
                // icon has been used the next tap here dials at once.
                if (view.equals(iv_mobile)) {
                    if (!showPhoneNumb) {
                        iv_mobile.setImageResource(R.drawable.icon_talk_call);
                        showPhoneNumb = !showPhoneNumb;
                        update(shownData);
                    } else {
                        DeviceUtil.makeCall(mLifeOwner, shownData.getMobile());
                    }
                } else if (view.equals(iv_address)) {
                    // Opens the map screen with location type 2 and the agency's latitude,
                    // longitude and address; before setData it does nothing.
                    if (shownData != null) startActivity(EpAgencyAty.this, LocationAty.class, new Intent()
                            .putExtra("INTENT_KEY_LOCATION_TYPE", 2)
                            .putExtra("INTENT_KEY_LOCATION_LAT", shownData.getLat())
                            .putExtra("INTENT_KEY_LOCATION_LNG", shownData.getLng())
                            .putExtra("INTENT_KEY_LOCATION_ADDR", shownData.getAddress()));
                } else if (view.equals(iv_mobile_display)) {
                    // Flips between the two contact forms on each tap without changing the call
                    // icon.
                    showPhoneNumb = !showPhoneNumb;
                    update(shownData);
                } else {
                    // The remaining target, the inner layout itself, opens the agency editor with
                    // only the agency id.
                    if (shownData != null) EditEpAgencyAty.start(mLifeOwner.getContext(), false, null, true, new Intent().putExtra(
                            "INTENT_KEY_EDIT_ID", shownData.getAgencyId()), EditEpAgencyAty.class);
                }
            }
        };

        /**
         * Redraws every field from data. It is called by setData, by both phone-icon handlers and
         * after a notification copy, and the contact text depends on showPhoneNumb at the time of
         * the call.
         */
        private void update(Agency data) {
            tv_agency_name.setText(data.getAgencyName());
            tv_parent.setText(data.getParentName());
            tv_agency_type.setText(data.getAgencyTypeName());
            tv_agency_address.setText(data.getAddress());
            tv_agency_contact.setText(Contact.from(data.getContact(), data.getMobile(), !showPhoneNumb));
            tv_agency_found_time.setText(data.getCompanySetUpTime());

            spv_photo.setRemotePhoto(data.getPhotos());
        }

        private NotifyCenter.NotifyListener mUpdateListener = new NotifyCenter.NotifyListener(){
            @Override
            public void onNotify(int modularId, int funa, int code, Object data, Bundle args) {
                // Acts only on module 1007, function 1 notices carrying an Agency, and only once
                // setData has run; unlike the building element it does not compare ids.
                if (modularId == 1007 && funa == 1
                        && data instanceof Agency && shownData != null) {
                    // Copies into the existing object instead of replacing it, so the same
                    // instance stays as the view tag and onMenuClick reads the updated values.
                    shownData.copy((Agency) data);
                    update(shownData);
                }
            }
        };

        @Override
        public void onDestroy() {
            // The explicit recycle pairs with setAutoRecycle(false) in the constructor. Removing
            // the listener stops notices from reaching a destroyed element.
            spv_photo.recycle();
            NotifyCenter.removeListener(mUpdateListener, 1007);
            super.onDestroy();
        }
    }

    /**
     * Renders one Building the same way the agency element renders the agency: an inflated layout
     * in a ScrollView, tag and shownData set in setData, and map or editor on tap. Only notices
     * for its own building id are taken.
     */
    private class BuildInfoElement extends ElementBase {

        private TextView tv_building_name;
        private TextView tv_building_address;
        private TextView tv_building_top;
        private TextView tv_building_underground;
        private TextView tv_building_area;
        private TextView tv_building_height;
        private TextView tv_building_build;
        private TextView tv_building_struct;
        private TextView tv_building_fireRating;

        private SelectPhotoView spv_photo;
        private ImageView iv_address;

        public BuildInfoElement(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
            super(lifeOwner, loadDataListener);
            View rootView = View.inflate(lifeOwner.getContext(), R.layout.ismajor_view_building_info, null);
            ScrollView scrollView = new ScrollView(lifeOwner.getContext());
            scrollView.addView(rootView);
            setRootView(scrollView);

            tv_building_name = (TextView) rootView.findViewById(R.id.tv_building_name);
            tv_building_address = (TextView) rootView.findViewById(R.id.tv_building_address);
            tv_building_top = (TextView) rootView.findViewById(R.id.tv_building_top);
            tv_building_underground = (TextView) rootView.findViewById(R.id.tv_building_underground);
            tv_building_area = (TextView) rootView.findViewById(R.id.tv_building_area);
            tv_building_height = (TextView) rootView.findViewById(R.id.tv_building_height);
            tv_building_build = (TextView) rootView.findViewById(R.id.tv_building_build);
            tv_building_struct = (TextView) rootView.findViewById(R.id.tv_building_struct);
            tv_building_fireRating = (TextView) rootView.findViewById(R.id.tv_building_fireRating);

            spv_photo = (SelectPhotoView) rootView.findViewById(R.id.spv_photo);
            spv_photo.setAutoRecycle(false);
            spv_photo.setEnabled(false);

            iv_address = (ImageView) rootView.findViewById(R.id.iv_address);
            iv_address.setOnClickListener(mOnClickListener);
            // Taps on the layout outside the address icon open the building editor.
            rootView.setOnClickListener(mOnClickListener);

            NotifyCenter.addListener(mUpdateListener, 1007);
        }

        /**
         * Must run before clicks or notices are handled: it sets the tag onMenuClick reads and the
         * shownData the handlers check for null.
         */
        public void setData(Building data) {
            mRootView.setTag(data);
            this.shownData = data;
            update(data);
        }

        /**
         * Numbers are concatenated with "" so setText gets text: 12 floors becomes "12". Passing a
         * raw int would select the overload that takes a string resource id.
         */
        private void update(Building data) {
            tv_building_name.setText(data.getBuildingName());
            tv_building_address.setText(data.getAddress());
            tv_building_top.setText(data.getGroundLayer() + "");
            tv_building_underground.setText(data.getUndergroundLayer() + "");
            tv_building_area.setText(data.getBuiltArea() + "");
            tv_building_height.setText(data.getBuildingHeight() + "");
            tv_building_build.setText(data.getDateOfConstruction());
            tv_building_struct.setText(data.getStructureType());
            tv_building_fireRating.setText(data.getFireRating());

            spv_photo.setRemotePhoto(data.getPhotos());
        }

        private Building shownData;
        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same map launch as the agency page, with location type 2 and this building's
                // coordinates and address.
                if (view.equals(iv_address)) {
                    if (shownData != null) startActivity(EpAgencyAty.this, LocationAty.class, new Intent()
                            .putExtra("INTENT_KEY_LOCATION_TYPE", 2)
                            .putExtra("INTENT_KEY_LOCATION_LAT", shownData.getLat())
                            .putExtra("INTENT_KEY_LOCATION_LNG", shownData.getLng())
                            .putExtra("INTENT_KEY_LOCATION_ADDR", shownData.getAddress()));
                } else {
                    // Any other tap opens the building editor with only this building's id.
                    if (shownData != null) EditEpBuildingAty.start(mLifeOwner.getContext(), false, null, true, new Intent().putExtra(
                            "INTENT_KEY_EDIT_ID", shownData.getBuildingId()), EditEpBuildingAty.class);
                }
            }
        };

        private NotifyCenter.NotifyListener mUpdateListener = new NotifyCenter.NotifyListener(){
            @Override
            public void onNotify(int modularId, int funa, int code, Object data, Bundle args) {
                // Accepts module 1007, function 2 notices carrying a Building and copies only when
                // the ids match. With several building pages, an edit to building 5 reaches every
                // page but redraws only the page whose shownData has id 5.
                if (modularId == 1007 && funa == 2
                        && data instanceof Building && shownData != null) {
                    Building building = (Building) data;
                    if (shownData.getBuildingId() == building.getBuildingId()) {
                        // Copying in place keeps the tagged instance, so onMenuClick sees the new
                        // values.
                        shownData.copy(building);
                        update(shownData);
                    }
                }
            }
        };

        @Override
        public void onDestroy() {
            // Recycles the photos itself, since auto-recycle is off, and unregisters before the
            // base teardown.
            spv_photo.recycle();
            NotifyCenter.removeListener(mUpdateListener, 1007);
            super.onDestroy();
        }
    }
}
