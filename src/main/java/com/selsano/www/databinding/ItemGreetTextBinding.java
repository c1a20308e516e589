/*
 * Wraps the item_greet_text layout: a Barrier, two image views and two text views under a
 * ConstraintLayout root. The inflate overloads produce the view tree and hand its root to bind.
 * bind checks each of the five ids in turn and constructs the binding only when all are present;
 * otherwise it throws with the name of the first absent id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemGreetTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View with an id, so bind requires it just
   * like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView itemVoiceDelete;

  @NonNull
  public final AppCompatTextView itemVoiceStatus;

  @NonNull
  public final AppCompatTextView itemVoiceText;

  @NonNull
  public final AppCompatImageView itemVoiceTop;

  private ItemGreetTextBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView itemVoiceDelete, @NonNull AppCompatTextView itemVoiceStatus,
      @NonNull AppCompatTextView itemVoiceText, @NonNull AppCompatImageView itemVoiceTop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemVoiceDelete = itemVoiceDelete;
    this.itemVoiceStatus = itemVoiceStatus;
    this.itemVoiceText = itemVoiceText;
    this.itemVoiceTop = itemVoiceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false): no parent params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item root, not the parent.
    // Attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_greet_text, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; the Nullable annotation only holds when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_voice_delete;
      AppCompatImageView itemVoiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceDelete == null) {
        break missingId;
      }

      id = R.id.item_voice_status;
      AppCompatTextView itemVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceStatus == null) {
        break missingId;
      }

      id = R.id.item_voice_text;
      AppCompatTextView itemVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceText == null) {
        break missingId;
      }

      id = R.id.item_voice_top;
      AppCompatImageView itemVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTop == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a layout with another root type
      // fails here with ClassCastException.
      return new ItemGreetTextBinding((ConstraintLayout) rootView, barrier, itemVoiceDelete,
          itemVoiceStatus, itemVoiceText, itemVoiceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
