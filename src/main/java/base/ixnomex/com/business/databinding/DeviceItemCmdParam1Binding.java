/*
 * Binds the device_item_cmd_param1 layout, a ConstraintLayout holding an EditText at edt_param and
 * a TextView at tv_param_desc. inflate builds the tree from that layout, and bind looks up both
 * children by id, returning the binding only when both are found.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceItemCmdParam1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtParam;

    @NonNull
    public final TextView tvParamDesc;

    private DeviceItemCmdParam1Binding(@NonNull ConstraintLayout rootView, @NonNull EditText edtParam,
            @NonNull TextView tvParamDesc) {
        this.rootView = rootView;
        this.edtParam = edtParam;
        this.tvParamDesc = tvParamDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemCmdParam1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemCmdParam1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent serves only to produce layout params, and root is added to it by hand when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.device_item_cmd_param1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemCmdParam1Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If edt_param is missing, the break comes before tv_param_desc is looked up, so only
        // edt_param is reported.
        missingId: {
            id = R.id.edt_param;
            EditText edtParam = ViewBindings.findChildViewById(rootView, id);
            if (edtParam == null) {
                break missingId;
            }

            id = R.id.tv_param_desc;
            TextView tvParamDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvParamDesc == null) {
                break missingId;
            }

            // The cast requires rootView to be the layout's ConstraintLayout root; another view
            // type throws ClassCastException.
            return new DeviceItemCmdParam1Binding((ConstraintLayout) rootView, edtParam, tvParamDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
