/*
 * Binds the item_share_poster layout to a ConstraintLayout root plus icon and text fields. It uses
 * the same two ids, item_share_icon and item_share_text, and the same view classes as
 * item_share_invite. inflate passes the root to bind, which checks the icon first and the text
 * second and throws, naming the first missing id, before any binding exists.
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

public final class ItemSharePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemShareIcon;

  @NonNull
  public final AppCompatTextView itemShareText;

  private ItemSharePosterBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate returns the item_share_poster root itself, which bind needs to
    // search below.
    View root = inflater.inflate(R.layout.item_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same R.id value is used by ItemShareInviteBinding; it resolves to this layout's view
      // because the search is limited to what lies below rootView.
      id = R.id.item_share_icon;
      AppCompatImageView itemShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShareIcon == null) {
        break missingId;
      }

      id = R.id.item_share_text;
      AppCompatTextView itemShareText = ViewBindings.findChildViewById(rootView, id);
      if (itemShareText == null) {
        break missingId;
      }

      return new ItemSharePosterBinding((ConstraintLayout) rootView, itemShareIcon, itemShareText);
    }
    // Only a break reaches this line, with id set to the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
