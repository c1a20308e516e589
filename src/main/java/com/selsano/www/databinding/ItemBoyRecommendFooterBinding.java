/*
 * Binds the item_boy_recommend_footer layout, a LinearLayoutCompat root holding two
 * AppCompatTextViews, to typed fields. inflate creates the tree and passes it to bind. bind finds
 * item_footer_btn and then tvContent by ID, and throws a NullPointerException naming the first
 * absent one.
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

public final class ItemBoyRecommendFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemFooterBtn;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemBoyRecommendFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemFooterBtn, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.itemFooterBtn = itemFooterBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoyRecommendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoyRecommendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_boy_recommend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoyRecommendFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_footer_btn;
      AppCompatTextView itemFooterBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is made after both lookups, so a root of another ViewGroup class passes them and
      // fails here with ClassCastException.
      return new ItemBoyRecommendFooterBinding((LinearLayoutCompat) rootView, itemFooterBtn,
          tvContent);
    }
    // id still holds the value from the failed step, for example R.id.tvContent when only the
    // content text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
