/*
 * Inflates or wraps the fragment_msg layout. It exposes the ConstraintLayout root, an included
 * notice layout wrapped in IncludeFloatMsgNoticeSystemBinding, two image views, a MagicIndicator,
 * a ViewPager and a HighQualityRecommendView. bind looks these up in declaration order, stops at
 * the first missing id and throws with its name. The private constructor runs only when all six
 * are found. Nothing here connects tabIndicator to tabViewPager; that is left to the caller.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.selsano.www.widget.HighQualityRecommendView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout. Its children are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final IncludeFloatMsgNoticeSystemBinding msgNoticeTipsLayout;

  @NonNull
  public final AppCompatImageView msgTabIgnore;

  @NonNull
  public final AppCompatImageView msgTabSort;

  /**
   * tabIndicator and tabViewPager are found independently, and no adapter or navigator is set on
   * either.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager tabViewPager;

  @NonNull
  public final HighQualityRecommendView viewHighQuality;

  private FragmentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFloatMsgNoticeSystemBinding msgNoticeTipsLayout,
      @NonNull AppCompatImageView msgTabIgnore, @NonNull AppCompatImageView msgTabSort,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager tabViewPager,
      @NonNull HighQualityRecommendView viewHighQuality) {
    this.rootView = rootView;
    this.msgNoticeTipsLayout = msgNoticeTipsLayout;
    this.msgTabIgnore = msgTabIgnore;
    this.msgTabSort = msgTabSort;
    this.tabIndicator = tabIndicator;
    this.tabViewPager = tabViewPager;
    this.viewHighQuality = viewHighQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. Attaching happens only through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so the message after a break names the first absent
    // view. For example, with msgNoticeTipsLayout present but msg_tab_ignore absent, the error
    // names msg_tab_ignore and the later four lookups never run.
    int id;
    missingId: {
      id = R.id.msgNoticeTipsLayout;
      View msgNoticeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeTipsLayout == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups, so the nested binding is built
      // even if a later view turns out to be missing.
      IncludeFloatMsgNoticeSystemBinding binding_msgNoticeTipsLayout = IncludeFloatMsgNoticeSystemBinding.bind(msgNoticeTipsLayout);

      // The XML id msg_tab_ignore maps to the field msgTabIgnore, unlike msgTabSort, whose id
      // matches the field name.
      id = R.id.msg_tab_ignore;
      AppCompatImageView msgTabIgnore = ViewBindings.findChildViewById(rootView, id);
      if (msgTabIgnore == null) {
        break missingId;
      }

      id = R.id.msgTabSort;
      AppCompatImageView msgTabSort = ViewBindings.findChildViewById(rootView, id);
      if (msgTabSort == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabViewPager;
      ViewPager tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.viewHighQuality;
      HighQualityRecommendView viewHighQuality = ViewBindings.findChildViewById(rootView, id);
      if (viewHighQuality == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root element throws ClassCastException
      // here.
      return new FragmentMsgBinding((ConstraintLayout) rootView, binding_msgNoticeTipsLayout,
          msgTabIgnore, msgTabSort, tabIndicator, tabViewPager, viewHighQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
