package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's PoiDetailResult (not served by any registry): the answer of a
 * detail search, which the app never starts.
 */
public class PoiDetailResult extends SearchResult {

    String address;

    public String getAddress() {
        return address;
    }
}
