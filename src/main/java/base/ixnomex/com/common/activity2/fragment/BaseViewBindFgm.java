/*
 * Inflates a fragment's content through its view-binding type. onCreateContentView resolves the
 * subclass's type argument V, calls that class's static inflate(LayoutInflater) by reflection,
 * stores the binding, passes it to onInitViewBinding and returns its root. The binding is released
 * in onDestroyView.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.JavaUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class BaseViewBindFgm<V extends ViewBinding> extends BaseFgm {
    protected V mViewBinding;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeTable) {
        // Subclasses must bind V to a concrete binding class that declares
        // inflate(LayoutInflater); any failure is logged and rethrown with the fragment class
        // name.
        Type type = JavaUtil.getGenericClass(getClass(), BaseViewBindFgm.class);

        try {
            Class<V> viewBindClass = (Class<V>) type;
            Method method = viewBindClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBinding = (V) method.invoke(null, inflater);

        } catch (Exception e) {
            LogUtil.loge("onCreateContentView failed!!!");
            e.printStackTrace();
            throw new RuntimeException("onCreateContentView failed for " + getClass().getName(), e);
        }

        if (mViewBinding != null) {
            onInitViewBinding(mViewBinding, lifeTable);
            return mViewBinding.getRoot();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        mViewBinding = null;
        super.onDestroyView();
    }

    protected abstract void onInitViewBinding(V viewBinding, ILifeOwner lifeTable);
}
