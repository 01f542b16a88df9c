/*
 * Gives selection holders a typed view binding; its root view becomes the item wrapped beside the
 * checkbox.
 */
package base.ixnomex.com.common.adapter.list.select;

import androidx.viewbinding.ViewBinding;

public abstract class BaseSelectionViewBindHolder<T, B extends ViewBinding> extends BaseSelectionViewHolder<T> {

    protected B mViewBinding;

    public BaseSelectionViewBindHolder(B viewBinding) {
        super(viewBinding.getRoot());
        mViewBinding = viewBinding;
    }
}
