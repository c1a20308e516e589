/*
 * Binds the view_float_comm layout to typed fields. inflate builds the views from that layout and
 * calls bind on the root. bind resolves six children by id, one after another, and keeps each in a
 * public final field. The root is exposed through getRoot as a ConstraintLayout. A missing child
 * ends bind with a NullPointerException that carries that child's resource name, so no half-filled
 * binding is ever returned.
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

public final class ViewFloatCommBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView floatCancel;

  @NonNull
  public final AppCompatImageView floatClose;

  @NonNull
  public final AppCompatTextView floatConfirm;

  @NonNull
  public final AppCompatTextView floatContent;

  /**
   * This is a child looked up by the id float_match_root, not the root itself; rootView stays the
   * separate top view.
   */
  @NonNull
  public final ConstraintLayout floatMatchRoot;

  @NonNull
  public final AppCompatTextView floatTitle;

  private ViewFloatCommBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView floatCancel, @NonNull AppCompatImageView floatClose,
      @NonNull AppCompatTextView floatConfirm, @NonNull AppCompatTextView floatContent,
      @NonNull ConstraintLayout floatMatchRoot, @NonNull AppCompatTextView floatTitle) {
    this.rootView = rootView;
    this.floatCancel = floatCancel;
    this.floatClose = floatClose;
    this.floatConfirm = floatConfirm;
    this.floatContent = floatContent;
    this.floatMatchRoot = floatMatchRoot;
    this.floatTitle = floatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the following lines. A non-null parent only supplies layout
    // params, and asking to attach without a parent throws at addView.
    View root = inflater.inflate(R.layout.view_float_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatCommBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Each step stores its id before searching. The first search that comes back null jumps past
    // the constructor call, and id still holds that child for the error; for example, if only
    // floatConfirm is absent, floatContent and floatTitle are never searched.
    missingId: {
      id = R.id.floatCancel;
      AppCompatTextView floatCancel = ViewBindings.findChildViewById(rootView, id);
      if (floatCancel == null) {
        break missingId;
      }

      id = R.id.floatClose;
      AppCompatImageView floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatConfirm;
      AppCompatTextView floatConfirm = ViewBindings.findChildViewById(rootView, id);
      if (floatConfirm == null) {
        break missingId;
      }

      id = R.id.floatContent;
      AppCompatTextView floatContent = ViewBindings.findChildViewById(rootView, id);
      if (floatContent == null) {
        break missingId;
      }

      id = R.id.float_match_root;
      ConstraintLayout floatMatchRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchRoot == null) {
        break missingId;
      }

      id = R.id.floatTitle;
      AppCompatTextView floatTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatTitle == null) {
        break missingId;
      }

      // Runs only once every child has been found.
      return new ViewFloatCommBinding((ConstraintLayout) rootView, floatCancel, floatClose,
          floatConfirm, floatContent, floatMatchRoot, floatTitle);
    }
    // Turns the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
