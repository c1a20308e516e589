/*
 * Gives typed access to the two text views of the item_user_info_details layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout and delegates to bind. bind looks up userInfoName,
 * then userInfoTitle, and throws naming the first that is absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.fenlenia.comm.widget.MarqueeTextView;

public final class ItemUserInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MarqueeTextView userInfoName;

  @NonNull
  public final AppCompatTextView userInfoTitle;

  private ItemUserInfoDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MarqueeTextView userInfoName, @NonNull AppCompatTextView userInfoTitle) {
    this.rootView = rootView;
    this.userInfoName = userInfoName;
    this.userInfoTitle = userInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches. Attaching, if requested,
    // is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.userInfoName;
      MarqueeTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.userInfoTitle;
      AppCompatTextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemUserInfoDetailsBinding((LinearLayoutCompat) rootView, userInfoName,
          userInfoTitle);
    }
    // If userInfoName is absent, the message names it even when userInfoTitle is missing too,
    // since lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
