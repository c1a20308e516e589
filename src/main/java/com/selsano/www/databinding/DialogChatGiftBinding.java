/*
 * Maps the dialog_chat_gift layout to public final fields: a content LinearLayoutCompat, two image
 * views and four text views, all under a LinearLayoutCompat root. Both inflate overloads route
 * through bind. bind looks up the seven IDs in a fixed order and calls the constructor only after
 * all of them resolve. The first lookup that returns null ends the walk and raises a
 * NullPointerException carrying that ID's resource name, so a partly filled binding is never
 * returned. The private constructor sets each field once, and nothing reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogChatGiftBinding implements ViewBinding {
  /**
   * Kept private so getRoot is the only access, and typed as LinearLayoutCompat so getRoot can
   * return that narrower type instead of a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dialogChatGiftContentLayout;

  @NonNull
  public final AppCompatImageView dialogChatGiftIcon;

  @NonNull
  public final AppCompatTextView dialogChatGiftName;

  @NonNull
  public final AppCompatTextView dialogChatGiftSubtitle;

  @NonNull
  public final AppCompatTextView dialogChatGiftTitle;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  private DialogChatGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dialogChatGiftContentLayout,
      @NonNull AppCompatImageView dialogChatGiftIcon, @NonNull AppCompatTextView dialogChatGiftName,
      @NonNull AppCompatTextView dialogChatGiftSubtitle,
      @NonNull AppCompatTextView dialogChatGiftTitle, @NonNull AppCompatImageView dialogClose,
      @NonNull AppCompatTextView dialogConfirm) {
    this.rootView = rootView;
    this.dialogChatGiftContentLayout = dialogChatGiftContentLayout;
    this.dialogChatGiftIcon = dialogChatGiftIcon;
    this.dialogChatGiftName = dialogChatGiftName;
    this.dialogChatGiftSubtitle = dialogChatGiftSubtitle;
    this.dialogChatGiftTitle = dialogChatGiftTitle;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only shapes the root's layout params,
    // and addView below does the attaching, which fails if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block and lands on the error path with id still
    // set to the failing ID, skipping the constructor call.
    missingId: {
      id = R.id.dialog_chat_gift_content_layout;
      LinearLayoutCompat dialogChatGiftContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatGiftContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_chat_gift_icon;
      AppCompatImageView dialogChatGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatGiftIcon == null) {
        break missingId;
      }

      id = R.id.dialog_chat_gift_name;
      AppCompatTextView dialogChatGiftName = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatGiftName == null) {
        break missingId;
      }

      id = R.id.dialog_chat_gift_subtitle;
      AppCompatTextView dialogChatGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_chat_gift_title;
      AppCompatTextView dialogChatGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatGiftTitle == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null views; the cast still
      // requires the layout root to be a LinearLayoutCompat.
      return new DialogChatGiftBinding((LinearLayoutCompat) rootView, dialogChatGiftContentLayout,
          dialogChatGiftIcon, dialogChatGiftName, dialogChatGiftSubtitle, dialogChatGiftTitle,
          dialogClose, dialogConfirm);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. For
    // example, a missing close image would be reported under its dialog_close entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
