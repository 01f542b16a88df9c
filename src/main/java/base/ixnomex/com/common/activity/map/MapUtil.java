/*
 * Static helpers for the Baidu Map SDK. initBaiduMap records privacy consent, makes sure a MapLib
 * cache folder exists under the app's files directory, then initializes the SDK and logs how long
 * that took. gpsToBaiduLatLng converts a GPS point into BD09 coordinates.
 */
package base.ixnomex.com.common.activity.map;

import android.content.Context;

import base.ixnomex.com.common.app.LogUtil;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.File;

public class MapUtil {
    /**
     * 初始化百度地图
     *
     * @param context
     */
    public static void initBaiduMap(Context context) {
//        百度隐私检测
        SDKInitializer.setAgreePrivacy(context.getApplicationContext(), true);

        String libPath = "";
        LogUtil.logd("baidu libPath=" + libPath);

        String libCachePath = context.getFilesDir().getPath() + "/" + "MapLib";
        File libCacheDir = new File(libCachePath);
        LogUtil.logd("baidu libCachePath=" + libCachePath);
        // If the cache folder neither exists nor can be created, SDK initialization is skipped
        // entirely and only the paths are logged.
        if (libCacheDir.exists() || libCacheDir.mkdirs()) {
            long time = System.currentTimeMillis();
            SDKInitializer.initialize(context.getApplicationContext(), false, libPath, libCachePath);
            LogUtil.logd("baidu sdk initialize cost " + (System.currentTimeMillis() - time));
        }
    }

    /**
     * GPS 转 BD09
     * @param gpsLatlng
     * @return
     */
    public static LatLng gpsToBaiduLatLng(LatLng gpsLatlng){
        // A fresh converter is built on every call, so calls share no converter state.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(gpsLatlng);
        return converter.convert();
    }
}
