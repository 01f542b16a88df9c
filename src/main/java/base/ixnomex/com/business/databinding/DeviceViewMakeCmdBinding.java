/*
 * Turns the device_view_make_cmd layout into a holder of twenty typed child views plus its
 * ConstraintLayout root. inflate creates the tree and bind looks up every child by id in a fixed
 * sequence. The first absent id ends the search with a NullPointerException naming it. The private
 * constructor is reached only once all twenty are found, so every public field is non-null and
 * final for the holder's lifetime. The fields group into nested ConstraintLayouts, ImageViews, a
 * RecyclerView, an EditText, a Button and eleven TextViews.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class DeviceViewMakeCmdBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot. bind casts its argument to ConstraintLayout, so a layout
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button in the layout, resolved first under btn_send.
   */
  @NonNull
  public final Button btnSend;

  /**
   * clButton, clCmd, clComponent and clDevice are ConstraintLayouts found beneath the root. They
   * are looked up in that order, right after btnSend.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clCmd;

  @NonNull
  public final ConstraintLayout clComponent;

  @NonNull
  public final ConstraintLayout clDevice;

  /**
   * The one editable text view, resolved under edt_button.
   */
  @NonNull
  public final EditText edtButton;

  /**
   * ivComponent and ivDevice are the two ImageViews, found under iv_component and iv_device.
   */
  @NonNull
  public final ImageView ivComponent;

  @NonNull
  public final ImageView ivDevice;

  /**
   * Uses the same R.id.rv_list constant as the other bindings in this package. Android ids are
   * shared by name, and each lookup searches only its own root.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Eleven TextViews follow. tv_cmd, tv_component, tv_device, tv_partition and tv_system each have
   * a matching _desc view, and tv_button_desc has no partner without the suffix.
   */
  @NonNull
  public final TextView tvButtonDesc;

  @NonNull
  public final TextView tvCmd;

  @NonNull
  public final TextView tvCmdDesc;

  @NonNull
  public final TextView tvComponent;

  @NonNull
  public final TextView tvComponentDesc;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvPartitionDesc;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemDesc;

  /**
   * Private, so bind is the only path to an instance. The parameter order must match the argument
   * order in bind's return.
   */
  private DeviceViewMakeCmdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clCmd,
      @NonNull ConstraintLayout clComponent, @NonNull ConstraintLayout clDevice,
      @NonNull EditText edtButton, @NonNull ImageView ivComponent, @NonNull ImageView ivDevice,
      @NonNull RecyclerView rvList, @NonNull TextView tvButtonDesc, @NonNull TextView tvCmd,
      @NonNull TextView tvCmdDesc, @NonNull TextView tvComponent,
      @NonNull TextView tvComponentDesc, @NonNull TextView tvDevice,
      @NonNull TextView tvDeviceDesc, @NonNull TextView tvPartition,
      @NonNull TextView tvPartitionDesc, @NonNull TextView tvSystem,
      @NonNull TextView tvSystemDesc) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.clButton = clButton;
    this.clCmd = clCmd;
    this.clComponent = clComponent;
    this.clDevice = clDevice;
    this.edtButton = edtButton;
    this.ivComponent = ivComponent;
    this.ivDevice = ivDevice;
    this.rvList = rvList;
    this.tvButtonDesc = tvButtonDesc;
    this.tvCmd = tvCmd;
    this.tvCmdDesc = tvCmdDesc;
    this.tvComponent = tvComponent;
    this.tvComponentDesc = tvComponentDesc;
    this.tvDevice = tvDevice;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvPartition = tvPartition;
    this.tvPartitionDesc = tvPartitionDesc;
    this.tvSystem = tvSystem;
    this.tvSystemDesc = tvSystemDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceViewMakeCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceViewMakeCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens separately through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_view_make_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceViewMakeCmdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Twenty lookups run in this order. For example, if btn_send and cl_button exist but cl_cmd
      // does not, id holds R.id.cl_cmd at the break and the message names cl_cmd, even if later
      // views are missing too.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_cmd;
      ConstraintLayout clCmd = ViewBindings.findChildViewById(rootView, id);
      if (clCmd == null) {
        break missingId;
      }

      id = R.id.cl_component;
      ConstraintLayout clComponent = ViewBindings.findChildViewById(rootView, id);
      if (clComponent == null) {
        break missingId;
      }

      id = R.id.cl_device;
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.edt_button;
      EditText edtButton = ViewBindings.findChildViewById(rootView, id);
      if (edtButton == null) {
        break missingId;
      }

      // A view with this id but of a class other than ImageView would throw a ClassCastException
      // at this assignment, because the generic lookup casts to the declared type.
      id = R.id.iv_component;
      ImageView ivComponent = ViewBindings.findChildViewById(rootView, id);
      if (ivComponent == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_button_desc;
      TextView tvButtonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDesc == null) {
        break missingId;
      }

      id = R.id.tv_cmd;
      TextView tvCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvCmd == null) {
        break missingId;
      }

      id = R.id.tv_cmd_desc;
      TextView tvCmdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCmdDesc == null) {
        break missingId;
      }

      id = R.id.tv_component;
      TextView tvComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvComponent == null) {
        break missingId;
      }

      id = R.id.tv_component_desc;
      TextView tvComponentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvComponentDesc == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_desc;
      TextView tvDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_partition;
      TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvPartition == null) {
        break missingId;
      }

      id = R.id.tv_partition_desc;
      TextView tvPartitionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartitionDesc == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_desc;
      TextView tvSystemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemDesc == null) {
        break missingId;
      }

      // Reached only when none of the twenty lookups returned null.
      return new DeviceViewMakeCmdBinding((ConstraintLayout) rootView, btnSend, clButton, clCmd,
          clComponent, clDevice, edtButton, ivComponent, ivDevice, rvList, tvButtonDesc, tvCmd,
          tvCmdDesc, tvComponent, tvComponentDesc, tvDevice, tvDeviceDesc, tvPartition,
          tvPartitionDesc, tvSystem, tvSystemDesc);
    }
    // Converts the failed id into its package:id/entry name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
