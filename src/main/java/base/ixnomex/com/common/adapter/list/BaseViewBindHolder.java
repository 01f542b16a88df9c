/*
 * Lets a holder be built from a ViewBinding: the binding's root becomes the item view and the
 * binding stays available to subclasses.
 */
package base.ixnomex.com.common.adapter.list;

import androidx.viewbinding.ViewBinding;

public abstract class BaseViewBindHolder<T, B extends ViewBinding> extends BaseViewHolder<T> {
    protected B mViewBinding;

    public BaseViewBindHolder(B viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }
}
