/*
 * Gives typed access to the item_vip_price layout: a ConstraintLayout root holding a plain view,
 * an image view, a LinearLayoutCompat and seven text views. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves all ten children by id in field order and
 * builds the binding only when every one is found. If one is missing, bind throws with its
 * resource name, so a returned binding never has null fields.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View guide;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * A LinearLayoutCompat; bind only checks that a view with this id exists under the root.
   */
  @NonNull
  public final LinearLayoutCompat llPrice;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvOriPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProName;

  @NonNull
  public final AppCompatTextView tvSavePrice;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private: bind is the only caller, and it passes views that are already known to exist.
   */
  private ItemVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View guide,
      @NonNull AppCompatImageView ivSelect, @NonNull LinearLayoutCompat llPrice,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvOriPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProName,
      @NonNull AppCompatTextView tvSavePrice, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.guide = guide;
    this.ivSelect = ivSelect;
    this.llPrice = llPrice;
    this.tvCoin = tvCoin;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.tvProName = tvProName;
    this.tvSavePrice = tvSavePrice;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    // addView on the parent means a true flag with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The ten lookups run in field order; the first that returns null breaks out, so later ids are
    // never searched.
    missingId: {
      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvOriPrice;
      AppCompatTextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProName;
      AppCompatTextView tvProName = ViewBindings.findChildViewById(rootView, id);
      if (tvProName == null) {
        break missingId;
      }

      id = R.id.tvSavePrice;
      AppCompatTextView tvSavePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Cast throws ClassCastException when rootView is not a ConstraintLayout, for example a root
      // from a different item layout.
      return new ItemVipPriceBinding((ConstraintLayout) rootView, guide, ivSelect, llPrice, tvCoin,
          tvOriPrice, tvPrice, tvProName, tvSavePrice, tvTips, tvUnit);
    }
    // id is the first unfound id: with tvCoin and tvTips both missing, tvCoin is reported, because
    // the lookup stops at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
