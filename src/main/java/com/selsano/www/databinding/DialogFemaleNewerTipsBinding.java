/*
 * Gives typed access to the dialog_female_newer_tips layout, whose one required child is a
 * BannerViewPager. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * the pager by ID and wraps it with the root, or throws a NullPointerException naming the ID if
 * the pager is absent.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;
import com.zhpan.bannerview.BannerViewPager;

public final class DialogFemaleNewerTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager vpPri;

  private DialogFemaleNewerTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager vpPri) {
    this.rootView = rootView;
    this.vpPri = vpPri;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFemaleNewerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFemaleNewerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so parent only
    // supplies layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_female_newer_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFemaleNewerTipsBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.vpPri;
      BannerViewPager vpPri = ViewBindings.findChildViewById(rootView, id);
      if (vpPri == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException for a root that is not a ConstraintLayout,
      // before any holder is built.
      return new DialogFemaleNewerTipsBinding((ConstraintLayout) rootView, vpPri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
