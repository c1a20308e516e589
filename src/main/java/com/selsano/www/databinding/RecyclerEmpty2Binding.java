/*
 * Inflates or wraps the recycler_empty2 layout and exposes a button-like text view, an image and a
 * text view as final fields. Both inflate overloads lead to bind, which finds the three IDs under
 * the root and constructs the instance only if all are present. bind uses the same three IDs as
 * RecyclerEmptyBinding and RecyclerEmpty3Binding and never checks which layout the root came from.
 * So any ConstraintLayout root holding those IDs binds here.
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

public final class RecyclerEmpty2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView recyclerEmptyBtn;

  @NonNull
  public final AppCompatImageView recyclerEmptyImg;

  @NonNull
  public final AppCompatTextView recyclerEmptyText;

  private RecyclerEmpty2Binding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other two empty bindings. The parent gives layout
    // params, false defers attaching, and addView attaches on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_empty2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmpty2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order is button, image, text. If recycler_empty_img is missing, id stays at that ID and the
    // text lookup never runs.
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

      // The cast comes after all three lookups, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view message.
      return new RecyclerEmpty2Binding((ConstraintLayout) rootView, recyclerEmptyBtn,
          recyclerEmptyImg, recyclerEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
