/*
 * Wraps the item_user_level layout: a CustomConstraintLayout root holding an icon, a subtitle and
 * a TextViewTypeface title. inflate builds the layout and passes its root to bind. bind looks up
 * itemLevelIcon, itemLevelSubtitle and itemLevelTitle in that order and throws naming the first
 * missing one. getRoot and itemLevelRoot return the same view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;

public final class ItemUserLevelBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemLevelIcon;

  /**
   * Same object as rootView; bind casts the root rather than finding a child.
   */
  @NonNull
  public final CustomConstraintLayout itemLevelRoot;

  @NonNull
  public final AppCompatTextView itemLevelSubtitle;

  @NonNull
  public final TextViewTypeface itemLevelTitle;

  private ItemUserLevelBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView itemLevelIcon,
      @NonNull CustomConstraintLayout itemLevelRoot,
      @NonNull AppCompatTextView itemLevelSubtitle,
      @NonNull TextViewTypeface itemLevelTitle) {
    this.rootView = rootView;
    this.itemLevelIcon = itemLevelIcon;
    this.itemLevelRoot = itemLevelRoot;
    this.itemLevelSubtitle = itemLevelSubtitle;
    this.itemLevelTitle = itemLevelTitle;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate addView step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLevelBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.itemLevelIcon;
      AppCompatImageView itemLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelIcon == null) {
        break missingId;
      }

      // This cast comes after the icon lookup but before the other two, so a wrong root type
      // throws ClassCastException only if itemLevelIcon was found.
      CustomConstraintLayout itemLevelRoot = (CustomConstraintLayout) rootView;

      id = R.id.itemLevelSubtitle;
      AppCompatTextView itemLevelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelSubtitle == null) {
        break missingId;
      }

      id = R.id.itemLevelTitle;
      TextViewTypeface itemLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelTitle == null) {
        break missingId;
      }

      return new ItemUserLevelBinding((CustomConstraintLayout) rootView, itemLevelIcon,
          itemLevelRoot, itemLevelSubtitle, itemLevelTitle);
    }
    // For example, with itemLevelSubtitle and itemLevelTitle both missing, id still holds
    // itemLevelSubtitle when the block is left, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
