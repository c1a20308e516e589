/*
 * Binds the item_user_dynamic_content layout: a ConstraintLayout root holding a RecyclerView and a
 * plain View, both found by ID. The inflate overloads build the tree and pass it to bind. bind
 * either returns a binding holding all three references or throws, naming the first ID it could
 * not find.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemUserDynamicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemDynamicList;

  @NonNull
  public final View lineVertical;

  private ItemUserDynamicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemDynamicList, @NonNull View lineVertical) {
    this.rootView = rootView;
    this.itemDynamicList = itemDynamicList;
    this.lineVertical = lineVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the flag below controls attachment, and
    // with it true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_dynamic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicContentBinding bind(@NonNull View rootView) {
    // On the first missing view, control breaks out to the error below.
    int id;
    // Lookup order decides which ID is reported: with both views absent, itemDynamicList is
    // checked first and is the one named.
    missingId: {
      id = R.id.itemDynamicList;
      RecyclerView itemDynamicList = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicList == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      // Typed as plain View, so whatever widget carries this ID is accepted without a cast
      // failure.
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new ItemUserDynamicContentBinding((ConstraintLayout) rootView, itemDynamicList,
          lineVertical);
    }
    // Converts the ID of the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
