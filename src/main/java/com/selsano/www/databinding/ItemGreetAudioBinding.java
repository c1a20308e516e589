/*
 * Holds typed handles to the views of the item_greet_audio layout: two image views and three text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and only then calls the private constructor. As a result,
 * an instance exists only when all five views were found.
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

public final class ItemGreetAudioBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind fills it by casting the root, so the
   * layout's top element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemVoiceDelete;

  @NonNull
  public final AppCompatImageView itemVoiceIcon;

  @NonNull
  public final AppCompatTextView itemVoiceRemake;

  @NonNull
  public final AppCompatTextView itemVoiceStatus;

  @NonNull
  public final AppCompatTextView itemVoiceTime;

  /**
   * Private, so bind is the only way to build an instance, and that is what keeps every public
   * field non-null.
   */
  private ItemGreetAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemVoiceDelete, @NonNull AppCompatImageView itemVoiceIcon,
      @NonNull AppCompatTextView itemVoiceRemake, @NonNull AppCompatTextView itemVoiceStatus,
      @NonNull AppCompatTextView itemVoiceTime) {
    this.rootView = rootView;
    this.itemVoiceDelete = itemVoiceDelete;
    this.itemVoiceIcon = itemVoiceIcon;
    this.itemVoiceRemake = itemVoiceRemake;
    this.itemVoiceStatus = itemVoiceStatus;
    this.itemVoiceTime = itemVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching here would make
    // inflate return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.item_greet_audio, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.item_voice_delete;
      AppCompatImageView itemVoiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceDelete == null) {
        break missingId;
      }

      id = R.id.item_voice_icon;
      AppCompatImageView itemVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceIcon == null) {
        break missingId;
      }

      id = R.id.item_voice_remake;
      AppCompatTextView itemVoiceRemake = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceRemake == null) {
        break missingId;
      }

      id = R.id.item_voice_status;
      AppCompatTextView itemVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceStatus == null) {
        break missingId;
      }

      id = R.id.item_voice_time;
      AppCompatTextView itemVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTime == null) {
        break missingId;
      }

      return new ItemGreetAudioBinding((ConstraintLayout) rootView, itemVoiceDelete, itemVoiceIcon,
          itemVoiceRemake, itemVoiceStatus, itemVoiceTime);
    }
    // Reached only through a break, with id holding the first failed lookup. If item_voice_remake
    // were absent, the message would end with a name of the form package:id/item_voice_remake, and
    // the later ids would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
