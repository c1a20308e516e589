/*
 * Gives typed access to the views of the item_vip_open3 layout, a ConstraintLayout root holding
 * three text views and one image view. Its fields, lookup order and failure behavior match the
 * item_vip_open2 binding, and only the inflated layout differs. Either inflate overload passes the
 * inflated root to bind, which builds the binding only after all four children are found and
 * otherwise throws, naming the missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemVipOpen3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCount;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemLabel;

  @NonNull
  public final AppCompatTextView itemName;

  /**
   * Private: bind is the only caller, and it passes only views it has already looked up.
   */
  private ItemVipOpen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCount, @NonNull AppCompatImageView itemIcon,
      @NonNull AppCompatTextView itemLabel, @NonNull AppCompatTextView itemName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOpen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOpen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies LayoutParams, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_open3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOpen3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor; the return inside it is the only normal exit.
    missingId: {
      id = R.id.itemCount;
      AppCompatTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemLabel;
      AppCompatTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemVipOpen3Binding((ConstraintLayout) rootView, itemCount, itemIcon, itemLabel,
          itemName);
    }
    // Only reached by a break, so id is the first of itemCount, itemIcon, itemLabel, itemName that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
