/*
 * Maps the item_high_quality_recommend layout onto seven typed child views under a
 * LinearLayoutCompat root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which resolves each
 * id in turn and builds the instance through the private constructor only when all seven are
 * present.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * High Quality Recommend
 */
public final class ItemHighQualityRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAdorn;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Typed as MaterialButton, so the view under R.id.tvLabel must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHighQualityRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAdorn, @NonNull ShapeableImageView ivHead,
      @NonNull AppCompatTextView tvAge, @NonNull AppCompatTextView tvCall,
      @NonNull AppCompatTextView tvCity, @NonNull MaterialButton tvLabel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAdorn = ivAdorn;
    this.ivHead = ivHead;
    this.tvAge = tvAge;
    this.tvCall = tvCall;
    this.tvCity = tvCity;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighQualityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighQualityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true, the view is added afterwards by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_high_quality_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighQualityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from ivAdorn to tvName. A break skips the constructor and
    // leaves id set to the missing view's id; for example, if tvCity is absent, the four earlier
    // views are found and the exception names tvCity.
    missingId: {
      id = R.id.ivAdorn;
      AppCompatImageView ivAdorn = ViewBindings.findChildViewById(rootView, id);
      if (ivAdorn == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAge;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCall;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      MaterialButton tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHighQualityRecommendBinding((LinearLayoutCompat) rootView, ivAdorn, ivHead,
          tvAge, tvCall, tvCity, tvLabel, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
