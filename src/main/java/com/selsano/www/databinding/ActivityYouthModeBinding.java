/*
 * Binds the activity_youth_mode layout: a ConstraintLayout root holding three AppCompatTextView
 * fields for confirm, content and title. Instances come only from bind, reached directly or
 * through either inflate overload. bind checks the three IDs in a fixed order and stops at the
 * first one it cannot find.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView youthModeConfirm;

  @NonNull
  public final AppCompatTextView youthModeContent;

  @NonNull
  public final AppCompatTextView youthModeTitle;

  private ActivityYouthModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView youthModeConfirm, @NonNull AppCompatTextView youthModeContent,
      @NonNull AppCompatTextView youthModeTitle) {
    this.rootView = rootView;
    this.youthModeConfirm = youthModeConfirm;
    this.youthModeContent = youthModeContent;
    this.youthModeTitle = youthModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youth_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouthModeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out to the single throw below while id
    // keeps the value that failed; reaching the return means all three views were found.
    missingId: {
      id = R.id.youth_mode_confirm;
      AppCompatTextView youthModeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (youthModeConfirm == null) {
        break missingId;
      }

      id = R.id.youth_mode_content;
      AppCompatTextView youthModeContent = ViewBindings.findChildViewById(rootView, id);
      if (youthModeContent == null) {
        break missingId;
      }

      id = R.id.youth_mode_title;
      AppCompatTextView youthModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (youthModeTitle == null) {
        break missingId;
      }

      return new ActivityYouthModeBinding((ConstraintLayout) rootView, youthModeConfirm,
          youthModeContent, youthModeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
