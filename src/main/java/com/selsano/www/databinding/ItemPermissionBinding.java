/*
 * Binds the item_permission layout: a root ConstraintLayout with three required text views, for
 * content, submit and title, exposed as final fields. inflate builds the view tree and passes it
 * to bind, which looks up each view by its snake_case XML ID and stores it under a camelCase field
 * name. A missing view stops bind with a NullPointerException, so an instance always holds all
 * three views.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemPermissionContent;

  @NonNull
  public final AppCompatTextView itemPermissionSubmit;

  @NonNull
  public final AppCompatTextView itemPermissionTitle;

  /**
   * Only bind creates instances, so all three text views are guaranteed present.
   */
  private ItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemPermissionContent,
      @NonNull AppCompatTextView itemPermissionSubmit,
      @NonNull AppCompatTextView itemPermissionTitle) {
    this.rootView = rootView;
    this.itemPermissionContent = itemPermissionContent;
    this.itemPermissionSubmit = itemPermissionSubmit;
    this.itemPermissionTitle = itemPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into layout params at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachment is handled below. That branch calls
    // addView on the parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the IDs they come from: item_permission_content fills
    // itemPermissionContent, and so on. When tracing a failure, match the ID in the message, not
    // the field name.
    missingId: {
      id = R.id.item_permission_content;
      AppCompatTextView itemPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionContent == null) {
        break missingId;
      }

      id = R.id.item_permission_submit;
      AppCompatTextView itemPermissionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionSubmit == null) {
        break missingId;
      }

      id = R.id.item_permission_title;
      AppCompatTextView itemPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after the three
      // lookups succeed.
      return new ItemPermissionBinding((ConstraintLayout) rootView, itemPermissionContent,
          itemPermissionSubmit, itemPermissionTitle);
    }
    // For example, a missing submit view yields a message ending in :id/item_permission_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
