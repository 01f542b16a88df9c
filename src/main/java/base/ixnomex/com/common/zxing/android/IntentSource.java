package base.ixnomex.com.common.zxing.android;

/**
 * How this intent was started.
 */
public enum IntentSource {
    /**
     * These screens only ever assign NONE, on each resume.
     */
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
