/*
 * Inflates or wraps the scan layout and holds its FrameLayout root, an ImageView, a SurfaceView
 * and a ViewfinderView from the project's zxing package. Both inflate overloads end in bind, which
 * looks up capture_light, preview_view and viewfinder_view in that order. It throws naming the
 * first id it cannot find.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.zxing.android.ViewfinderView;

public final class ScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView captureLight;

    @NonNull
    public final SurfaceView previewView;

    /**
     * Declared with the ViewfinderView type, so the view with id viewfinder_view must be that
     * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ViewfinderView viewfinderView;

    private ScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView captureLight,
            @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.captureLight = captureLight;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params at inflation. addView below attaches when asked and
        // needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.capture_light;
            ImageView captureLight = ViewBindings.findChildViewById(rootView, id);
            if (captureLight == null) {
                break missingId;
            }

            // Reached only if capture_light was found. A missing preview_view is the name reported
            // even when viewfinder_view is missing too.
            id = R.id.preview_view;
            SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.viewfinder_view;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new ScanBinding((FrameLayout) rootView, captureLight, previewView,
                    viewfinderView);
        }
        // id names the lookup that failed; getResourceName makes it readable for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
