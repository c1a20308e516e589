/*
 * Gives callers typed, non-null handles to the six views of the dialog_voice layout in place of
 * repeated findViewById calls. inflate builds the tree from R.layout.dialog_voice and hands its
 * root to bind, and bind can also be called directly on a tree built elsewhere. bind looks each
 * child up by id and fails on the first one it cannot find. Only then does it cast the root to
 * ConstraintLayout, so a constructed instance has every field set, and all fields are final.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CircleProgressView;
import com.selsano.www.R;

public final class DialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogVoiceRecorderIcon;

  @NonNull
  public final CircleProgressView dialogVoiceRecorderProgress;

  @NonNull
  public final AppCompatTextView dialogVoiceRecorderText;

  @NonNull
  public final AppCompatTextView dialogVoiceResetText;

  @NonNull
  public final AppCompatTextView dialogVoiceSaveText;

  @NonNull
  public final Chronometer dialogVoiceTime;

  private DialogVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogVoiceRecorderIcon,
      @NonNull CircleProgressView dialogVoiceRecorderProgress,
      @NonNull AppCompatTextView dialogVoiceRecorderText,
      @NonNull AppCompatTextView dialogVoiceResetText,
      @NonNull AppCompatTextView dialogVoiceSaveText, @NonNull Chronometer dialogVoiceTime) {
    this.rootView = rootView;
    this.dialogVoiceRecorderIcon = dialogVoiceRecorderIcon;
    this.dialogVoiceRecorderProgress = dialogVoiceRecorderProgress;
    this.dialogVoiceRecorderText = dialogVoiceRecorderText;
    this.dialogVoiceResetText = dialogVoiceResetText;
    this.dialogVoiceSaveText = dialogVoiceSaveText;
    this.dialogVoiceTime = dialogVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive LayoutParams from it without attaching;
    // attachment, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_voice, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first view not found;
    // lookups run top to bottom, e.g. with the icon and the chronometer both absent, the error
    // names dialog_voice_recorder_icon.
    missingId: {
      id = R.id.dialog_voice_recorder_icon;
      AppCompatImageView dialogVoiceRecorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceRecorderIcon == null) {
        break missingId;
      }

      id = R.id.dialog_voice_recorder_progress;
      CircleProgressView dialogVoiceRecorderProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceRecorderProgress == null) {
        break missingId;
      }

      id = R.id.dialog_voice_recorder_text;
      AppCompatTextView dialogVoiceRecorderText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceRecorderText == null) {
        break missingId;
      }

      id = R.id.dialog_voice_reset_text;
      AppCompatTextView dialogVoiceResetText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceResetText == null) {
        break missingId;
      }

      id = R.id.dialog_voice_save_text;
      AppCompatTextView dialogVoiceSaveText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceSaveText == null) {
        break missingId;
      }

      id = R.id.dialog_voice_time;
      Chronometer dialogVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogVoiceTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new DialogVoiceBinding((ConstraintLayout) rootView, dialogVoiceRecorderIcon,
          dialogVoiceRecorderProgress, dialogVoiceRecorderText, dialogVoiceResetText,
          dialogVoiceSaveText, dialogVoiceTime);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message ends with
    // something like com.selsano.www:id/dialog_voice_time rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
