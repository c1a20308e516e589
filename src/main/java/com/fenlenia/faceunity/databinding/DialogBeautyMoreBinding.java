/*
 * Gives typed access to the two child views of the dialog_beauty_more layout: a back image and a
 * RecyclerView under a LinearLayoutCompat root. Both inflate overloads end in bind, which looks up
 * each child once and then either builds the holder or throws. Every field is final and set only
 * in the private constructor, so a binding always holds the views found at bind time.
 */
package com.fenlenia.faceunity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.faceunity.R;

public final class DialogBeautyMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dialogBeautyBack;

  @NonNull
  public final RecyclerView dialogBeautyRecycler;

  private DialogBeautyMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dialogBeautyBack, @NonNull RecyclerView dialogBeautyRecycler) {
    this.rootView = rootView;
    this.dialogBeautyBack = dialogBeautyBack;
    this.dialogBeautyRecycler = dialogBeautyRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so the root
    // gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params;
    // attaching is done separately below, and only on request.
    View root = inflater.inflate(R.layout.dialog_beauty_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautyMoreBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // sought, so control reaches the throw below.
    missingId: {
      id = R.id.dialog_beauty_back;
      AppCompatImageView dialogBeautyBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyBack == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_recycler;
      RecyclerView dialogBeautyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogBeautyMoreBinding((LinearLayoutCompat) rootView, dialogBeautyBack,
          dialogBeautyRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
