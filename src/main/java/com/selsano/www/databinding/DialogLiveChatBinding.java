/*
 * Gives typed access to the views of the dialog_live_chat layout: a back icon and title, an edit
 * row, a text field, a confirm button and a RecyclerView. Both inflate overloads build the view
 * tree and hand its root to bind. bind checks each child id in turn and either reports the first
 * one absent or packs all six into one instance. The root is typed as MaxConstraintLayout, so the
 * layout's top element must be that type for bind to succeed.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.MaxConstraintLayout;
import com.selsano.www.R;

public final class DialogLiveChatBinding implements ViewBinding {
  @NonNull
  private final MaxConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chatEdit;

  @NonNull
  public final AppCompatImageView dialogChatBack;

  @NonNull
  public final AppCompatTextView dialogChatTitle;

  @NonNull
  public final AppCompatTextView dialogConfirm;

  @NonNull
  public final AppCompatEditText dialogEdit;

  @NonNull
  public final RecyclerView dialogWishAssistanceList;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private DialogLiveChatBinding(@NonNull MaxConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatEdit, @NonNull AppCompatImageView dialogChatBack,
      @NonNull AppCompatTextView dialogChatTitle, @NonNull AppCompatTextView dialogConfirm,
      @NonNull AppCompatEditText dialogEdit, @NonNull RecyclerView dialogWishAssistanceList) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.dialogChatBack = dialogChatBack;
    this.dialogChatTitle = dialogChatTitle;
    this.dialogConfirm = dialogConfirm;
    this.dialogEdit = dialogEdit;
    this.dialogWishAssistanceList = dialogWishAssistanceList;
  }

  @Override
  @NonNull
  public MaxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root comes back attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the layout root rather than the parent;
    // attaching happens below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // Order matters only for the error: with chatEdit and dialogEdit both missing, the message
    // names chatEdit because it is checked first.
    missingId: {
      id = R.id.chatEdit;
      LinearLayoutCompat chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.dialogChatBack;
      AppCompatImageView dialogChatBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatBack == null) {
        break missingId;
      }

      id = R.id.dialogChatTitle;
      AppCompatTextView dialogChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogChatTitle == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      AppCompatTextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialogEdit;
      AppCompatEditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      id = R.id.dialogWishAssistanceList;
      RecyclerView dialogWishAssistanceList = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAssistanceList == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException even
      // when every child is present.
      return new DialogLiveChatBinding((MaxConstraintLayout) rootView, chatEdit, dialogChatBack,
          dialogChatTitle, dialogConfirm, dialogEdit, dialogWishAssistanceList);
    }
    // getResourceName turns the stored int back into a readable name such as
    // package:id/dialogWishAssistanceList for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
