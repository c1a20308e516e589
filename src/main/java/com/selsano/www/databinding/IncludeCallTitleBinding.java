/*
 * Binds the include_call_title layout to eleven typed child references under a ConstraintLayout
 * root. The inflate overloads create the tree and call bind. bind resolves each child by ID in
 * field order and stops at the first absent one with a NullPointerException that names it.
 * Otherwise it passes the root and children to the private constructor. The root and the
 * callTitleLayout field are both ConstraintLayout but are separate views: the root is the view
 * given to bind, while callTitleLayout is found among its descendants by ID.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CircleProgressView;
import com.ixmeza.custom.widget.TextViewTypeface;
import com.selsano.www.R;
import com.selsano.www.widget.CallFloatView;

public final class IncludeCallTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. Child lookups search below this view, so the root itself never satisfies
   * any of the ID lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView callAudioClose;

  @NonNull
  public final CallFloatView callAudioFloatView;

  @NonNull
  public final TextViewTypeface callAudioGold;

  @NonNull
  public final AppCompatImageView callAudioIcon;

  @NonNull
  public final AppCompatImageView callAudioRecharge;

  @NonNull
  public final LinearLayoutCompat callAudioRechargeLayout;

  @NonNull
  public final CircleProgressView callAudioRechargeProgress;

  /**
   * Declared as the framework Chronometer, so the layout element with this ID must be a
   * Chronometer or one of its subclasses.
   */
  @NonNull
  public final Chronometer callTime;

  @NonNull
  public final ConstraintLayout callTitleLayout;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind. Callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View networkQuality;

  @NonNull
  public final AppCompatTextView tvRtcType;

  /**
   * Private, so every instance has passed bind's null checks. The parameters follow field order
   * and must stay aligned with the call at the end of bind.
   */
  private IncludeCallTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView callAudioClose, @NonNull CallFloatView callAudioFloatView,
      @NonNull TextViewTypeface callAudioGold, @NonNull AppCompatImageView callAudioIcon,
      @NonNull AppCompatImageView callAudioRecharge,
      @NonNull LinearLayoutCompat callAudioRechargeLayout,
      @NonNull CircleProgressView callAudioRechargeProgress, @NonNull Chronometer callTime,
      @NonNull ConstraintLayout callTitleLayout, @NonNull View networkQuality,
      @NonNull AppCompatTextView tvRtcType) {
    this.rootView = rootView;
    this.callAudioClose = callAudioClose;
    this.callAudioFloatView = callAudioFloatView;
    this.callAudioGold = callAudioGold;
    this.callAudioIcon = callAudioIcon;
    this.callAudioRecharge = callAudioRecharge;
    this.callAudioRechargeLayout = callAudioRechargeLayout;
    this.callAudioRechargeProgress = callAudioRechargeProgress;
    this.callTime = callTime;
    this.callTitleLayout = callTitleLayout;
    this.networkQuality = networkQuality;
    this.tvRtcType = tvRtcType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // Attaching is then done manually below.
    View root = inflater.inflate(R.layout.include_call_title, parent, false);
    // Adding the view before bind means a failed lookup still leaves the new view inside parent. A
    // null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id holding the failing ID. The only normal exit is the
    // return inside it.
    missingId: {
      id = R.id.call_audio_close;
      AppCompatImageView callAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (callAudioClose == null) {
        break missingId;
      }

      id = R.id.call_audio_float_view;
      CallFloatView callAudioFloatView = ViewBindings.findChildViewById(rootView, id);
      if (callAudioFloatView == null) {
        break missingId;
      }

      id = R.id.call_audio_gold;
      TextViewTypeface callAudioGold = ViewBindings.findChildViewById(rootView, id);
      if (callAudioGold == null) {
        break missingId;
      }

      id = R.id.call_audio_icon;
      AppCompatImageView callAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (callAudioIcon == null) {
        break missingId;
      }

      id = R.id.call_audio_recharge;
      AppCompatImageView callAudioRecharge = ViewBindings.findChildViewById(rootView, id);
      if (callAudioRecharge == null) {
        break missingId;
      }

      id = R.id.call_audio_recharge_layout;
      LinearLayoutCompat callAudioRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAudioRechargeLayout == null) {
        break missingId;
      }

      id = R.id.call_audio_recharge_progress;
      CircleProgressView callAudioRechargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (callAudioRechargeProgress == null) {
        break missingId;
      }

      id = R.id.call_time;
      Chronometer callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.call_title_layout;
      ConstraintLayout callTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (callTitleLayout == null) {
        break missingId;
      }

      // Any view type passes this lookup, so only a missing ID can fail here, never a class
      // mismatch.
      id = R.id.networkQuality;
      View networkQuality = ViewBindings.findChildViewById(rootView, id);
      if (networkQuality == null) {
        break missingId;
      }

      id = R.id.tvRtcType;
      AppCompatTextView tvRtcType = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcType == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root of another class then fails
      // with ClassCastException instead of the missing-view message.
      return new IncludeCallTitleBinding((ConstraintLayout) rootView, callAudioClose,
          callAudioFloatView, callAudioGold, callAudioIcon, callAudioRecharge, callAudioRechargeLayout,
          callAudioRechargeProgress, callTime, callTitleLayout, networkQuality, tvRtcType);
    }
    // Converts the last attempted ID into its resource name. For example, if call_time is absent,
    // the message ends with the name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
