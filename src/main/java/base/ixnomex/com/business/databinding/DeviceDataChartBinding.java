/*
 * Binds the device_data_chart layout, a PercentRelativeLayout holding a title TextView, an image
 * view and an MPAndroidChart LineChart. inflate builds the tree from that layout and bind fetches
 * the three views by id. bind creates the binding only when all three exist; otherwise it throws
 * with the missing view's resource name.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

import com.github.mikephil.charting.charts.LineChart;

public final class DeviceDataChartBinding implements ViewBinding {
    @NonNull
    private final PercentRelativeLayout rootView;

    @NonNull
    public final ImageView ivValues;

    /**
     * A LineChart from MPAndroidChart; the view at line_chart in the layout must be that class, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView tvTitle;

    private DeviceDataChartBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView ivValues,
            @NonNull LineChart lineChart, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivValues = ivValues;
        this.lineChart = lineChart;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDataChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDataChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done by hand afterwards,
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.device_data_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDataChartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Order of checks is iv_values, line_chart, tv_title. The first null one breaks here with
        // id pointing at it.
        missingId: {
            id = R.id.iv_values;
            ImageView ivValues = ViewBindings.findChildViewById(rootView, id);
            if (ivValues == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a PercentRelativeLayout for this cast, as the layout's top element
            // is.
            return new DeviceDataChartBinding((PercentRelativeLayout) rootView, ivValues, lineChart, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
