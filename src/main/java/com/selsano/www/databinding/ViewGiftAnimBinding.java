/*
 * Binds the view_gift_anim layout, whose ConstraintLayout root holds one required image view.
 * inflate builds the tree and bind looks up that child by id, throwing a NullPointerException with
 * its resource name if it is absent.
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

public final class ViewGiftAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView greetGiftAnim;

  private ViewGiftAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView greetGiftAnim) {
    this.rootView = rootView;
    this.greetGiftAnim = greetGiftAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftAnimBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The only lookup. If greet_gift_anim is missing or not an AppCompatImageView, binding
      // fails.
      id = R.id.greet_gift_anim;
      AppCompatImageView greetGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (greetGiftAnim == null) {
        break missingId;
      }

      return new ViewGiftAnimBinding((ConstraintLayout) rootView, greetGiftAnim);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
