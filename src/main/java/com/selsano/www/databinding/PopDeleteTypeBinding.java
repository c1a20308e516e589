/*
 * Gives typed access to three text options (tvAll, tvIntimacy, tvTime) in the pop_delete_type
 * layout, whose root is a LinearLayoutCompat. inflate builds the view tree and passes its root to
 * bind. bind checks that all three views exist before returning a binding and throws with the
 * missing view's name if one does not.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class PopDeleteTypeBinding implements ViewBinding {
  /**
   * The root type is LinearLayoutCompat here, so getRoot returns that type and the cast in bind
   * expects it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvIntimacy;

  @NonNull
  public final AppCompatTextView tvTime;

  private PopDeleteTypeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvIntimacy, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvIntimacy = tvIntimacy;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout parameters and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters; the addView below does the
    // attaching and fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.pop_delete_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first, so a break leaves the ID of the first view not found. The order
    // is tvAll, tvIntimacy, tvTime.
    missingId: {
      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      AppCompatTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayoutCompat, this cast throws ClassCastException.
      return new PopDeleteTypeBinding((LinearLayoutCompat) rootView, tvAll, tvIntimacy, tvTime);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
