/*
 * Binds the dialog_recharge layout to typed fields. inflate builds the tree from
 * R.layout.dialog_recharge and passes it to bind, which resolves fourteen child views by id in
 * field order and hands them with the root to the private constructor. The fields cover text and
 * image views, two nested layouts, a Space, a ContentLoadingProgressBar and a RecyclerView.
 * Callers wire content and listeners onto them, since this class sets no adapter, text or
 * listener. Each field is non-null once an instance exists, because bind throws before
 * construction if any view is absent.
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

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogRechargeGold;

  @NonNull
  public final LinearLayoutCompat dialogRechargeGoldLayout;

  @NonNull
  public final AppCompatImageView dialogRechargeTitle;

  /**
   * A Space draws nothing, yet it is bound like the other views, so the layout must still contain
   * a view with this id or bind fails.
   */
  @NonNull
  public final Space guide;

  /**
   * Being a ContentLoadingProgressBar, its show and hide calls are delayed by the widget so that
   * very short loads do not flash it on screen.
   */
  @NonNull
  public final ContentLoadingProgressBar listProgress;

  /**
   * The list is bound bare; whatever adapter feeds it is set by the code using this binding.
   */
  @NonNull
  public final RecyclerView listRecycler;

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
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFreeCoin;

  private DialogRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogRechargeGold,
      @NonNull LinearLayoutCompat dialogRechargeGoldLayout,
      @NonNull AppCompatImageView dialogRechargeTitle, @NonNull Space guide,
      @NonNull ContentLoadingProgressBar listProgress, @NonNull RecyclerView listRecycler,
      @NonNull AppCompatTextView rechargePayAgreement,
      @NonNull ConstraintLayout rechargePayBottomLayout,
      @NonNull AppCompatTextView rechargePayPrice, @NonNull AppCompatTextView rechargePayTitle,
      @NonNull AppCompatImageView rechargePayWechat, @NonNull AppCompatImageView rechargePayZfb,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFreeCoin) {
    this.rootView = rootView;
    this.dialogRechargeGold = dialogRechargeGold;
    this.dialogRechargeGoldLayout = dialogRechargeGoldLayout;
    this.dialogRechargeTitle = dialogRechargeTitle;
    this.guide = guide;
    this.listProgress = listProgress;
    this.listRecycler = listRecycler;
    this.rechargePayAgreement = rechargePayAgreement;
    this.rechargePayBottomLayout = rechargePayBottomLayout;
    this.rechargePayPrice = rechargePayPrice;
    this.rechargePayTitle = rechargePayTitle;
    this.rechargePayWechat = rechargePayWechat;
    this.rechargePayZfb = rechargePayZfb;
    this.tvContent = tvContent;
    this.tvFreeCoin = tvFreeCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so parent only supplies layout params. Adding to
   * the parent happens by addView when attachToParent is true, and then parent must be non-null or
   * a NullPointerException follows.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the constructor call needs rootView to be a ConstraintLayout. Each lookup is also
   * cast to its field's type, so a type change in the layout surfaces here as a
   * ClassCastException.
   */
  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Field names are the ids in camel case: dialog_recharge_gold becomes dialogRechargeGold,
      // while ids already in camel case, such as rechargePayWechat, keep their spelling. Renaming
      // an id means renaming the field and every use of it.
      id = R.id.dialog_recharge_gold;
      AppCompatTextView dialogRechargeGold = ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeGold == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_gold_layout;
      LinearLayoutCompat dialogRechargeGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeGoldLayout == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_title;
      AppCompatImageView dialogRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeTitle == null) {
        break missingId;
      }

      id = R.id.guide;
      Space guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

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

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFreeCoin;
      AppCompatTextView tvFreeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoin == null) {
        break missingId;
      }

      // The arguments follow the same order as the constructor parameters, which match the field
      // declarations one to one.
      return new DialogRechargeBinding((ConstraintLayout) rootView, dialogRechargeGold,
          dialogRechargeGoldLayout, dialogRechargeTitle, guide, listProgress, listRecycler,
          rechargePayAgreement, rechargePayBottomLayout, rechargePayPrice, rechargePayTitle,
          rechargePayWechat, rechargePayZfb, tvContent, tvFreeCoin);
    }
    // For example, with list_recycler missing, the five earlier lookups succeed and id holds
    // R.id.list_recycler. Later views are never checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
