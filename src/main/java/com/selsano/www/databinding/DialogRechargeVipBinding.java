/*
 * Wraps the view tree of the dialog_recharge_vip layout and exposes each required child as a
 * typed, final field. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing root to bind. Both paths end in bind, which looks up every child by id and
 * binds the nested open-button layout through IncludeVipOpenBtnBinding. Only then does it call the
 * private constructor, so an instance exists only when all eighteen children were found and its
 * fields never hold null. A missing child stops the lookup and raises a NullPointerException
 * naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class DialogRechargeVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot, which returns
   * it as the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTimeDesc;

  /**
   * Holds the binding of the included layout, not its root view; the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeVipOpenBtnBinding includeOpenBtn;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final LinearLayoutCompat llChargeBtn;

  @NonNull
  public final LinearLayoutCompat llCountDown;

  @NonNull
  public final LinearLayoutCompat llCountDown2;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextViewTypeface tvHour;

  @NonNull
  public final AppCompatTextView tvHour2;

  @NonNull
  public final TextViewTypeface tvMin;

  @NonNull
  public final AppCompatTextView tvMin2;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final TextViewTypeface tvSecond;

  @NonNull
  public final AppCompatTextView tvSecond2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final BannerViewPager vpPri;

  /**
   * Private so that bind is the only way to build an instance; it stores the references and does
   * no lookups or checks of its own.
   */
  private DialogRechargeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTimeDesc, @NonNull IncludeVipOpenBtnBinding includeOpenBtn,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRule,
      @NonNull LinearLayoutCompat llChargeBtn, @NonNull LinearLayoutCompat llCountDown,
      @NonNull LinearLayoutCompat llCountDown2, @NonNull RecyclerView rvPrice,
      @NonNull TextViewTypeface tvHour, @NonNull AppCompatTextView tvHour2,
      @NonNull TextViewTypeface tvMin, @NonNull AppCompatTextView tvMin2,
      @NonNull AppCompatTextView tvRule, @NonNull TextViewTypeface tvSecond,
      @NonNull AppCompatTextView tvSecond2, @NonNull AppCompatTextView tvTitle, @NonNull View vLine,
      @NonNull BannerViewPager vpPri) {
    this.rootView = rootView;
    this.dialogTimeDesc = dialogTimeDesc;
    this.includeOpenBtn = includeOpenBtn;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.llChargeBtn = llChargeBtn;
    this.llCountDown = llCountDown;
    this.llCountDown2 = llCountDown2;
    this.rvPrice = rvPrice;
    this.tvHour = tvHour;
    this.tvHour2 = tvHour2;
    this.tvMin = tvMin;
    this.tvMin2 = tvMin2;
    this.tvRule = tvRule;
    this.tvSecond = tvSecond;
    this.tvSecond2 = tvSecond2;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vpPri = vpPri;
  }

  /**
   * Returns the same root that inflate produced or bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root element are not turned into
   * LayoutParams; the root gets layout params only when it is later added to a container.
   */
  @NonNull
  public static DialogRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent is still used to build the root's
    // LayoutParams while the call returns the layout root rather than parent; the root is added by
    // hand just after.
    View root = inflater.inflate(R.layout.dialog_recharge_vip, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child is reported only once the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout, including one inflated elsewhere. Each id
   * is written to id before its lookup, so the error path reports exactly the child that failed,
   * and lookups stop at the first miss.
   */
  @NonNull
  public static DialogRechargeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogTimeDesc;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than yielding null.
      AppCompatTextView dialogTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDesc == null) {
        break missingId;
      }

      id = R.id.includeOpenBtn;
      View includeOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeOpenBtn == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before ivClose is searched, and
      // the field keeps this binding rather than the raw view.
      IncludeVipOpenBtnBinding binding_includeOpenBtn = IncludeVipOpenBtnBinding.bind(includeOpenBtn);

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

      id = R.id.llChargeBtn;
      LinearLayoutCompat llChargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBtn == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayoutCompat llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.llCountDown2;
      LinearLayoutCompat llCountDown2 = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown2 == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextViewTypeface tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHour2;
      AppCompatTextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextViewTypeface tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvMin2;
      AppCompatTextView tvMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2 == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextViewTypeface tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSecond2;
      AppCompatTextView tvSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vpPri;
      BannerViewPager vpPri = ViewBindings.findChildViewById(rootView, id);
      if (vpPri == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new DialogRechargeVipBinding((ConstraintLayout) rootView, dialogTimeDesc,
          binding_includeOpenBtn, ivClose, ivRule, llChargeBtn, llCountDown, llCountDown2, rvPrice,
          tvHour, tvHour2, tvMin, tvMin2, tvRule, tvSecond, tvSecond2, tvTitle, vLine, vpPri);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // names the child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
