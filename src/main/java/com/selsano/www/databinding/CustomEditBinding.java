/*
 * Binds the custom_edit layout, a ConstraintLayout with an editable field flanked by left and
 * right icons and texts. bind finds seven children by ID in a fixed order, then reuses the root
 * view itself as customRoot. The binding thus holds the root under two fields: the private
 * rootView returned by getRoot and the public customRoot. A missing child stops the lookups and
 * raises a NullPointerException naming it. inflate always routes through bind.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class CustomEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText customEdit;

  @NonNull
  public final AppCompatImageView customEditLeftIcon;

  @NonNull
  public final ConstraintLayout customEditLeftLayout;

  @NonNull
  public final AppCompatTextView customEditLeftText;

  @NonNull
  public final AppCompatImageView customEditRightIcon1;

  @NonNull
  public final AppCompatImageView customEditRightIcon2;

  @NonNull
  public final AppCompatTextView customEditRightText;

  /**
   * customRoot refers to the same object as rootView, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final ConstraintLayout customRoot;

  private CustomEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customEdit, @NonNull AppCompatImageView customEditLeftIcon,
      @NonNull ConstraintLayout customEditLeftLayout, @NonNull AppCompatTextView customEditLeftText,
      @NonNull AppCompatImageView customEditRightIcon1,
      @NonNull AppCompatImageView customEditRightIcon2,
      @NonNull AppCompatTextView customEditRightText, @NonNull ConstraintLayout customRoot) {
    this.rootView = rootView;
    this.customEdit = customEdit;
    this.customEditLeftIcon = customEditLeftIcon;
    this.customEditLeftLayout = customEditLeftLayout;
    this.customEditLeftText = customEditLeftText;
    this.customEditRightIcon1 = customEditRightIcon1;
    this.customEditRightIcon2 = customEditRightIcon2;
    this.customEditRightText = customEditRightText;
    this.customRoot = customRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller's attachToParent flag alone decides whether
    // addView runs below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so on failure id names exactly the absent view; with
      // custom_edit missing, nothing else is searched.
      id = R.id.custom_edit;
      AppCompatEditText customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.custom_edit_left_icon;
      AppCompatImageView customEditLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (customEditLeftIcon == null) {
        break missingId;
      }

      // customEditLeftLayout is a nested ConstraintLayout found by ID, separate from the root.
      id = R.id.custom_edit_left_layout;
      ConstraintLayout customEditLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (customEditLeftLayout == null) {
        break missingId;
      }

      id = R.id.custom_edit_left_text;
      AppCompatTextView customEditLeftText = ViewBindings.findChildViewById(rootView, id);
      if (customEditLeftText == null) {
        break missingId;
      }

      id = R.id.custom_edit_right_icon1;
      AppCompatImageView customEditRightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (customEditRightIcon1 == null) {
        break missingId;
      }

      id = R.id.custom_edit_right_icon2;
      AppCompatImageView customEditRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (customEditRightIcon2 == null) {
        break missingId;
      }

      id = R.id.custom_edit_right_text;
      AppCompatTextView customEditRightText = ViewBindings.findChildViewById(rootView, id);
      if (customEditRightText == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for by ID, since it is the view passed in;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout customRoot = (ConstraintLayout) rootView;

      return new CustomEditBinding((ConstraintLayout) rootView, customEdit, customEditLeftIcon,
          customEditLeftLayout, customEditLeftText, customEditRightIcon1, customEditRightIcon2,
          customEditRightText, customRoot);
    }
    // Example: if custom_edit_right_icon2 is absent, the first five lookups succeed, id becomes
    // custom_edit_right_icon2, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
