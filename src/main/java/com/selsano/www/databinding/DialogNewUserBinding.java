/*
 * Binds the dialog_new_user layout to typed fields: three image views, an inner ConstraintLayout
 * and a RecyclerView. The fields take camel-case forms of the layout's snake_case ids. Both
 * inflate overloads inflate the layout and route its root through bind. bind resolves all five
 * views in a fixed order and either returns a complete binding or throws for the first missing
 * one.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogNewUserBg;

  @NonNull
  public final AppCompatImageView dialogNewUserClose;

  @NonNull
  public final AppCompatImageView dialogNewUserConfirm;

  @NonNull
  public final ConstraintLayout dialogNewUserContentLayout;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * The constructor is private; bind supplies the arguments only once none is null.
   */
  private DialogNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogNewUserBg, @NonNull AppCompatImageView dialogNewUserClose,
      @NonNull AppCompatImageView dialogNewUserConfirm,
      @NonNull ConstraintLayout dialogNewUserContentLayout, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dialogNewUserBg = dialogNewUserBg;
    this.dialogNewUserClose = dialogNewUserClose;
    this.dialogNewUserConfirm = dialogNewUserConfirm;
    this.dialogNewUserContentLayout = dialogNewUserContentLayout;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens separately
    // below, so that bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    // When this is true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow declaration order. If, for example, dialog_new_user_close and list_recycler
    // are both missing, the message names dialog_new_user_close.
    missingId: {
      id = R.id.dialog_new_user_bg;
      // A view found under this id but of a class other than AppCompatImageView would fail at the
      // implicit cast.
      AppCompatImageView dialogNewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewUserBg == null) {
        break missingId;
      }

      id = R.id.dialog_new_user_close;
      AppCompatImageView dialogNewUserClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewUserClose == null) {
        break missingId;
      }

      id = R.id.dialog_new_user_confirm;
      AppCompatImageView dialogNewUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewUserConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_new_user_content_layout;
      ConstraintLayout dialogNewUserContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewUserContentLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException follows the successful lookups.
      return new DialogNewUserBinding((ConstraintLayout) rootView, dialogNewUserBg,
          dialogNewUserClose, dialogNewUserConfirm, dialogNewUserContentLayout, listRecycler);
    }
    // Only the break path reaches here, and id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
