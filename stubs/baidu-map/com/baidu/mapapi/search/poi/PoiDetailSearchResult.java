package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PoiDetailSearchResult (not served by any registry): the answer
 * of a detail search, which the app never starts.
 */
public class PoiDetailSearchResult extends SearchResult {

    List<PoiInfo> poiDetailInfoList;

    public List<PoiInfo> getPoiDetailInfoList() {
        return poiDetailInfoList;
    }
}
