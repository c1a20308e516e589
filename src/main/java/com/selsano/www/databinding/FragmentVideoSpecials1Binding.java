/*
 * Binds the thirteen child views of the fragment_video_specials1 layout, under a ConstraintLayout
 * root, to typed final fields. inflate creates the view tree and may add it to a parent, and bind
 * resolves each id in declaration order. bind builds the binding only when all are found. At the
 * first missing id, bind leaves a labelled block and throws an exception naming that id, so
 * callers get either a complete binding or no binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selsano.www.R;
import com.selsano.www.widget.EmptyView2;
import com.fenlenia.comm.widget.ViewPager2Container;

public final class FragmentVideoSpecials1Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView2 emptyView;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  @NonNull
  public final AppCompatImageView ivCoinIcon;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout llConfirm;

  @NonNull
  public final LinearLayoutCompat llDiscount;

  @NonNull
  public final LinearLayoutCompat llRefresh;

  @NonNull
  public final AppCompatTextView tvBtnText;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPriceNow;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final ViewPager2Container vp2Container;

  @NonNull
  public final ViewPager2 vpList;

  /**
   * Private and called only from bind, after each of the thirteen lookups has passed its null
   * check.
   */
  private FragmentVideoSpecials1Binding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView2 emptyView, @NonNull AppCompatImageView ivBtnIcon,
      @NonNull AppCompatImageView ivCoinIcon, @NonNull AppCompatImageView ivTitle,
      @NonNull ConstraintLayout llConfirm, @NonNull LinearLayoutCompat llDiscount,
      @NonNull LinearLayoutCompat llRefresh, @NonNull AppCompatTextView tvBtnText,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvPriceNow,
      @NonNull AppCompatTextView tvPriceOriginal, @NonNull ViewPager2Container vp2Container,
      @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.ivTitle = ivTitle;
    this.llConfirm = llConfirm;
    this.llDiscount = llDiscount;
    this.llRefresh = llRefresh;
    this.tvBtnText = tvBtnText;
    this.tvDiscount = tvDiscount;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOriginal = tvPriceOriginal;
    this.vp2Container = vp2Container;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSpecials1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSpecials1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_video_specials1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSpecials1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block with id left at that view's id; the return at its
    // end runs only when all lookups succeed.
    missingId: {
      id = R.id.emptyView;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its generic result is cast on assignment.
      EmptyView2 emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBtnIcon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.ivCoinIcon;
      AppCompatImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      ConstraintLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayoutCompat llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayoutCompat llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      AppCompatTextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceNow;
      AppCompatTextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      AppCompatTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.vp2Container;
      // Looked up from rootView like every other view, so vpList below is found wherever it sits
      // in the tree, whether or not it is inside this container.
      ViewPager2Container vp2Container = ViewBindings.findChildViewById(rootView, id);
      if (vp2Container == null) {
        break missingId;
      }

      id = R.id.vpList;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other class
      // throws ClassCastException instead of the missing-view exception.
      return new FragmentVideoSpecials1Binding((ConstraintLayout) rootView, emptyView, ivBtnIcon,
          ivCoinIcon, ivTitle, llConfirm, llDiscount, llRefresh, tvBtnText, tvDiscount, tvPriceNow,
          tvPriceOriginal, vp2Container, vpList);
    }
    // For example, if tvDiscount is absent, the eight lookups before it succeed, id holds
    // R.id.tvDiscount here, and the name ends in ":id/tvDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later lookups are skipped once one returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
