/*
 * Binds the item_user_dynamic_head layout, a ConstraintLayout that holds two sets of views. One
 * set is built around empty-state views: a Group, an icon, a title, a subtitle and a custom
 * layout. The other is a date block with day, month and year text, a nested layout, a Guideline
 * and two line views. Both inflate overloads end in bind. bind looks up all thirteen children by
 * ID in a fixed order and fails on the first one that is missing. Only when every view is found
 * does it pass them all to the private constructor, so every field is non-null once a binding
 * exists.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmeza.custom.widget.CustomConstraintLayout;
import com.selsano.www.R;

public final class ItemUserDynamicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyDian;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, and the
   * layout file defines which views those are.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView emptyIcon;

  /**
   * The lookup result is assigned to this custom type, so a different widget under this ID would
   * fail with ClassCastException in bind.
   */
  @NonNull
  public final CustomConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final AppCompatTextView emptyTitle;

  /**
   * A nested ConstraintLayout separate from the root, found by ID like the other children.
   */
  @NonNull
  public final ConstraintLayout itemDynamicDateLayout;

  @NonNull
  public final AppCompatTextView itemDynamicDay;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still fails if it is
   * absent.
   */
  @NonNull
  public final Guideline itemDynamicGuideline;

  @NonNull
  public final AppCompatTextView itemDynamicMonth;

  @NonNull
  public final AppCompatTextView itemDynamicYear;

  /**
   * Both lines are typed as plain View, so any widget with these IDs is accepted.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  /**
   * Private so instances come only from bind, after all thirteen child lookups have succeeded.
   */
  private ItemUserDynamicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyDian, @NonNull Group emptyGroup,
      @NonNull AppCompatImageView emptyIcon, @NonNull CustomConstraintLayout emptyLayout,
      @NonNull AppCompatTextView emptySubtitle, @NonNull AppCompatTextView emptyTitle,
      @NonNull ConstraintLayout itemDynamicDateLayout, @NonNull AppCompatTextView itemDynamicDay,
      @NonNull Guideline itemDynamicGuideline, @NonNull AppCompatTextView itemDynamicMonth,
      @NonNull AppCompatTextView itemDynamicYear, @NonNull View lineHorizontal,
      @NonNull View lineVertical) {
    this.rootView = rootView;
    this.emptyDian = emptyDian;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.itemDynamicDateLayout = itemDynamicDateLayout;
    this.itemDynamicDay = itemDynamicDay;
    this.itemDynamicGuideline = itemDynamicGuideline;
    this.itemDynamicMonth = itemDynamicMonth;
    this.itemDynamicYear = itemDynamicYear;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_dynamic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, control breaks out to the error below.
    int id;
    // The lookups run in field order. If emptyDian through emptyTitle are found but
    // itemDynamicDateLayout is absent, the error names itemDynamicDateLayout even when later views
    // are also missing.
    missingId: {
      id = R.id.emptyDian;
      AppCompatImageView emptyDian = ViewBindings.findChildViewById(rootView, id);
      if (emptyDian == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // Group is looked up like any other child, so it must exist in the tree and carry this ID.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      CustomConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.itemDynamicDateLayout;
      ConstraintLayout itemDynamicDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicDateLayout == null) {
        break missingId;
      }

      id = R.id.itemDynamicDay;
      AppCompatTextView itemDynamicDay = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicDay == null) {
        break missingId;
      }

      id = R.id.itemDynamicGuideline;
      // The Guideline lookup needs the guideline to be in the view tree, not just declared as a
      // constraint target.
      Guideline itemDynamicGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicGuideline == null) {
        break missingId;
      }

      id = R.id.itemDynamicMonth;
      AppCompatTextView itemDynamicMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMonth == null) {
        break missingId;
      }

      id = R.id.itemDynamicYear;
      AppCompatTextView itemDynamicYear = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicYear == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a ConstraintLayout as the
      // top-level view.
      return new ItemUserDynamicHeadBinding((ConstraintLayout) rootView, emptyDian, emptyGroup,
          emptyIcon, emptyLayout, emptySubtitle, emptyTitle, itemDynamicDateLayout, itemDynamicDay,
          itemDynamicGuideline, itemDynamicMonth, itemDynamicYear, lineHorizontal, lineVertical);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null, and it is turned
    // into its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
