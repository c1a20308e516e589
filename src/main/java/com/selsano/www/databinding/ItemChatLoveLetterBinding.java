/*
 * Gives typed access to the nine child views of the R.layout.item_chat_love_letter layout,
 * including a RecyclerView and two widget classes from other packages. inflate builds the tree
 * from that layout and passes its root to bind. bind finds each child by id in a fixed order and
 * builds the object only when all of them are present, so every public field is set once and is
 * non-null. getRoot returns the ConstraintLayout that was given to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;
import com.fenlenia.comm.widget.MarqueeTextView;

public final class ItemChatLoveLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here this field is a ConstraintLayout, while the field with the same name in
   * ItemChatLeftVoiceBinding is a LinearLayoutCompat. Code handling both bindings cannot treat the
   * two alike.
   */
  @NonNull
  public final ConstraintLayout itemChatContentLayout;

  @NonNull
  public final AppCompatImageView itemChatLetterChange;

  @NonNull
  public final MarqueeTextView itemChatLetterContent;

  @NonNull
  public final CustomLinearLayout itemChatLetterLayout;

  @NonNull
  public final AppCompatImageView itemChatLetterSend;

  @NonNull
  public final AppCompatTextView itemChatLetterSubtitle;

  @NonNull
  public final AppCompatTextView itemChatLetterTitle;

  @NonNull
  public final RecyclerView itemChatList;

  @NonNull
  public final AppCompatTextView itemChatTime;

  /**
   * Only bind calls this, once every lookup has produced a non-null view.
   */
  private ItemChatLoveLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemChatContentLayout,
      @NonNull AppCompatImageView itemChatLetterChange,
      @NonNull MarqueeTextView itemChatLetterContent,
      @NonNull CustomLinearLayout itemChatLetterLayout,
      @NonNull AppCompatImageView itemChatLetterSend,
      @NonNull AppCompatTextView itemChatLetterSubtitle,
      @NonNull AppCompatTextView itemChatLetterTitle, @NonNull RecyclerView itemChatList,
      @NonNull AppCompatTextView itemChatTime) {
    this.rootView = rootView;
    this.itemChatContentLayout = itemChatContentLayout;
    this.itemChatLetterChange = itemChatLetterChange;
    this.itemChatLetterContent = itemChatLetterContent;
    this.itemChatLetterLayout = itemChatLetterLayout;
    this.itemChatLetterSend = itemChatLetterSend;
    this.itemChatLetterSubtitle = itemChatLetterSubtitle;
    this.itemChatLetterTitle = itemChatLetterTitle;
    this.itemChatList = itemChatList;
    this.itemChatTime = itemChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so the returned view is the layout's own root
    // and bind searches inside it. Attaching happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.item_chat_love_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoveLetterBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemChatContentLayout;
      // findChildViewById is generic, so no cast is written here. If the view under this id has a
      // different class, the failure is a ClassCastException at this assignment, not a null.
      ConstraintLayout itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatContentLayout == null) {
        break missingId;
      }

      id = R.id.itemChatLetterChange;
      AppCompatImageView itemChatLetterChange = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterChange == null) {
        break missingId;
      }

      id = R.id.itemChatLetterContent;
      MarqueeTextView itemChatLetterContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterContent == null) {
        break missingId;
      }

      id = R.id.itemChatLetterLayout;
      CustomLinearLayout itemChatLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterLayout == null) {
        break missingId;
      }

      id = R.id.itemChatLetterSend;
      AppCompatImageView itemChatLetterSend = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterSend == null) {
        break missingId;
      }

      id = R.id.itemChatLetterSubtitle;
      AppCompatTextView itemChatLetterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterSubtitle == null) {
        break missingId;
      }

      id = R.id.itemChatLetterTitle;
      AppCompatTextView itemChatLetterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLetterTitle == null) {
        break missingId;
      }

      id = R.id.itemChatList;
      RecyclerView itemChatList = ViewBindings.findChildViewById(rootView, id);
      if (itemChatList == null) {
        break missingId;
      }

      // This lookup uses the underscore id item_chat_time, while every other id in this layout is
      // camel case. The field name does not show which spelling is used, so check here before
      // renaming ids in the XML.
      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, and it runs only after
      // all nine lookups succeed.
      return new ItemChatLoveLetterBinding((ConstraintLayout) rootView, itemChatContentLayout,
          itemChatLetterChange, itemChatLetterContent, itemChatLetterLayout, itemChatLetterSend,
          itemChatLetterSubtitle, itemChatLetterTitle, itemChatList, itemChatTime);
    }
    // This is reached only by a break, and the message names the first view in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
