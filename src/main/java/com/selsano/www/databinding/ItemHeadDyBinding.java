/*
 * Holds typed references to the views of the item_head_dy layout: a CardView root with image
 * views, a text view and a nested tag layout. The inflate overloads build the view tree and pass
 * it to bind. bind looks up each required child by id in a fixed order, then either returns a
 * filled instance or throws naming the first id it did not find. The private constructor sets
 * every field once, so an instance exists only when all lookups succeeded.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

public final class ItemHeadDyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Wraps the included view found under R.id.itemTag in its own binding, built by
   * ItemRvTag2Binding.bind inside this class's bind.
   */
  @NonNull
  public final ItemRvTag2Binding itemTag;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHead1;

  @NonNull
  public final AppCompatImageView ivHead2;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final AppCompatImageView ivState;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemHeadDyBinding(@NonNull CardView rootView, @NonNull ItemRvTag2Binding itemTag,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHead1,
      @NonNull AppCompatImageView ivHead2, @NonNull ShapeableImageView ivImg,
      @NonNull AppCompatImageView ivState, @NonNull CardView parent,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.ivBg = ivBg;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivImg = ivImg;
    this.ivState = ivState;
    this.parent = parent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadDyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater uses it for layout params
    // without adding the view. The view is added separately below only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_head_dy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadDyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can name it. For example, a missing ivHead2 leaves id equal to
    // R.id.ivHead2, and the message ends with that resource name.
    missingId: {
      id = R.id.itemTag;
      View itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it is called even when a later view turns out
      // to be missing.
      ItemRvTag2Binding binding_itemTag = ItemRvTag2Binding.bind(itemTag);

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      AppCompatImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      AppCompatImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivState;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, and this happens before tvContent
      // is checked.
      CardView parent = (CardView) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemHeadDyBinding((CardView) rootView, binding_itemTag, ivBg, ivHead1, ivHead2,
          ivImg, ivState, parent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
