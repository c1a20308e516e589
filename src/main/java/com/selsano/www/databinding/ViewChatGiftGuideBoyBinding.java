/*
 * Binds the view_chat_gift_guide_boy layout: a ConstraintLayout root with a content container,
 * four images and three text views. inflate builds the hierarchy and passes its root to bind. bind
 * resolves the eight children one by one in field order and stops at the first one it cannot find.
 * The private constructor runs only after all eight are found, so callers never see a half-filled
 * binding.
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

import com.selsano.www.R;

public final class ViewChatGiftGuideBoyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chatContentLayout;

  @NonNull
  public final AppCompatImageView chatGiftBottom;

  @NonNull
  public final AppCompatImageView chatGiftClose;

  @NonNull
  public final AppCompatImageView chatGiftGoldIcon;

  @NonNull
  public final AppCompatImageView chatGiftIcon;

  @NonNull
  public final AppCompatTextView chatGiftPrice;

  @NonNull
  public final AppCompatTextView chatGiftSubtitle;

  @NonNull
  public final AppCompatTextView chatGiftTitle;

  /**
   * Stores the views as found, with no lookups or checks here, because bind has already done them.
   */
  private ViewChatGiftGuideBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatContentLayout, @NonNull AppCompatImageView chatGiftBottom,
      @NonNull AppCompatImageView chatGiftClose, @NonNull AppCompatImageView chatGiftGoldIcon,
      @NonNull AppCompatImageView chatGiftIcon, @NonNull AppCompatTextView chatGiftPrice,
      @NonNull AppCompatTextView chatGiftSubtitle, @NonNull AppCompatTextView chatGiftTitle) {
    this.rootView = rootView;
    this.chatContentLayout = chatContentLayout;
    this.chatGiftBottom = chatGiftBottom;
    this.chatGiftClose = chatGiftClose;
    this.chatGiftGoldIcon = chatGiftGoldIcon;
    this.chatGiftIcon = chatGiftIcon;
    this.chatGiftPrice = chatGiftPrice;
    this.chatGiftSubtitle = chatGiftSubtitle;
    this.chatGiftTitle = chatGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGiftGuideBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatGiftGuideBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout parameters for the root while leaving attachment
    // to the branch below, and with attachToParent true and a null parent the addView call throws.
    View root = inflater.inflate(R.layout.view_chat_gift_guide_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatGiftGuideBoyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the error
      // names the earliest, chatContentLayout before chatGiftBottom and so on.
      id = R.id.chatContentLayout;
      LinearLayoutCompat chatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatContentLayout == null) {
        break missingId;
      }

      id = R.id.chatGiftBottom;
      AppCompatImageView chatGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftBottom == null) {
        break missingId;
      }

      id = R.id.chatGiftClose;
      AppCompatImageView chatGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftClose == null) {
        break missingId;
      }

      id = R.id.chatGiftGoldIcon;
      AppCompatImageView chatGiftGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftGoldIcon == null) {
        break missingId;
      }

      id = R.id.chatGiftIcon;
      AppCompatImageView chatGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftIcon == null) {
        break missingId;
      }

      id = R.id.chatGiftPrice;
      AppCompatTextView chatGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftPrice == null) {
        break missingId;
      }

      id = R.id.chatGiftSubtitle;
      AppCompatTextView chatGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.chatGiftTitle;
      AppCompatTextView chatGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all eight children were found.
      return new ViewChatGiftGuideBoyBinding((ConstraintLayout) rootView, chatContentLayout,
          chatGiftBottom, chatGiftClose, chatGiftGoldIcon, chatGiftIcon, chatGiftPrice,
          chatGiftSubtitle, chatGiftTitle);
    }
    // Turns the int id into its full resource name, such as the entry for chatGiftPrice when that
    // lookup broke out, so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
