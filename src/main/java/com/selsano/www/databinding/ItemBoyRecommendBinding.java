/*
 * Binds the item_boy_recommend layout, built on a ConstraintLayout root, to 23 typed fields
 * covering text, image, SVGA animation and layout views. inflate builds the tree from the layout
 * and passes it to bind, and bind also accepts a tree inflated elsewhere. bind looks up 22
 * children by ID in a fixed order, stopping at the first one that is absent, and reuses the root
 * itself as itemBoyRecommendRoot. Every field is final and set to a found view once construction
 * succeeds. A missing ID makes bind throw instead of returning a partly filled holder.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemBoyRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot; it points at the same ConstraintLayout as itemBoyRecommendRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView itemAuthStatus;

  @NonNull
  public final AppCompatTextView itemBoyRecommendAge;

  @NonNull
  public final AppCompatTextView itemBoyRecommendBio;

  @NonNull
  public final AppCompatImageView itemBoyRecommendGreet;

  @NonNull
  public final ConstraintLayout itemBoyRecommendGreetLayout;

  @NonNull
  public final SVGAImageView itemBoyRecommendGreetSvga;

  @NonNull
  public final ShapeableImageView itemBoyRecommendHead;

  @NonNull
  public final AppCompatImageView itemBoyRecommendLabel;

  @NonNull
  public final AppCompatTextView itemBoyRecommendName;

  @NonNull
  public final LinearLayoutCompat itemBoyRecommendNameLayout;

  @NonNull
  public final ShapeableImageView itemBoyRecommendPhoto1;

  @NonNull
  public final ShapeableImageView itemBoyRecommendPhoto2;

  @NonNull
  public final ShapeableImageView itemBoyRecommendPhoto3;

  @NonNull
  public final LinearLayoutCompat itemBoyRecommendPhotoLayout;

  @NonNull
  public final ConstraintLayout itemBoyRecommendRoot;

  /**
   * Declared as plain View, so bind accepts any view class under item_online_status without a cast
   * failing.
   */
  @NonNull
  public final View itemOnlineStatus;

  @NonNull
  public final AppCompatImageView ivGreet;

  @NonNull
  public final SVGAImageView ivNewerTips;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivWear;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final SVGAImageView svgaLive;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The call in bind must match these parameters by position, since many share a type. Swapping
   * two ShapeableImageView arguments, for example, would still compile and bind the photos to the
   * wrong fields.
   */
  private ItemBoyRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView itemAuthStatus, @NonNull AppCompatTextView itemBoyRecommendAge,
      @NonNull AppCompatTextView itemBoyRecommendBio,
      @NonNull AppCompatImageView itemBoyRecommendGreet,
      @NonNull ConstraintLayout itemBoyRecommendGreetLayout,
      @NonNull SVGAImageView itemBoyRecommendGreetSvga,
      @NonNull ShapeableImageView itemBoyRecommendHead,
      @NonNull AppCompatImageView itemBoyRecommendLabel,
      @NonNull AppCompatTextView itemBoyRecommendName,
      @NonNull LinearLayoutCompat itemBoyRecommendNameLayout,
      @NonNull ShapeableImageView itemBoyRecommendPhoto1,
      @NonNull ShapeableImageView itemBoyRecommendPhoto2,
      @NonNull ShapeableImageView itemBoyRecommendPhoto3,
      @NonNull LinearLayoutCompat itemBoyRecommendPhotoLayout,
      @NonNull ConstraintLayout itemBoyRecommendRoot, @NonNull View itemOnlineStatus,
      @NonNull AppCompatImageView ivGreet, @NonNull SVGAImageView ivNewerTips,
      @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivWear,
      @NonNull ConstraintLayout llContent, @NonNull SVGAImageView svgaLive) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemAuthStatus = itemAuthStatus;
    this.itemBoyRecommendAge = itemBoyRecommendAge;
    this.itemBoyRecommendBio = itemBoyRecommendBio;
    this.itemBoyRecommendGreet = itemBoyRecommendGreet;
    this.itemBoyRecommendGreetLayout = itemBoyRecommendGreetLayout;
    this.itemBoyRecommendGreetSvga = itemBoyRecommendGreetSvga;
    this.itemBoyRecommendHead = itemBoyRecommendHead;
    this.itemBoyRecommendLabel = itemBoyRecommendLabel;
    this.itemBoyRecommendName = itemBoyRecommendName;
    this.itemBoyRecommendNameLayout = itemBoyRecommendNameLayout;
    this.itemBoyRecommendPhoto1 = itemBoyRecommendPhoto1;
    this.itemBoyRecommendPhoto2 = itemBoyRecommendPhoto2;
    this.itemBoyRecommendPhoto3 = itemBoyRecommendPhoto3;
    this.itemBoyRecommendPhotoLayout = itemBoyRecommendPhotoLayout;
    this.itemBoyRecommendRoot = itemBoyRecommendRoot;
    this.itemOnlineStatus = itemOnlineStatus;
    this.ivGreet = ivGreet;
    this.ivNewerTips = ivNewerTips;
    this.ivVip = ivVip;
    this.ivWear = ivWear;
    this.llContent = llContent;
    this.svgaLive = svgaLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no layout params from a
   * container. Use the three-argument form when the row's size attributes must apply.
   */
  @NonNull
  public static ItemBoyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to generate layout params. Attachment happens
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_boy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the freshly inflated root, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBoyRecommendBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, and
    // the error message after the block reports it.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the throw, and only a
    // full pass reaches the return.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared type. A view with the right ID but a different class therefore throws
      // ClassCastException rather than reaching the missing-ID path.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemAuthStatus;
      AppCompatImageView itemAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthStatus == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_age;
      AppCompatTextView itemBoyRecommendAge = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendAge == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_bio;
      AppCompatTextView itemBoyRecommendBio = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendBio == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_greet;
      AppCompatImageView itemBoyRecommendGreet = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendGreet == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_greet_layout;
      ConstraintLayout itemBoyRecommendGreetLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendGreetLayout == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_greet_svga;
      SVGAImageView itemBoyRecommendGreetSvga = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendGreetSvga == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_head;
      ShapeableImageView itemBoyRecommendHead = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendHead == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_label;
      AppCompatImageView itemBoyRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendLabel == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_name;
      AppCompatTextView itemBoyRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendName == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_name_layout;
      LinearLayoutCompat itemBoyRecommendNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendNameLayout == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_photo1;
      ShapeableImageView itemBoyRecommendPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendPhoto1 == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_photo2;
      ShapeableImageView itemBoyRecommendPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendPhoto2 == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_photo3;
      ShapeableImageView itemBoyRecommendPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendPhoto3 == null) {
        break missingId;
      }

      id = R.id.item_boy_recommend_photo_layout;
      LinearLayoutCompat itemBoyRecommendPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBoyRecommendPhotoLayout == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast runs only after the first fifteen lookups succeed.
      // A ViewGroup root of another class gets through those lookups and fails here with
      // ClassCastException.
      ConstraintLayout itemBoyRecommendRoot = (ConstraintLayout) rootView;

      id = R.id.item_online_status;
      View itemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.ivGreet;
      AppCompatImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.ivNewerTips;
      SVGAImageView ivNewerTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNewerTips == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivWear;
      AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
      if (ivWear == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Last lookup. The order of these checks decides which ID is reported when several are
      // absent: with both ivVip and svgaLive missing, for example, the message names ivVip.
      id = R.id.svgaLive;
      SVGAImageView svgaLive = ViewBindings.findChildViewById(rootView, id);
      if (svgaLive == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, so every argument meets the
      // constructor's @NonNull contract.
      return new ItemBoyRecommendBinding((ConstraintLayout) rootView, guideline, itemAuthStatus,
          itemBoyRecommendAge, itemBoyRecommendBio, itemBoyRecommendGreet,
          itemBoyRecommendGreetLayout, itemBoyRecommendGreetSvga, itemBoyRecommendHead,
          itemBoyRecommendLabel, itemBoyRecommendName, itemBoyRecommendNameLayout,
          itemBoyRecommendPhoto1, itemBoyRecommendPhoto2, itemBoyRecommendPhoto3,
          itemBoyRecommendPhotoLayout, itemBoyRecommendRoot, itemOnlineStatus, ivGreet, ivNewerTips,
          ivVip, ivWear, llContent, svgaLive);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry. A missing
    // ivWear therefore reads as ending in id/ivWear, which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown before any holder exists, so no partly bound instance
    // escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
