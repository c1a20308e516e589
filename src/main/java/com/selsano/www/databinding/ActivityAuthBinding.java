/*
 * View binding for the activity_auth layout, whose root is a FixRefreshLayout that also serves as
 * the srlRefresh field. The other six fields are three row containers, each paired with a result
 * text view, for name, person and phone. bind resolves those six children by id, in order, and
 * throws a NullPointerException naming the first one missing. The refresh field is never looked
 * up.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.FixRefreshLayout;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Points to the same object as srlRefresh, because bind passes the cast root for both.
   */
  @NonNull
  private final FixRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout authNameLayout;

  @NonNull
  public final AppCompatTextView authNameResult;

  @NonNull
  public final ConstraintLayout authPersonLayout;

  @NonNull
  public final AppCompatTextView authPersonResult;

  @NonNull
  public final ConstraintLayout authPhoneLayout;

  @NonNull
  public final AppCompatTextView authPhoneResult;

  /**
   * The same instance as rootView, not a separate child view, so there is only one refresh layout.
   */
  @NonNull
  public final FixRefreshLayout srlRefresh;

  private ActivityAuthBinding(@NonNull FixRefreshLayout rootView,
      @NonNull ConstraintLayout authNameLayout, @NonNull AppCompatTextView authNameResult,
      @NonNull ConstraintLayout authPersonLayout, @NonNull AppCompatTextView authPersonResult,
      @NonNull ConstraintLayout authPhoneLayout, @NonNull AppCompatTextView authPhoneResult,
      @NonNull FixRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.authNameLayout = authNameLayout;
    this.authNameResult = authNameResult;
    this.authPersonLayout = authPersonLayout;
    this.authPersonResult = authPersonResult;
    this.authPhoneLayout = authPhoneLayout;
    this.authPhoneResult = authPhoneResult;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FixRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree. Callers such as an activity set it as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit check below rather than to the inflater.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and goes to the error path, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.auth_name_layout;
      ConstraintLayout authNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authNameLayout == null) {
        break missingId;
      }

      id = R.id.auth_name_result;
      AppCompatTextView authNameResult = ViewBindings.findChildViewById(rootView, id);
      if (authNameResult == null) {
        break missingId;
      }

      id = R.id.auth_person_layout;
      ConstraintLayout authPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (authPersonLayout == null) {
        break missingId;
      }

      id = R.id.auth_person_result;
      AppCompatTextView authPersonResult = ViewBindings.findChildViewById(rootView, id);
      if (authPersonResult == null) {
        break missingId;
      }

      id = R.id.auth_phone_layout;
      ConstraintLayout authPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneLayout == null) {
        break missingId;
      }

      // This id uses camel case while its neighbours use underscores, so renaming it in the layout
      // must match this reference exactly.
      id = R.id.authPhoneResult;
      AppCompatTextView authPhoneResult = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneResult == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so this field can never trigger the
      // missing-id error. A root of another type fails here with a ClassCastException.
      FixRefreshLayout srlRefresh = (FixRefreshLayout) rootView;

      // The cast root is passed twice: once as rootView and once as srlRefresh.
      return new ActivityAuthBinding((FixRefreshLayout) rootView, authNameLayout, authNameResult,
          authPersonLayout, authPersonResult, authPhoneLayout, authPhoneResult, srlRefresh);
    }
    // Reached only through a break. getResourceName expands the stored id into its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
