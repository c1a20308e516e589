/*
 * Binds the dialog_share_poster layout to four typed views: a close image, a BannerViewPager, a
 * content LinearLayoutCompat and a RecyclerView. inflate produces the tree and defers to bind.
 * bind looks up each child under the root, then casts the root to LinearLayoutCompat and stores
 * everything in final fields.
 */
package com.selsano.www.databinding;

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

import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dialogClose;

  @NonNull
  public final BannerViewPager dialogSharePosterBanner;

  @NonNull
  public final LinearLayoutCompat dialogSharePosterContentLayout;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private DialogSharePosterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dialogClose, @NonNull BannerViewPager dialogSharePosterBanner,
      @NonNull LinearLayoutCompat dialogSharePosterContentLayout,
      @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogSharePosterBanner = dialogSharePosterBanner;
    this.dialogSharePosterContentLayout = dialogSharePosterContentLayout;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so this call returns the layout root. The manual addView that
    // follows uses parent directly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dialog_close, banner, content layout, list_recycler. The first that
    // returns null breaks out with id still holding its value. For example, with only
    // list_recycler missing, the first three lookups pass and the message names id/list_recycler.
    missingId: {
      id = R.id.dialog_close;
      AppCompatImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_share_poster_banner;
      BannerViewPager dialogSharePosterBanner = ViewBindings.findChildViewById(rootView, id);
      if (dialogSharePosterBanner == null) {
        break missingId;
      }

      id = R.id.dialog_share_poster_content_layout;
      LinearLayoutCompat dialogSharePosterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSharePosterContentLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      return new DialogSharePosterBinding((LinearLayoutCompat) rootView, dialogClose,
          dialogSharePosterBanner, dialogSharePosterContentLayout, listRecycler);
    }
    // The resources turn the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
