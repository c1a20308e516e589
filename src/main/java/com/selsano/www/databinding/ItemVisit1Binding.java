/*
 * Gives typed access to the item_visit1 layout, whose root is a CustomConstraintLayout holding one
 * image view and two text views. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up ivHead, tvAgeCity and tvTime in that order. The private constructor runs
 * only when all three are found, so a built binding has no null fields; otherwise bind throws,
 * naming the missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemVisit1Binding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvAgeCity;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private: reached only from bind after all three lookups have succeeded.
   */
  private ItemVisit1Binding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView tvAgeCity,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAgeCity = tvAgeCity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the parent only supplies LayoutParams, and attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_visit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisit1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from this block goes straight to the exception below, so no partial binding is ever
    // created.
    missingId: {
      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAgeCity;
      AppCompatTextView tvAgeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeCity == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a CustomConstraintLayout.
      return new ItemVisit1Binding((CustomConstraintLayout) rootView, ivHead, tvAgeCity, tvTime);
    }
    // id holds the first id in lookup order that was not found; if all three are missing, ivHead
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
