/*
 * Binds the pub_service_arrive_item layout to a holder whose root is a RelativeLayout and which
 * exposes twelve TextViews, six pairs of a plain view and a matching Des view. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every child by id and calls the
 * private constructor, so a holder exists only when all twelve views were found. The fields are
 * final and set once, so callers read them with no further lookups, and a missing view ends bind
 * with an exception instead of a partly filled holder.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class PubServiceArriveItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberDes;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDes;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDes;

  /**
   * Private, so bind is the only path to an instance. Every argument after the root is a TextView
   * passed by position, so swapping two in the call below would still compile and would wire the
   * wrong views to the fields.
   */
  private PubServiceArriveItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressDes, @NonNull TextView tvName, @NonNull TextView tvNameDes,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberDes, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverDes, @NonNull TextView tvTime, @NonNull TextView tvTimeDes,
      @NonNull TextView tvType, @NonNull TextView tvTypeDes) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressDes = tvAddressDes;
    this.tvName = tvName;
    this.tvNameDes = tvNameDes;
    this.tvNumber = tvNumber;
    this.tvNumberDes = tvNumberDes;
    this.tvReceiver = tvReceiver;
    this.tvReceiverDes = tvReceiverDes;
    this.tvTime = tvTime;
    this.tvTimeDes = tvTimeDes;
    this.tvType = tvType;
    this.tvTypeDes = tvTypeDes;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as that
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the view is
   * left detached for the caller to add.
   */
  @NonNull
  public static PubServiceArriveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static PubServiceArriveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for that parent
    // while keeping the view detached. This makes inflate return the layout's own root rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.pub_service_arrive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top RelativeLayout. Children are searched for by id beneath it,
   * and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static PubServiceArriveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in a fixed order, so when several are absent the earliest one is reported.
    // For example, with tv_name and tv_time both missing, the message names tv_name.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_des;
      TextView tvAddressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_des;
      TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDes == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_des;
      TextView tvNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDes == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_des;
      TextView tvReceiverDes = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_des;
      TextView tvTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_des;
      TextView tvTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDes == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, which is what keeps the NonNull
      // promise on every field.
      return new PubServiceArriveItemBinding((RelativeLayout) rootView, tvAddress, tvAddressDes,
          tvName, tvNameDes, tvNumber, tvNumberDes, tvReceiver, tvReceiverDes, tvTime, tvTimeDes,
          tvType, tvTypeDes);
    }
    // getResourceName returns the package:type/entry form, so the message names the view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
