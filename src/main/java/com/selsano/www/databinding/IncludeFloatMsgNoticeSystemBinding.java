/*
 * Holds typed references to the four children of the include_float_msg_notice_system layout: one
 * image view and three text views under a ConstraintLayout root. inflate builds the view tree,
 * attaching it to a parent only on request, and then defers to bind. bind checks each child in a
 * fixed order: floatClose, floatContent, floatSubmit, floatTitle. It returns a holder only when
 * none of them is missing.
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

public final class IncludeFloatMsgNoticeSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView floatClose;

  @NonNull
  public final AppCompatTextView floatContent;

  @NonNull
  public final AppCompatTextView floatSubmit;

  @NonNull
  public final AppCompatTextView floatTitle;

  private IncludeFloatMsgNoticeSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView floatClose, @NonNull AppCompatTextView floatContent,
      @NonNull AppCompatTextView floatSubmit, @NonNull AppCompatTextView floatTitle) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.floatContent = floatContent;
    this.floatSubmit = floatSubmit;
    this.floatTitle = floatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFloatMsgNoticeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFloatMsgNoticeSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for LayoutParams here. Attaching happens through the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_float_msg_notice_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFloatMsgNoticeSystemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so at any break it names the view that could not be
    // found. Example: with floatClose and floatContent present and floatSubmit absent, the third
    // break fires and the message names floatSubmit. floatTitle is then never looked up.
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

      id = R.id.floatSubmit;
      AppCompatTextView floatSubmit = ViewBindings.findChildViewById(rootView, id);
      if (floatSubmit == null) {
        break missingId;
      }

      id = R.id.floatTitle;
      AppCompatTextView floatTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new IncludeFloatMsgNoticeSystemBinding((ConstraintLayout) rootView, floatClose,
          floatContent, floatSubmit, floatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
