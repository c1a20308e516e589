/*
 * Binds the activity_vip_center layout: image views, text views, two linear layouts, two
 * RecyclerViews, a title bar and one included sub-layout wrapped in its own binding. inflate
 * builds the tree and passes it to bind, the only path to the private constructor. bind checks
 * twenty ids in the order the fields are declared, and turns the included view into an
 * IncludeVipOpenBtnBinding as soon as it is found. The first id not found stops the sequence with
 * a NullPointerException naming it, so every field of a returned instance is non-null.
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

import com.selsano.www.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTimeDesc;

  /**
   * Holds a nested binding rather than a view: the included layout's children are reached through
   * this object, not as fields of this class.
   */
  @NonNull
  public final IncludeVipOpenBtnBinding includeOpenBtn;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * Container for the tvHour, tvMin and tvSecond text views looked up further down. All three are
   * found from this layout's root, not from within this container.
   */
  @NonNull
  public final LinearLayoutCompat llCountDown;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView tvCardBuy;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivilege;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The arguments follow field declaration order, and bind passes them positionally. Two
   * neighbouring arguments of the same type, such as tvHour and tvMin, would compile even if
   * swapped, so the call site must keep the same order.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTimeDesc,
      @NonNull IncludeVipOpenBtnBinding includeOpenBtn, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCountDown,
      @NonNull RecyclerView rvPrice, @NonNull RecyclerView rvPrivilege,
      @NonNull AppCompatImageView titleBack, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView titleName, @NonNull AppCompatTextView tvCardBuy,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMin,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrivilege,
      @NonNull AppCompatTextView tvProtocol, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.dialogTimeDesc = dialogTimeDesc;
    this.includeOpenBtn = includeOpenBtn;
    this.ivCard = ivCard;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.llCountDown = llCountDown;
    this.rvPrice = rvPrice;
    this.rvPrivilege = rvPrivilege;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvCardBuy = tvCardBuy;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvPrivilege = tvPrivilege;
    this.tvProtocol = tvProtocol;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no parent-specific layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view separately keeps root pointing at
    // the inflated layout, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Twenty lookups run in sequence, and each one sets id before searching. A layout missing
    // tvProtocol alone fails on the nineteenth lookup, and the message names tvProtocol even
    // though the eighteen earlier views were found.
    missingId: {
      id = R.id.dialogTimeDesc;
      AppCompatTextView dialogTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeDesc == null) {
        break missingId;
      }

      id = R.id.includeOpenBtn;
      // Typed as plain View because only the included layout's own binding knows the type of its
      // root.
      View includeOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeOpenBtn == null) {
        break missingId;
      }
      // Called right after the include is found and before the later lookups, so the nested
      // binding is built even when a later id then turns out to be missing.
      IncludeVipOpenBtnBinding binding_includeOpenBtn = IncludeVipOpenBtnBinding.bind(includeOpenBtn);

      // id is reassigned after the nested bind, so a later miss is reported under its own id and
      // not under includeOpenBtn.
      id = R.id.ivCard;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      LinearLayoutCompat llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.rvPrivilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.titleBack;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvCardBuy;
      AppCompatTextView tvCardBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBuy == null) {
        break missingId;
      }

      // tvHour, tvMin and tvSecond are checked one after another, so a missing countdown field is
      // reported before tvName is ever looked up.
      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMin;
      AppCompatTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      AppCompatTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, dialogTimeDesc,
          binding_includeOpenBtn, ivCard, ivHead, ivVip, llBottom, llCountDown, rvPrice, rvPrivilege,
          titleBack, titleLayout, titleName, tvCardBuy, tvHour, tvMin, tvName, tvPrivilege,
          tvProtocol, tvSecond, tvTime);
    }
    // Only reachable through a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
