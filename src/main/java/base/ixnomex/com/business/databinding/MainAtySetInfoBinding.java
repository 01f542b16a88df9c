/*
 * Binds the main_aty_set_info layout, whose root is a LinearLayout, to eight typed fields: six
 * LinearLayout rows or groups and two TextViews. inflate creates the layout and delegates to bind,
 * which looks up the children in a fixed order and returns a binding only when every one is
 * present. A missing view stops the sequence at that point and raises a NullPointerException
 * naming its resource. The fields are final, so a binding always refers to the views of one
 * inflated layout.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class MainAtySetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lySetAbout;

  @NonNull
  public final LinearLayout lySetDelcache;

  @NonNull
  public final LinearLayout lySetLogout;

  @NonNull
  public final LinearLayout lySetPwsd;

  @NonNull
  public final LinearLayout lySetTel;

  /**
   * A child LinearLayout found by id like the others, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout setLayoutItems;

  @NonNull
  public final TextView tvTextAgency;

  @NonNull
  public final TextView tvTextTel;

  /**
   * Private, so bind is the only way in; by the time it is called every argument has passed a null
   * check.
   */
  private MainAtySetInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lySetAbout,
      @NonNull LinearLayout lySetDelcache, @NonNull LinearLayout lySetLogout,
      @NonNull LinearLayout lySetPwsd, @NonNull LinearLayout lySetTel,
      @NonNull LinearLayout setLayoutItems, @NonNull TextView tvTextAgency,
      @NonNull TextView tvTextTel) {
    this.rootView = rootView;
    this.lySetAbout = lySetAbout;
    this.lySetDelcache = lySetDelcache;
    this.lySetLogout = lySetLogout;
    this.lySetPwsd = lySetPwsd;
    this.lySetTel = lySetTel;
    this.setLayoutItems = setLayoutItems;
    this.tvTextAgency = tvTextAgency;
    this.tvTextTel = tvTextTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAtySetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the inflated tree unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAtySetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still using attachToRoot false lets the root's layout_width and
    // layout_height take effect before any attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_aty_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAtySetInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return at its end or by a break; only the break path
    // reaches the error below.
    missingId: {
      id = R.id.ly_set_about;
      LinearLayout lySetAbout = ViewBindings.findChildViewById(rootView, id);
      if (lySetAbout == null) {
        break missingId;
      }

      id = R.id.ly_set_delcache;
      LinearLayout lySetDelcache = ViewBindings.findChildViewById(rootView, id);
      if (lySetDelcache == null) {
        break missingId;
      }

      id = R.id.ly_set_logout;
      LinearLayout lySetLogout = ViewBindings.findChildViewById(rootView, id);
      if (lySetLogout == null) {
        break missingId;
      }

      id = R.id.ly_set_pwsd;
      LinearLayout lySetPwsd = ViewBindings.findChildViewById(rootView, id);
      if (lySetPwsd == null) {
        break missingId;
      }

      id = R.id.ly_set_tel;
      LinearLayout lySetTel = ViewBindings.findChildViewById(rootView, id);
      if (lySetTel == null) {
        break missingId;
      }

      // If set_layout_items were the id of the root itself, the lookup would not match it, because
      // the search runs beneath the given root; the call would then fail here.
      id = R.id.set_layout_items;
      LinearLayout setLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (setLayoutItems == null) {
        break missingId;
      }

      id = R.id.tv_text_agency;
      TextView tvTextAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAgency == null) {
        break missingId;
      }

      id = R.id.tv_text_tel;
      TextView tvTextTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTel == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is another type,
      // even after all eight lookups passed.
      return new MainAtySetInfoBinding((LinearLayout) rootView, lySetAbout, lySetDelcache,
          lySetLogout, lySetPwsd, lySetTel, setLayoutItems, tvTextAgency, tvTextTel);
    }
    // Example: with ly_set_pwsd absent, the first three lookups succeed, id holds
    // R.id.ly_set_pwsd, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
