/*
 * Supplies NavTabFgm's page fragment for a given tab position and title.
 */
package base.ixnomex.com.common.activity2.fragment;

import androidx.fragment.app.Fragment;

public interface NavTabFragmentCreator {
    public Fragment onCreateFragment(int position, String tabTitle);
}
