/*
 * Gives typed access to the views of the dialog_explode_lamp layout. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child by ID in a fixed
 * order and builds an immutable holder of the root and those five views. The first lookup that
 * returns null stops the chain, and bind throws a NullPointerException naming that ID, so a holder
 * is only built when every view is present.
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

public final class DialogExplodeLampBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final LinearLayoutCompat dialogConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPrice;

  private DialogExplodeLampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView dialogClose,
      @NonNull LinearLayoutCompat dialogConfirm, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplodeLampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExplodeLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still uses parent for layout params even though attaching is false here;
    // attaching happens separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_explode_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplodeLampBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the ID of the missing
    // view; for example, with no tvContent present the message ends in its resource name in
    // package:id/tvContent form.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogConfirm;
      LinearLayoutCompat dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout,
      // because no ID lookup checks the root itself.
      return new DialogExplodeLampBinding((ConstraintLayout) rootView, clContent, dialogClose,
          dialogConfirm, tvContent, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
