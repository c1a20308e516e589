/*
 * Gives typed access to the views of the item_vip_open2 layout, a ConstraintLayout root holding
 * three text views and one image view. Either inflate overload inflates the layout and ends in
 * bind, which looks the four children up by id and builds the binding only when all of them exist.
 * A missing child makes bind throw rather than return a partly filled binding, so every public
 * field of a built binding is non-null.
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

public final class ItemVipOpen2Binding implements ViewBinding {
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
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private ItemVipOpen2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemVipOpen2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOpen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; attaching, if asked for, is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_open2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOpen2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any break from this labeled block skips the constructor and falls through to the exception
    // below.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVipOpen2Binding((ConstraintLayout) rootView, itemCount, itemIcon, itemLabel,
          itemName);
    }
    // id still holds the first id not found, in the order itemCount, itemIcon, itemLabel,
    // itemName, so that one id is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
