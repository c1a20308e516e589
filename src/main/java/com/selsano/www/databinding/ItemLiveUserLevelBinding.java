/*
 * Binds the item_live_user_level layout, whose root is a CustomConstraintLayout, to typed fields
 * for its icon, subtitle and title views; the title is a TextViewTypeface. inflate creates the
 * view tree without attaching it during inflation, optionally adds it to the parent, then calls
 * bind. bind resolves the three children in a fixed order and constructs the holder only when none
 * is missing.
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

public final class ItemLiveUserLevelBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemLevelIcon;

  @NonNull
  public final AppCompatTextView itemLevelSubtitle;

  @NonNull
  public final TextViewTypeface itemLevelTitle;

  private ItemLiveUserLevelBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView itemLevelIcon, @NonNull AppCompatTextView itemLevelSubtitle,
      @NonNull TextViewTypeface itemLevelTitle) {
    this.rootView = rootView;
    this.itemLevelIcon = itemLevelIcon;
    this.itemLevelSubtitle = itemLevelSubtitle;
    this.itemLevelTitle = itemLevelTitle;
  }

  /**
   * Returns the CustomConstraintLayout itself rather than a plain View, so callers get the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params suited to that
    // parent without being added twice. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_live_user_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveUserLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.itemLevelIcon;
      AppCompatImageView itemLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelIcon == null) {
        break missingId;
      }

      id = R.id.itemLevelSubtitle;
      AppCompatTextView itemLevelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelSubtitle == null) {
        break missingId;
      }

      // The lookup order is icon, subtitle, title. If both subtitle and title are missing, the
      // break happens at subtitle and only that id is reported.
      id = R.id.itemLevelTitle;
      TextViewTypeface itemLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelTitle == null) {
        break missingId;
      }

      return new ItemLiveUserLevelBinding((CustomConstraintLayout) rootView, itemLevelIcon,
          itemLevelSubtitle, itemLevelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
