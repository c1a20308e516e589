/*
 * Wraps the dialog_beauty_simple layout in typed, final fields: filter name and preview, a
 * DiscreteSeekBar, the "more" and "reset" text views, and two RecyclerViews. The inflate overloads
 * call bind, which resolves all seven children in a fixed order. If any child is missing, no
 * binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.seekbar.DiscreteSeekBar;
import com.fenlenia.faceunity.R;

/**
 * The root and all seven children are required and non-null, so callers can use any field without
 * null checks once bind has returned.
 */
public final class DialogBeautySimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogBeautyFilterName;

  @NonNull
  public final AppCompatImageView dialogBeautyFilterPreview;

  @NonNull
  public final DiscreteSeekBar dialogBeautyFilterSeek;

  @NonNull
  public final AppCompatTextView dialogBeautyMore;

  @NonNull
  public final RecyclerView dialogBeautyRecycler;

  @NonNull
  public final AppCompatTextView dialogBeautyReset;

  @NonNull
  public final RecyclerView dialogFilterRecycler;

  private DialogBeautySimpleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogBeautyFilterName,
      @NonNull AppCompatImageView dialogBeautyFilterPreview,
      @NonNull DiscreteSeekBar dialogBeautyFilterSeek, @NonNull AppCompatTextView dialogBeautyMore,
      @NonNull RecyclerView dialogBeautyRecycler, @NonNull AppCompatTextView dialogBeautyReset,
      @NonNull RecyclerView dialogFilterRecycler) {
    this.rootView = rootView;
    this.dialogBeautyFilterName = dialogBeautyFilterName;
    this.dialogBeautyFilterPreview = dialogBeautyFilterPreview;
    this.dialogBeautyFilterSeek = dialogBeautyFilterSeek;
    this.dialogBeautyMore = dialogBeautyMore;
    this.dialogBeautyRecycler = dialogBeautyRecycler;
    this.dialogBeautyReset = dialogBeautyReset;
    this.dialogFilterRecycler = dialogFilterRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The parent, if given, still supplies
    // the layout params used for the root.
    View root = inflater.inflate(R.layout.dialog_beauty_simple, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeautySimpleBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // The lookups run in the order below and stop at the first miss. If both dialog_beauty_more
    // and dialog_beauty_reset are absent, only dialog_beauty_more is named in the exception.
    missingId: {
      id = R.id.dialog_beauty_filter_name;
      AppCompatTextView dialogBeautyFilterName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyFilterName == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_filter_preview;
      AppCompatImageView dialogBeautyFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyFilterPreview == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_filter_seek;
      // DiscreteSeekBar is the type from the com.faceunity.nama.seekbar package. The view under
      // this id must be of that type to be assigned here.
      DiscreteSeekBar dialogBeautyFilterSeek = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyFilterSeek == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_more;
      AppCompatTextView dialogBeautyMore = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyMore == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_recycler;
      RecyclerView dialogBeautyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyRecycler == null) {
        break missingId;
      }

      id = R.id.dialog_beauty_reset;
      AppCompatTextView dialogBeautyReset = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeautyReset == null) {
        break missingId;
      }

      id = R.id.dialog_filter_recycler;
      RecyclerView dialogFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterRecycler == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new DialogBeautySimpleBinding((LinearLayoutCompat) rootView, dialogBeautyFilterName,
          dialogBeautyFilterPreview, dialogBeautyFilterSeek, dialogBeautyMore, dialogBeautyRecycler,
          dialogBeautyReset, dialogFilterRecycler);
    }
    // id is the one that failed. getResourceName gives its full name in package:type/entry form,
    // so for a missing reset view the message ends with id/dialog_beauty_reset after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
