/*
 * Binds the activity_setting layout to typed fields for its root NestedScrollView and fourteen
 * child views: twelve ConstraintLayout rows plus two AppCompatTextView views, for logout and the
 * version text. inflate creates the view tree from the layout resource and passes the root to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor. If any lookup returns null, bind stops at that id and throws NullPointerException
 * with its resource name, so every public field of a returned binding is non-null.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers can use scroll methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout settingAboutLayout;

  @NonNull
  public final ConstraintLayout settingAccountSecurityLayout;

  @NonNull
  public final ConstraintLayout settingBlacklistLayout;

  @NonNull
  public final ConstraintLayout settingCommLayout;

  @NonNull
  public final AppCompatTextView settingLogout;

  @NonNull
  public final ConstraintLayout settingNoticeLayout;

  @NonNull
  public final ConstraintLayout settingPermissionLayout;

  @NonNull
  public final ConstraintLayout settingPriceLayout;

  @NonNull
  public final ConstraintLayout settingPrivacyInfoLayout;

  @NonNull
  public final ConstraintLayout settingPrivacyLayout;

  @NonNull
  public final ConstraintLayout settingPrivacySdkLayout;

  @NonNull
  public final ConstraintLayout settingVersionLayout;

  @NonNull
  public final AppCompatTextView settingVersionText;

  @NonNull
  public final ConstraintLayout settingYouthModeLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout settingAboutLayout,
      @NonNull ConstraintLayout settingAccountSecurityLayout,
      @NonNull ConstraintLayout settingBlacklistLayout,
      @NonNull ConstraintLayout settingCommLayout, @NonNull AppCompatTextView settingLogout,
      @NonNull ConstraintLayout settingNoticeLayout,
      @NonNull ConstraintLayout settingPermissionLayout,
      @NonNull ConstraintLayout settingPriceLayout,
      @NonNull ConstraintLayout settingPrivacyInfoLayout,
      @NonNull ConstraintLayout settingPrivacyLayout,
      @NonNull ConstraintLayout settingPrivacySdkLayout,
      @NonNull ConstraintLayout settingVersionLayout, @NonNull AppCompatTextView settingVersionText,
      @NonNull ConstraintLayout settingYouthModeLayout) {
    this.rootView = rootView;
    this.settingAboutLayout = settingAboutLayout;
    this.settingAccountSecurityLayout = settingAccountSecurityLayout;
    this.settingBlacklistLayout = settingBlacklistLayout;
    this.settingCommLayout = settingCommLayout;
    this.settingLogout = settingLogout;
    this.settingNoticeLayout = settingNoticeLayout;
    this.settingPermissionLayout = settingPermissionLayout;
    this.settingPriceLayout = settingPriceLayout;
    this.settingPrivacyInfoLayout = settingPrivacyInfoLayout;
    this.settingPrivacyLayout = settingPrivacyLayout;
    this.settingPrivacySdkLayout = settingPrivacySdkLayout;
    this.settingVersionLayout = settingVersionLayout;
    this.settingVersionText = settingVersionText;
    this.settingYouthModeLayout = settingYouthModeLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no parent and the caller
   * must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here is always false, and the explicit addView below does it instead. Inflating with attach
    // set to true would return the parent rather than the layout root, and bind would then receive
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, if setting_notice_layout is absent, the
    // first five lookups succeed, id equals R.id.setting_notice_layout at the break, and the
    // exception message names that resource.
    missingId: {
      id = R.id.setting_about_layout;
      // findChildViewById searches the root's descendants rather than only its direct children, so
      // a row nested inside another container still binds.
      ConstraintLayout settingAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutLayout == null) {
        break missingId;
      }

      id = R.id.setting_account_security_layout;
      ConstraintLayout settingAccountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.setting_blacklist_layout;
      ConstraintLayout settingBlacklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBlacklistLayout == null) {
        break missingId;
      }

      id = R.id.setting_comm_layout;
      ConstraintLayout settingCommLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCommLayout == null) {
        break missingId;
      }

      id = R.id.settingLogout;
      AppCompatTextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_notice_layout;
      ConstraintLayout settingNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNoticeLayout == null) {
        break missingId;
      }

      id = R.id.setting_permission_layout;
      ConstraintLayout settingPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPermissionLayout == null) {
        break missingId;
      }

      id = R.id.setting_price_layout;
      ConstraintLayout settingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPriceLayout == null) {
        break missingId;
      }

      id = R.id.setting_privacy_info_layout;
      ConstraintLayout settingPrivacyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyInfoLayout == null) {
        break missingId;
      }

      id = R.id.setting_privacy_layout;
      ConstraintLayout settingPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.setting_privacy_sdk_layout;
      ConstraintLayout settingPrivacySdkLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacySdkLayout == null) {
        break missingId;
      }

      id = R.id.setting_version_layout;
      ConstraintLayout settingVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionLayout == null) {
        break missingId;
      }

      id = R.id.setting_version_text;
      AppCompatTextView settingVersionText = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionText == null) {
        break missingId;
      }

      id = R.id.setting_youth_mode_layout;
      ConstraintLayout settingYouthModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingYouthModeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a NestedScrollView; any other root type
      // fails here with ClassCastException, after all fourteen lookups have passed.
      return new ActivitySettingBinding((NestedScrollView) rootView, settingAboutLayout,
          settingAccountSecurityLayout, settingBlacklistLayout, settingCommLayout, settingLogout,
          settingNoticeLayout, settingPermissionLayout, settingPriceLayout,
          settingPrivacyInfoLayout, settingPrivacyLayout, settingPrivacySdkLayout,
          settingVersionLayout, settingVersionText, settingYouthModeLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // is the only clue the caller gets about which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
