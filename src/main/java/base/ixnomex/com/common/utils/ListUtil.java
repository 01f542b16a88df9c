/*
 * Null-safe helpers for lists and int arrays.
 */
package base.ixnomex.com.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns null instead of throwing when position is outside 0..size-1, for example position 3
     * or -1 with size 3. The list itself must not be null.
     */
    public static <T> T getData(List<T> list, int position) {
        if (position < list.size() && position >= 0) {
            return list.get(position);
        }
        return null;
    }

    /**
     * Returns a new mutable ArrayList, so callers may add to it.
     */
    public static <T> List<T> toList(T element) {
        List<T> list = new ArrayList<>();
        list.add(element);
        return list;
    }

    public static boolean isContain(int[] ints, int value) {
        if(ints != null && ints.length > 0) {
            for (int i : ints) {
                if(i == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first match, or -1 for a null or empty array or no match.
     */
    public static int positionOf(int[] ints, int value) {
        if(ints != null && ints.length > 0) {
            for (int i = 0; i < ints.length; i++) {
                if(value == ints[i]) {
                    return i;
                }
            }
        }
        return -1;
    }
}
