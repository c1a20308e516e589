/*
 * Wraps the activity_mailbox layout in an object whose final fields point to its views: a
 * background image, a video player with a cover, three plain View entries, several images, a
 * VapVideoPlayer and an included title bar. inflate builds the tree and passes its root to bind.
 * bind searches for each child by ID in a fixed order, and the first failed lookup stops the
 * search and throws. The title bar is the only entry stored as a nested binding rather than as a
 * view.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.selsano.www.widget.VapVideoPlayer;
import com.fenlenia.comm.databinding.TitleCommBinding;

public final class ActivityMailboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgVideoCover;

  @NonNull
  public final PlayerView bgVideoPlayer;

  /**
   * btnFetch, btnMailbox and btnSend are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View btnFetch;

  @NonNull
  public final View btnMailbox;

  @NonNull
  public final View btnSend;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final AppCompatImageView ivBtn;

  @NonNull
  public final AppCompatImageView ivRule;

  /**
   * Holds a nested binding for the included title layout, not the view found under R.id.titleView.
   */
  @NonNull
  public final TitleCommBinding titleView;

  @NonNull
  public final VapVideoPlayer vapVideoPlayer;

  private ActivityMailboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgVideoCover, @NonNull PlayerView bgVideoPlayer,
      @NonNull View btnFetch, @NonNull View btnMailbox, @NonNull View btnSend,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBox,
      @NonNull AppCompatImageView ivBtn, @NonNull AppCompatImageView ivRule,
      @NonNull TitleCommBinding titleView, @NonNull VapVideoPlayer vapVideoPlayer) {
    this.rootView = rootView;
    this.bgVideoCover = bgVideoCover;
    this.bgVideoPlayer = bgVideoPlayer;
    this.btnFetch = btnFetch;
    this.btnMailbox = btnMailbox;
    this.btnSend = btnSend;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.ivBtn = ivBtn;
    this.ivRule = ivRule;
    this.titleView = titleView;
    this.vapVideoPlayer = vapVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. If attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMailboxBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break jumps out, the error path reports
    // exactly the ID that failed.
    missingId: {
      id = R.id.bgVideoCover;
      ConstraintLayout bgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (bgVideoCover == null) {
        break missingId;
      }

      id = R.id.bgVideoPlayer;
      PlayerView bgVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bgVideoPlayer == null) {
        break missingId;
      }

      id = R.id.btnFetch;
      View btnFetch = ViewBindings.findChildViewById(rootView, id);
      if (btnFetch == null) {
        break missingId;
      }

      id = R.id.btnMailbox;
      View btnMailbox = ViewBindings.findChildViewById(rootView, id);
      if (btnMailbox == null) {
        break missingId;
      }

      id = R.id.btnSend;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBox;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivRule;
      AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The included layout's root is first found as a plain View and then handed to
      // TitleCommBinding.bind. That binding, not the View, is what the constructor stores.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleCommBinding binding_titleView = TitleCommBinding.bind(titleView);

      // This is the last lookup. Reaching the return below means all eleven children were found.
      id = R.id.vapVideoPlayer;
      VapVideoPlayer vapVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vapVideoPlayer == null) {
        break missingId;
      }

      return new ActivityMailboxBinding((ConstraintLayout) rootView, bgVideoCover, bgVideoPlayer,
          btnFetch, btnMailbox, btnSend, ivBg, ivBox, ivBtn, ivRule, binding_titleView,
          vapVideoPlayer);
    }
    // For example, if ivBox is missing, id holds R.id.ivBox and the message carries its full
    // resource name. Later views such as ivBtn are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
