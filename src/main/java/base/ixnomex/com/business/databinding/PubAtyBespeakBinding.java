/*
 * Binds the pub_aty_bespeak layout, a LinearLayout root with sixteen TextViews, to final typed
 * fields. The views come in eight pairs, each name alongside the same name with a Des suffix:
 * address, agency, appraise, appraiser, people, project, time and type. inflate builds the layout
 * and hands its root to bind. bind resolves all sixteen ids in turn and either returns a binding
 * with every field set or throws an exception naming the first id it could not find.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class PubAtyBespeakBinding implements ViewBinding {
  /**
   * Private root, exposed as a LinearLayout through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Each field matches the id with the same words in snake case, e.g. tvAppraiserDes and
   * tv_appraiser_des.
   */
  public final TextView tvAddress;

  public final TextView tvAddressDes;

  public final TextView tvAgency;

  public final TextView tvAgencyDes;

  public final TextView tvAppraise;

  public final TextView tvAppraiseDes;

  /**
   * tvAppraiser and tvAppraise are distinct views with distinct ids, and only the trailing r
   * separates them, so edits must be checked against the right one.
   */
  public final TextView tvAppraiser;

  public final TextView tvAppraiserDes;

  public final TextView tvPeople;

  public final TextView tvPeopleDes;

  public final TextView tvProject;

  public final TextView tvProjectDes;

  public final TextView tvTime;

  public final TextView tvTimeDes;

  public final TextView tvType;

  public final TextView tvTypeDes;

  /**
   * The parameter order matches both the field order and the argument order in bind. Swapping two
   * TextView parameters would still compile but would silently cross-wire the fields.
   */
  private PubAtyBespeakBinding(LinearLayout rootView, TextView tvAddress, TextView tvAddressDes,
      TextView tvAgency, TextView tvAgencyDes, TextView tvAppraise, TextView tvAppraiseDes,
      TextView tvAppraiser, TextView tvAppraiserDes, TextView tvPeople, TextView tvPeopleDes,
      TextView tvProject, TextView tvProjectDes, TextView tvTime, TextView tvTimeDes,
      TextView tvType, TextView tvTypeDes) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAddressDes = tvAddressDes;
    this.tvAgency = tvAgency;
    this.tvAgencyDes = tvAgencyDes;
    this.tvAppraise = tvAppraise;
    this.tvAppraiseDes = tvAppraiseDes;
    this.tvAppraiser = tvAppraiser;
    this.tvAppraiserDes = tvAppraiserDes;
    this.tvPeople = tvPeople;
    this.tvPeopleDes = tvPeopleDes;
    this.tvProject = tvProject;
    this.tvProjectDes = tvProjectDes;
    this.tvTime = tvTime;
    this.tvTimeDes = tvTimeDes;
    this.tvType = tvType;
    this.tvTypeDes = tvTypeDes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PubAtyBespeakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PubAtyBespeakBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Same inflate-then-attach sequence as the other bindings: parent shapes the layout params,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pub_aty_bespeak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires a LinearLayout root; a root of another type fails only after all
   * sixteen lookups have passed.
   */
  public static PubAtyBespeakBinding bind(View rootView) {
    int id;
    // Lookups follow the field order, so when several views are missing the exception names the
    // earliest one; for example, it names tv_agency rather than tv_people if both are absent.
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

      id = R.id.tv_agency;
      TextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tv_agency_des;
      TextView tvAgencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDes == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_appraise_des;
      TextView tvAppraiseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiseDes == null) {
        break missingId;
      }

      id = R.id.tv_appraiser;
      TextView tvAppraiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiser == null) {
        break missingId;
      }

      id = R.id.tv_appraiser_des;
      TextView tvAppraiserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraiserDes == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_des;
      TextView tvPeopleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDes == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_project_des;
      TextView tvProjectDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDes == null) {
        break missingId;
      }

      // notice_item also has a tv_time id, but the search is confined to rootView, so this finds
      // only the view in this layout.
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

      // Every argument here is non-null, since any null lookup above would have broken out before
      // this line.
      return new PubAtyBespeakBinding((LinearLayout) rootView, tvAddress, tvAddressDes, tvAgency, tvAgencyDes, tvAppraise, tvAppraiseDes, tvAppraiser, tvAppraiserDes, tvPeople, tvPeopleDes, tvProject, tvProjectDes, tvTime, tvTimeDes, tvType, tvTypeDes);
    }
    // Converts the saved numeric id into its resource name so the message is readable; for
    // example, the name ends in id/tv_type_des when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
