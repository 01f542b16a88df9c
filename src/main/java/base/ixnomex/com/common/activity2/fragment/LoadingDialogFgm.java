/*
 * Dialog that shows only an indeterminate spinner, built in code as a FrameLayout padded by
 * edge_distance_middle that holds a default ProgressBar.
 */
package base.ixnomex.com.common.activity2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.utils.ResourceUtil;

public class LoadingDialogFgm extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout resource is used, so the look comes entirely from the padding dimension and
        // the platform's default ProgressBar style.
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        ResourceUtil.setPadding(frameLayout, R.dimen.edge_distance_middle);
        ProgressBar bar = new ProgressBar(inflater.getContext());
        frameLayout.addView(bar);
        return frameLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
