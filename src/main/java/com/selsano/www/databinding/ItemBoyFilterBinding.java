/*
 * Binds the item_boy_filter layout: a ConstraintLayout root holding a single MaterialCheckBox.
 * inflate builds the tree and passes it to bind. bind looks up the check box, and if it is absent,
 * throws a NullPointerException with its resource name. Otherwise bind wraps the root and the
 * check box in a new instance.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.selsano.www.R;

public final class ItemBoyFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialCheckBox, so it carries a checked state as well as text.
   */
  @NonNull
  public final MaterialCheckBox itemBoyFilterText;

  private ItemBoyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox itemBoyFilterText) {
    this.rootView = rootView;
    this.itemBoyFilterText = itemBoyFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for LayoutParams. attachToParent set to true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_boy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoyFilterBinding bind(@NonNull View rootView) {
    // Looks up the required child; leaves the block with its id if it is missing.
    int id;
    missingId: {
      id = R.id.item_boy_filter_text;
      MaterialCheckBox itemBoyFilterText = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyFilterText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the check box was found.
      return new ItemBoyFilterBinding((ConstraintLayout) rootView, itemBoyFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
