/*
 * Shows a LoadingDialogFgm on the owner's fragment manager while loading, routed through a
 * SignalLoader so the dialog is shown and dismissed only when that loader lets the calls through.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.ILoader;
import base.ixnomex.com.common.activity2.fragment.LoadingDialogFgm;

public class SimpleLoader implements ILoader {

    private final LoadingDialogFgm mProgressDialog;
    private final SignalLoader mSignalLoader;
    private final ILifeOwner mLifeOwner;

    public SimpleLoader(ILifeOwner lifeOwner) {
        mLifeOwner = lifeOwner;
        mProgressDialog = new LoadingDialogFgm();
        mSignalLoader = new SignalLoader(new ILoader(){
            @Override
            public void setLoading(boolean isLoading) {
                if (isLoading) {
                    // Pending transactions run first, so showNow adds the dialog at once, after
                    // those already queued; the tag is built from the anonymous loader's class and
                    // hash code.
                    mLifeOwner.getOwnerFragmentManager().executePendingTransactions();
                    mProgressDialog.showNow(mLifeOwner.getOwnerFragmentManager(),String.valueOf(getClass()) + "@" +hashCode());
                } else {
                    mProgressDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void setLoading(boolean isLoading) {
        mSignalLoader.setLoading(isLoading);
    }
}
