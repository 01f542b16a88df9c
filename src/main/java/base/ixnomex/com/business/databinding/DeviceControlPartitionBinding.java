/*
 * Binds the device_control_partition layout, a ConstraintLayout form with two EditText inputs and
 * a save Button. inflate creates the tree, and bind resolves btn_save, edt_name and edt_no by id,
 * constructing the binding only when all three are found. The binding only holds references;
 * reading the inputs and responding to the button is left to the code that uses it.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceControlPartitionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtNo;

    /**
     * Private, so bind is the only way in, and it passes only views it has already found.
     */
    private DeviceControlPartitionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull EditText edtName, @NonNull EditText edtNo) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtName = edtName;
        this.edtNo = edtNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceControlPartitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceControlPartitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives root matching layout params. The
        // separate addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.device_control_partition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceControlPartitionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: with btn_save and edt_name present but edt_no absent, the third check breaks
        // with id equal to R.id.edt_no, and the thrown message names edt_no.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edt_no;
            EditText edtNo = ViewBindings.findChildViewById(rootView, id);
            if (edtNo == null) {
                break missingId;
            }

            return new DeviceControlPartitionBinding((ConstraintLayout) rootView, btnSave, edtName, edtNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
