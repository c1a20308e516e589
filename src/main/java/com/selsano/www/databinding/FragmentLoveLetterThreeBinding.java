/*
 * Inflates or wraps the fragment_love_letter_three layout and exposes its ConstraintLayout root
 * and a single image view, iv. Both inflate overloads funnel into bind, which resolves iv before
 * the private constructor runs.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class FragmentLoveLetterThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  private FragmentLoveLetterThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveLetterThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveLetterThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_love_letter_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveLetterThreeBinding bind(@NonNull View rootView) {
          // With one required view, the lookup uses R.id.iv directly instead of tracking the
          // current id in a labeled block. A missing iv throws with that id's resource name.
          AppCompatImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
        if (iv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout, so a layout whose top element is another type
        // throws ClassCastException here.
        return new com.selsano.www.databinding.FragmentLoveLetterThreeBinding((ConstraintLayout) rootView, iv);
      }
}
