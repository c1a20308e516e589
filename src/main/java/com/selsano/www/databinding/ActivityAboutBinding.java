/*
 * View binding for the activity_about layout, holding typed references to its NestedScrollView
 * root and thirteen child views. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required id in a fixed order and builds the binding only if every view
 * is found. Otherwise it throws a NullPointerException that names the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated layout root. The cast in bind requires it to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout aboutAgreementLayout;

  @NonNull
  public final LinearLayoutCompat aboutContentLayout;

  @NonNull
  public final ConstraintLayout aboutIcpLayout;

  @NonNull
  public final AppCompatTextView aboutIcpTv;

  @NonNull
  public final AppCompatImageView aboutLogo;

  @NonNull
  public final ConstraintLayout aboutOtherLayout;

  @NonNull
  public final ConstraintLayout aboutPersonalLayout;

  @NonNull
  public final ConstraintLayout aboutPriceLayout;

  @NonNull
  public final ConstraintLayout aboutPrivacyLayout;

  @NonNull
  public final ConstraintLayout aboutRuleLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View aboutTest1;

  @NonNull
  public final ConstraintLayout aboutTestLayout;

  @NonNull
  public final AppCompatTextView aboutVersion;

  /**
   * Reached only through bind, after every lookup has returned a non-null view, which is what
   * backs the NonNull marks on the fields.
   */
  private ActivityAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout aboutAgreementLayout,
      @NonNull LinearLayoutCompat aboutContentLayout, @NonNull ConstraintLayout aboutIcpLayout,
      @NonNull AppCompatTextView aboutIcpTv, @NonNull AppCompatImageView aboutLogo,
      @NonNull ConstraintLayout aboutOtherLayout, @NonNull ConstraintLayout aboutPersonalLayout,
      @NonNull ConstraintLayout aboutPriceLayout, @NonNull ConstraintLayout aboutPrivacyLayout,
      @NonNull ConstraintLayout aboutRuleLayout, @NonNull View aboutTest1,
      @NonNull ConstraintLayout aboutTestLayout, @NonNull AppCompatTextView aboutVersion) {
    this.rootView = rootView;
    this.aboutAgreementLayout = aboutAgreementLayout;
    this.aboutContentLayout = aboutContentLayout;
    this.aboutIcpLayout = aboutIcpLayout;
    this.aboutIcpTv = aboutIcpTv;
    this.aboutLogo = aboutLogo;
    this.aboutOtherLayout = aboutOtherLayout;
    this.aboutPersonalLayout = aboutPersonalLayout;
    this.aboutPriceLayout = aboutPriceLayout;
    this.aboutPrivacyLayout = aboutPrivacyLayout;
    this.aboutRuleLayout = aboutRuleLayout;
    this.aboutTest1 = aboutTest1;
    this.aboutTestLayout = aboutTestLayout;
    this.aboutVersion = aboutVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent for layout params while leaving the
    // decision to attach to the next step.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. With attachToParent true and a null parent, this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing lookup breaks out of this block to the shared error path below. Only the
    // success path returns from inside it.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // The error message relies on this.
      id = R.id.about_agreement_layout;
      ConstraintLayout aboutAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutAgreementLayout == null) {
        break missingId;
      }

      id = R.id.about_content_layout;
      LinearLayoutCompat aboutContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentLayout == null) {
        break missingId;
      }

      id = R.id.about_icp_layout;
      ConstraintLayout aboutIcpLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcpLayout == null) {
        break missingId;
      }

      id = R.id.about_icp_tv;
      AppCompatTextView aboutIcpTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcpTv == null) {
        break missingId;
      }

      id = R.id.aboutLogo;
      AppCompatImageView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.about_other_layout;
      ConstraintLayout aboutOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutOtherLayout == null) {
        break missingId;
      }

      id = R.id.about_personal_layout;
      ConstraintLayout aboutPersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPersonalLayout == null) {
        break missingId;
      }

      id = R.id.about_price_layout;
      ConstraintLayout aboutPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPriceLayout == null) {
        break missingId;
      }

      id = R.id.about_privacy_layout;
      ConstraintLayout aboutPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.about_rule_layout;
      ConstraintLayout aboutRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutRuleLayout == null) {
        break missingId;
      }

      id = R.id.aboutTest1;
      View aboutTest1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutTest1 == null) {
        break missingId;
      }

      id = R.id.about_test_layout;
      ConstraintLayout aboutTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTestLayout == null) {
        break missingId;
      }

      id = R.id.about_version;
      AppCompatTextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityAboutBinding((NestedScrollView) rootView, aboutAgreementLayout,
          aboutContentLayout, aboutIcpLayout, aboutIcpTv, aboutLogo, aboutOtherLayout,
          aboutPersonalLayout, aboutPriceLayout, aboutPrivacyLayout, aboutRuleLayout, aboutTest1,
          aboutTestLayout, aboutVersion);
    }
    // getResourceName returns the full resource name in package:type/entry form, which makes the
    // message easy to match against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Any views checked after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
