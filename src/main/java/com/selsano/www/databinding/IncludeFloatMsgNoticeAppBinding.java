/*
 * Wraps the include_float_msg_notice_app layout, a ConstraintLayout root with one text view and
 * one image view, in a holder with typed references. The inflate overloads create the views and
 * pass the root to bind. bind resolves both ids in order before constructing the holder, and
 * throws with the missing id's name otherwise.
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

public final class IncludeFloatMsgNoticeAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView floatPermissionContent;

  @NonNull
  public final AppCompatImageView floatPermissionNotice;

  private IncludeFloatMsgNoticeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView floatPermissionContent,
      @NonNull AppCompatImageView floatPermissionNotice) {
    this.rootView = rootView;
    this.floatPermissionContent = floatPermissionContent;
    this.floatPermissionNotice = floatPermissionNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatMsgNoticeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatMsgNoticeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only shapes the root's LayoutParams. The addView
    // call below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_float_msg_notice_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatMsgNoticeAppBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from either lookup skips the return and reaches the throw, with id set to the lookup
    // that failed. Example: if float_permission_content is found but float_permission_notice is
    // not, id is R.id.float_permission_notice.
    missingId: {
      id = R.id.float_permission_content;
      AppCompatTextView floatPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (floatPermissionContent == null) {
        break missingId;
      }

      id = R.id.float_permission_notice;
      AppCompatImageView floatPermissionNotice = ViewBindings.findChildViewById(rootView, id);
      if (floatPermissionNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeFloatMsgNoticeAppBinding((ConstraintLayout) rootView,
          floatPermissionContent, floatPermissionNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
