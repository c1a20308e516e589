/*
 * Binds the dialog_share_invite layout, rooted at a ConstraintLayout, to seven typed views: three
 * text views, a MaterialButton, a RecyclerView, a MaterialDivider and a LinearLayoutCompat. The
 * inflate overloads produce the tree and delegate to bind, which must find every child before it
 * builds the object. If any one view is absent, no binding is made and the exception names that
 * view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.selsano.www.R;

public final class DialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogShareAmount;

  @NonNull
  public final MaterialButton dialogShareClipTip;

  @NonNull
  public final RecyclerView dialogShareRecycler;

  @NonNull
  public final AppCompatTextView dialogShareTip;

  @NonNull
  public final AppCompatTextView dialogShareTitle;

  @NonNull
  public final MaterialDivider dialogShareTitleDivider;

  @NonNull
  public final LinearLayoutCompat dialogShareTitleLayout;

  /**
   * bind is the only caller, and it has already checked each argument for null.
   */
  private DialogShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogShareAmount, @NonNull MaterialButton dialogShareClipTip,
      @NonNull RecyclerView dialogShareRecycler, @NonNull AppCompatTextView dialogShareTip,
      @NonNull AppCompatTextView dialogShareTitle, @NonNull MaterialDivider dialogShareTitleDivider,
      @NonNull LinearLayoutCompat dialogShareTitleLayout) {
    this.rootView = rootView;
    this.dialogShareAmount = dialogShareAmount;
    this.dialogShareClipTip = dialogShareClipTip;
    this.dialogShareRecycler = dialogShareRecycler;
    this.dialogShareTip = dialogShareTip;
    this.dialogShareTitle = dialogShareTitle;
    this.dialogShareTitleDivider = dialogShareTitleDivider;
    this.dialogShareTitleLayout = dialogShareTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true, inflate would return the
    // parent instead. parent.addView then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the error
    // path with id still set. Order matters only for the message: if both dialog_share_tip and
    // dialog_share_title are absent, the exception names dialog_share_tip because it is checked
    // first.
    missingId: {
      id = R.id.dialog_share_amount;
      AppCompatTextView dialogShareAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareAmount == null) {
        break missingId;
      }

      id = R.id.dialog_share_clip_tip;
      MaterialButton dialogShareClipTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareClipTip == null) {
        break missingId;
      }

      id = R.id.dialog_share_recycler;
      RecyclerView dialogShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_share_tip;
      AppCompatTextView dialogShareTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareTip == null) {
        break missingId;
      }

      id = R.id.dialog_share_title;
      AppCompatTextView dialogShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareTitle == null) {
        break missingId;
      }

      id = R.id.dialog_share_title_divider;
      MaterialDivider dialogShareTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareTitleDivider == null) {
        break missingId;
      }

      id = R.id.dialog_share_title_layout;
      LinearLayoutCompat dialogShareTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareTitleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new DialogShareInviteBinding((ConstraintLayout) rootView, dialogShareAmount,
          dialogShareClipTip, dialogShareRecycler, dialogShareTip, dialogShareTitle,
          dialogShareTitleDivider, dialogShareTitleLayout);
    }
    // getResourceName returns the package:type/entry form, so the message reads like
    // com.selsano.www:id/dialog_share_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
