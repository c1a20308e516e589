/*
 * Holds the views of the dialog_loading layout: a ConstraintLayout root with a content text view
 * and a ContentLoadingProgressBar. Inflating goes through inflate, which optionally adds the root
 * to a parent and then calls bind; bind looks up the text first and the progress bar second and
 * throws naming whichever is missing first.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogLoadingContent;

  /**
   * ContentLoadingProgressBar applies its own show delay and minimum show time, so show and hide
   * calls on this field may not take visible effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar dialogLoadingProgress;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogLoadingContent,
      @NonNull ContentLoadingProgressBar dialogLoadingProgress) {
    this.rootView = rootView;
    this.dialogLoadingContent = dialogLoadingContent;
    this.dialogLoadingProgress = dialogLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.dialog_loading_content;
      AppCompatTextView dialogLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingContent == null) {
        break missingId;
      }

      id = R.id.dialog_loading_progress;
      ContentLoadingProgressBar dialogLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogLoadingBinding((ConstraintLayout) rootView, dialogLoadingContent,
          dialogLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
