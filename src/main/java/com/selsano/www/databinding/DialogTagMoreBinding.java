/*
 * Binds the dialog_tag_more layout, whose root is a CustomConstraintLayout, to a close image, a
 * RecyclerView and a title text view. The inflate overloads produce the tree and defer to bind.
 * bind finds the three children in order, then casts the root and builds the binding, or throws
 * naming the first missing id.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class DialogTagMoreBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvTagMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTagMoreBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvTagMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvTagMore = rvTagMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root. Attachment happens
    // below only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tag_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagMoreBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivClose, rvTagMore, tvTitle. For example, if rvTagMore is absent, id holds
    // R.id.rvTagMore at the break, tvTitle is never looked up, and the message names id/rvTagMore.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvTagMore;
      RecyclerView rvTagMore = ViewBindings.findChildViewById(rootView, id);
      if (rvTagMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException.
      return new DialogTagMoreBinding((CustomConstraintLayout) rootView, ivClose, rvTagMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
