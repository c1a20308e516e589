/*
 * Gives typed access to the ten named child views of the dialog_home_quit layout, so callers don't
 * need to call findViewById. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves every child id, casts the root to ConstraintLayout and calls the private
 * constructor. bind can also be called on its own when the layout was inflated somewhere else. The
 * object holds only final view references and keeps no other state.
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

public final class DialogHomeQuitBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException before this object exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so it stays non-null for the life of this object.
   */
  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatImageView dialogCancel;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogConfirm;

  @NonNull
  public final AppCompatImageView dialogContentBg;

  @NonNull
  public final AppCompatImageView dialogContentIcon;

  @NonNull
  public final AppCompatTextView dialogContentText;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  @NonNull
  public final ShapeableImageView dialogUserHead;

  @NonNull
  public final AppCompatTextView dialogUserName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which rejects
   * a missing view first.
   */
  private DialogHomeQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatImageView dialogCancel,
      @NonNull AppCompatImageView dialogClose, @NonNull AppCompatImageView dialogConfirm,
      @NonNull AppCompatImageView dialogContentBg, @NonNull AppCompatImageView dialogContentIcon,
      @NonNull AppCompatTextView dialogContentText, @NonNull AppCompatImageView dialogTitleImg,
      @NonNull ShapeableImageView dialogUserHead, @NonNull AppCompatTextView dialogUserName) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogContentBg = dialogContentBg;
    this.dialogContentIcon = dialogContentIcon;
    this.dialogContentText = dialogContentText;
    this.dialogTitleImg = dialogTitleImg;
    this.dialogUserHead = dialogUserHead;
    this.dialogUserName = dialogUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing attaches the root or builds layout params for it, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params.
    // Attaching happens in addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_home_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeQuitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. If dialogBg is found but dialogCancel is not, id is R.id.dialogCancel and the
    // remaining eight ids are never searched.
    missingId: {
      id = R.id.dialogBg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      AppCompatImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatImageView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogContentBg;
      AppCompatImageView dialogContentBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentBg == null) {
        break missingId;
      }

      id = R.id.dialogContentIcon;
      AppCompatImageView dialogContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentIcon == null) {
        break missingId;
      }

      id = R.id.dialogContentText;
      AppCompatTextView dialogContentText = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentText == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      id = R.id.dialogUserHead;
      ShapeableImageView dialogUserHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHead == null) {
        break missingId;
      }

      id = R.id.dialogUserName;
      AppCompatTextView dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      return new DialogHomeQuitBinding((ConstraintLayout) rootView, dialogBg, dialogCancel,
          dialogClose, dialogConfirm, dialogContentBg, dialogContentIcon, dialogContentText,
          dialogTitleImg, dialogUserHead, dialogUserName);
    }
    // The numeric id is turned into its resource name so that the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
