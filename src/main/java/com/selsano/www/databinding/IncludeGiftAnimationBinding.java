/*
 * Binds the include_gift_animation layout, whose root is a LinearLayoutCompat, to typed references
 * to three text views and one image view. Callers either inflate it, optionally adding the new
 * root to a parent, or call bind on views that already exist. bind looks up the four gift_anima
 * ids in order and throws with the first missing id's name. Otherwise it creates the holder, which
 * getRoot exposes as the LinearLayoutCompat.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class IncludeGiftAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView giftAnimaCount;

  @NonNull
  public final AppCompatImageView giftAnimaIcon;

  @NonNull
  public final AppCompatTextView giftAnimaName;

  @NonNull
  public final AppCompatTextView giftAnimaTitle;

  private IncludeGiftAnimationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView giftAnimaCount, @NonNull AppCompatImageView giftAnimaIcon,
      @NonNull AppCompatTextView giftAnimaName, @NonNull AppCompatTextView giftAnimaTitle) {
    this.rootView = rootView;
    this.giftAnimaCount = giftAnimaCount;
    this.giftAnimaIcon = giftAnimaIcon;
    this.giftAnimaName = giftAnimaName;
    this.giftAnimaTitle = giftAnimaTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGiftAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGiftAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent provide LayoutParams without attaching. The root is added
    // by hand below, and bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.include_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGiftAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the exception names
    // exactly one view. Example: if gift_anima_count and gift_anima_icon exist but gift_anima_name
    // does not, the message names gift_anima_name, and gift_anima_title is never checked.
    missingId: {
      id = R.id.gift_anima_count;
      AppCompatTextView giftAnimaCount = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimaCount == null) {
        break missingId;
      }

      id = R.id.gift_anima_icon;
      AppCompatImageView giftAnimaIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimaIcon == null) {
        break missingId;
      }

      id = R.id.gift_anima_name;
      AppCompatTextView giftAnimaName = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimaName == null) {
        break missingId;
      }

      id = R.id.gift_anima_title;
      AppCompatTextView giftAnimaTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimaTitle == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout bindings, this cast expects a LinearLayoutCompat root. Any
      // other root type throws ClassCastException.
      return new IncludeGiftAnimationBinding((LinearLayoutCompat) rootView, giftAnimaCount,
          giftAnimaIcon, giftAnimaName, giftAnimaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
