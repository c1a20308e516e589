/*
 * Typed access to one row of item_permission_top: an icon plus title and content texts on a
 * ConstraintLayout root. inflate creates the row detached and adds it to the parent only when
 * attachToParent is true, then bind resolves the three views by id. The binding is built only if
 * all three resolve, and the first absent one is named in a NullPointerException.
 */
package com.fenlenia.permission.databinding;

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

import com.fenlenia.permission.R;

public final class ItemPermissionTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemPermissionContent;

  @NonNull
  public final AppCompatImageView itemPermissionIcon;

  @NonNull
  public final AppCompatTextView itemPermissionTitle;

  private ItemPermissionTopBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView itemPermissionContent, @NonNull AppCompatImageView itemPermissionIcon, @NonNull AppCompatTextView itemPermissionTitle) {
    this.rootView = rootView;
    this.itemPermissionContent = itemPermissionContent;
    this.itemPermissionIcon = itemPermissionIcon;
    this.itemPermissionTitle = itemPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the row root; adding it to the parent is a
    // separate step.
    View root = inflater.inflate(R.layout.item_permission_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionTopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = R.id.itemPermissionContent;
      AppCompatTextView itemPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionContent == null) {
        break missingId;
      }

      id = R.id.itemPermissionIcon;
      // Unlike the two texts, this view must be an AppCompatImageView; any other class under this
      // id fails with ClassCastException at the assignment.
      AppCompatImageView itemPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionIcon == null) {
        break missingId;
      }

      id = R.id.itemPermissionTitle;
      AppCompatTextView itemPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionTitle == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws.
      return new ItemPermissionTopBinding((ConstraintLayout) rootView, itemPermissionContent, itemPermissionIcon, itemPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id; a row lacking its icon reports
    // itemPermissionIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
