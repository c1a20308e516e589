/*
 * Holds the child views of the dialog_vip_open layout in typed, final fields, so callers can reach
 * each one without further id lookups. Both inflate methods end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up nine ids in a fixed order and creates the object
 * only when every lookup succeeds, so a built binding never has a null field. The layout's top
 * view must be a ConstraintLayout, and each id must belong to a view of its field's declared
 * class.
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

/**
 * Stores only references into one inflated hierarchy and nothing else, so it is useful only while
 * that hierarchy is.
 */
public final class DialogVipOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogConfirm;

  @NonNull
  public final AppCompatImageView dialogConfirmIcon;

  @NonNull
  public final AppCompatImageView dialogConfirmLabel;

  @NonNull
  public final AppCompatTextView dialogConfirmText;

  @NonNull
  public final LinearLayoutCompat dialogContentLayout;

  @NonNull
  public final RecyclerView dialogList;

  @NonNull
  public final AppCompatImageView dialogTitleImg;

  /**
   * Only bind calls this constructor, and bind has already checked every argument for null.
   */
  private DialogVipOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatImageView dialogClose,
      @NonNull ConstraintLayout dialogConfirm, @NonNull AppCompatImageView dialogConfirmIcon,
      @NonNull AppCompatImageView dialogConfirmLabel, @NonNull AppCompatTextView dialogConfirmText,
      @NonNull LinearLayoutCompat dialogContentLayout, @NonNull RecyclerView dialogList,
      @NonNull AppCompatImageView dialogTitleImg) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogConfirmIcon = dialogConfirmIcon;
    this.dialogConfirmLabel = dialogConfirmLabel;
    this.dialogConfirmText = dialogConfirmText;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogList = dialogList;
    this.dialogTitleImg = dialogTitleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes have no effect until the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies LayoutParams here
    // and the add is done below; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_vip_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.dialogCancel;
      // The declared type of the local sets the cast on the result, so a view with this id but a
      // different class throws ClassCastException here instead of reaching the null check.
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      ConstraintLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogConfirmIcon;
      AppCompatImageView dialogConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmIcon == null) {
        break missingId;
      }

      id = R.id.dialogConfirmLabel;
      AppCompatImageView dialogConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmLabel == null) {
        break missingId;
      }

      id = R.id.dialogConfirmText;
      AppCompatTextView dialogConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmText == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      LinearLayoutCompat dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogList;
      RecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      AppCompatImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even when all nine children were found.
      return new DialogVipOpenBinding((ConstraintLayout) rootView, dialogCancel, dialogClose,
          dialogConfirm, dialogConfirmIcon, dialogConfirmLabel, dialogConfirmText,
          dialogContentLayout, dialogList, dialogTitleImg);
    }
    // Only a break reaches this line, and id still holds the id that was just tried;
    // getResourceName expands it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
