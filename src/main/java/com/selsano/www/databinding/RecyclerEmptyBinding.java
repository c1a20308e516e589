/*
 * Inflates or wraps the recycler_empty layout and exposes its button text view, image and message
 * text view as final fields. Both inflate overloads call bind, which finds the three IDs beneath
 * the root and builds an instance only when all exist. Otherwise it throws a NullPointerException
 * naming the first absent ID. The same IDs are used by RecyclerEmpty2Binding and
 * RecyclerEmpty3Binding, and bind does not check which layout produced the root.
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

public final class RecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recyclerEmptyBtn;

  @NonNull
  public final AppCompatImageView recyclerEmptyImg;

  @NonNull
  public final AppCompatTextView recyclerEmptyText;

  private RecyclerEmptyBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root parent-based layout params without attaching
    // it. The addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups go button, image, text. If recycler_empty_text alone is missing, the first two
    // succeed and id holds that text ID when the break reaches the throw.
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

      // The cast happens after all three lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new RecyclerEmptyBinding((ConstraintLayout) rootView, recyclerEmptyBtn,
          recyclerEmptyImg, recyclerEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
