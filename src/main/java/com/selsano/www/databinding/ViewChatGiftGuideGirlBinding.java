/*
 * Binds the view_chat_gift_guide_girl layout, which shares the chatContentLayout, chatGiftClose
 * and chatGiftIcon ids with the boy variant but ends in a single text view, chatGiftSend. inflate
 * creates the tree and bind checks the four children in order, throwing on the first absent one,
 * so a returned binding always has all four.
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

public final class ViewChatGiftGuideGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat chatContentLayout;

  @NonNull
  public final AppCompatImageView chatGiftClose;

  @NonNull
  public final AppCompatImageView chatGiftIcon;

  @NonNull
  public final AppCompatTextView chatGiftSend;

  /**
   * Only bind calls this, after each view is known to be non-null.
   */
  private ViewChatGiftGuideGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat chatContentLayout, @NonNull AppCompatImageView chatGiftClose,
      @NonNull AppCompatImageView chatGiftIcon, @NonNull AppCompatTextView chatGiftSend) {
    this.rootView = rootView;
    this.chatContentLayout = chatContentLayout;
    this.chatGiftClose = chatGiftClose;
    this.chatGiftIcon = chatGiftIcon;
    this.chatGiftSend = chatGiftSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGiftGuideGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller receives a detached root with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatGiftGuideGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and the view is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_gift_guide_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatGiftGuideGirlBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.chatContentLayout;
      LinearLayoutCompat chatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatContentLayout == null) {
        break missingId;
      }

      // chatGiftClose is looked up only once chatContentLayout was found, because a break skips
      // every later lookup.
      id = R.id.chatGiftClose;
      AppCompatImageView chatGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftClose == null) {
        break missingId;
      }

      id = R.id.chatGiftIcon;
      AppCompatImageView chatGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftIcon == null) {
        break missingId;
      }

      id = R.id.chatGiftSend;
      AppCompatTextView chatGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftSend == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ViewChatGiftGuideGirlBinding((ConstraintLayout) rootView, chatContentLayout,
          chatGiftClose, chatGiftIcon, chatGiftSend);
    }
    // If only chatGiftSend is missing, id still equals R.id.chatGiftSend at this point, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
