/*
 * Binds a layout whose root is itself the VIP text view, so no child lookup is needed and both the
 * root and tvVipContent refer to the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selsano.www.R;

public final class ItemMineBannerVipBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvVipContent;

  private ItemMineBannerVipBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvVipContent) {
    this.rootView = rootView;
    this.tvVipContent = tvVipContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_banner_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBannerVipBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no id search here; a null root is reported directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatTextView; no id
    // on the root is checked.
    AppCompatTextView tvVipContent = (AppCompatTextView) rootView;
    return new ItemMineBannerVipBinding((AppCompatTextView) rootView, tvVipContent);
  }
}
