/*
 * Fragment base that hosts a NavTabFgm. onCreate creates it, sets this fragment as its fragment
 * creator and passes in the subclass titles. onCreateContentView attaches it and returns no
 * content view of its own.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.List;

public abstract class BaseNavTabFgm extends BaseTitleFgm<ViewBinding> implements NavTabFragmentCreator {


    protected NavTabFgm mNavTabFgm;

    @Override
    protected int preferActionBarPadding() {
        // Padding comes from the edge_distance_min dimen, resolved through mActionBar.
        return ResourceUtil.getDimen(mActionBar, R.dimen.edge_distance_min);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化导航
        mNavTabFgm = new NavTabFgm();
        mNavTabFgm.setFragmentCreator(this);
        // preferTitles is called in onCreate, before any view exists, so it must not depend on
        // views.
        mNavTabFgm.setTitles(preferTitles());
    }


    @Nullable
    @Override
    protected View onCreateContentView(@NonNull LayoutInflater inflater, @NonNull ILifeOwner localOwner){
        // Returning null means this fragment contributes no content view of its own, so the
        // binding hook below has nothing to set up.
        mNavTabFgm.addTo(this);
        return null;
    }

    @Override
    protected void onInitViewBinding(@NonNull ViewBinding binding, @NonNull ILifeOwner localOwner) {
    }

    public abstract List<String> preferTitles();

}
