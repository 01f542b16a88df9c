/*
 * Runs Baidu POI keyword searches city by city for the list framework, turning the SDK's
 * callback-based search into a blocking call. doListTask fills a city-to-keyword map from the
 * search key and the configured city. For each entry it issues searchInCity and waits on the
 * mPoiSearch monitor until the listener clears mSearchPending or 15 seconds pass. The listener
 * appends hits to mResultData. Once every search is done, a copy of those hits is wrapped in an
 * ApiResponse. setCity should be called before loading, and onDestroy releases the search
 * instance.
 */
package base.ixnomex.com.common.activity.map;

import android.text.TextUtils;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.api.ApiResponse;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PoiPresenter extends BaseListPresenter {
    private PoiSearch mPoiSearch;
    /**
     * Hits gathered across all searches of one doListTask call. Guarded by the mPoiSearch monitor
     * because the SDK callback writes to it.
     */
    private List<PoiInfo> mResultData = new ArrayList<PoiInfo>();
    /**
     * City to keyword pairs. Being a HashMap, the search order is unspecified and a repeated city
     * keeps only its last keyword.
     */
    private HashMap<String, String> searchContent = new HashMap<String, String>();
    private String city = "";
    /**
     * True from the moment a search is issued until its result arrives or the wait ends. The
     * listener and doListTask read and write it only while holding the mPoiSearch lock.
     */
    private boolean mSearchPending = false;

    public PoiPresenter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(mOnGetPoiSearchResultListener);
    }

    public void setCity(String city) {
        this.city = city;
    }

    private OnGetPoiSearchResultListener mOnGetPoiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            LogUtil.logd("shiao", "onGetPoiResult " + poiResult.error);

            // Locks the same monitor doListTask waits on, which notify requires and which makes
            // the flag change visible to the waiter.
            synchronized (mPoiSearch) {
                switch (poiResult.error) {
                    case NO_ERROR:
                        // Hits are kept only while a search is awaiting them, so a reply that
                        // comes after a timeout, with nothing pending, is thrown away.
                        if (mSearchPending) {
                            mResultData.addAll(poiResult.getAllPoi());
                        }

                        LogUtil.logd("onGetPoiResult Poi list=" + mResultData);
                        break;
                    default:
                        break;
                }

                // 唤醒 doListTask 中等待搜索结果的线程
                mSearchPending = false;
                // Runs for every error code, so a failed search ends the wait at once instead of
                // running out the 15 seconds.
                mPoiSearch.notify();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            LogUtil.logd("shiao", "onGetPoiDetailResult " + poiDetailResult.getAddress());
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
            LogUtil.logd("shiao", "onGetPoiDetailResult " + poiDetailSearchResult.getPoiDetailInfoList());
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtil.logd("shiao", "onGetPoiIndoorResult " + poiIndoorResult.getmArrayPoiInfo());
        }
    };

    @Override
    protected ApiResponse doListTask(long id, int page, int pageCount) {
        searchContent.clear();
        synchronized (mPoiSearch) {
            mResultData.clear();
        }

        // Builds up to two searches. With city "X" and key "Y Z", the map becomes {X: "Y Z", Y:
        // "Z"}. An empty key adds nothing, so no search runs and the failure message is returned.
        if(!TextUtils.isEmpty(searchKey)){
            searchKey = searchKey.trim();
            searchContent.put(city, searchKey);

            // Only the first space splits the key. "a b c" becomes city "a" with keyword "b c".
            int index = searchKey.indexOf(" ");
            if(index != -1){
                String newCity = searchKey.substring(0, index);
                String newSearchKey = searchKey.substring(index + 1);
                searchContent.put(newCity, newSearchKey);
            }
        }

        // This loop variable hides the city field inside the loop.
        for(String city : searchContent.keySet()){
            String key = searchContent.get(city);

            LogUtil.logd("Poi search with " + city + "," + key);
            synchronized (mPoiSearch) {
                mSearchPending = true;
                // Each search asks for a single result page of up to 50 POIs.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(city)
                        .keyword(key)
                        .pageCapacity(50));

                try {
                    // Waiting against a fixed deadline makes early or spurious wakeups resume with
                    // the time left, so the total wait stays at 15 seconds.
                    long deadline = System.currentTimeMillis() + 15000;
                    long remaining = 15000;
                    while (mSearchPending && remaining > 0) {
                        mPoiSearch.wait(remaining);
                        remaining = deadline - System.currentTimeMillis();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                } finally {
                    // Clearing the flag after a timeout stops a late reply from being added under
                    // this search.
                    mSearchPending = false;
                }
            }
        }

        ApiResponse res = new ApiResponse();
        List<PoiInfo> found;
        synchronized (mPoiSearch) {
            // Copies under the lock so that a late callback cannot change the list handed out in
            // the response.
            found = new ArrayList<PoiInfo>(mResultData);
        }
        // Only a non-empty result sets flag 0. Otherwise the flag keeps its ApiResponse default
        // and the message explains the failure.
        if (!found.isEmpty()) {
            res.setFlag(0);
            res.setMsg("success");
            res.setObj(found);
        } else {
            res.setMsg(ResourceUtil.getString(R.string.map_poi_failed));
        }

        return res;
    }

    @Override
    public void onDestroy() {
        // The SDK search object is destroyed before the base class cleanup runs.
        mPoiSearch.destroy();

        super.onDestroy();
    }
}
