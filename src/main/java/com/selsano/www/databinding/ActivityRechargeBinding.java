/*
 * Binds the views of the activity_recharge layout, whose root is a ConstraintLayout, to twenty
 * typed fields. inflate creates the tree and hands its root to bind. bind looks up each child by
 * id in a fixed order and wraps the included title view in a TitleCommBinding. It builds the
 * instance only once every lookup has found its view. Snake-case ids such as R.id.list_progress
 * are stored in camel-case fields such as listProgress, so search by the id form when matching a
 * field to the layout.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.databinding.TitleCommBinding;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * The two Space views are required like every other field. If the layout drops either, bind
   * throws even though a Space draws nothing.
   */
  @NonNull
  public final Space guide;

  @NonNull
  public final Space guide2;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRule;

  @NonNull
  public final ContentLoadingProgressBar listProgress;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayoutCompat llBalance;

  @NonNull
  public final AppCompatTextView rechargePayAgreement;

  @NonNull
  public final ConstraintLayout rechargePayBottomLayout;

  @NonNull
  public final AppCompatTextView rechargePayPrice;

  @NonNull
  public final AppCompatTextView rechargePayTitle;

  @NonNull
  public final AppCompatImageView rechargePayWechat;

  @NonNull
  public final AppCompatImageView rechargePayZfb;

  @NonNull
  public final FixRefreshLayout refreshLayout;

  /**
   * Holds the binding of the included title layout, built by TitleCommBinding.bind from the view
   * found under R.id.titleView.
   */
  @NonNull
  public final TitleCommBinding titleView;

  @NonNull
  public final AppCompatTextView tvCoin1;

  @NonNull
  public final AppCompatTextView tvCoin2;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Reached only from bind after all twenty lookups succeed, so no field is ever null.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull Space guide, @NonNull Space guide2,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRule, @NonNull ContentLoadingProgressBar listProgress,
      @NonNull RecyclerView listRecycler, @NonNull LinearLayoutCompat llBalance,
      @NonNull AppCompatTextView rechargePayAgreement,
      @NonNull ConstraintLayout rechargePayBottomLayout,
      @NonNull AppCompatTextView rechargePayPrice, @NonNull AppCompatTextView rechargePayTitle,
      @NonNull AppCompatImageView rechargePayWechat, @NonNull AppCompatImageView rechargePayZfb,
      @NonNull FixRefreshLayout refreshLayout, @NonNull TitleCommBinding titleView,
      @NonNull AppCompatTextView tvCoin1, @NonNull AppCompatTextView tvCoin2,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.guide = guide;
    this.guide2 = guide2;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.listProgress = listProgress;
    this.listRecycler = listRecycler;
    this.llBalance = llBalance;
    this.rechargePayAgreement = rechargePayAgreement;
    this.rechargePayBottomLayout = rechargePayBottomLayout;
    this.rechargePayPrice = rechargePayPrice;
    this.rechargePayTitle = rechargePayTitle;
    this.rechargePayWechat = rechargePayWechat;
    this.rechargePayZfb = rechargePayZfb;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvContent = tvContent;
  }

  /**
   * Returns the root narrowed from ViewBinding's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the returned root has no layout params from any
   * container.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root. With true it would return
    // parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree inflated from activity_recharge. The view passed in becomes the root
   * and must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break jumps past the return to the error path, carrying the id of the lookup that found
    // nothing.
    missingId: {
      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.guide;
      Space guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide2;
      Space guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // The id uses snake case while the field uses camel case. Both name the same view.
      id = R.id.list_progress;
      ContentLoadingProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayoutCompat llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.recharge_pay_agreement;
      AppCompatTextView rechargePayAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayAgreement == null) {
        break missingId;
      }

      id = R.id.recharge_pay_bottom_layout;
      ConstraintLayout rechargePayBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayBottomLayout == null) {
        break missingId;
      }

      id = R.id.recharge_pay_price;
      AppCompatTextView rechargePayPrice = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayPrice == null) {
        break missingId;
      }

      id = R.id.recharge_pay_title;
      AppCompatTextView rechargePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayTitle == null) {
        break missingId;
      }

      id = R.id.rechargePayWechat;
      AppCompatImageView rechargePayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayWechat == null) {
        break missingId;
      }

      id = R.id.rechargePayZfb;
      AppCompatImageView rechargePayZfb = ViewBindings.findChildViewById(rootView, id);
      if (rechargePayZfb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      FixRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Fetched as a plain View because it is the root of an included layout, whose typed access
      // TitleCommBinding provides.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // This runs before tvCoin1, tvCoin2 and tvContent are looked up. An exception from
      // TitleCommBinding.bind is therefore thrown even if one of those later views is also
      // missing.
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      id = R.id.tvCoin1;
      AppCompatTextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tvCoin2;
      AppCompatTextView tvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so a swap would still compile.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, clBanner, guide, guide2,
          ivBg, ivClose, ivRule, listProgress, listRecycler, llBalance, rechargePayAgreement,
          rechargePayBottomLayout, rechargePayPrice, rechargePayTitle, rechargePayWechat,
          rechargePayZfb, refreshLayout, binding_titleView, tvCoin1, tvCoin2, tvContent);
    }
    // Example: if every view up to tvCoin1 is found and tvCoin1 is absent, id is R.id.tvCoin1. The
    // message then ends with its full resource name, of the form package:id/tvCoin1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
