/*
 * Turns the activity_splash layout into an object holding typed references to two
 * AppCompatImageViews and an AppCompatTextView. Either inflate overload inflates the layout and
 * passes the root to bind, which resolves the three children in a fixed order and builds the
 * instance only when all are present; a missing child ends the call with an exception naming it.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashBg;

  @NonNull
  public final AppCompatImageView splashBtn;

  @NonNull
  public final AppCompatTextView splashTime;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashBg, @NonNull AppCompatImageView splashBtn,
      @NonNull AppCompatTextView splashTime) {
    this.rootView = rootView;
    this.splashBg = splashBg;
    this.splashBtn = splashBtn;
    this.splashTime = splashTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below and only
    // when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the exception code with id still set to the view
    // that was missing. Example: with splashBg present and splash_btn absent, id is
    // R.id.splash_btn and splash_time is not checked.
    missingId: {
      id = R.id.splashBg;
      AppCompatImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_btn;
      AppCompatImageView splashBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashBtn == null) {
        break missingId;
      }

      id = R.id.splash_time;
      AppCompatTextView splashTime = ViewBindings.findChildViewById(rootView, id);
      if (splashTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // this throw ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashBg, splashBtn,
          splashTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
