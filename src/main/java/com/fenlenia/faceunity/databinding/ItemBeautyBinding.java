/*
 * Binds the item_beauty layout to typed fields for an image, a name, a DiscreteSeekBar and a
 * nested LinearLayoutCompat, all under a ConstraintLayout root. inflate hands the new view to
 * bind, which checks the four children in order and constructs the holder only if every one is
 * present.
 */
package com.fenlenia.faceunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.fenlenia.faceunity.R;

public final class ItemBeautyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemBeautyImage;

  /**
   * A LinearLayoutCompat container inside the ConstraintLayout root. It is required in the same
   * way as the leaf views.
   */
  @NonNull
  public final LinearLayoutCompat itemBeautyLayout;

  @NonNull
  public final AppCompatTextView itemBeautyName;

  @NonNull
  public final DiscreteSeekBar itemBeautySeekbar;

  private ItemBeautyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemBeautyImage, @NonNull LinearLayoutCompat itemBeautyLayout,
      @NonNull AppCompatTextView itemBeautyName, @NonNull DiscreteSeekBar itemBeautySeekbar) {
    this.rootView = rootView;
    this.itemBeautyImage = itemBeautyImage;
    this.itemBeautyLayout = itemBeautyLayout;
    this.itemBeautyName = itemBeautyName;
    this.itemBeautySeekbar = itemBeautySeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. This way the parent informs the layout
    // params, and the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.item_beauty, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // On a miss, break leaves the block with id set to the missing view. For example, if
    // item_beauty_name is absent, the image and layout are found first and the error names
    // item_beauty_name.
    missingId: {
      id = R.id.item_beauty_image;
      AppCompatImageView itemBeautyImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBeautyImage == null) {
        break missingId;
      }

      id = R.id.item_beauty_layout;
      LinearLayoutCompat itemBeautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBeautyLayout == null) {
        break missingId;
      }

      id = R.id.item_beauty_name;
      AppCompatTextView itemBeautyName = ViewBindings.findChildViewById(rootView, id);
      if (itemBeautyName == null) {
        break missingId;
      }

      id = R.id.item_beauty_seekbar;
      DiscreteSeekBar itemBeautySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (itemBeautySeekbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemBeautyBinding((ConstraintLayout) rootView, itemBeautyImage, itemBeautyLayout,
          itemBeautyName, itemBeautySeekbar);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
