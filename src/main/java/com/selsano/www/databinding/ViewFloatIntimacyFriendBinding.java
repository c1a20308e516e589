/*
 * Binds the view_float_intimacy_friend layout to typed fields. inflate builds the view tree and
 * bind fills nine public final fields from it, using lookups by id. The children include a
 * CustomLinearLayout, a LinearLayoutCompat and a nested ConstraintLayout, floatRoot, besides text
 * and image views. bind checks the children in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. getRoot returns the top ConstraintLayout.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;

public final class ViewFloatIntimacyFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatClose;

  @NonNull
  public final AppCompatTextView floatContent;

  /**
   * The assignment in bind casts the found view to CustomLinearLayout, so a view with this id but
   * another class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomLinearLayout floatGreetLayout;

  @NonNull
  public final AppCompatTextView floatIntimacyValue;

  @NonNull
  public final AppCompatTextView floatNotTip;

  /**
   * Nested ConstraintLayout found by the id floatRoot. getRoot never returns it; getRoot returns
   * rootView.
   */
  @NonNull
  public final ConstraintLayout floatRoot;

  @NonNull
  public final ShapeableImageView floatUserHead;

  @NonNull
  public final AppCompatTextView floatUserName;

  @NonNull
  public final LinearLayoutCompat floatUserNameLayout;

  private ViewFloatIntimacyFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView floatClose, @NonNull AppCompatTextView floatContent,
      @NonNull CustomLinearLayout floatGreetLayout, @NonNull AppCompatTextView floatIntimacyValue,
      @NonNull AppCompatTextView floatNotTip, @NonNull ConstraintLayout floatRoot,
      @NonNull ShapeableImageView floatUserHead, @NonNull AppCompatTextView floatUserName,
      @NonNull LinearLayoutCompat floatUserNameLayout) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatContent = floatContent;
    this.floatGreetLayout = floatGreetLayout;
    this.floatIntimacyValue = floatIntimacyValue;
    this.floatNotTip = floatNotTip;
    this.floatRoot = floatRoot;
    this.floatUserHead = floatUserHead;
    this.floatUserName = floatUserName;
    this.floatUserNameLayout = floatUserNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatIntimacyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatIntimacyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is set, the root is added by hand; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.view_float_intimacy_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatIntimacyFriendBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Nine lookups run in a fixed order. The first null result leaves the block with id still set;
    // for example, if floatNotTip is absent, the later floatRoot, floatUserHead, floatUserName and
    // floatUserNameLayout lookups are skipped.
    missingId: {
      id = R.id.floatClose;
      AppCompatImageView floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = R.id.floatContent;
      AppCompatTextView floatContent = ViewBindings.findChildViewById(rootView, id);
      if (floatContent == null) {
        break missingId;
      }

      id = R.id.floatGreetLayout;
      // Like every lookup here, the result takes the declared field type, so this one relies on
      // the view with id floatGreetLayout being a CustomLinearLayout.
      CustomLinearLayout floatGreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatGreetLayout == null) {
        break missingId;
      }

      id = R.id.floatIntimacyValue;
      AppCompatTextView floatIntimacyValue = ViewBindings.findChildViewById(rootView, id);
      if (floatIntimacyValue == null) {
        break missingId;
      }

      id = R.id.floatNotTip;
      AppCompatTextView floatNotTip = ViewBindings.findChildViewById(rootView, id);
      if (floatNotTip == null) {
        break missingId;
      }

      id = R.id.floatRoot;
      ConstraintLayout floatRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatRoot == null) {
        break missingId;
      }

      id = R.id.floatUserHead;
      ShapeableImageView floatUserHead = ViewBindings.findChildViewById(rootView, id);
      if (floatUserHead == null) {
        break missingId;
      }

      id = R.id.floatUserName;
      AppCompatTextView floatUserName = ViewBindings.findChildViewById(rootView, id);
      if (floatUserName == null) {
        break missingId;
      }

      id = R.id.floatUserNameLayout;
      LinearLayoutCompat floatUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatUserNameLayout == null) {
        break missingId;
      }

      // Reached only when all nine children are non-null. The root cast happens here, after the
      // child lookups.
      return new ViewFloatIntimacyFriendBinding((ConstraintLayout) rootView, floatClose,
          floatContent, floatGreetLayout, floatIntimacyValue, floatNotTip, floatRoot, floatUserHead,
          floatUserName, floatUserNameLayout);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
