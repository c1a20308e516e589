/*
 * Holds typed references to the views of the item_publish_tag layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. Bind looks up each required child by id,
 * stops with the resource name of the first one that is absent, and otherwise builds the only kind
 * of instance the private constructor allows.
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

import com.selsano.www.R;

public final class ItemPublishTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemPublishTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHot, @NonNull LinearLayoutCompat llParent,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.llParent = llParent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params suited to
    // that parent, but leaves the adding to this method. A parent must be given whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_publish_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path. Id always holds the last id tried, so
    // the message names the view that was not found.
    missingId: {
      id = R.id.ivHot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup and cannot be missing. A root of any
      // other type fails here with ClassCastException.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPublishTagBinding((LinearLayoutCompat) rootView, ivHot, llParent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
