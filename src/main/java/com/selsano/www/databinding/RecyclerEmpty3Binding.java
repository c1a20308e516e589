/*
 * Inflates or wraps the recycler_empty3 layout and exposes its button text view, image and message
 * text view as final fields. Both inflate overloads go through bind, which requires all three IDs
 * under the root and otherwise throws a NullPointerException naming the first one missing. bind
 * shares its IDs with RecyclerEmptyBinding and RecyclerEmpty2Binding and does not check the layout
 * source. Any ConstraintLayout root with those IDs therefore binds.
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

public final class RecyclerEmpty3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recyclerEmptyBtn;

  @NonNull
  public final AppCompatImageView recyclerEmptyImg;

  @NonNull
  public final AppCompatTextView recyclerEmptyText;

  private RecyclerEmpty3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView recyclerEmptyBtn, @NonNull AppCompatImageView recyclerEmptyImg,
      @NonNull AppCompatTextView recyclerEmptyText) {
    this.rootView = rootView;
    this.recyclerEmptyBtn = recyclerEmptyBtn;
    this.recyclerEmptyImg = recyclerEmptyImg;
    this.recyclerEmptyText = recyclerEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerEmpty3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEmpty3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This line is the only one in the class that ties it to recycler_empty3. The parent supplies
    // layout params and stays unattached until addView, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_empty3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmpty3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The button is checked first, then the image, then the text. The first null breaks out with
    // id still naming that view, and the later ones are skipped.
    missingId: {
      id = R.id.recycler_empty_btn;
      AppCompatTextView recyclerEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmptyBtn == null) {
        break missingId;
      }

      id = R.id.recycler_empty_img;
      AppCompatImageView recyclerEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmptyImg == null) {
        break missingId;
      }

      id = R.id.recycler_empty_text;
      AppCompatTextView recyclerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmptyText == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a non-ConstraintLayout root
      // yields ClassCastException rather than the missing-view error.
      return new RecyclerEmpty3Binding((ConstraintLayout) rootView, recyclerEmptyBtn,
          recyclerEmptyImg, recyclerEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
