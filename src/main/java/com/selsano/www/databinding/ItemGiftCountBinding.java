/*
 * Binds the item_gift_count layout, whose root is a LinearLayoutCompat holding two text views.
 * Inflating goes through bind, just like a direct bind call. bind returns a binding only when both
 * text views are found below the root, and getRoot returns that root with its LinearLayoutCompat
 * type.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemGiftCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemGiftCountNum;

  @NonNull
  public final AppCompatTextView itemGiftCountText;

  private ItemGiftCountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemGiftCountNum, @NonNull AppCompatTextView itemGiftCountText) {
    this.rootView = rootView;
    this.itemGiftCountNum = itemGiftCountNum;
    this.itemGiftCountText = itemGiftCountText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attachToRoot false so the result is this layout's root.
   * attachToParent true adds it afterwards and needs a non-null parent.
   */
  @NonNull
  public static ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // item_gift_count_num is checked first, so if both views are absent the error names that one.
    // The cast below requires a LinearLayoutCompat root.
    missingId: {
      id = R.id.item_gift_count_num;
      AppCompatTextView itemGiftCountNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCountNum == null) {
        break missingId;
      }

      id = R.id.item_gift_count_text;
      AppCompatTextView itemGiftCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCountText == null) {
        break missingId;
      }

      return new ItemGiftCountBinding((LinearLayoutCompat) rootView, itemGiftCountNum,
          itemGiftCountText);
    }
    // Reached only after a break; id is the last one assigned, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
