/*
 * Inflates or wraps the pop_quick_reply_tips layout and exposes its two image views as final
 * fields beside the ConstraintLayout root. Both inflate overloads delegate to bind, which finds
 * each view by ID and builds the instance only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.selsano.www.R;

public final class PopQuickReplyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBubble1;

  @NonNull
  public final AppCompatImageView ivBubble2;

  private PopQuickReplyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBubble1, @NonNull AppCompatImageView ivBubble2) {
    this.rootView = rootView;
    this.ivBubble1 = ivBubble1;
    this.ivBubble2 = ivBubble2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuickReplyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuickReplyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false keeps the inflater from
    // attaching it. addView attaches it only when attachToParent is true, so parent cannot be null
    // in that case.
    View root = inflater.inflate(R.layout.pop_quick_reply_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuickReplyTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // ivBubble1 is looked up first. If it is absent, id stays at R.id.ivBubble1 and ivBubble2 is
    // never checked.
    missingId: {
      id = R.id.ivBubble1;
      AppCompatImageView ivBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble1 == null) {
        break missingId;
      }

      id = R.id.ivBubble2;
      AppCompatImageView ivBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble2 == null) {
        break missingId;
      }

      // Casting the root only after both lookups means a non-ConstraintLayout root fails with
      // ClassCastException, not the missing-view error.
      return new PopQuickReplyTipsBinding((ConstraintLayout) rootView, ivBubble1, ivBubble2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
