/*
 * Wraps one shared Gson instance for converting objects to and from JSON. getList builds
 * ArrayList<T> through JavaUtil so the elements come back as T instead of generic maps.
 */
package base.ixnomex.com.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        // A null object gives an empty string rather than Gson's "null".
        return object != null ? gson.toJson(object) : "";
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> List<T> getList(String json, Class<T> clazz) {
        Type type = JavaUtil.getParallelType(ArrayList.class, clazz);
        return gson.fromJson(json, type);
    }
}
