/*
 * Maps the include_login_auth layout onto twelve typed view references under a ConstraintLayout
 * root. These include two AppCompatEditTextLogin inputs, the title bar views and the agreement
 * row. inflate creates the tree, optionally adds it to a parent, and hands the root to bind. bind
 * resolves every id in a fixed order and throws on the first one missing. Otherwise it builds the
 * holder through the private constructor, whose fields are then fixed for the binding's lifetime.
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
import com.selsano.www.widget.AppCompatEditTextLogin;

public final class IncludeLoginAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView loginAuthKeFu;

  @NonNull
  public final AppCompatImageView loginAuthOneCircuit;

  /**
   * Declared with the app's AppCompatEditTextLogin type, so the view with this id must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditTextLogin loginAuthOneCode;

  /**
   * Same type rule as loginAuthOneCode: the lookup in bind casts to AppCompatEditTextLogin.
   */
  @NonNull
  public final AppCompatEditTextLogin loginAuthOnePhone;

  @NonNull
  public final AppCompatTextView loginAuthOneSubmit;

  @NonNull
  public final AppCompatTextView loginAuthOneSubtitle;

  @NonNull
  public final AppCompatTextView loginAuthOneTitle;

  @NonNull
  public final AppCompatTextView titleBackTv;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Private, so every instance has passed bind's null checks. Arguments are stored in declaration
   * order, and none can be swapped without matching the call in bind.
   */
  private IncludeLoginAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAgreement, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView loginAuthKeFu, @NonNull AppCompatImageView loginAuthOneCircuit,
      @NonNull AppCompatEditTextLogin loginAuthOneCode,
      @NonNull AppCompatEditTextLogin loginAuthOnePhone,
      @NonNull AppCompatTextView loginAuthOneSubmit, @NonNull AppCompatTextView loginAuthOneSubtitle,
      @NonNull AppCompatTextView loginAuthOneTitle, @NonNull AppCompatTextView titleBackTv,
      @NonNull LinearLayoutCompat titleLayout, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.ivCheck = ivCheck;
    this.loginAuthKeFu = loginAuthKeFu;
    this.loginAuthOneCircuit = loginAuthOneCircuit;
    this.loginAuthOneCode = loginAuthOneCode;
    this.loginAuthOnePhone = loginAuthOnePhone;
    this.loginAuthOneSubmit = loginAuthOneSubmit;
    this.loginAuthOneSubtitle = loginAuthOneSubtitle;
    this.loginAuthOneTitle = loginAuthOneTitle;
    this.titleBackTv = titleBackTv;
    this.titleLayout = titleLayout;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can create LayoutParams. attachToRoot is false, which
    // makes inflate return the layout's root instead of the parent, and that root is what bind
    // expects.
    View root = inflater.inflate(R.layout.include_login_auth, parent, false);
    // A true flag with a null parent fails on this addView call, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginAuthBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The order of lookups decides which id is reported when several are absent: the first failing
    // one wins. Example: if both ivCheck and titleLayout are missing, id is R.id.ivCheck at the
    // break, because titleLayout comes later. Only ivCheck is named in the exception.
    missingId: {
      id = R.id.clAgreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.loginAuthKeFu;
      AppCompatTextView loginAuthKeFu = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthKeFu == null) {
        break missingId;
      }

      id = R.id.login_auth_one_circuit;
      AppCompatImageView loginAuthOneCircuit = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOneCircuit == null) {
        break missingId;
      }

      id = R.id.login_auth_one_code;
      AppCompatEditTextLogin loginAuthOneCode = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOneCode == null) {
        break missingId;
      }

      id = R.id.login_auth_one_phone;
      AppCompatEditTextLogin loginAuthOnePhone = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOnePhone == null) {
        break missingId;
      }

      id = R.id.login_auth_one_submit;
      AppCompatTextView loginAuthOneSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOneSubmit == null) {
        break missingId;
      }

      id = R.id.login_auth_one_subtitle;
      AppCompatTextView loginAuthOneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOneSubtitle == null) {
        break missingId;
      }

      id = R.id.login_auth_one_title;
      AppCompatTextView loginAuthOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginAuthOneTitle == null) {
        break missingId;
      }

      id = R.id.titleBackTv;
      AppCompatTextView titleBackTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackTv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncludeLoginAuthBinding((ConstraintLayout) rootView, clAgreement, ivCheck,
          loginAuthKeFu, loginAuthOneCircuit, loginAuthOneCode, loginAuthOnePhone, loginAuthOneSubmit,
          loginAuthOneSubtitle, loginAuthOneTitle, titleBackTv, titleLayout, tvAgreement);
    }
    // Converts the int id left by the break into its resource name, such as one ending in
    // id/tvAgreement, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
