/*
 * Inflates or wraps the item_preview_image layout and holds its FrameLayout root, an ImageView and
 * a TextureView. The inflate overloads end in bind, which checks iv_play and then ttv_video in
 * that order. It either returns a binding holding both views or throws, naming the first id
 * absent.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class ItemPreviewImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextureView ttvVideo;

    private ItemPreviewImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay,
            @NonNull TextureView ttvVideo) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.ttvVideo = ttvVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and attaches by hand below. With attachToParent
        // true and a null parent, the addView call throws.
        View root = inflater.inflate(R.layout.item_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // id is updated before this lookup, so if iv_play is present and ttv_video is missing,
            // ttv_video is the name reported below.
            id = R.id.ttv_video;
            TextureView ttvVideo = ViewBindings.findChildViewById(rootView, id);
            if (ttvVideo == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other class makes this cast throw, even though
            // both children were found.
            return new ItemPreviewImageBinding((FrameLayout) rootView, ivPlay, ttvVideo);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
