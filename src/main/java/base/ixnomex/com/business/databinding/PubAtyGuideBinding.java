/*
 * Wraps the pub_aty_guide layout, whose LinearLayout root holds a FrameLayout content area and six
 * TextViews. Both inflate overloads end in bind, which checks that all seven ids are present in a
 * fixed order before it builds the immutable holder. Callers then work with the content container
 * and the six text views through the public fields.
 */
package base.ixnomex.com.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.ixnomex.com.business.R;

public final class PubAtyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvModule1;

  @NonNull
  public final TextView tvModule2;

  @NonNull
  public final TextView tvModule3;

  @NonNull
  public final TextView tvModule4;

  @NonNull
  public final TextView tvModule5;

  @NonNull
  public final TextView tvModule6;

  /**
   * Private so that only bind, after its checks, can create instances; it stores references only.
   */
  private PubAtyGuideBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyContent,
      @NonNull TextView tvModule1, @NonNull TextView tvModule2, @NonNull TextView tvModule3,
      @NonNull TextView tvModule4, @NonNull TextView tvModule5, @NonNull TextView tvModule6) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvModule1 = tvModule1;
    this.tvModule2 = tvModule2;
    this.tvModule3 = tvModule3;
    this.tvModule4 = tvModule4;
    this.tvModule5 = tvModule5;
    this.tvModule6 = tvModule6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment.
   */
  @NonNull
  public static PubAtyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PubAtyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pub_aty_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubAtyGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in declaration order, and the first missing view ends the block early with id
    // still naming it.
    missingId: {
      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_module1;
      TextView tvModule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule1 == null) {
        break missingId;
      }

      id = R.id.tv_module2;
      TextView tvModule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule2 == null) {
        break missingId;
      }

      id = R.id.tv_module3;
      TextView tvModule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule3 == null) {
        break missingId;
      }

      id = R.id.tv_module4;
      TextView tvModule4 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule4 == null) {
        break missingId;
      }

      id = R.id.tv_module5;
      TextView tvModule5 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule5 == null) {
        break missingId;
      }

      id = R.id.tv_module6;
      TextView tvModule6 = ViewBindings.findChildViewById(rootView, id);
      if (tvModule6 == null) {
        break missingId;
      }

      // ClassCastException arises here if the root of the bound tree is not a LinearLayout.
      return new PubAtyGuideBinding((LinearLayout) rootView, lyContent, tvModule1, tvModule2,
          tvModule3, tvModule4, tvModule5, tvModule6);
    }
    // For example, if ly_content and tv_module1 through tv_module3 are found but tv_module4 is
    // not, id holds R.id.tv_module4 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
