/*
 * View binding for the activity_account_logout layout. It exposes a NestedScrollView root plus
 * seven children: an agreement image, several text views and a CustomConstraintLayout that wraps
 * the precautions section. inflate creates the view tree and bind resolves every child by id, in
 * declaration order. The first id that cannot be found stops binding with a NullPointerException
 * naming that id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ActivityAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView accountLogoutAgreement;

  @NonNull
  public final AppCompatTextView accountLogoutContent;

  /**
   * The precautions container comes from a custom widget library rather than the platform. The
   * layout must declare this exact type, or the typed lookup result will not match.
   */
  @NonNull
  public final CustomConstraintLayout accountLogoutPrecautions;

  @NonNull
  public final AppCompatTextView accountLogoutPrecautionsContent;

  @NonNull
  public final AppCompatTextView accountLogoutPrecautionsTitle;

  @NonNull
  public final AppCompatTextView accountLogoutSubmit;

  @NonNull
  public final AppCompatTextView accountLogoutTitle;

  private ActivityAccountLogoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView accountLogoutAgreement,
      @NonNull AppCompatTextView accountLogoutContent,
      @NonNull CustomConstraintLayout accountLogoutPrecautions,
      @NonNull AppCompatTextView accountLogoutPrecautionsContent,
      @NonNull AppCompatTextView accountLogoutPrecautionsTitle,
      @NonNull AppCompatTextView accountLogoutSubmit, @NonNull AppCompatTextView accountLogoutTitle) {
    this.rootView = rootView;
    this.accountLogoutAgreement = accountLogoutAgreement;
    this.accountLogoutContent = accountLogoutContent;
    this.accountLogoutPrecautions = accountLogoutPrecautions;
    this.accountLogoutPrecautionsContent = accountLogoutPrecautionsContent;
    this.accountLogoutPrecautionsTitle = accountLogoutPrecautionsTitle;
    this.accountLogoutSubmit = accountLogoutSubmit;
    this.accountLogoutTitle = accountLogoutTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that produces a detached tree the caller must add to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done explicitly below so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If both the agreement and the content views
      // were absent, only the agreement id would be reported.
      id = R.id.account_logout_agreement;
      AppCompatImageView accountLogoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutAgreement == null) {
        break missingId;
      }

      id = R.id.account_logout_content;
      AppCompatTextView accountLogoutContent = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutContent == null) {
        break missingId;
      }

      id = R.id.account_logout_precautions;
      // ViewBindings.findChildViewById is generic, so the result is typed by the variable. A view
      // of a different class under this id fails with a ClassCastException, not the missing-id
      // error.
      CustomConstraintLayout accountLogoutPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutPrecautions == null) {
        break missingId;
      }

      id = R.id.account_logout_precautions_content;
      AppCompatTextView accountLogoutPrecautionsContent = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutPrecautionsContent == null) {
        break missingId;
      }

      id = R.id.account_logout_precautions_title;
      AppCompatTextView accountLogoutPrecautionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutPrecautionsTitle == null) {
        break missingId;
      }

      id = R.id.account_logout_submit;
      AppCompatTextView accountLogoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutSubmit == null) {
        break missingId;
      }

      id = R.id.account_logout_title;
      AppCompatTextView accountLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout root is a
      // NestedScrollView.
      return new ActivityAccountLogoutBinding((NestedScrollView) rootView,
          accountLogoutAgreement, accountLogoutContent, accountLogoutPrecautions,
          accountLogoutPrecautionsContent, accountLogoutPrecautionsTitle, accountLogoutSubmit,
          accountLogoutTitle);
    }
    // id still holds the value set just before the failed lookup, so this resolves to that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
