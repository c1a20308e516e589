/*
 * Binds the dialog_live_wish layout to typed, non-null references: its root ConstraintLayout and
 * 32 child views, so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks up every child id in turn under the root and either
 * builds the object through the private constructor or throws on the first id it cannot find. An
 * instance holds nothing but these final view references, set once and never changed. A binding is
 * tied to the single view tree it was built from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.fenlenia.tbs.widget.TbsWebView;

/**
 * Implements ViewBinding so code that accepts any binding can reach the root through getRoot.
 * Because the constructor is private, instances come only from inflate or bind.
 */
public final class DialogLiveWishBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout; bind casts
   * the incoming root view to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and holds a view that bind has already found. None is ever
   * null for the life of the binding, so callers need no null check before using them.
   */
  @NonNull
  public final AppCompatTextView dialogWishAssistance;

  @NonNull
  public final AppCompatTextView dialogWishAssistance2;

  @NonNull
  public final ConstraintLayout dialogWishAssistanceLayout;

  /**
   * One of two RecyclerView fields, along with dialogWishList. The binding only supplies the
   * views, so the caller must attach any adapter or layout manager.
   */
  @NonNull
  public final RecyclerView dialogWishAssistanceList;

  /**
   * Typed as SwitchCompat. If the view with this id in the layout is of an unrelated class, bind
   * fails with a ClassCastException at the lookup, not with the missing-view error.
   */
  @NonNull
  public final SwitchCompat dialogWishAutoSwitch;

  @NonNull
  public final AppCompatImageView dialogWishBack;

  @NonNull
  public final LinearLayoutCompat dialogWishBottomLayout;

  @NonNull
  public final AppCompatTextView dialogWishClose;

  @NonNull
  public final AppCompatTextView dialogWishConfirm;

  @NonNull
  public final ConstraintLayout dialogWishContentLayout;

  /**
   * Four ShapeableImageView fields follow, dialogWishHead through dialogWishHead3. Each has its
   * own id and its own lookup in bind, and a missing one is reported on its own.
   */
  @NonNull
  public final ShapeableImageView dialogWishHead;

  @NonNull
  public final ShapeableImageView dialogWishHead1;

  @NonNull
  public final ShapeableImageView dialogWishHead2;

  @NonNull
  public final ShapeableImageView dialogWishHead3;

  @NonNull
  public final AppCompatTextView dialogWishIntegral;

  @NonNull
  public final ConstraintLayout dialogWishLayout1;

  @NonNull
  public final ConstraintLayout dialogWishLayout2;

  @NonNull
  public final ConstraintLayout dialogWishLayout3;

  @NonNull
  public final RecyclerView dialogWishList;

  @NonNull
  public final AppCompatTextView dialogWishName;

  @NonNull
  public final LinearLayoutCompat dialogWishNameLayout;

  @NonNull
  public final AppCompatImageView dialogWishNextImg;

  @NonNull
  public final AppCompatTextView dialogWishOpen;

  @NonNull
  public final AppCompatTextView dialogWishRefresh;

  @NonNull
  public final AppCompatImageView dialogWishRule;

  /**
   * Typed as TbsWebView from an external widget library. For bind to succeed, the layout must
   * declare that class or a subclass under this id.
   */
  @NonNull
  public final TbsWebView dialogWishRuleWeb;

  @NonNull
  public final LinearLayoutCompat dialogWishSubtitleLayout;

  @NonNull
  public final AppCompatTextView dialogWishTitle;

  @NonNull
  public final AppCompatImageView dialogWishTitleImg1;

  @NonNull
  public final AppCompatImageView dialogWishTitleImg2;

  @NonNull
  public final AppCompatImageView dialogWishTitleImg3;

  @NonNull
  public final AppCompatTextView dialogWishUpdate;

  /**
   * Only stores the arguments. All lookup and checking happens in bind before this is called, so
   * every argument is already known to be non-null.
   */
  private DialogLiveWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogWishAssistance,
      @NonNull AppCompatTextView dialogWishAssistance2,
      @NonNull ConstraintLayout dialogWishAssistanceLayout,
      @NonNull RecyclerView dialogWishAssistanceList, @NonNull SwitchCompat dialogWishAutoSwitch,
      @NonNull AppCompatImageView dialogWishBack,
      @NonNull LinearLayoutCompat dialogWishBottomLayout,
      @NonNull AppCompatTextView dialogWishClose, @NonNull AppCompatTextView dialogWishConfirm,
      @NonNull ConstraintLayout dialogWishContentLayout,
      @NonNull ShapeableImageView dialogWishHead, @NonNull ShapeableImageView dialogWishHead1,
      @NonNull ShapeableImageView dialogWishHead2, @NonNull ShapeableImageView dialogWishHead3,
      @NonNull AppCompatTextView dialogWishIntegral,
      @NonNull ConstraintLayout dialogWishLayout1,
      @NonNull ConstraintLayout dialogWishLayout2,
      @NonNull ConstraintLayout dialogWishLayout3, @NonNull RecyclerView dialogWishList,
      @NonNull AppCompatTextView dialogWishName,
      @NonNull LinearLayoutCompat dialogWishNameLayout,
      @NonNull AppCompatImageView dialogWishNextImg, @NonNull AppCompatTextView dialogWishOpen,
      @NonNull AppCompatTextView dialogWishRefresh, @NonNull AppCompatImageView dialogWishRule,
      @NonNull TbsWebView dialogWishRuleWeb,
      @NonNull LinearLayoutCompat dialogWishSubtitleLayout,
      @NonNull AppCompatTextView dialogWishTitle,
      @NonNull AppCompatImageView dialogWishTitleImg1,
      @NonNull AppCompatImageView dialogWishTitleImg2,
      @NonNull AppCompatImageView dialogWishTitleImg3,
      @NonNull AppCompatTextView dialogWishUpdate) {
    this.rootView = rootView;
    this.dialogWishAssistance = dialogWishAssistance;
    this.dialogWishAssistance2 = dialogWishAssistance2;
    this.dialogWishAssistanceLayout = dialogWishAssistanceLayout;
    this.dialogWishAssistanceList = dialogWishAssistanceList;
    this.dialogWishAutoSwitch = dialogWishAutoSwitch;
    this.dialogWishBack = dialogWishBack;
    this.dialogWishBottomLayout = dialogWishBottomLayout;
    this.dialogWishClose = dialogWishClose;
    this.dialogWishConfirm = dialogWishConfirm;
    this.dialogWishContentLayout = dialogWishContentLayout;
    this.dialogWishHead = dialogWishHead;
    this.dialogWishHead1 = dialogWishHead1;
    this.dialogWishHead2 = dialogWishHead2;
    this.dialogWishHead3 = dialogWishHead3;
    this.dialogWishIntegral = dialogWishIntegral;
    this.dialogWishLayout1 = dialogWishLayout1;
    this.dialogWishLayout2 = dialogWishLayout2;
    this.dialogWishLayout3 = dialogWishLayout3;
    this.dialogWishList = dialogWishList;
    this.dialogWishName = dialogWishName;
    this.dialogWishNameLayout = dialogWishNameLayout;
    this.dialogWishNextImg = dialogWishNextImg;
    this.dialogWishOpen = dialogWishOpen;
    this.dialogWishRefresh = dialogWishRefresh;
    this.dialogWishRule = dialogWishRule;
    this.dialogWishRuleWeb = dialogWishRuleWeb;
    this.dialogWishSubtitleLayout = dialogWishSubtitleLayout;
    this.dialogWishTitle = dialogWishTitle;
    this.dialogWishTitleImg1 = dialogWishTitleImg1;
    this.dialogWishTitleImg2 = dialogWishTitleImg2;
    this.dialogWishTitleImg3 = dialogWishTitleImg3;
    this.dialogWishUpdate = dialogWishUpdate;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the top view of the
   * inflated layout. This is the view to set as a dialog's content or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without a container to resolve its layout
   * parameters against, and nothing is attached.
   */
  @NonNull
  public static DialogLiveWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without attaching it. Because of this, inflate returns the layout's own root rather
    // than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_live_wish, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. With false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveWishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, the labeled block jumps straight to the error path after it, with id
    // still holding the id that failed. Only the return inside the block is reached when all 32
    // views were found.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // missing.
      id = R.id.dialogWishAssistance;
      // findChildViewById searches the descendants of rootView for this id. A null result means
      // the inflated layout has no view with it.
      AppCompatTextView dialogWishAssistance = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAssistance == null) {
        break missingId;
      }

      id = R.id.dialogWishAssistance2;
      AppCompatTextView dialogWishAssistance2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAssistance2 == null) {
        break missingId;
      }

      id = R.id.dialogWishAssistanceLayout;
      ConstraintLayout dialogWishAssistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAssistanceLayout == null) {
        break missingId;
      }

      id = R.id.dialogWishAssistanceList;
      RecyclerView dialogWishAssistanceList = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAssistanceList == null) {
        break missingId;
      }

      id = R.id.dialogWishAutoSwitch;
      SwitchCompat dialogWishAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishAutoSwitch == null) {
        break missingId;
      }

      id = R.id.dialogWishBack;
      AppCompatImageView dialogWishBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishBack == null) {
        break missingId;
      }

      id = R.id.dialogWishBottomLayout;
      LinearLayoutCompat dialogWishBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialogWishClose;
      AppCompatTextView dialogWishClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishClose == null) {
        break missingId;
      }

      id = R.id.dialogWishConfirm;
      AppCompatTextView dialogWishConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishConfirm == null) {
        break missingId;
      }

      id = R.id.dialogWishContentLayout;
      ConstraintLayout dialogWishContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogWishHead;
      ShapeableImageView dialogWishHead = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishHead == null) {
        break missingId;
      }

      id = R.id.dialogWishHead1;
      ShapeableImageView dialogWishHead1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishHead1 == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, if dialogWishHead2 and dialogWishUpdate were both absent, the first
      // 12 lookups succeed. The 13th breaks with id set to R.id.dialogWishHead2, and
      // dialogWishUpdate is never checked.
      id = R.id.dialogWishHead2;
      ShapeableImageView dialogWishHead2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishHead2 == null) {
        break missingId;
      }

      id = R.id.dialogWishHead3;
      ShapeableImageView dialogWishHead3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishHead3 == null) {
        break missingId;
      }

      id = R.id.dialogWishIntegral;
      AppCompatTextView dialogWishIntegral = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishIntegral == null) {
        break missingId;
      }

      id = R.id.dialogWishLayout1;
      ConstraintLayout dialogWishLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishLayout1 == null) {
        break missingId;
      }

      id = R.id.dialogWishLayout2;
      ConstraintLayout dialogWishLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishLayout2 == null) {
        break missingId;
      }

      id = R.id.dialogWishLayout3;
      ConstraintLayout dialogWishLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishLayout3 == null) {
        break missingId;
      }

      id = R.id.dialogWishList;
      RecyclerView dialogWishList = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishList == null) {
        break missingId;
      }

      id = R.id.dialogWishName;
      AppCompatTextView dialogWishName = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishName == null) {
        break missingId;
      }

      id = R.id.dialogWishNameLayout;
      LinearLayoutCompat dialogWishNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishNameLayout == null) {
        break missingId;
      }

      id = R.id.dialogWishNextImg;
      AppCompatImageView dialogWishNextImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishNextImg == null) {
        break missingId;
      }

      id = R.id.dialogWishOpen;
      AppCompatTextView dialogWishOpen = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishOpen == null) {
        break missingId;
      }

      id = R.id.dialogWishRefresh;
      AppCompatTextView dialogWishRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishRefresh == null) {
        break missingId;
      }

      id = R.id.dialogWishRule;
      AppCompatImageView dialogWishRule = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishRule == null) {
        break missingId;
      }

      id = R.id.dialogWishRuleWeb;
      TbsWebView dialogWishRuleWeb = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishRuleWeb == null) {
        break missingId;
      }

      id = R.id.dialogWishSubtitleLayout;
      LinearLayoutCompat dialogWishSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.dialogWishTitle;
      AppCompatTextView dialogWishTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishTitle == null) {
        break missingId;
      }

      id = R.id.dialogWishTitleImg1;
      AppCompatImageView dialogWishTitleImg1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishTitleImg1 == null) {
        break missingId;
      }

      id = R.id.dialogWishTitleImg2;
      AppCompatImageView dialogWishTitleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishTitleImg2 == null) {
        break missingId;
      }

      id = R.id.dialogWishTitleImg3;
      AppCompatImageView dialogWishTitleImg3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishTitleImg3 == null) {
        break missingId;
      }

      // The last of the 32 lookups. Once it passes, every local passed to the constructor below is
      // non-null.
      id = R.id.dialogWishUpdate;
      AppCompatTextView dialogWishUpdate = ViewBindings.findChildViewById(rootView, id);
      if (dialogWishUpdate == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is itself a ConstraintLayout. Any other root
      // class throws ClassCastException here, even after all children were found.
      return new DialogLiveWishBinding((ConstraintLayout) rootView, dialogWishAssistance,
          dialogWishAssistance2, dialogWishAssistanceLayout, dialogWishAssistanceList,
          dialogWishAutoSwitch, dialogWishBack, dialogWishBottomLayout, dialogWishClose,
          dialogWishConfirm, dialogWishContentLayout, dialogWishHead, dialogWishHead1,
          dialogWishHead2, dialogWishHead3, dialogWishIntegral, dialogWishLayout1, dialogWishLayout2,
          dialogWishLayout3, dialogWishList, dialogWishName, dialogWishNameLayout, dialogWishNextImg,
          dialogWishOpen, dialogWishRefresh, dialogWishRule, dialogWishRuleWeb,
          dialogWishSubtitleLayout, dialogWishTitle, dialogWishTitleImg1, dialogWishTitleImg2,
          dialogWishTitleImg3, dialogWishUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing dialogWishHead2 yields a name ending in id/dialogWishHead2, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view surfaces to callers as this NullPointerException. No
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
