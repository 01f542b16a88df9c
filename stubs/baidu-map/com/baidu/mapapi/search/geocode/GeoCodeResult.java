package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK's GeoCodeResult (not served by any registry): the answer of an
 * address-to-point search, which the app never starts.
 */
public class GeoCodeResult extends SearchResult {
}
