/*
 * Lets lifecycle and permission helpers reach their owning activity and its fragment manager.
 */
package base.ixnomex.com.common.activity.life;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public interface ILifeOwner {

    FragmentManager getOwnerFragmentManager() ;

    LifeManager getLifeManager() ;

    PermissionManager getPermissionManager() ;

    Activity getContext() ;
}
