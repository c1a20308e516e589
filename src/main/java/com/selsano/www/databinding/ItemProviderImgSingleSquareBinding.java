/*
 * Wraps the item_provider_img_single_square layout, a LinearLayoutCompat root with one
 * AppCompatImageView. inflate produces the view tree from the layout resource and passes it to
 * bind. bind finds the image view, throws a NullPointerException naming the missing id if it is
 * not there, and otherwise builds the binding holding the root and the image.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemProviderImgSingleSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Assigned once in the constructor after bind has checked it, so it is never null.
   */
  @NonNull
  public final AppCompatImageView itemProviderImgSingleSquareImg;

  private ItemProviderImgSingleSquareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemProviderImgSingleSquareImg) {
    this.rootView = rootView;
    this.itemProviderImgSingleSquareImg = itemProviderImgSingleSquareImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderImgSingleSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false. No parent LayoutParams are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderImgSingleSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so LayoutParams match it while attaching is deferred. addView then runs
    // only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_img_single_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderImgSingleSquareBinding bind(@NonNull View rootView) {
    // Required child views are looked up below the root; a missing one is reported by resource name.
    AppCompatImageView itemProviderImgSingleSquareImg = ViewBindings.findChildViewById(rootView, R.id.item_provider_img_single_square_img);

    if (itemProviderImgSingleSquareImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_provider_img_single_square_img));
    }

    // A root of any type other than LinearLayoutCompat makes this cast throw ClassCastException.
    return new ItemProviderImgSingleSquareBinding((LinearLayoutCompat)rootView, itemProviderImgSingleSquareImg
    );
  }
}
