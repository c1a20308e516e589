/*
 * Binds the item_system layout: a CustomConstraintLayout root holding three ConstraintLayout
 * sections (top, content and bottom), an icon, a content image and four text views. Instances come
 * from bind, reached either directly with an existing view or through inflate, which creates the
 * tree first. bind looks up all nine children by id in field order and builds the binding only
 * when every one resolves, so the fields can be used without null checks; the first failure throws
 * with that view's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemSystemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CustomConstraintLayout; it is the same object passed to bind, only
   * cast.
   */
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemSystemBottom;

  @NonNull
  public final AppCompatTextView itemSystemBtn;

  @NonNull
  public final ConstraintLayout itemSystemContent;

  @NonNull
  public final ShapeableImageView itemSystemContentImage;

  @NonNull
  public final AppCompatTextView itemSystemContentText;

  @NonNull
  public final AppCompatImageView itemSystemIcon;

  @NonNull
  public final AppCompatTextView itemSystemTime;

  @NonNull
  public final AppCompatTextView itemSystemTitle;

  @NonNull
  public final ConstraintLayout itemSystemTop;

  /**
   * All ten references are assigned once here and there is no setter, so binding a view tree again
   * means calling bind and getting a new instance.
   */
  private ItemSystemBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ConstraintLayout itemSystemBottom, @NonNull AppCompatTextView itemSystemBtn,
      @NonNull ConstraintLayout itemSystemContent,
      @NonNull ShapeableImageView itemSystemContentImage,
      @NonNull AppCompatTextView itemSystemContentText, @NonNull AppCompatImageView itemSystemIcon,
      @NonNull AppCompatTextView itemSystemTime, @NonNull AppCompatTextView itemSystemTitle,
      @NonNull ConstraintLayout itemSystemTop) {
    this.rootView = rootView;
    this.itemSystemBottom = itemSystemBottom;
    this.itemSystemBtn = itemSystemBtn;
    this.itemSystemContent = itemSystemContent;
    this.itemSystemContentImage = itemSystemContentImage;
    this.itemSystemContentText = itemSystemContentText;
    this.itemSystemIcon = itemSystemIcon;
    this.itemSystemTime = itemSystemTime;
    this.itemSystemTitle = itemSystemTitle;
    this.itemSystemTop = itemSystemTop;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so root stays the layout's own view
    // for bind; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Order only decides which id is reported: if both item_system_bottom and item_system_top
      // are missing, the message names item_system_bottom because it is checked first.
      id = R.id.item_system_bottom;
      ConstraintLayout itemSystemBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemBottom == null) {
        break missingId;
      }

      id = R.id.item_system_btn;
      AppCompatTextView itemSystemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemBtn == null) {
        break missingId;
      }

      id = R.id.item_system_content;
      ConstraintLayout itemSystemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemContent == null) {
        break missingId;
      }

      id = R.id.item_system_content_image;
      // findChildViewById is generic, so a view under this id that is not a ShapeableImageView
      // throws ClassCastException at the assignment rather than taking the null path.
      ShapeableImageView itemSystemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemContentImage == null) {
        break missingId;
      }

      id = R.id.item_system_content_text;
      AppCompatTextView itemSystemContentText = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemContentText == null) {
        break missingId;
      }

      id = R.id.item_system_icon;
      AppCompatImageView itemSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemIcon == null) {
        break missingId;
      }

      id = R.id.item_system_time;
      AppCompatTextView itemSystemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemTime == null) {
        break missingId;
      }

      id = R.id.item_system_title;
      AppCompatTextView itemSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemTitle == null) {
        break missingId;
      }

      id = R.id.item_system_top;
      ConstraintLayout itemSystemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemTop == null) {
        break missingId;
      }

      // The root cast is the last check; a root of another type passes every child lookup and
      // fails only here with ClassCastException.
      return new ItemSystemBinding((CustomConstraintLayout) rootView, itemSystemBottom,
          itemSystemBtn, itemSystemContent, itemSystemContentImage, itemSystemContentText,
          itemSystemIcon, itemSystemTime, itemSystemTitle, itemSystemTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
