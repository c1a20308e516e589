/*
 * Holds the fifteen child views of the dialog_vip_pay_way layout, four image views, two layouts
 * and nine text views, in typed, final fields. Control flows one way: either inflate overload
 * inflates the layout, optionally adds it to a parent, then calls bind, and bind can also be
 * called alone on an existing root. bind checks the ids in declaration order and throws at the
 * first miss, so an instance exists only when the whole set is present. The object holds no state
 * apart from these references.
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

import com.ixmeza.custom.widget.CustomLinearLayout;
import com.selsano.www.R;

/**
 * Each field points into the hierarchy given to bind and is not a copy, so changes made through a
 * field show up on screen.
 */
public final class DialogVipPayWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * bind requires the view with id llConfirm to be an instance of this library widget class or a
   * subclass of it; any other class fails the cast in bind.
   */
  @NonNull
  public final CustomLinearLayout llConfirm;

  @NonNull
  public final LinearLayoutCompat llRule;

  @NonNull
  public final AppCompatTextView tvAlipay;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvOpenState;

  @NonNull
  public final AppCompatTextView tvPayWayTitle;

  @NonNull
  public final AppCompatTextView tvPriceNow;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWechat;

  /**
   * Private, so every instance comes from bind after all fifteen lookups have succeeded.
   */
  private DialogVipPayWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlipay, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRule, @NonNull AppCompatImageView ivWechat,
      @NonNull CustomLinearLayout llConfirm, @NonNull LinearLayoutCompat llRule,
      @NonNull AppCompatTextView tvAlipay, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvOpenState, @NonNull AppCompatTextView tvPayWayTitle,
      @NonNull AppCompatTextView tvPriceNow, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull AppCompatTextView tvRule, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.ivWechat = ivWechat;
    this.llConfirm = llConfirm;
    this.llRule = llRule;
    this.tvAlipay = tvAlipay;
    this.tvContent = tvContent;
    this.tvOpenState = tvOpenState;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-built LayoutParams, and whoever
    // adds it later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only to create the root's LayoutParams;
    // the attach, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_vip_pay_way, parent, false);
    if (attachToParent) {
      // Adds the root after the parent's existing children and keeps the LayoutParams built during
      // inflation; the parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.ivAlipay;
      // findChildViewById returns null when no view under the root carries the id, and each null
      // is turned into a break right after.
      AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      CustomLinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llRule;
      LinearLayoutCompat llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      AppCompatTextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpenState;
      AppCompatTextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      id = R.id.tvPayWayTitle;
      AppCompatTextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceNow;
      AppCompatTextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      AppCompatTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last check, so for example if tvRule and tvWechat are both absent, the exception names
      // only tvRule, because it is tried first.
      id = R.id.tvWechat;
      AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // A ClassCastException is still possible here if the layout's top view is not a
      // ConstraintLayout.
      return new DialogVipPayWayBinding((ConstraintLayout) rootView, ivAlipay, ivClose, ivRule,
          ivWechat, llConfirm, llRule, tvAlipay, tvContent, tvOpenState, tvPayWayTitle, tvPriceNow,
          tvPriceOriginal, tvRule, tvTitle, tvWechat);
    }
    // id holds the lookup that failed, and getResourceName gives its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
