/*
 * Binds the dialog_user_prop_tips layout to twelve typed view fields plus its root, so callers
 * read widgets from fields instead of calling findViewById. inflate loads the layout and hands its
 * root to bind. bind looks up each child by ID in a fixed order and passes them, with the root, to
 * the private constructor. The first view not found stops binding with a NullPointerException that
 * names that view's resource. Once built, every field is final and non-null.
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
import com.selsano.www.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * holding one means all twelve lookups succeeded.
 */
public final class DialogUserPropTipsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its ConstraintLayout type is guaranteed by the cast at
   * the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final LinearLayoutCompat dialogContentLayout;

  @NonNull
  public final ShapeableImageView dialogHead;

  @NonNull
  public final AppCompatTextView dialogName;

  @NonNull
  public final AppCompatTextView dialogTimeDesc;

  @NonNull
  public final AppCompatTextView dialogTimeDescLabel;

  @NonNull
  public final LinearLayoutCompat dialogTimeLayout;

  @NonNull
  public final AppCompatTextView tvMillisecond;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * Only stores its arguments; bind has already checked each one for null, so no check is repeated
   * here.
   */
  private DialogUserPropTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatTextView dialogConfirm,
      @NonNull AppCompatTextView dialogContent, @NonNull LinearLayoutCompat dialogContentLayout,
      @NonNull ShapeableImageView dialogHead, @NonNull AppCompatTextView dialogName,
      @NonNull AppCompatTextView dialogTimeDesc, @NonNull AppCompatTextView dialogTimeDescLabel,
      @NonNull LinearLayoutCompat dialogTimeLayout, @NonNull AppCompatTextView tvMillisecond,
      @NonNull AppCompatTextView tvMin, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogHead = dialogHead;
    this.dialogName = dialogName;
    this.dialogTimeDesc = dialogTimeDesc;
    this.dialogTimeDescLabel = dialogTimeDescLabel;
    this.dialogTimeLayout = dialogTimeLayout;
    this.tvMillisecond = tvMillisecond;
    this.tvMin = tvMin;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogUserPropTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPropTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it uses parent only to build the root's layout
    // parameters and returns the layout's own root rather than the parent. Attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_user_prop_tips, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent at that point.
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are looked up inside the inflated root either
    // way.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twelve IDs, such as one inflated elsewhere. A root
   * that is not a ConstraintLayout fails at the final cast, even after every child was found.
   */
  @NonNull
  public static DialogUserPropTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the ID that was not
    // found. Falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.dialogClose;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches. If the view found has a different class, assigning it
      // to this typed local throws ClassCastException instead.
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      LinearLayoutCompat dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogHead;
      ShapeableImageView dialogHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogHead == null) {
        break missingId;
      }

      id = R.id.dialogName;
      AppCompatTextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialogTimeDesc;
      AppCompatTextView dialogTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDesc == null) {
        break missingId;
      }

      id = R.id.dialogTimeDescLabel;
      AppCompatTextView dialogTimeDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDescLabel == null) {
        break missingId;
      }

      id = R.id.dialogTimeLayout;
      LinearLayoutCompat dialogTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvMillisecond;
      AppCompatTextView tvMillisecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMillisecond == null) {
        break missingId;
      }

      id = R.id.tvMin;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DialogUserPropTipsBinding((ConstraintLayout) rootView, dialogClose, dialogConfirm,
          dialogContent, dialogContentLayout, dialogHead, dialogName, dialogTimeDesc,
          dialogTimeDescLabel, dialogTimeLayout, tvMillisecond, tvMin, tvSecond);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so if the tvMin lookup failed, the message ends in id/tvMin rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
