/*
 * Wraps the view_record_audio_tip layout, a ConstraintLayout root with a background image, a
 * Chronometer and a text view, exposing each as a final field. Instances come from inflate, which
 * inflates the layout and passes its root to bind, or from bind on an existing root. bind checks
 * all three children in a fixed order and fails fast if one is absent. The Java field names are
 * camel case while the layout IDs use underscores, such as recordAudioBg for record_audio_bg.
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

import com.selsano.www.R;

/**
 * 录制音频控件绑定封装
 *
 */
public final class ViewRecordAudioTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView recordAudioBg;

  /**
   * Exposed as is; nothing in this class starts or stops the chronometer, so that is left to
   * callers.
   */
  @NonNull
  public final Chronometer recordAudioChronometer;

  @NonNull
  public final AppCompatTextView recordAudioTime;

  private ViewRecordAudioTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView recordAudioBg, @NonNull Chronometer recordAudioChronometer,
      @NonNull AppCompatTextView recordAudioTime) {
    this.rootView = rootView;
    this.recordAudioBg = recordAudioBg;
    this.recordAudioChronometer = recordAudioChronometer;
    this.recordAudioTime = recordAudioTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordAudioTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordAudioTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without adding it, so the addView below is the one place it gets attached.
    View root = inflater.inflate(R.layout.view_record_audio_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordAudioTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id pointing at that child. For example, a layout lacking
    // record_audio_time passes the first two checks and reports record_audio_time.
    missingId: {
      id = R.id.record_audio_bg;
      AppCompatImageView recordAudioBg = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioBg == null) {
        break missingId;
      }

      id = R.id.record_audio_chronometer;
      Chronometer recordAudioChronometer = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioChronometer == null) {
        break missingId;
      }

      id = R.id.record_audio_time;
      AppCompatTextView recordAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioTime == null) {
        break missingId;
      }

      return new ViewRecordAudioTipBinding((ConstraintLayout) rootView, recordAudioBg,
          recordAudioChronometer, recordAudioTime);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
