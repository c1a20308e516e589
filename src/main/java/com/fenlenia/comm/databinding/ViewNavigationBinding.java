/*
 * Wraps the view_navigation layout, a ConstraintLayout holding five tab groups plus a head image
 * and a line, and resolves each named child once into public final fields so callers skip repeated
 * findViewById calls. Either inflate overload builds the layout and hands its root to bind; a
 * caller with a root already inflated can call bind directly. bind is the only caller of the
 * private constructor and throws on the first child it can't find, so a returned binding never
 * holds a null field. The tab groups differ: all five have badge, icon, layout and text views,
 * only tabs 1, 2 and 4 have a top image, and only tabs 2 to 5 have a red view.
 */
package com.fenlenia.comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlenia.comm.R;
import com.fenlenia.comm.widget.BadgeView;

/**
 * Every field is assigned once in the constructor and the class is final, so a binding keeps
 * pointing at the views bind found for as long as it lives.
 */
public final class ViewNavigationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as mainRoot, since
   * bind casts the one passed root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivMsgHead;

  @NonNull
  public final View mainLine;

  /**
   * Not found by id: bind fills it by casting the root itself, so it repeats rootView under a
   * public name.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final BadgeView mainTab1Badge;

  @NonNull
  public final AppCompatImageView mainTab1Icon;

  @NonNull
  public final ConstraintLayout mainTab1Layout;

  @NonNull
  public final AppCompatTextView mainTab1Text;

  /**
   * Only tabs 1, 2 and 4 have a top image; tabs 3 and 5 have no such field, so per-tab code has to
   * handle those two without one.
   */
  @NonNull
  public final AppCompatImageView mainTab1Top;

  @NonNull
  public final BadgeView mainTab2Badge;

  @NonNull
  public final AppCompatImageView mainTab2Icon;

  @NonNull
  public final ConstraintLayout mainTab2Layout;

  /**
   * Tabs 2 to 5 each have a red view; tab 1 has none.
   */
  @NonNull
  public final View mainTab2Red;

  @NonNull
  public final AppCompatTextView mainTab2Text;

  @NonNull
  public final AppCompatImageView mainTab2Top;

  @NonNull
  public final BadgeView mainTab3Badge;

  @NonNull
  public final AppCompatImageView mainTab3Icon;

  @NonNull
  public final ConstraintLayout mainTab3Layout;

  @NonNull
  public final View mainTab3Red;

  @NonNull
  public final AppCompatTextView mainTab3Text;

  @NonNull
  public final BadgeView mainTab4Badge;

  @NonNull
  public final AppCompatImageView mainTab4Icon;

  @NonNull
  public final ConstraintLayout mainTab4Layout;

  @NonNull
  public final View mainTab4Red;

  @NonNull
  public final AppCompatTextView mainTab4Text;

  @NonNull
  public final AppCompatImageView mainTab4Top;

  @NonNull
  public final BadgeView mainTab5Badge;

  @NonNull
  public final AppCompatImageView mainTab5Icon;

  @NonNull
  public final ConstraintLayout mainTab5Layout;

  @NonNull
  public final View mainTab5Red;

  @NonNull
  public final AppCompatTextView mainTab5Text;

  /**
   * Takes 31 views: the root, ivMsgHead, mainLine, mainRoot and 27 tab views (5 each for tabs 1, 3
   * and 5, 6 each for tabs 2 and 4). Only bind calls it, after every lookup has succeeded.
   */
  private ViewNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivMsgHead, @NonNull View mainLine,
      @NonNull ConstraintLayout mainRoot, @NonNull BadgeView mainTab1Badge,
      @NonNull AppCompatImageView mainTab1Icon, @NonNull ConstraintLayout mainTab1Layout,
      @NonNull AppCompatTextView mainTab1Text, @NonNull AppCompatImageView mainTab1Top,
      @NonNull BadgeView mainTab2Badge, @NonNull AppCompatImageView mainTab2Icon,
      @NonNull ConstraintLayout mainTab2Layout, @NonNull View mainTab2Red,
      @NonNull AppCompatTextView mainTab2Text, @NonNull AppCompatImageView mainTab2Top,
      @NonNull BadgeView mainTab3Badge, @NonNull AppCompatImageView mainTab3Icon,
      @NonNull ConstraintLayout mainTab3Layout, @NonNull View mainTab3Red,
      @NonNull AppCompatTextView mainTab3Text, @NonNull BadgeView mainTab4Badge,
      @NonNull AppCompatImageView mainTab4Icon, @NonNull ConstraintLayout mainTab4Layout,
      @NonNull View mainTab4Red, @NonNull AppCompatTextView mainTab4Text,
      @NonNull AppCompatImageView mainTab4Top, @NonNull BadgeView mainTab5Badge,
      @NonNull AppCompatImageView mainTab5Icon, @NonNull ConstraintLayout mainTab5Layout,
      @NonNull View mainTab5Red, @NonNull AppCompatTextView mainTab5Text) {
    this.rootView = rootView;
    this.ivMsgHead = ivMsgHead;
    this.mainLine = mainLine;
    this.mainRoot = mainRoot;
    this.mainTab1Badge = mainTab1Badge;
    this.mainTab1Icon = mainTab1Icon;
    this.mainTab1Layout = mainTab1Layout;
    this.mainTab1Text = mainTab1Text;
    this.mainTab1Top = mainTab1Top;
    this.mainTab2Badge = mainTab2Badge;
    this.mainTab2Icon = mainTab2Icon;
    this.mainTab2Layout = mainTab2Layout;
    this.mainTab2Red = mainTab2Red;
    this.mainTab2Text = mainTab2Text;
    this.mainTab2Top = mainTab2Top;
    this.mainTab3Badge = mainTab3Badge;
    this.mainTab3Icon = mainTab3Icon;
    this.mainTab3Layout = mainTab3Layout;
    this.mainTab3Red = mainTab3Red;
    this.mainTab3Text = mainTab3Text;
    this.mainTab4Badge = mainTab4Badge;
    this.mainTab4Icon = mainTab4Icon;
    this.mainTab4Layout = mainTab4Layout;
    this.mainTab4Red = mainTab4Red;
    this.mainTab4Text = mainTab4Text;
    this.mainTab4Top = mainTab4Top;
    this.mainTab5Badge = mainTab5Badge;
    this.mainTab5Icon = mainTab5Icon;
    this.mainTab5Layout = mainTab5Layout;
    this.mainTab5Red = mainTab5Red;
    this.mainTab5Text = mainTab5Text;
  }

  /**
   * Meets ViewBinding with the narrower ConstraintLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: with no parent, the inflater has nothing to build the root's layout params
   * from, so the caller must supply them when adding the view.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can make layout params for the root; the
   * inflater is always told not to attach, and attaching is done afterwards by addView.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if any of the 29 looked-up children is absent, no binding is made and a
   * NullPointerException names that child. A root that is not a ConstraintLayout instead fails the
   * cast with ClassCastException once the first two lookups have passed.
   */
  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break lands after this block at the error path with id still holding the failing id. For
    // example, if only main_tab2_red is absent, the 10 lookups before it succeed, id is left at
    // R.id.main_tab2_red, and the lookups after it never run.
    missingId: {
      id = R.id.ivMsgHead;
      ShapeableImageView ivMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHead == null) {
        break missingId;
      }

      id = R.id.main_line;
      View mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no id to report; a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      id = R.id.main_tab1_badge;
      BadgeView mainTab1Badge = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1Badge == null) {
        break missingId;
      }

      id = R.id.main_tab1_icon;
      AppCompatImageView mainTab1Icon = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1Icon == null) {
        break missingId;
      }

      id = R.id.main_tab1_layout;
      ConstraintLayout mainTab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1Layout == null) {
        break missingId;
      }

      id = R.id.main_tab1_text;
      AppCompatTextView mainTab1Text = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1Text == null) {
        break missingId;
      }

      id = R.id.main_tab1_top;
      AppCompatImageView mainTab1Top = ViewBindings.findChildViewById(rootView, id);
      if (mainTab1Top == null) {
        break missingId;
      }

      id = R.id.main_tab2_badge;
      BadgeView mainTab2Badge = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Badge == null) {
        break missingId;
      }

      id = R.id.main_tab2_icon;
      AppCompatImageView mainTab2Icon = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Icon == null) {
        break missingId;
      }

      id = R.id.main_tab2_layout;
      ConstraintLayout mainTab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Layout == null) {
        break missingId;
      }

      id = R.id.main_tab2_red;
      View mainTab2Red = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Red == null) {
        break missingId;
      }

      id = R.id.main_tab2_text;
      AppCompatTextView mainTab2Text = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Text == null) {
        break missingId;
      }

      id = R.id.main_tab2_top;
      AppCompatImageView mainTab2Top = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2Top == null) {
        break missingId;
      }

      id = R.id.main_tab3_badge;
      BadgeView mainTab3Badge = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3Badge == null) {
        break missingId;
      }

      id = R.id.main_tab3_icon;
      AppCompatImageView mainTab3Icon = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3Icon == null) {
        break missingId;
      }

      id = R.id.main_tab3_layout;
      ConstraintLayout mainTab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3Layout == null) {
        break missingId;
      }

      id = R.id.main_tab3_red;
      View mainTab3Red = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3Red == null) {
        break missingId;
      }

      id = R.id.main_tab3_text;
      AppCompatTextView mainTab3Text = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3Text == null) {
        break missingId;
      }

      id = R.id.main_tab4_badge;
      BadgeView mainTab4Badge = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Badge == null) {
        break missingId;
      }

      id = R.id.main_tab4_icon;
      AppCompatImageView mainTab4Icon = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Icon == null) {
        break missingId;
      }

      id = R.id.main_tab4_layout;
      ConstraintLayout mainTab4Layout = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Layout == null) {
        break missingId;
      }

      id = R.id.main_tab4_red;
      View mainTab4Red = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Red == null) {
        break missingId;
      }

      id = R.id.main_tab4_text;
      AppCompatTextView mainTab4Text = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Text == null) {
        break missingId;
      }

      id = R.id.main_tab4_top;
      AppCompatImageView mainTab4Top = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4Top == null) {
        break missingId;
      }

      id = R.id.main_tab5_badge;
      BadgeView mainTab5Badge = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5Badge == null) {
        break missingId;
      }

      id = R.id.main_tab5_icon;
      AppCompatImageView mainTab5Icon = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5Icon == null) {
        break missingId;
      }

      id = R.id.main_tab5_layout;
      ConstraintLayout mainTab5Layout = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5Layout == null) {
        break missingId;
      }

      id = R.id.main_tab5_red;
      View mainTab5Red = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5Red == null) {
        break missingId;
      }

      id = R.id.main_tab5_text;
      AppCompatTextView mainTab5Text = ViewBindings.findChildViewById(rootView, id);
      if (mainTab5Text == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root is cast a second time for the private
      // rootView field, giving the same object as mainRoot.
      return new ViewNavigationBinding((ConstraintLayout) rootView, ivMsgHead, mainLine, mainRoot,
          mainTab1Badge, mainTab1Icon, mainTab1Layout, mainTab1Text, mainTab1Top, mainTab2Badge,
          mainTab2Icon, mainTab2Layout, mainTab2Red, mainTab2Text, mainTab2Top, mainTab3Badge,
          mainTab3Icon, mainTab3Layout, mainTab3Red, mainTab3Text, mainTab4Badge, mainTab4Icon,
          mainTab4Layout, mainTab4Red, mainTab4Text, mainTab4Top, mainTab5Badge, mainTab5Icon,
          mainTab5Layout, mainTab5Red, mainTab5Text);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the exception message reads as a layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
