/*
 * Binds the floating audio call layout: a head image, name and content text, and answer and cancel
 * icons under a ConstraintLayout root. inflate creates the view and can attach it to a parent,
 * then defers to bind. bind finds each of the five children by id in turn, throws naming the first
 * one that is missing, and otherwise casts the root and builds the binding.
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

public final class ViewFloatAudioBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView callFloatAnswer;

  @NonNull
  public final AppCompatImageView callFloatCancel;

  @NonNull
  public final AppCompatTextView callFloatContent;

  @NonNull
  public final ShapeableImageView callFloatHead;

  @NonNull
  public final AppCompatTextView callFloatName;

  private ViewFloatAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callFloatAnswer, @NonNull AppCompatImageView callFloatCancel,
      @NonNull AppCompatTextView callFloatContent, @NonNull ShapeableImageView callFloatHead,
      @NonNull AppCompatTextView callFloatName) {
    this.rootView = rootView;
    this.callFloatAnswer = callFloatAnswer;
    this.callFloatCancel = callFloatCancel;
    this.callFloatContent = callFloatContent;
    this.callFloatHead = callFloatHead;
    this.callFloatName = callFloatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params; to attach, use the three-argument
    // overload with a non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind must
    // receive; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_float_audio, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Layout ids use underscores while fields use camelCase, so a missing callFloatAnswer is
      // reported by its resource name with call_float_answer as the entry.
      id = R.id.call_float_answer;
      AppCompatImageView callFloatAnswer = ViewBindings.findChildViewById(rootView, id);
      if (callFloatAnswer == null) {
        break missingId;
      }

      id = R.id.call_float_cancel;
      AppCompatImageView callFloatCancel = ViewBindings.findChildViewById(rootView, id);
      if (callFloatCancel == null) {
        break missingId;
      }

      id = R.id.call_float_content;
      AppCompatTextView callFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (callFloatContent == null) {
        break missingId;
      }

      id = R.id.call_float_head;
      ShapeableImageView callFloatHead = ViewBindings.findChildViewById(rootView, id);
      if (callFloatHead == null) {
        break missingId;
      }

      id = R.id.call_float_name;
      AppCompatTextView callFloatName = ViewBindings.findChildViewById(rootView, id);
      if (callFloatName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view message.
      return new ViewFloatAudioBinding((ConstraintLayout) rootView, callFloatAnswer,
          callFloatCancel, callFloatContent, callFloatHead, callFloatName);
    }
    // id holds the id of the lookup that failed, because each one is assigned just before its
    // search and the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children are reported as a NullPointerException carrying the resource name, not as a
    // distinct exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
