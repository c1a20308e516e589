/*
 * Gives typed, non-null access to the nine named views of the dialog_video_match layout, among
 * them a BannerViewPager and several text views. Callers inflate through either inflate overload,
 * both of which end in bind, or bind an existing root directly. bind looks up the ids in a fixed
 * order and throws an exception naming the first missing one. Only when all nine are found does it
 * build the binding around the ConstraintLayout root, which getRoot returns.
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
import com.zhpan.bannerview.BannerViewPager;

public final class DialogVideoMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.dialog_close, the same id resource that DialogVideoCallBinding uses, whereas
   * DialogVipOpen2Binding binds a differently named R.id.dialogClose.
   */
  @NonNull
  public final AppCompatImageView dialogClose;

  /**
   * Typed as a plain ConstraintLayout in this layout, although DialogVideoCallBinding binds the
   * same R.id.dialog_content_layout as CustomConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final AppCompatTextView dialogVideoMatchAge;

  @NonNull
  public final LinearLayoutCompat dialogVideoMatchAgeLayout;

  @NonNull
  public final BannerViewPager dialogVideoMatchBanner;

  @NonNull
  public final AppCompatTextView dialogVideoMatchMarriage;

  @NonNull
  public final AppCompatTextView dialogVideoMatchName;

  /**
   * Looked up by the camel-case id R.id.dialogVideoMatchSubmit, while the other ids in this
   * binding use underscores.
   */
  @NonNull
  public final AppCompatTextView dialogVideoMatchSubmit;

  @NonNull
  public final AppCompatTextView dialogVideoMatchTips;

  /**
   * Private; bind is the only caller, so no field can be null.
   */
  private DialogVideoMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull AppCompatTextView dialogVideoMatchAge,
      @NonNull LinearLayoutCompat dialogVideoMatchAgeLayout,
      @NonNull BannerViewPager dialogVideoMatchBanner,
      @NonNull AppCompatTextView dialogVideoMatchMarriage,
      @NonNull AppCompatTextView dialogVideoMatchName,
      @NonNull AppCompatTextView dialogVideoMatchSubmit,
      @NonNull AppCompatTextView dialogVideoMatchTips) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogVideoMatchAge = dialogVideoMatchAge;
    this.dialogVideoMatchAgeLayout = dialogVideoMatchAgeLayout;
    this.dialogVideoMatchBanner = dialogVideoMatchBanner;
    this.dialogVideoMatchMarriage = dialogVideoMatchMarriage;
    this.dialogVideoMatchName = dialogVideoMatchName;
    this.dialogVideoMatchSubmit = dialogVideoMatchSubmit;
    this.dialogVideoMatchTips = dialogVideoMatchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching happens through
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break leaves id at the missing one. For example, with
    // the banner id absent, id equals R.id.dialog_video_match_banner and the four later lookups
    // are skipped.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_age;
      AppCompatTextView dialogVideoMatchAge = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchAge == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_age_layout;
      LinearLayoutCompat dialogVideoMatchAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchAgeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_banner;
      // A view of another class under this id fails with ClassCastException at this assignment,
      // because findChildViewById infers its return type from the variable.
      BannerViewPager dialogVideoMatchBanner = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchBanner == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_marriage;
      AppCompatTextView dialogVideoMatchMarriage = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchMarriage == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_name;
      AppCompatTextView dialogVideoMatchName = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchName == null) {
        break missingId;
      }

      id = R.id.dialogVideoMatchSubmit;
      AppCompatTextView dialogVideoMatchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_video_match_tips;
      AppCompatTextView dialogVideoMatchTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoMatchTips == null) {
        break missingId;
      }

      // The lookups do not check the root's class, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogVideoMatchBinding((ConstraintLayout) rootView, dialogClose,
          dialogContentLayout, dialogVideoMatchAge, dialogVideoMatchAgeLayout,
          dialogVideoMatchBanner, dialogVideoMatchMarriage, dialogVideoMatchName,
          dialogVideoMatchSubmit, dialogVideoMatchTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
