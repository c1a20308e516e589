/*
 * Gives typed access to the eighteen public view fields of the dialog_gift layout. inflate builds
 * the tree and hands its root to bind, which looks up seventeen children by ID in a fixed order
 * and takes clParent straight from the root. A null lookup breaks out at once, and bind throws a
 * NullPointerException naming that ID, so a DialogGiftBinding exists only when every view was
 * found. The holder only carries references; it sets up none of the banners, indicators, pager or
 * list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.selsano.www.R;
import com.selsano.www.widget.ChatBannerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogGiftBinding implements ViewBinding {
  /**
   * The same object as clParent: both come from casting the root in bind, so getRoot and clParent
   * return the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager activeBanner;

  @NonNull
  public final ConstraintLayout activeBannerLayout;

  @NonNull
  public final IndicatorView activeIndicator;

  @NonNull
  public final ChatBannerView bannerGiftWish;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not looked up by ID: bind assigns the root itself, so it is never null once a binding exists
   * and never appears in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayoutCompat dialogGiftCountLayout;

  @NonNull
  public final AppCompatTextView dialogGiftFreeGold;

  @NonNull
  public final AppCompatTextView dialogGiftGold;

  @NonNull
  public final AppCompatImageView dialogGiftGoldIcon;

  @NonNull
  public final AppCompatImageView dialogGiftRecharge;

  @NonNull
  public final LinearLayoutCompat dialogGiftRechargeLayout;

  @NonNull
  public final AppCompatTextView dialogGiftSend;

  @NonNull
  public final MagicIndicator dialogGiftTabIndicator;

  @NonNull
  public final LinearLayoutCompat dialogGiftTabLayout;

  @NonNull
  public final ViewPager dialogGiftTabPager;

  @NonNull
  public final MaterialButton ivLoveLetter;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Every field is final and assigned one to one, so the set of views is fixed for the life of the
   * binding.
   */
  private DialogGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager activeBanner, @NonNull ConstraintLayout activeBannerLayout,
      @NonNull IndicatorView activeIndicator, @NonNull ChatBannerView bannerGiftWish,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clParent,
      @NonNull LinearLayoutCompat dialogGiftCountLayout,
      @NonNull AppCompatTextView dialogGiftFreeGold, @NonNull AppCompatTextView dialogGiftGold,
      @NonNull AppCompatImageView dialogGiftGoldIcon, @NonNull AppCompatImageView dialogGiftRecharge,
      @NonNull LinearLayoutCompat dialogGiftRechargeLayout,
      @NonNull AppCompatTextView dialogGiftSend,
      @NonNull MagicIndicator dialogGiftTabIndicator,
      @NonNull LinearLayoutCompat dialogGiftTabLayout, @NonNull ViewPager dialogGiftTabPager,
      @NonNull MaterialButton ivLoveLetter, @NonNull RecyclerView listRecycler) {
    this.rootView = rootView;
    this.activeBanner = activeBanner;
    this.activeBannerLayout = activeBannerLayout;
    this.activeIndicator = activeIndicator;
    this.bannerGiftWish = bannerGiftWish;
    this.clContent = clContent;
    this.clParent = clParent;
    this.dialogGiftCountLayout = dialogGiftCountLayout;
    this.dialogGiftFreeGold = dialogGiftFreeGold;
    this.dialogGiftGold = dialogGiftGold;
    this.dialogGiftGoldIcon = dialogGiftGoldIcon;
    this.dialogGiftRecharge = dialogGiftRecharge;
    this.dialogGiftRechargeLayout = dialogGiftRechargeLayout;
    this.dialogGiftSend = dialogGiftSend;
    this.dialogGiftTabIndicator = dialogGiftTabIndicator;
    this.dialogGiftTabLayout = dialogGiftTabLayout;
    this.dialogGiftTabPager = dialogGiftTabPager;
    this.ivLoveLetter = ivLoveLetter;
    this.listRecycler = listRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to the flag check
    // below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookup order decides which ID the error names when several are missing. For example, with
    // both activeIndicator and list_recycler absent, bind stops at activeIndicator, the third
    // lookup, and never searches for list_recycler.
    missingId: {
      id = R.id.activeBanner;
      BannerViewPager activeBanner = ViewBindings.findChildViewById(rootView, id);
      if (activeBanner == null) {
        break missingId;
      }

      id = R.id.activeBannerLayout;
      ConstraintLayout activeBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeBannerLayout == null) {
        break missingId;
      }

      id = R.id.activeIndicator;
      IndicatorView activeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeIndicator == null) {
        break missingId;
      }

      id = R.id.bannerGiftWish;
      ChatBannerView bannerGiftWish = ViewBindings.findChildViewById(rootView, id);
      if (bannerGiftWish == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root serves as clParent, so id is not updated here and keeps R.id.clContent. No break
      // can follow this step, because the cast either succeeds or throws ClassCastException.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here the IDs use snake_case resource names while the fields use camelCase. A missing
      // view therefore shows up in the error as, for example, id/dialog_gift_count_layout rather
      // than under its field name.
      id = R.id.dialog_gift_count_layout;
      LinearLayoutCompat dialogGiftCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftCountLayout == null) {
        break missingId;
      }

      id = R.id.dialog_gift_free_gold;
      AppCompatTextView dialogGiftFreeGold = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftFreeGold == null) {
        break missingId;
      }

      id = R.id.dialog_gift_gold;
      AppCompatTextView dialogGiftGold = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftGold == null) {
        break missingId;
      }

      id = R.id.dialog_gift_gold_icon;
      AppCompatImageView dialogGiftGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftGoldIcon == null) {
        break missingId;
      }

      id = R.id.dialog_gift_recharge;
      AppCompatImageView dialogGiftRecharge = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftRecharge == null) {
        break missingId;
      }

      id = R.id.dialog_gift_recharge_layout;
      LinearLayoutCompat dialogGiftRechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftRechargeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_gift_send;
      AppCompatTextView dialogGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftSend == null) {
        break missingId;
      }

      id = R.id.dialog_gift_tab_indicator;
      MagicIndicator dialogGiftTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftTabIndicator == null) {
        break missingId;
      }

      id = R.id.dialog_gift_tab_layout;
      LinearLayoutCompat dialogGiftTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftTabLayout == null) {
        break missingId;
      }

      id = R.id.dialog_gift_tab_pager;
      ViewPager dialogGiftTabPager = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftTabPager == null) {
        break missingId;
      }

      // ivLoveLetter must be a MaterialButton in the layout; a view of another type under this ID
      // fails the assignment with ClassCastException.
      id = R.id.ivLoveLetter;
      MaterialButton ivLoveLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveLetter == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held as clParent.
      return new DialogGiftBinding((ConstraintLayout) rootView, activeBanner, activeBannerLayout,
          activeIndicator, bannerGiftWish, clContent, clParent, dialogGiftCountLayout,
          dialogGiftFreeGold, dialogGiftGold, dialogGiftGoldIcon, dialogGiftRecharge,
          dialogGiftRechargeLayout, dialogGiftSend, dialogGiftTabIndicator, dialogGiftTabLayout,
          dialogGiftTabPager, ivLoveLetter, listRecycler);
    }
    // Only reached via break, so id names the first failed lookup; getResourceName gives it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
