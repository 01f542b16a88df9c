/*
 * Extends the map element into a POI picker with a search box, a hidden result list and a selected
 * PoiInfo that is reported to an OnPoiChangedListener. Text searches go through PoiPresenter and
 * fill PoiAdapter. Nearby POIs around the current location go through GeoCoderPresenter, and
 * ListLocalPoiListener loads its results into the same adapter. The adapter's refresh callback
 * shows or hides the list; picking an item, tapping the map or pressing the locate button hides it
 * again. setPoiInfo is the single path for changing the selection: it places the marker, stores
 * the POI and notifies the listener.
 */
package base.ixnomex.com.common.activity.map;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.KeyboardUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;
import base.ixnomex.com.common.utils.StringUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import sdk.vcarecity.map.R;

public class MapPoiElement extends MapElement implements View.OnClickListener {
    /**
     * Puts the trimmed name straight after the address with no separator. For address "Main St 5"
     * and name " Tower " the result is "Main St 5Tower". A null name throws NullPointerException.
     */
    public static String getPoiFullAddress(PoiInfo poiInfo) {
        return poiInfo.getAddress() + poiInfo.getName().trim();
    }

    /**
     * Created lazily on the first listLocalPoi call, together with mListLocalPoiListener.
     */
    private GeoCoderPresenter mGeoCoderPresenter;
    private OnPoiChangedListener mOnPoiChangedListener;
    /**
     * The selection that getPoiInfo returns; it is null until a POI is chosen, and again after
     * setPoiInfo(null).
     */
    private PoiInfo mPoiInfo;

    private ListView lv_poi;
    private EditText edit_search;

    private PoiPresenter mPoiPresenter;
    private PoiAdapter mPoiAdapter;

    public MapPoiElement(ILifeOwner owner, OnLoadDataListener refreshListener) {
        super(owner, refreshListener);
        mPoiPresenter = new PoiPresenter(owner, refreshListener);
        mPoiAdapter = new PoiAdapter(owner, refreshListener);
        mPoiAdapter.setListPresenter(mPoiPresenter);
        // lv_poi already exists here, because the super constructor called the overridden init,
        // which ran initPoiViews.
        lv_poi.setAdapter(mPoiAdapter);

        mPoiAdapter.setOnDataRefreshListener(new BaseListAdapter.OnDataRefreshListener<PoiInfo>() {
            @Override
            public void onDataRefresh(BaseListAdapter<PoiInfo> adapter, List<PoiInfo> datas) {
                // A null or empty result set hides the list; any data shows it.
                if (datas == null || datas.isEmpty()) {
                    hidePoiResult();
                } else {
                    showPoiResult();
                }
            }
        });

        mPoiAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<PoiInfo>() {
            @Override
            public void onItemClick(BaseListAdapter<PoiInfo> adapter, BaseViewHolder<PoiInfo> holder, PoiInfo data) {
                hidePoiResult();
                setPoiInfo(data);
            }
        });
    }

    @Override
    protected void init(ILifeOwner owner) {
        mRootLayout = (RelativeLayout)View.inflate(owner.getContext(), R.layout.map_view_poi, null);
        setRootView(mRootLayout);

        mMapView = new MapView(owner.getContext());
        mRootLayout.addView(mMapView, 0);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Unlike the base init, the zoom is set to 16 here so the first view is already close in.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));

        mBaiduMap.setOnMapClickListener(this);

        mBaiduMap.setOnMarkerClickListener(this);

        mLocateBtn = (ImageView)mRootLayout.findViewById(R.id.btn_locate);
        mLocateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is hidden before locating so that it does not cover the new marker.
                hidePoiResult();
                moveToLocal();
            }
        });

        initPoiViews(mRootLayout);
    }

    private void initPoiViews(View baseRootView) {
        edit_search = (EditText)baseRootView.findViewById(R.id.edit_search);
        edit_search.setOnClickListener(MapPoiElement.this);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.logd("onEditorAction " + actionId);

                // Only the search action with non-empty text starts a query. The method returns
                // true for every action, so other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String _search = edit_search.getText().toString();
                    if (!TextUtils.isEmpty(_search)) {
                        mPoiPresenter.setSearchKey(_search);
                        mPoiPresenter.refresh();

                        KeyboardUtil.hideKeyboard(v);
                    }
                }
                return true;
            }
        });
        edit_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Sends focus through the click listener, so focusing the box also reopens any
                    // existing results.
                    edit_search.performClick();
                }
            }
        });
        baseRootView.findViewById(R.id.iv_searchbar_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves the presenter's search key and the listed results
                // unchanged.
                edit_search.setText("");
                edit_search.requestFocus();
                KeyboardUtil.showKeyboard(edit_search);
            }
        });

        lv_poi = (ListView) baseRootView.findViewById(R.id.lv_poi);
        // The list starts hidden and only becomes visible through showPoiResult.
        lv_poi.setVisibility(View.GONE);
        lv_poi.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtil.logd("MapPoiElement onScrollStateChanged " + scrollState);

                // Any change of scroll state hides the keyboard so it does not cover the results.
                KeyboardUtil.hideKeyboard(edit_search);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    public MapPoiElement setOnPoiChangedListener(OnPoiChangedListener onPoiChangedListener) {
        mOnPoiChangedListener = onPoiChangedListener;
        return this;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hidePoiResult();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        LogUtil.logd("onMapPoiClick " + mapPoi);

        hidePoiResult();
    }

    @Override
    public void onClick(View v) {
        // Clicking the search box shows results only if the adapter already holds some.
        if (v.equals(edit_search)) {
            showPoiResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setCity(String city) {
        // The city becomes the search hint and is also passed to the presenter for its searches.
        edit_search.setHint(city);
        mPoiPresenter.setCity(city);
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        // A null POI leaves the current marker in place, but it still clears the selection and
        // notifies the listener with null.
        if (poiInfo != null) {
            setLocationMarker(poiInfo.getLocation(), getPoiFullAddress(poiInfo), true);
        }
        mPoiInfo = poiInfo;
        if (mOnPoiChangedListener != null) {
            mOnPoiChangedListener.onPoiChanged(mPoiInfo);
        }
    }

    @Override
    public PoiInfo getPoiInfo() {
        return mPoiInfo;
    }

    private boolean showPoiResult() {
        // Returns whether the list was shown; an empty adapter leaves it hidden.
        if (!mPoiAdapter.isEmpty()) {
            lv_poi.setVisibility(View.VISIBLE);
            return true;
        }

        return false;
    }

    private void hidePoiResult() {
        lv_poi.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(edit_search);
    }

    @Override
    public void moveToLocal() {
        BDLocation bdLocation = LocationService.getInstance().getBDLocation();
        // With a fix, the current position becomes the selection directly, as a POI built from the
        // fix's address parts, and nearby POIs are loaded without being selected or shown. Without
        // a fix, the nearby list is loaded and its first entry is selected.
        if (bdLocation != null) {
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // 将当前地址塞入poiInfo
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.setLocation(latLng);
            poiInfo.setName(StringUtil.notNull(bdLocation.getBuildingName()));
            poiInfo.setProvince(bdLocation.getProvince());
            poiInfo.setCity(bdLocation.getCity());
            poiInfo.setArea(bdLocation.getDistrict());
            poiInfo.setAddress(bdLocation.getAddrStr());
            setPoiInfo(poiInfo);

            ToastUtil.showLong(getPoiFullAddress(poiInfo));

            listLocalPoi(false, false);
        } else {
            listLocalPoi(true, false);
        }
    }

    public void listLocalPoi(boolean autoSelectFirst, boolean showResult) {
        // Uses the last position LocationService holds; if there is none, only an error toast is
        // shown.
        LatLng latLng = LocationService.getInstance().getBDLatLng();
        if (latLng != null) {
            if (mGeoCoderPresenter == null) {
                mGeoCoderPresenter = new GeoCoderPresenter(mLifeOwner, mOnLoadDataListener);
                mListLocalPoiListener = new ListLocalPoiListener();
                mGeoCoderPresenter.setGetDataListener(mListLocalPoiListener);
            }
            // Both flags live on one shared listener and are overwritten on every call. A result
            // that arrives after a later call therefore uses the later call's flags.
            mListLocalPoiListener.moveToFirst = autoSelectFirst;
            mListLocalPoiListener.showResult = showResult;
            mGeoCoderPresenter.setLatLng(latLng);
            mGeoCoderPresenter.refresh();
        } else {
            ToastUtil.show(R.string.err_location);
        }
    }

    private ListLocalPoiListener mListLocalPoiListener;

    private class ListLocalPoiListener extends OnGetDataSuccessListener<List<PoiInfo>> {
        boolean moveToFirst = false;
        boolean showResult = false;

        @Override
        public void onSuccess(String key, List<PoiInfo> data) {
            mPoiAdapter.clean(false);
            mPoiAdapter.addData(data);
            // Auto-selection takes precedence, so showResult is ignored when it applies; an empty
            // result selects nothing.
            if (moveToFirst && data != null && !data.isEmpty()) {
                PoiInfo poiInfo = data.get(0);
                setPoiInfo(poiInfo);

                ToastUtil.showLong(getPoiFullAddress(poiInfo));
            } else if (showResult) {
                showPoiResult();
            }
        }
    }

    private class PoiAdapter extends BaseListAdapter<PoiInfo> {
        protected PoiAdapter(ILifeOwner aty, OnLoadDataListener refreshListener, int... style) {
            super(aty, refreshListener, style);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int position, int itemViewType) {
            // Each row is a bare TextView, and no layout resource is inflated.
            return new PoiHolder(new TextView(context));
        }
    }

    private class PoiHolder extends BaseViewHolder<PoiInfo> {
        private TextView tv_poi;

        public PoiHolder(View itemView) {
            super(itemView);
            tv_poi = (TextView)itemView;
        }

        @Override
        public void initView() {
            ResourceUtil.setPadding(tv_poi, R.dimen.edge_distance_middle);
            ResourceUtil.setTextSize(tv_poi, R.dimen.text_size_def);
        }

        @Override
        protected void update(PoiInfo data) {
            SpanUtil spanUtil = new SpanUtil();
            // The name, in black at a 1.2 size factor, becomes the text; the address is then
            // appended on its own line in gray.
            spanUtil.append(data.name, Color.BLACK, 1.2f);
            tv_poi.setText(spanUtil.build());
            spanUtil.reset();

            spanUtil.append("\n" + data.address, Color.GRAY);
            tv_poi.append(spanUtil.build());
        }
    }

    public interface OnPoiChangedListener {
        void onPoiChanged(PoiInfo poiInfo);
    }

}
