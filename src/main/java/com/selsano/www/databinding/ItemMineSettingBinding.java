/*
 * Wraps a settings row layout, exposing its icon image and title text as final fields. inflate
 * builds the view and optionally adds it to a parent, then hands the root to bind. bind finds both
 * children by id and throws if either is missing, so a returned binding always carries both views.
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

public final class ItemMineSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemMineSettingIcon;

  @NonNull
  public final AppCompatTextView itemMineSettingTitle;

  private ItemMineSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemMineSettingIcon,
      @NonNull AppCompatTextView itemMineSettingTitle) {
    this.rootView = rootView;
    this.itemMineSettingIcon = itemMineSettingIcon;
    this.itemMineSettingTitle = itemMineSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the root to a container
    // itself, where it will receive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The icon is checked before the title, so if both are missing the message names
    // item_mine_setting_icon.
    missingId: {
      id = R.id.item_mine_setting_icon;
      AppCompatImageView itemMineSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMineSettingIcon == null) {
        break missingId;
      }

      id = R.id.item_mine_setting_title;
      AppCompatTextView itemMineSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMineSettingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; both children were found non-null,
      // matching the @NonNull fields.
      return new ItemMineSettingBinding((ConstraintLayout) rootView, itemMineSettingIcon,
          itemMineSettingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
