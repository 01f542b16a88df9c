/*
 * Builds java.lang.reflect.Type values at run time for generic types such as ArrayList<String>, as
 * Gson needs for generic containers. The builders return anonymous ParameterizedType objects whose
 * raw type is the first argument and whose type arguments are the rest, placed side by side or
 * nested. The remaining methods read type arguments back from class hierarchies and list types.
 */
package base.ixnomex.com.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Java相关工具类
 */
public class JavaUtil {

    /**
     * 获取范型类型
     */
    public static Type getParallelType(final Type... types) {
        // types must hold at least one element, since with none new Type[length - 1] throws
        // NegativeArraySizeException. The rest become side-by-side arguments, so (HashMap.class,
        // String.class, Integer.class) describes HashMap<String, Integer>.
        final int length = types.length;
        final Type[] subTypes = new Type[length - 1];
        for (int i = 1; i < length; i++) {
            subTypes[i - 1] = types[i];
        }
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return types[0];
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return subTypes;
            }
        };
    }

    /**
     * Like getParallelType, but it reports the given enclosing type, as needed for a generic class
     * declared inside another class.
     */
    public static Type getOwnerParallelType(final Type ownerType, final Type... types) {
        final int length = types.length;
        final Type[] subTypes = new Type[length - 1];
        for (int i = 1; i < length; i++) {
            subTypes[i - 1] = types[i];
        }
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return types[0];
            }

            @Override
            public Type getOwnerType() {
                return ownerType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return subTypes;
            }
        };
    }

    /**
     * Nests each type inside the one before it, so (List.class, List.class, String.class) gives
     * List<List<String>>. Two types go to getParallelType, one type is returned as is, and none
     * gives null.
     */
    public static Type getSerialType(final Type... types) {
        final int length = types.length;
        switch (length) {
            case 0:
                return null;
            case 1:
                return types[0];
            case 2:
                return getParallelType(types);
            default:
                final Type[] subTypes = new Type[length - 1];
                for (int i = 1; i < length; i++) {
                    subTypes[i - 1] = types[i];
                }
                return new ParameterizedType() {
                    @Override
                    public Type getRawType() {
                        return types[0];
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }

                    @Override
                    public Type[] getActualTypeArguments() {
                        // The nested argument is rebuilt on each call by recursing on subTypes,
                        // one type shorter per level.
                        return new Type[]{getSerialType(subTypes)};
                    }
                };
        }
    }

    public static Type getGenericClass(Class clazz) {
        return getGenericClass(clazz, Object.class);
    }

    /**
     * 获取类的范型真实类型
     *
     * @param clazz     要解析的类
     * @param baseClass 范型的父类
     * @return 范型所代表的真实类型
     */
    public static Type getGenericClass(Class clazz, Class baseClass) {
        // Walks up from clazz and returns the first type argument of the first parameterized
        // superclass, so class Foo extends Base<String> gives String. Reaching baseClass without
        // finding one returns Object.class.
        Class currClass = clazz;
        do {
            Type type = currClass.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            currClass = currClass.getSuperclass();
        } while (currClass != baseClass);
        return Object.class;
    }

    /**
     * 测试类型是否是List类型
     *
     * @param type 要测试的类型
     * @return 是否是List类型
     */
    public static boolean isListType(Type type) {
        // Only parameterized types whose raw type is exactly ArrayList or List count.
        // LinkedList<String> or a bare List.class gives false.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (parameterizedType.getRawType() == ArrayList.class || parameterizedType.getRawType() == List.class) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns T for ArrayList<T> or List<T>, or null for any other type.
     */
    public static Type getListSubType(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // Only the raw types ArrayList and List are unwrapped, matching isListType.
            if (parameterizedType.getRawType() == ArrayList.class || parameterizedType.getRawType() == List.class) {
                return parameterizedType.getActualTypeArguments()[0];
            }
        }
        return null;
    }
}
