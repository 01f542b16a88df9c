package com.ixnomex.zhxf;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixnomex.zhxf";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "app_Huawei";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.5.4";
    public static final String MARKET = "huawei";
}
