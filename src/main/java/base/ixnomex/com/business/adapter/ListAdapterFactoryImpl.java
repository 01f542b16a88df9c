/*
 * Singleton that turns a builder class name into an AdatperBuilder and asks that builder for the
 * adapter. When the builder cannot be made, a private error builder supplies an adapter that shows
 * a fixed message.
 */
package base.ixnomex.com.business.adapter;

import android.content.Intent;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.SingleInsUtil;

import java.lang.reflect.Constructor;

public class ListAdapterFactoryImpl {

    public static ListAdapterFactoryImpl getInstance() {
        return SingleInsUtil.getInstance(ListAdapterFactoryImpl.class);
    }

    private ListAdapterFactoryImpl() {
    }

    public AdatperBuilder getAdatperBuilder(String className) {
        AdatperBuilder retObj = null;
        try {
            // Any failure here is caught and printed, including a null or unknown name or a
            // missing no-arg constructor.
            Class<?> classz = Class.forName(className);
            Constructor constructor = classz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            // A class that is not an AdatperBuilder leaves retObj null, so it also falls back to
            // the error builder.
            if(object instanceof AdatperBuilder) {
                retObj = (AdatperBuilder) object;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(retObj == null) {
            // 无法创建指定的Builder时，使用错误提示Builder
            retObj = new ErrorAdapterBuilder();
        }

        return retObj;
    }

    public BaseListAdapter create(ILifeOwner owner, OnLoadDataListener listener,
                                  AdatperBuilder builder, Intent intent) {
        return builder.build(owner, listener, intent);
    }

    private static class ErrorAdapterBuilder extends AdatperBuilder {

        @Override
        public BaseListAdapter build(ILifeOwner lifeOwner, OnLoadDataListener listener, Intent intent) {
            // No layouts are passed here; ListModeStrAdapter builds its TextView in code.
            return new ListModeStrAdapter(lifeOwner, listener);
        }
    }
}
