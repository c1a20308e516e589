/*
 * Binds the view_float_match layout to typed fields. inflate builds the tree from the layout
 * resource and passes the root to bind. bind finds seven required children by id, among them a
 * CircleProgressView and a nested ConstraintLayout, and stores them in public final fields. The
 * root is cast to ConstraintLayout and returned by getRoot. If any child is absent, bind throws a
 * NullPointerException that names the first missing id in its lookup order.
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
import com.ixmeza.custom.widget.CircleProgressView;
import com.selsano.www.R;

public final class ViewFloatMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatMatchAnswer;

  @NonNull
  public final AppCompatTextView floatMatchContent;

  @NonNull
  public final ShapeableImageView floatMatchHead;

  @NonNull
  public final AppCompatTextView floatMatchName;

  /**
   * Declared as CircleProgressView, so bind needs the view with id float_match_progress to be that
   * class or a subclass.
   */
  @NonNull
  public final CircleProgressView floatMatchProgress;

  /**
   * A child with the id float_match_root, found under the root; it is a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout floatMatchRoot;

  @NonNull
  public final AppCompatTextView floatMatchTime;

  private ViewFloatMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView floatMatchAnswer, @NonNull AppCompatTextView floatMatchContent,
      @NonNull ShapeableImageView floatMatchHead, @NonNull AppCompatTextView floatMatchName,
      @NonNull CircleProgressView floatMatchProgress, @NonNull ConstraintLayout floatMatchRoot,
      @NonNull AppCompatTextView floatMatchTime) {
    this.rootView = rootView;
    this.floatMatchAnswer = floatMatchAnswer;
    this.floatMatchContent = floatMatchContent;
    this.floatMatchHead = floatMatchHead;
    this.floatMatchName = floatMatchName;
    this.floatMatchProgress = floatMatchProgress;
    this.floatMatchRoot = floatMatchRoot;
    this.floatMatchTime = floatMatchTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand instead.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_float_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatMatchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups go answer, content, head, name, progress, root, time. If float_match_head and
    // float_match_time are both missing, the error names float_match_head, because the search
    // stops there.
    missingId: {
      id = R.id.float_match_answer;
      AppCompatImageView floatMatchAnswer = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchAnswer == null) {
        break missingId;
      }

      id = R.id.float_match_content;
      AppCompatTextView floatMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchContent == null) {
        break missingId;
      }

      id = R.id.float_match_head;
      ShapeableImageView floatMatchHead = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchHead == null) {
        break missingId;
      }

      id = R.id.float_match_name;
      AppCompatTextView floatMatchName = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchName == null) {
        break missingId;
      }

      id = R.id.float_match_progress;
      // A view with this id that is not a CircleProgressView throws ClassCastException at this
      // assignment, not the missing-view error.
      CircleProgressView floatMatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchProgress == null) {
        break missingId;
      }

      id = R.id.float_match_root;
      ConstraintLayout floatMatchRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchRoot == null) {
        break missingId;
      }

      id = R.id.float_match_time;
      AppCompatTextView floatMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (floatMatchTime == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view.
      return new ViewFloatMatchBinding((ConstraintLayout) rootView, floatMatchAnswer,
          floatMatchContent, floatMatchHead, floatMatchName, floatMatchProgress, floatMatchRoot,
          floatMatchTime);
    }
    // The id left over from the failed step becomes a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
