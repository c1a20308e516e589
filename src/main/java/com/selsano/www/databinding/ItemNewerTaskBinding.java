/*
 * Binds the item_newer_task layout: a root ConstraintLayout with a shaped background image, a
 * completion icon and label, an icon and a task name, each held as a final typed field. inflate
 * creates the view tree and bind resolves the five children by ID, throwing on the first one
 * absent. Because construction goes only through bind, callers can use every field without null
 * checks.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemNewerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library; bind looks it up with the same
   * generic call as the AppCompat views, so the declared type must match the XML element.
   */
  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvTaskName;

  /**
   * Private; bind is the sole caller and supplies only non-null views.
   */
  private ItemNewerTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivBg,
      @NonNull AppCompatImageView ivComplete, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvTaskName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivComplete = ivComplete;
    this.ivIcon = ivIcon;
    this.tvComplete = tvComplete;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until a container adds
    // the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to create layout params. Attachment is done
    // separately below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_newer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewerTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBg, ivComplete, ivIcon, tvComplete, tvTaskName. For example, if tvComplete is
    // absent, id holds R.id.tvComplete at the break, and tvTaskName is never searched.
    missingId: {
      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all five children resolved.
      return new ItemNewerTaskBinding((ConstraintLayout) rootView, ivBg, ivComplete, ivIcon,
          tvComplete, tvTaskName);
    }
    // Converts the failing ID into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
