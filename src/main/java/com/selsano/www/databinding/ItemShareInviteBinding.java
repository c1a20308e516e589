/*
 * Holds the item_share_invite layout's ConstraintLayout root together with its icon and text
 * views. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * item_share_icon and then item_share_text, throws for the first absent one, and builds the
 * binding only when both exist.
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

public final class ItemShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id, item_share_icon, as the icon in ItemSharePosterBinding, but here it is
   * resolved inside item_share_invite.
   */
  @NonNull
  public final AppCompatImageView itemShareIcon;

  @NonNull
  public final AppCompatTextView itemShareText;

  private ItemShareInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemShareIcon, @NonNull AppCompatTextView itemShareText) {
    this.rootView = rootView;
    this.itemShareIcon = itemShareIcon;
    this.itemShareText = itemShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching to parent follows
    // just after, when requested.
    View root = inflater.inflate(R.layout.item_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_share_icon;
      AppCompatImageView itemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShareIcon == null) {
        break missingId;
      }

      // Reached only if the icon was found; id is overwritten, so a break from here reports
      // item_share_text.
      id = R.id.item_share_text;
      AppCompatTextView itemShareText = ViewBindings.findChildViewById(rootView, id);
      if (itemShareText == null) {
        break missingId;
      }

      return new ItemShareInviteBinding((ConstraintLayout) rootView, itemShareIcon, itemShareText);
    }
    // Runs only after a break; the message carries the resource name of whichever id was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
