/*
 * Binds the view_emoji layout: a LinearLayoutCompat root containing a RadioGroup and a
 * WrapContentHeightViewPager. Both inflate overloads create the tree from that layout and pass it
 * to bind. bind resolves the RadioGroup first and then the WrapContentHeightViewPager by id. If
 * either child is absent, bind throws an exception whose message carries the first missing id's
 * resource name.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.comm.R;
import com.fenlenia.comm.widget.WrapContentHeightViewPager;

public final class ViewEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup emojiviewRgIndicator;

  /**
   * Typed as the module's own WrapContentHeightViewPager, so the view with this id in the layout
   * must be that class or the assignment in bind fails.
   */
  @NonNull
  public final WrapContentHeightViewPager emojiviewVprContainer;

  private ViewEmojiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup emojiviewRgIndicator,
      @NonNull WrapContentHeightViewPager emojiviewVprContainer) {
    this.rootView = rootView;
    this.emojiviewRgIndicator = emojiviewRgIndicator;
    this.emojiviewVprContainer = emojiviewVprContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root even when a parent is given;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Looked up before the container, so when both ids are missing the error names
      // emojiview_rg_indicator.
      id = R.id.emojiview_rg_indicator;
      RadioGroup emojiviewRgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emojiviewRgIndicator == null) {
        break missingId;
      }

      id = R.id.emojiview_vpr_container;
      WrapContentHeightViewPager emojiviewVprContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiviewVprContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type surfaces as
      // a ClassCastException.
      return new ViewEmojiBinding((LinearLayoutCompat) rootView, emojiviewRgIndicator,
          emojiviewVprContainer);
    }
    // Resolves the recorded id to its resource name for the message; the id holds whichever lookup
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
