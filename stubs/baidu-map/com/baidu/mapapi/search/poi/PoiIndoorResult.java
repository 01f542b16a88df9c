package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PoiIndoorResult (not served by any registry): the answer of an
 * indoor search, which the app never starts.
 */
public class PoiIndoorResult extends SearchResult {

    List<PoiInfo> mArrayPoiInfo;

    public List<PoiInfo> getmArrayPoiInfo() {
        return mArrayPoiInfo;
    }
}
