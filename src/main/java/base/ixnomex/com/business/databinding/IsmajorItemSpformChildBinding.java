/*
 * Wraps a view tree inflated from its layout resource and exposes eight required children as final
 * fields: an EditText, five RadioButtons, a RadioGroup and a TextView. The inflate overloads build
 * the tree and hand it to bind, which finds each child by ID, throws for the first one absent, and
 * otherwise builds the instance around the root cast to RelativeLayout. The binding sets no
 * listeners or values; it only holds the references.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class IsmajorItemSpformChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtChild;

  @NonNull
  public final RadioButton rbChildAns1;

  @NonNull
  public final RadioButton rbChildAns2;

  @NonNull
  public final RadioButton rbChildAns3;

  @NonNull
  public final RadioButton rbChildAns4;

  @NonNull
  public final RadioButton rbChildAns5;

  /**
   * Looked up on its own after the five buttons; bind does not check which of them sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup rgChild;

  @NonNull
  public final TextView tvChild;

  /**
   * Only stores references; bind calls it after every one of the eight lookups returned a view.
   */
  private IsmajorItemSpformChildBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtChild, @NonNull RadioButton rbChildAns1, @NonNull RadioButton rbChildAns2,
      @NonNull RadioButton rbChildAns3, @NonNull RadioButton rbChildAns4,
      @NonNull RadioButton rbChildAns5, @NonNull RadioGroup rgChild, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.edtChild = edtChild;
    this.rbChildAns1 = rbChildAns1;
    this.rbChildAns2 = rbChildAns2;
    this.rbChildAns3 = rbChildAns3;
    this.rbChildAns4 = rbChildAns4;
    this.rbChildAns5 = rbChildAns5;
    this.rgChild = rgChild;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsmajorItemSpformChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsmajorItemSpformChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left false so bind always receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.ismajor_item_spform_child, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsmajorItemSpformChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from edtChild to tvChild; a break leaves id at the first failed
    // one, so with several missing only the first is reported.
    missingId: {
      id = R.id.edt_child;
      EditText edtChild = ViewBindings.findChildViewById(rootView, id);
      if (edtChild == null) {
        break missingId;
      }

      id = R.id.rb_child_ans1;
      RadioButton rbChildAns1 = ViewBindings.findChildViewById(rootView, id);
      if (rbChildAns1 == null) {
        break missingId;
      }

      id = R.id.rb_child_ans2;
      RadioButton rbChildAns2 = ViewBindings.findChildViewById(rootView, id);
      if (rbChildAns2 == null) {
        break missingId;
      }

      id = R.id.rb_child_ans3;
      RadioButton rbChildAns3 = ViewBindings.findChildViewById(rootView, id);
      if (rbChildAns3 == null) {
        break missingId;
      }

      id = R.id.rb_child_ans4;
      RadioButton rbChildAns4 = ViewBindings.findChildViewById(rootView, id);
      if (rbChildAns4 == null) {
        break missingId;
      }

      id = R.id.rb_child_ans5;
      RadioButton rbChildAns5 = ViewBindings.findChildViewById(rootView, id);
      if (rbChildAns5 == null) {
        break missingId;
      }

      id = R.id.rg_child;
      RadioGroup rgChild = ViewBindings.findChildViewById(rootView, id);
      if (rgChild == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when
      // every child was found.
      return new IsmajorItemSpformChildBinding((RelativeLayout) rootView, edtChild, rbChildAns1,
          rbChildAns2, rbChildAns3, rbChildAns4, rbChildAns5, rgChild, tvChild);
    }
    // Reached only through a break; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
