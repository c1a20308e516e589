/*
 * Wraps the dialog_gift_animation layout, exposing its ConstraintLayout root and a FrameLayout
 * found by ID. Inflation goes through bind, which throws a NullPointerException naming the
 * FrameLayout's ID when it is missing. Otherwise bind returns the two-view holder.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class DialogGiftAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout giftAnimation;

  private DialogGiftAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout giftAnimation) {
    this.rootView = rootView;
    this.giftAnimation = giftAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching waits for the flag check, and a true
    // flag with no parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftAnimationBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.giftAnimation;
      FrameLayout giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when giftAnimation exists.
      return new DialogGiftAnimationBinding((ConstraintLayout) rootView, giftAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
