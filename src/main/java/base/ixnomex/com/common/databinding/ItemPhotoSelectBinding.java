/*
 * Inflates or wraps the item_photo_select layout and exposes its FrameLayout root and two
 * ImageViews. Both inflate overloads call bind. bind finds iv_photo and then iv_selector below the
 * root, and throws a NullPointerException naming the first id it cannot find.
 */
package base.ixnomex.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.common.R;

public final class ItemPhotoSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivSelector;

    private ItemPhotoSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivSelector) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivSelector = ivSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout params. addView
        // below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides the error: with both views missing, the message names iv_photo,
            // since the break happens before iv_selector is tried.
            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_selector;
            ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivSelector == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null. The root must be a FrameLayout or
            // this cast throws.
            return new ItemPhotoSelectBinding((FrameLayout) rootView, ivPhoto, ivSelector);
        }
        // id holds the failed lookup's value here, and getResourceName makes it readable for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
