/*
 * Binds the dialog_privacy_recommend layout, exposing its confirm button, two image views and
 * title text as typed fields. Both inflate overloads create the tree and pass the root to bind.
 * bind resolves btnConfirm, ivClose, ivTop and tvTitle in that order and returns a binding only if
 * all four exist, otherwise it throws with the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.selsano.www.R;

public final class DialogPrivacyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton rather than an AppCompat view, so the layout must declare this id with that
   * class or the typed lookup fails.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPrivacyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent-derived layout parameters nor attachment apply here; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still sizes the root for that parent. The explicit
    // addView below does the attaching, so a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_privacy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // The generic lookup casts on assignment, so a plain Button under btnConfirm would throw
      // ClassCastException rather than break out.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the cast needs the layout's root element to be a
      // ConstraintLayout.
      return new DialogPrivacyRecommendBinding((ConstraintLayout) rootView, btnConfirm, ivClose,
          ivTop, tvTitle);
    }
    // If only tvTitle is missing, the three earlier lookups have succeeded and the message names
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
