/*
 * Binds the dialog_web_half layout, whose root is a CustomConstraintLayout, to a FrameLayout
 * container and a ContentLoadingProgressBar. Creation runs inflate, then bind, then the private
 * constructor, and bind refuses to build an instance unless both children are found.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class DialogWebHalfBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ContentLoadingProgressBar webViewLoading;

  private DialogWebHalfBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull FrameLayout webViewContainer,
      @NonNull ContentLoadingProgressBar webViewLoading) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.webViewLoading = webViewLoading;
  }

  /**
   * Declared with the narrower CustomConstraintLayout type, which Java allows as a covariant
   * override of ViewBinding.getRoot, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the addView below is the
    // only place the root joins parent, and it needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_web_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebHalfBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps id at the first lookup that came back null, which the code
    // after it turns into the error message.
    missingId: {
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewLoading;
      ContentLoadingProgressBar webViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoading == null) {
        break missingId;
      }

      // The cast requires the root element to be a CustomConstraintLayout; a plain
      // ConstraintLayout root would fail here with ClassCastException.
      return new DialogWebHalfBinding((CustomConstraintLayout) rootView, webViewContainer,
          webViewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
