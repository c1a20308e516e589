/*
 * Binds the dialog_sign_award layout, rooted at a ConstraintLayout, to seven views: four text
 * views, a LinearLayoutCompat, an image and a RecyclerView. The inflate overloads feed bind, which
 * checks each id in a fixed order. It either returns a complete binding or throws for the first
 * absent view, so a partly filled binding is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogSignAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btn1;

  @NonNull
  public final AppCompatTextView btn2;

  @NonNull
  public final LinearLayoutCompat clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Reachable only through bind, so every field is non-null once the object exists.
   */
  private DialogSignAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btn1, @NonNull AppCompatTextView btn2,
      @NonNull LinearLayoutCompat clContent, @NonNull AppCompatImageView dialogClose,
      @NonNull RecyclerView rvReward, @NonNull AppCompatTextView tvLink,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.rvReward = rvReward;
    this.tvLink = tvLink;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, and leaves the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root. The attach is done afterwards by
    // hand, and that step dereferences parent.
    View root = inflater.inflate(R.layout.dialog_sign_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAwardBinding bind(@NonNull View rootView) {
    int id;
    // btn1 is checked first and tvTips last, and a break leaves id on the failed lookup. For
    // example, if only rvReward is absent, the first four lookups succeed and the message names
    // id/rvReward.
    missingId: {
      id = R.id.btn1;
      AppCompatTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatTextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.clContent;
      LinearLayoutCompat clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This id is dialogClose, which is distinct from the dialog_close id that the poster and
      // sign bindings look up for a field of the same name.
      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast means a layout with a different root type throws ClassCastException here,
      // after all lookups have succeeded.
      return new DialogSignAwardBinding((ConstraintLayout) rootView, btn1, btn2, clContent,
          dialogClose, rvReward, tvLink, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
