/*
 * Binds the item_chat_user_talk layout, keeping twelve required child views, among them a nested
 * ConstraintLayout, clParent, separate from the root. inflate builds the tree and hands the root
 * to bind, which resolves the children one at a time in a fixed order. The first missing child
 * aborts with an exception naming its id. A returned binding holds no nulls, and its fields are
 * never reassigned.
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

public final class ItemChatUserTalkBinding implements ViewBinding {
  /**
   * Root ConstraintLayout; distinct from clParent, which bind finds among the descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView itemChatSelect;

  @NonNull
  public final AppCompatTextView itemChatTime;

  @NonNull
  public final AppCompatImageView ivMyHead;

  @NonNull
  public final AppCompatImageView ivOtherHead;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSelect1;

  @NonNull
  public final AppCompatTextView tvSelect2;

  @NonNull
  public final AppCompatTextView tvSelect3;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Reached only from bind; tvSelect1, tvSelect2 and tvSelect3 share a type, so swapping them in
   * the call would compile yet wire the wrong views.
   */
  private ItemChatUserTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView itemChatSelect,
      @NonNull AppCompatTextView itemChatTime, @NonNull AppCompatImageView ivMyHead,
      @NonNull AppCompatImageView ivOtherHead, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSelect1, @NonNull AppCompatTextView tvSelect2,
      @NonNull AppCompatTextView tvSelect3, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUnread) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.itemChatSelect = itemChatSelect;
    this.itemChatTime = itemChatTime;
    this.ivMyHead = ivMyHead;
    this.ivOtherHead = ivOtherHead;
    this.tvContent = tvContent;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_ attributes on the layout's root are not turned into LayoutParams.
   */
  @NonNull
  public static ItemChatUserTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, which is what
    // bind must receive even when a parent is given.
    View root = inflater.inflate(R.layout.item_chat_user_talk, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants only and cast generically, so an id bound to a view of
   * another type fails with a ClassCastException, not a null.
   */
  @NonNull
  public static ItemChatUserTalkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so it names the failing child on a break; with tvSelect2 and
    // tvTitle both absent, tvSelect2 is the one reported.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.item_chat_select;
      AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSelect == null) {
        break missingId;
      }

      id = R.id.item_chat_time;
      AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChatTime == null) {
        break missingId;
      }

      id = R.id.ivMyHead;
      AppCompatImageView ivMyHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHead == null) {
        break missingId;
      }

      id = R.id.ivOtherHead;
      AppCompatImageView ivOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSelect1;
      AppCompatTextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tvSelect2;
      AppCompatTextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tvSelect3;
      AppCompatTextView tvSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Runs only once all twelve lookups succeed; the root must itself be a ConstraintLayout for
      // this cast to pass.
      return new ItemChatUserTalkBinding((ConstraintLayout) rootView, clParent, itemChatSelect,
          itemChatTime, ivMyHead, ivOtherHead, tvContent, tvSelect1, tvSelect2, tvSelect3, tvTips,
          tvTitle, tvUnread);
    }
    // getResourceName gives the package:type/entry form of the id, making the message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
