/*
 * Binds the activity_id_card_camera layout to typed fields: a capture image button, a frame view,
 * a preview container, three tip text views and an included title layout. inflate builds the
 * layout and calls bind. bind resolves the children by id in order and throws with the name of the
 * first one missing. The title is found as a plain view and then handed to TitleCommBinding.bind,
 * so that field holds a nested binding rather than a view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.databinding.TitleCommBinding;

public final class ActivityIdCardCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnTakePicture;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View frameView;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * A nested binding for the included title layout, not a view. It is built from the view found
   * under R.id.titleView.
   */
  @NonNull
  public final TitleCommBinding titleView;

  @NonNull
  public final AppCompatTextView tvTakePictureTips;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTips2;

  private ActivityIdCardCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnTakePicture, @NonNull View frameView,
      @NonNull FrameLayout previewLayout, @NonNull TitleCommBinding titleView,
      @NonNull AppCompatTextView tvTakePictureTips, @NonNull AppCompatTextView tvTips1,
      @NonNull AppCompatTextView tvTips2) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.frameView = frameView;
    this.previewLayout = previewLayout;
    this.titleView = titleView;
    this.tvTakePictureTips = tvTakePictureTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params, then attaches with addView if asked.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_id_card_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardCameraBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnTakePicture;
      AppCompatImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.frameView;
      View frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Looked up as a plain View because the next step wraps it in its own binding rather than
      // storing it directly.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only after the title view is known to exist. Anything TitleCommBinding.bind throws
      // propagates out of this method before the tip views are searched.
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      id = R.id.tvTakePictureTips;
      AppCompatTextView tvTakePictureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePictureTips == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      return new ActivityIdCardCameraBinding((ConstraintLayout) rootView, btnTakePicture, frameView,
          previewLayout, binding_titleView, tvTakePictureTips, tvTips1, tvTips2);
    }
    // Only this method's own lookups reach here, and id is the one that came back null. For
    // example, it is R.id.tvTips1 when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
