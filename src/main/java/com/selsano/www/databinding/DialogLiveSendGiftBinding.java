/*
 * Gives typed access to the dialog_live_send_gift layout: confirm and content text, a gift icon,
 * the user head image with its wear overlay, and the user name with a LinearLayoutCompat named
 * dialogUserNameLayout. Both inflate overloads build the view tree and hand its root to bind,
 * which resolves the seven children by id in field order. The first absent child ends bind with a
 * NullPointerException naming it. Otherwise all views go into one instance whose final fields
 * never change.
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

public final class DialogLiveSendGiftBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatImageView dialogGiftIcon;

  @NonNull
  public final ShapeableImageView dialogUserHead;

  @NonNull
  public final AppCompatImageView dialogUserHeadWear;

  @NonNull
  public final AppCompatTextView dialogUserName;

  @NonNull
  public final LinearLayoutCompat dialogUserNameLayout;

  /**
   * Private, so instances come only from bind, where each argument has already been null-checked.
   */
  private DialogLiveSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogConfirm, @NonNull AppCompatTextView dialogContent,
      @NonNull AppCompatImageView dialogGiftIcon, @NonNull ShapeableImageView dialogUserHead,
      @NonNull AppCompatImageView dialogUserHeadWear, @NonNull AppCompatTextView dialogUserName,
      @NonNull LinearLayoutCompat dialogUserNameLayout) {
    this.rootView = rootView;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogGiftIcon = dialogGiftIcon;
    this.dialogUserHead = dialogUserHead;
    this.dialogUserHeadWear = dialogUserHeadWear;
    this.dialogUserName = dialogUserName;
    this.dialogUserNameLayout = dialogUserNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and its layout params are not
    // built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root rather than the
    // parent; the parent still supplies layout params, and attachToParent set to true needs it
    // non-null.
    View root = inflater.inflate(R.layout.dialog_live_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSendGiftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // Lookups stop at the first failure, so with dialogGiftIcon and dialogUserName both missing,
    // only dialogGiftIcon is reported.
    missingId: {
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

      id = R.id.dialogGiftIcon;
      AppCompatImageView dialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftIcon == null) {
        break missingId;
      }

      id = R.id.dialogUserHead;
      ShapeableImageView dialogUserHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHead == null) {
        break missingId;
      }

      id = R.id.dialogUserHeadWear;
      AppCompatImageView dialogUserHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserHeadWear == null) {
        break missingId;
      }

      id = R.id.dialogUserName;
      AppCompatTextView dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      id = R.id.dialogUserNameLayout;
      LinearLayoutCompat dialogUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserNameLayout == null) {
        break missingId;
      }

      // Runs only when all seven views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new DialogLiveSendGiftBinding((ConstraintLayout) rootView, dialogConfirm,
          dialogContent, dialogGiftIcon, dialogUserHead, dialogUserHeadWear, dialogUserName,
          dialogUserNameLayout);
    }
    // getResourceName turns the int id into its full name, so a missing dialogUserNameLayout
    // yields a message ending in package:id/dialogUserNameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
