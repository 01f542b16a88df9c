/*
 * Binds the device_control layout, a ConstraintLayout screen whose children include a WebView, a
 * SmartRefreshLayout, a RecyclerView, frame, linear and constraint containers, and images for add,
 * back, edit, play and preview. Both inflate overloads produce the tree from that layout and pass
 * it to bind. bind resolves eleven child views by id in a fixed order and builds the binding only
 * when all of them exist. A missing view stops binding with a NullPointerException naming the
 * first id not found.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, so the eleven public views always come from a single device_control
 * root.
 */
public final class DeviceControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final ConstraintLayout flVideo;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llEdit;

    /**
     * Comes from the SmartRefreshLayout library, so the view declared at refreshLayout must be of
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ImageView videoPreview;

    /**
     * Stored as found; this binding does not configure the WebView, so its settings and content
     * are left to the caller.
     */
    @NonNull
    public final WebView webview;

    /**
     * Arguments arrive in the same order bind found them, and each has already passed its null
     * check.
     */
    private DeviceControlBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSearch,
            @NonNull ConstraintLayout flVideo, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull ImageView ivEdit, @NonNull ImageView ivPlay, @NonNull LinearLayout llEdit,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull ImageView videoPreview, @NonNull WebView webview) {
        this.rootView = rootView;
        this.flSearch = flSearch;
        this.flVideo = flVideo;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivPlay = ivPlay;
        this.llEdit = llEdit;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.videoPreview = videoPreview;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only for layout params, and attaching is done separately below. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.device_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceControlBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookups start at fl_search and end at webview. Because each one breaks on null, a
        // layout missing both iv_edit and webview reports iv_edit only.
        missingId: {
            id = R.id.fl_search;
            FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.fl_video;
            ConstraintLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.video_preview;
            ImageView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast relies on the device_control root being a ConstraintLayout; any other root
            // throws ClassCastException.
            return new DeviceControlBinding((ConstraintLayout) rootView, flSearch, flVideo, ivAdd, ivBack, ivEdit,
                    ivPlay, llEdit, refreshLayout, rvList, videoPreview, webview);
        }
        // Example: a missing rv_list leaves id at R.id.rv_list. getResourceName yields its
        // package:id/rv_list name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
