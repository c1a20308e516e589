/*
 * Gives typed access to the five named child views of the dialog_invite_send_gift layout. Either
 * inflate overload inflates that layout and then calls bind. bind looks up each child id in turn,
 * fails on the first one it cannot find, and otherwise wraps the ConstraintLayout root and its
 * children in an immutable holder.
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

public final class DialogInviteSendGiftBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. It is stored only after bind has cast it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBg;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatImageView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogGiftContent;

  @NonNull
  public final AppCompatImageView dialogGiftIcon;

  private DialogInviteSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBg, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatImageView dialogConfirm, @NonNull AppCompatTextView dialogGiftContent,
      @NonNull AppCompatImageView dialogGiftIcon) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogGiftContent = dialogGiftContent;
    this.dialogGiftIcon = dialogGiftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false. The returned root is detached
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so it only shapes the root's
    // layout params. addView then attaches the root when asked to, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_invite_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSendGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still holding
    // that view's id. For example, if only dialogGiftIcon is absent, the first four lookups
    // succeed and the message names dialogGiftIcon.
    missingId: {
      id = R.id.dialogBg;
      AppCompatImageView dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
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

      id = R.id.dialogGiftContent;
      AppCompatTextView dialogGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftContent == null) {
        break missingId;
      }

      id = R.id.dialogGiftIcon;
      AppCompatImageView dialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftIcon == null) {
        break missingId;
      }

      return new DialogInviteSendGiftBinding((ConstraintLayout) rootView, dialogBg, dialogClose,
          dialogConfirm, dialogGiftContent, dialogGiftIcon);
    }
    // This line is reached only through a break, so id always names a view that findChildViewById
    // could not locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
