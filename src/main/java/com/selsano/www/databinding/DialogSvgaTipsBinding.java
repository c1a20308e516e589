/*
 * Binds the dialog_svga_tips layout, a LinearLayoutCompat root holding one SVGAImageView, and
 * exposes that view as svga. inflate builds the tree and passes it to bind, which finds the single
 * child or throws.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSvgaTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SVGAImageView svga;

  private DialogSvgaTipsBinding(@NonNull LinearLayoutCompat rootView, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.svga = svga;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself; the optional addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_svga_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaTipsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labelled block has a single exit: a null svga breaks out and the
    // message names id/svga. Otherwise the root is cast and wrapped.
    missingId: {
      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      return new DialogSvgaTipsBinding((LinearLayoutCompat) rootView, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
