/*
 * Gives typed access to the views of the activity_call_finish_girl layout. The two inflate
 * overloads build that layout and pass its root to bind. bind looks up every required child by id
 * and fails on the first one it cannot find. On success, the private constructor stores the views
 * in final fields that are never null afterwards, and getRoot returns the ConstraintLayout root.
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

/**
 * Instances come only through inflate or bind, because the constructor is private.
 */
public final class ActivityCallFinishGirlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view given to bind, cast to ConstraintLayout, so a
   * root of another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is filled once from a successful lookup in bind, so callers can use it
   * without null checks.
   */
  @NonNull
  public final AppCompatImageView callFinishBg;

  @NonNull
  public final AppCompatImageView callFinishClose;

  @NonNull
  public final LinearLayoutCompat callFinishEvaluateLayout;

  /**
   * A RecyclerView found by id only; no adapter or layout manager is set here, so the caller must
   * attach them before it shows items.
   */
  @NonNull
  public final RecyclerView callFinishEvaluateList;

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
  public final AppCompatImageView callFinishReport;

  @NonNull
  public final AppCompatTextView callFinishSubmit;

  @NonNull
  public final TextViewTypeface callFinishTime;

  @NonNull
  public final ConstraintLayout callFinishTimeLayout;

  /**
   * Declared as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View callFinishTimeLine;

  @NonNull
  public final AppCompatTextView callFinishTimeText;

  /**
   * If the view under this id is not a CustomConstraintLayout, bind fails with a
   * ClassCastException at its assignment rather than with the missing-view error.
   */
  @NonNull
  public final CustomConstraintLayout clContent;

  /**
   * Stores the references without checking them; bind has already rejected every null before it
   * gets here.
   */
  private ActivityCallFinishGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callFinishBg, @NonNull AppCompatImageView callFinishClose,
      @NonNull LinearLayoutCompat callFinishEvaluateLayout,
      @NonNull RecyclerView callFinishEvaluateList, @NonNull ShapeableImageView callFinishHead,
      @NonNull ConstraintLayout callFinishIncomeLayout,
      @NonNull TextViewTypeface callFinishIncomeNum,
      @NonNull AppCompatTextView callFinishIncomeText, @NonNull AppCompatTextView callFinishIncomeTip,
      @NonNull LinearLayoutCompat callFinishIncomeTipLayout,
      @NonNull AppCompatTextView callFinishIncomeUnit, @NonNull AppCompatTextView callFinishName,
      @NonNull AppCompatImageView callFinishReport, @NonNull AppCompatTextView callFinishSubmit,
      @NonNull TextViewTypeface callFinishTime, @NonNull ConstraintLayout callFinishTimeLayout,
      @NonNull View callFinishTimeLine, @NonNull AppCompatTextView callFinishTimeText,
      @NonNull CustomConstraintLayout clContent) {
    this.rootView = rootView;
    this.callFinishBg = callFinishBg;
    this.callFinishClose = callFinishClose;
    this.callFinishEvaluateLayout = callFinishEvaluateLayout;
    this.callFinishEvaluateList = callFinishEvaluateList;
    this.callFinishHead = callFinishHead;
    this.callFinishIncomeLayout = callFinishIncomeLayout;
    this.callFinishIncomeNum = callFinishIncomeNum;
    this.callFinishIncomeText = callFinishIncomeText;
    this.callFinishIncomeTip = callFinishIncomeTip;
    this.callFinishIncomeTipLayout = callFinishIncomeTipLayout;
    this.callFinishIncomeUnit = callFinishIncomeUnit;
    this.callFinishName = callFinishName;
    this.callFinishReport = callFinishReport;
    this.callFinishSubmit = callFinishSubmit;
    this.callFinishTime = callFinishTime;
    this.callFinishTimeLayout = callFinishTimeLayout;
    this.callFinishTimeLine = callFinishTimeLine;
    this.callFinishTimeText = callFinishTimeText;
    this.clContent = clContent;
  }

  /**
   * Returns the concrete ConstraintLayout type instead of ViewBinding's View, which saves callers
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no parent-derived layout params until the
   * caller places it.
   */
  @NonNull
  public static ActivityCallFinishGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView.
   */
  @NonNull
  public static ActivityCallFinishGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with the attach flag false lets the inflater size the root's layout
    // params from the parent, while it still returns the root itself for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_call_finish_girl, parent, false);
    if (attachToParent) {
      // addView(View) keeps the layout params already set on the root by the inflater, so
      // attaching here gives the same result as attaching during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a ConstraintLayout root that holds every required id. The ids are
   * checked in a fixed order, so when several are missing only the first is reported.
   */
  @NonNull
  public static ActivityCallFinishGirlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The success path returns from inside this labeled block, so falling out of it means a lookup
    // returned null and id names that view.
    missingId: {
      id = R.id.call_finish_bg;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the local's declared type on assignment.
      AppCompatImageView callFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (callFinishBg == null) {
        break missingId;
      }

      id = R.id.call_finish_close;
      AppCompatImageView callFinishClose = ViewBindings.findChildViewById(rootView, id);
      if (callFinishClose == null) {
        break missingId;
      }

      id = R.id.call_finish_evaluate_layout;
      LinearLayoutCompat callFinishEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (callFinishEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.call_finish_evaluate_list;
      RecyclerView callFinishEvaluateList = ViewBindings.findChildViewById(rootView, id);
      if (callFinishEvaluateList == null) {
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

      id = R.id.call_finish_report;
      AppCompatImageView callFinishReport = ViewBindings.findChildViewById(rootView, id);
      if (callFinishReport == null) {
        break missingId;
      }

      // This id is named in camel case, matching the field name exactly, unlike the underscored
      // ids around it.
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

      // Reached only when every lookup succeeded; the arguments must stay in the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new ActivityCallFinishGirlBinding((ConstraintLayout) rootView, callFinishBg,
          callFinishClose, callFinishEvaluateLayout, callFinishEvaluateList, callFinishHead,
          callFinishIncomeLayout, callFinishIncomeNum, callFinishIncomeText, callFinishIncomeTip,
          callFinishIncomeTipLayout, callFinishIncomeUnit, callFinishName, callFinishReport,
          callFinishSubmit, callFinishTime, callFinishTimeLayout, callFinishTimeLine,
          callFinishTimeText, clContent);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because the view that could not be found belongs in a field
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
