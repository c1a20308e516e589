/*
 * Holds typed references to the image, circular progress and text views of the view_call_task2
 * layout. Either inflate overload builds the layout and hands its root to bind. bind looks up each
 * required child by id and calls the private constructor only once all are found, so every public
 * field of an instance is non-null and fixed for its lifetime.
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

import com.ixmeza.custom.widget.CircleProgressView;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class ViewCallTask2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final TextViewTypeface tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ViewCallTask2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull CircleProgressView progressView,
      @NonNull TextViewTypeface tvTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.progressView = progressView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallTask2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallTask2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without adding the view,
    // and the add is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_call_task2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallTask2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewTypeface tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // fails here with a ClassCastException.
      return new ViewCallTask2Binding((ConstraintLayout) rootView, ivBg, progressView, tvTime);
    }
    // Reached only by a break; for example, if tvTime is absent, id still holds R.id.tvTime and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
