/*
 * Holds typed references to the views of the activity_call_finish_boy layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up every required child by id, and the private
 * constructor only stores the results. Callers may also call bind directly on a view tree they
 * already have, as long as its root is a ConstraintLayout and it holds every required id. Once an
 * instance exists, every field is final and non-null, and getRoot returns the same root that was
 * given to bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;
import com.selsano.www.widget.SmallBannerView;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private; the ViewBinding contract this class fulfils is just getRoot.
 */
public final class ActivityCallFinishBoyBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the given
   * root to ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field matches one id looked up in bind and is assigned once in the
   * constructor, so callers can read it without null checks for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView callFinishBg;

  @NonNull
  public final AppCompatImageView callFinishClose;

  @NonNull
  public final AppCompatTextView callFinishEvaluationTitle;

  @NonNull
  public final AppCompatTextView callFinishHaslove;

  @NonNull
  public final ShapeableImageView callFinishHead;

  @NonNull
  public final ConstraintLayout callFinishIncomeLayout;

  @NonNull
  public final TextViewTypeface callFinishIncomeNum;

  @NonNull
  public final AppCompatTextView callFinishIncomeText;

  @NonNull
  public final AppCompatTextView callFinishIncomeTip;

  @NonNull
  public final LinearLayoutCompat callFinishIncomeTipLayout;

  @NonNull
  public final AppCompatTextView callFinishIncomeUnit;

  @NonNull
  public final AppCompatTextView callFinishName;

  @NonNull
  public final AppCompatTextView callFinishNolove;

  @NonNull
  public final AppCompatImageView callFinishReport;

  @NonNull
  public final AppCompatTextView callFinishSubmit;

  @NonNull
  public final TextViewTypeface callFinishTime;

  @NonNull
  public final ConstraintLayout callFinishTimeLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View callFinishTimeLine;

  @NonNull
  public final AppCompatTextView callFinishTimeText;

  /**
   * Typed as the library's CustomConstraintLayout; if the layout holds a view of another class
   * under this id, the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivSendGift;

  @NonNull
  public final AppCompatImageView ivTitil;

  @NonNull
  public final LinearLayoutCompat llLove;

  @NonNull
  public final LinearLayoutCompat llSendGift;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmallBannerView smallBanner;

  @NonNull
  public final AppCompatTextView tvSendGift;

  /**
   * Does no checks of its own and just stores the references, relying on bind to have rejected
   * every null before calling it.
   */
  private ActivityCallFinishBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callFinishBg, @NonNull AppCompatImageView callFinishClose,
      @NonNull AppCompatTextView callFinishEvaluationTitle,
      @NonNull AppCompatTextView callFinishHaslove, @NonNull ShapeableImageView callFinishHead,
      @NonNull ConstraintLayout callFinishIncomeLayout,
      @NonNull TextViewTypeface callFinishIncomeNum,
      @NonNull AppCompatTextView callFinishIncomeText, @NonNull AppCompatTextView callFinishIncomeTip,
      @NonNull LinearLayoutCompat callFinishIncomeTipLayout,
      @NonNull AppCompatTextView callFinishIncomeUnit, @NonNull AppCompatTextView callFinishName,
      @NonNull AppCompatTextView callFinishNolove, @NonNull AppCompatImageView callFinishReport,
      @NonNull AppCompatTextView callFinishSubmit, @NonNull TextViewTypeface callFinishTime,
      @NonNull ConstraintLayout callFinishTimeLayout, @NonNull View callFinishTimeLine,
      @NonNull AppCompatTextView callFinishTimeText, @NonNull CustomConstraintLayout clContent,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivSendGift,
      @NonNull AppCompatImageView ivTitil, @NonNull LinearLayoutCompat llLove,
      @NonNull LinearLayoutCompat llSendGift, @NonNull RecyclerView rvList,
      @NonNull SmallBannerView smallBanner, @NonNull AppCompatTextView tvSendGift) {
    this.rootView = rootView;
    this.callFinishBg = callFinishBg;
    this.callFinishClose = callFinishClose;
    this.callFinishEvaluationTitle = callFinishEvaluationTitle;
    this.callFinishHaslove = callFinishHaslove;
    this.callFinishHead = callFinishHead;
    this.callFinishIncomeLayout = callFinishIncomeLayout;
    this.callFinishIncomeNum = callFinishIncomeNum;
    this.callFinishIncomeText = callFinishIncomeText;
    this.callFinishIncomeTip = callFinishIncomeTip;
    this.callFinishIncomeTipLayout = callFinishIncomeTipLayout;
    this.callFinishIncomeUnit = callFinishIncomeUnit;
    this.callFinishName = callFinishName;
    this.callFinishNolove = callFinishNolove;
    this.callFinishReport = callFinishReport;
    this.callFinishSubmit = callFinishSubmit;
    this.callFinishTime = callFinishTime;
    this.callFinishTimeLayout = callFinishTimeLayout;
    this.callFinishTimeLine = callFinishTimeLine;
    this.callFinishTimeText = callFinishTimeText;
    this.clContent = clContent;
    this.ivGift = ivGift;
    this.ivSendGift = ivSendGift;
    this.ivTitil = ivTitil;
    this.llLove = llLove;
    this.llSendGift = llSendGift;
    this.rvList = rvList;
    this.smallBanner = smallBanner;
    this.tvSendGift = tvSendGift;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; the caller decides where getRoot() is placed.
   */
  @NonNull
  public static ActivityCallFinishBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityCallFinishBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when attaching: a non-null
    // parent still lets LayoutInflater build layout params for the root, while the call returns
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_call_finish_boy, parent, false);
    if (attachToParent) {
      // addView with no explicit params keeps the layout params the inflater already set on the
      // root, so the result matches an inflate that attached directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and holds all required ids, whether it
   * came from inflate or elsewhere. It stops at the first missing id in lookup order, so when
   * several views are missing only the first one checked is named in the error.
   */
  @NonNull
  public static ActivityCallFinishBoyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The labeled block gives one shared failure path: the success path returns from inside it, so
    // the code after the block runs only when some lookup returned null.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches; the generic result is cast to the local's type at assignment, so a
      // wrong class fails with ClassCastException here.
      id = R.id.call_finish_bg;
      AppCompatImageView callFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (callFinishBg == null) {
        break missingId;
      }

      id = R.id.call_finish_close;
      AppCompatImageView callFinishClose = ViewBindings.findChildViewById(rootView, id);
      if (callFinishClose == null) {
        break missingId;
      }

      id = R.id.call_finish_evaluation_title;
      AppCompatTextView callFinishEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (callFinishEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.call_finish_haslove;
      AppCompatTextView callFinishHaslove = ViewBindings.findChildViewById(rootView, id);
      if (callFinishHaslove == null) {
        break missingId;
      }

      id = R.id.call_finish_head;
      ShapeableImageView callFinishHead = ViewBindings.findChildViewById(rootView, id);
      if (callFinishHead == null) {
        break missingId;
      }

      id = R.id.call_finish_income_layout;
      ConstraintLayout callFinishIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeLayout == null) {
        break missingId;
      }

      id = R.id.call_finish_income_num;
      TextViewTypeface callFinishIncomeNum = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeNum == null) {
        break missingId;
      }

      id = R.id.call_finish_income_text;
      AppCompatTextView callFinishIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeText == null) {
        break missingId;
      }

      id = R.id.call_finish_income_tip;
      AppCompatTextView callFinishIncomeTip = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeTip == null) {
        break missingId;
      }

      id = R.id.call_finish_income_tip_layout;
      LinearLayoutCompat callFinishIncomeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeTipLayout == null) {
        break missingId;
      }

      id = R.id.call_finish_income_unit;
      AppCompatTextView callFinishIncomeUnit = ViewBindings.findChildViewById(rootView, id);
      if (callFinishIncomeUnit == null) {
        break missingId;
      }

      id = R.id.call_finish_name;
      AppCompatTextView callFinishName = ViewBindings.findChildViewById(rootView, id);
      if (callFinishName == null) {
        break missingId;
      }

      id = R.id.call_finish_nolove;
      AppCompatTextView callFinishNolove = ViewBindings.findChildViewById(rootView, id);
      if (callFinishNolove == null) {
        break missingId;
      }

      id = R.id.call_finish_report;
      AppCompatImageView callFinishReport = ViewBindings.findChildViewById(rootView, id);
      if (callFinishReport == null) {
        break missingId;
      }

      // This id resource is itself named in camel case, so its name matches the field exactly,
      // unlike the underscored ids around it.
      id = R.id.callFinishSubmit;
      AppCompatTextView callFinishSubmit = ViewBindings.findChildViewById(rootView, id);
      if (callFinishSubmit == null) {
        break missingId;
      }

      id = R.id.call_finish_time;
      TextViewTypeface callFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (callFinishTime == null) {
        break missingId;
      }

      id = R.id.call_finish_time_layout;
      ConstraintLayout callFinishTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (callFinishTimeLayout == null) {
        break missingId;
      }

      id = R.id.call_finish_time_line;
      View callFinishTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (callFinishTimeLine == null) {
        break missingId;
      }

      id = R.id.call_finish_time_text;
      AppCompatTextView callFinishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (callFinishTimeText == null) {
        break missingId;
      }

      id = R.id.clContent;
      CustomConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      AppCompatImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivTitil;
      AppCompatImageView ivTitil = ViewBindings.findChildViewById(rootView, id);
      if (ivTitil == null) {
        break missingId;
      }

      id = R.id.llLove;
      LinearLayoutCompat llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.llSendGift;
      LinearLayoutCompat llSendGift = ViewBindings.findChildViewById(rootView, id);
      if (llSendGift == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smallBanner;
      SmallBannerView smallBanner = ViewBindings.findChildViewById(rootView, id);
      if (smallBanner == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      AppCompatTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The arguments must follow the constructor's
      // parameter order; many share a type such as AppCompatTextView, so a swapped pair would
      // still compile and bind the wrong views.
      return new ActivityCallFinishBoyBinding((ConstraintLayout) rootView, callFinishBg,
          callFinishClose, callFinishEvaluationTitle, callFinishHaslove, callFinishHead,
          callFinishIncomeLayout, callFinishIncomeNum, callFinishIncomeText, callFinishIncomeTip,
          callFinishIncomeTipLayout, callFinishIncomeUnit, callFinishName, callFinishNolove,
          callFinishReport, callFinishSubmit, callFinishTime, callFinishTimeLayout,
          callFinishTimeLine, callFinishTimeText, clContent, ivGift, ivSendGift, ivTitil, llLove,
          llSendGift, rvList, smallBanner, tvSendGift);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the package:type/entry form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the failure, since the field that could not be filled is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
