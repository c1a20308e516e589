/*
 * Binds the include_call_video_local layout. inflate builds the layout and hands its root to bind,
 * which finds five required children by id in a fixed order and throws a NullPointerException
 * naming the first absent one. Otherwise bind wraps the root and the children in an instance with
 * final fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomFrameLayout;
import com.selsano.www.R;
import com.selsano.www.widget.FixDragConstraintLayout;

public final class IncludeCallVideoLocalBinding implements ViewBinding {
  /**
   * The root must be a FixDragConstraintLayout. bind casts the given view to that class only after
   * every child is found, and throws ClassCastException for any other class.
   */
  @NonNull
  private final FixDragConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout flCloseCamera;

  @NonNull
  public final AppCompatImageView ivLocalCover;

  @NonNull
  public final AppCompatImageView ivLookTa;

  @NonNull
  public final CustomFrameLayout localVideoLayout;

  @NonNull
  public final ConstraintLayout smallVideoLayout;

  private IncludeCallVideoLocalBinding(@NonNull FixDragConstraintLayout rootView,
      @NonNull CustomFrameLayout flCloseCamera, @NonNull AppCompatImageView ivLocalCover,
      @NonNull AppCompatImageView ivLookTa, @NonNull CustomFrameLayout localVideoLayout,
      @NonNull ConstraintLayout smallVideoLayout) {
    this.rootView = rootView;
    this.flCloseCamera = flCloseCamera;
    this.ivLocalCover = ivLocalCover;
    this.ivLookTa = ivLookTa;
    this.localVideoLayout = localVideoLayout;
    this.smallVideoLayout = smallVideoLayout;
  }

  @Override
  @NonNull
  public FixDragConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallVideoLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallVideoLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is deferred so that bind receives the
    // layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.include_call_video_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallVideoLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so the error below names the first child, in this order,
      // that is missing.
      id = R.id.flCloseCamera;
      // Only the children of rootView and their descendants are searched, so an id placed on the
      // root itself is not found here.
      CustomFrameLayout flCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCloseCamera == null) {
        break missingId;
      }

      id = R.id.ivLocalCover;
      AppCompatImageView ivLocalCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalCover == null) {
        break missingId;
      }

      id = R.id.ivLookTa;
      AppCompatImageView ivLookTa = ViewBindings.findChildViewById(rootView, id);
      if (ivLookTa == null) {
        break missingId;
      }

      id = R.id.localVideoLayout;
      CustomFrameLayout localVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (localVideoLayout == null) {
        break missingId;
      }

      id = R.id.smallVideoLayout;
      ConstraintLayout smallVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoLayout == null) {
        break missingId;
      }

      return new IncludeCallVideoLocalBinding((FixDragConstraintLayout) rootView, flCloseCamera,
          ivLocalCover, ivLookTa, localVideoLayout, smallVideoLayout);
    }
    // The saved id becomes a full resource name for the exception message, and no partial binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
