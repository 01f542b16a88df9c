/*
 * Shows a map screen for viewing or choosing a place and returns the chosen point to the caller.
 * The intent's type picks the mode. Auto follows the device position, fixed shows the passed point
 * with the locate button hidden, and poi lets the user pick a nearby point while the current city
 * is fed to the picker. Except in fixed mode, updates from the shared LocationService arrive
 * between onStart and onStop. The save button returns name, coordinates and address as result
 * extras.
 */
package base.ixnomex.com.common.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class LocationAty extends BaseAty {

    public static final String  INTENT_KEY_LOCATION_LAT = "INTENT_KEY_LOCATION_LAT";
    public static final String  INTENT_KEY_LOCATION_LNG = "INTENT_KEY_LOCATION_LNG";
    public static final String  INTENT_KEY_LOCATION_ADDR = "INTENT_KEY_LOCATION_ADDR";
    public static final String  INTENT_KEY_LOCATION_NAME = "INTENT_KEY_LOCATION_NAME";
    public static final String  INTENT_KEY_LOCATION_TYPE = "INTENT_KEY_LOCATION_TYPE";
    public static final int LOCATION_TYPE_AUTO = 1;
    public static final int LOCATION_TYPE_FIXED = 2;
    public static final int LOCATION_TYPE_POI = 3;

    private MapElement mMapElement;
    private int mLocationType;
    private boolean autoLocateOnce;
    private GeoCoderPresenter mGeoCoderPresenter;

    @Override
    protected String preferTitle() {
        return getString(R.string.map_poi_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type falls back to auto mode. The coordinates fall back to the built-in
        // defaults when the intent carries none.
        mLocationType = getIntent().getIntExtra(INTENT_KEY_LOCATION_TYPE, LOCATION_TYPE_AUTO);
        double lat = getIntent().getDoubleExtra(INTENT_KEY_LOCATION_LAT, 39.915156);
        double lng = getIntent().getDoubleExtra(INTENT_KEY_LOCATION_LNG, 116.404269);
        String name = getIntent().getStringExtra(INTENT_KEY_LOCATION_ADDR);
        // With no address passed in, the first update in poi mode also recentres the map. The flag
        // is recomputed each time the picked point changes.
        autoLocateOnce = TextUtils.isEmpty(name);

        switch (mLocationType) {
            // Default shares the auto branch, so an unknown type value still gets a plain map
            // element.
            default:
            case LOCATION_TYPE_AUTO:
                mMapElement = new MapElement(this, this);
                break;
            case LOCATION_TYPE_FIXED:
                mMapElement = new MapElement(this, this);
                mMapElement.setLocateBtnVisable(false);
                LatLng latLng = new LatLng(lat, lng);
                mMapElement.setLocationMarker(latLng, name, true);
                break;
            case LOCATION_TYPE_POI:
                mMapElement = new MapPoiElement(this, this).setOnPoiChangedListener(mOnPoiChangedListener);
                LatLng latLngp = new LatLng(lat, lng);
                mMapElement.setLocationMarker(latLngp, name, true);
                break;
        }

        // Save starts disabled. In poi mode it is enabled once a point is picked.
        setRightBtn(Menu.FIRST, R.drawable.barbtn_save, false);
        setContentView(mMapElement.getRootView());
    }

    @Override
    protected void onRightBtnClick(int viewId) {
        if (viewId == Menu.FIRST) {
            // When no point is held, nothing is returned and the screen stays open with only a log
            // line written.
            PoiInfo info = mMapElement.getPoiInfo();
            if (info != null) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(INTENT_KEY_LOCATION_NAME, info.getName().trim())
                        .putExtra(INTENT_KEY_LOCATION_LAT, info.getLocation().latitude)
                        .putExtra(INTENT_KEY_LOCATION_LNG, info.getLocation().longitude)
                        .putExtra(INTENT_KEY_LOCATION_ADDR, info.getAddress()));
                finish();
            } else {
                LogUtil.loge("no poi info to save");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fixed mode only displays a given point, so it never starts updates, although onStop
        // still calls stop for its listener.
        if (mLocationType != LOCATION_TYPE_FIXED) {
            // Passing true asks for fine-location permission through this screen before locating
            // begins.
            LocationService.getInstance().start(mOnLocationListener, true, this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocationService.getInstance().stop(mOnLocationListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private LocationService.OnLocationListener mOnLocationListener = new LocationService.OnLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            switch (mLocationType) {
                case LOCATION_TYPE_AUTO:
                    // Starts empty because the device-side feed can deliver a null location before
                    // any SDK update has arrived.
                    String addr = "";
                    if (location != null) {
                        addr = location.getAddrStr();
                    }
                    // getBDLatLng prefers the SDK coordinate and falls back to the converted GPS
                    // one, and the marker is moved either way.
                    mMapElement.setLocationMarker(LocationService.getInstance().getBDLatLng(), addr, true);
                    break;
                case LOCATION_TYPE_POI:
                    // With no SDK location yet, the city comes instead from a reverse geocode of
                    // the current coordinate.
                    if (location != null) {
                        setCity(location.getCity());
                    } else {
                        requestCity(LocationService.getInstance().getBDLatLng());
                    }
                    if (autoLocateOnce) {
                        LogUtil.logi("LOCATION_TYPE_POI not address, auto locate once");
                        mMapElement.moveToLocal();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private MapPoiElement.OnPoiChangedListener mOnPoiChangedListener = new MapPoiElement.OnPoiChangedListener() {
        @Override
        public void onPoiChanged(PoiInfo info) {
            setRightBtn(Menu.FIRST, true);
            // A point with an empty full address keeps recentring on the next update. A point with
            // an address turns that off.
            autoLocateOnce = TextUtils.isEmpty(MapPoiElement.getPoiFullAddress(info));
        }
    };

    public void requestCity(LatLng latLng) {
        // Only the first call creates and runs a geocode. Later calls do nothing, even with a
        // different coordinate.
        if (mGeoCoderPresenter == null) {
            mGeoCoderPresenter = new GeoCoderPresenter(this, this);
            mGeoCoderPresenter.setGetDataListener(new OnGetDataSuccessListener<List<PoiInfo>>() {
                @Override
                public void onSuccess(String key, List<PoiInfo> data) {
                    // The presenter sets its success flag only with a non-empty list. The city is
                    // taken from the first point.
                    PoiInfo info = data.get(0);
                    setCity(info.getCity());
                }
            });
            mGeoCoderPresenter.setLatLng(latLng);
            mGeoCoderPresenter.refresh();
        }
    }

    private void setCity(String city) {
        // Only the poi element accepts a city; in the other modes the value is dropped.
        if (mMapElement instanceof MapPoiElement) {
            ((MapPoiElement)mMapElement).setCity(city);
        }
    }

    private static boolean askPermission = false;
}
