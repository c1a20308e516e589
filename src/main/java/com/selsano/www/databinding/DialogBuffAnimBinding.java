/*
 * Binds the dialog_buff_anim layout, a LinearLayoutCompat root holding one AnimView from the
 * animplayer library. bind finds that single child by id and throws naming it if it is absent;
 * both inflate methods end there.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.tencent.qgame.animplayer.AnimView;

public final class DialogBuffAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * playerView is the only child kept; the view with id playerView must be an AnimView for the
   * cast in bind to work.
   */
  @NonNull
  public final AnimView playerView;

  private DialogBuffAnimBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnimView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuffAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuffAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding the root to it happens afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buff_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuffAnimBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, a failure always reports playerView.
      id = R.id.playerView;
      AnimView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new DialogBuffAnimBinding((LinearLayoutCompat) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
