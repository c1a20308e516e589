/*
 * Wraps an inflated include_match_head layout so that callers get typed references to its
 * ConstraintLayout root, one plain View named circle and twenty ShapeableImageView children named
 * head1 to head20. Control enters through inflate, which builds the view tree and hands it to
 * bind, or goes straight to bind when the tree already exists. bind finds every child and only
 * then calls the private constructor, so each instance holds non-null references from the moment
 * it exists. If any child is absent, no instance is created and bind throws instead. The object
 * keeps no other state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding always points at
 * the single view tree it was built from. Binding a second inflated copy gives a separate instance
 * with separate references.
 */
public final class IncludeMatchHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the view it receives
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circle;

  /**
   * The head fields are declared and passed in lexical order (head1, head10 … head19, head2,
   * head20, head3 …), not numeric order, so code that maps a position to a field must go by name.
   */
  @NonNull
  public final ShapeableImageView head1;

  @NonNull
  public final ShapeableImageView head10;

  @NonNull
  public final ShapeableImageView head11;

  @NonNull
  public final ShapeableImageView head12;

  @NonNull
  public final ShapeableImageView head13;

  @NonNull
  public final ShapeableImageView head14;

  @NonNull
  public final ShapeableImageView head15;

  @NonNull
  public final ShapeableImageView head16;

  @NonNull
  public final ShapeableImageView head17;

  @NonNull
  public final ShapeableImageView head18;

  @NonNull
  public final ShapeableImageView head19;

  @NonNull
  public final ShapeableImageView head2;

  @NonNull
  public final ShapeableImageView head20;

  @NonNull
  public final ShapeableImageView head3;

  @NonNull
  public final ShapeableImageView head4;

  @NonNull
  public final ShapeableImageView head5;

  @NonNull
  public final ShapeableImageView head6;

  @NonNull
  public final ShapeableImageView head7;

  @NonNull
  public final ShapeableImageView head8;

  @NonNull
  public final ShapeableImageView head9;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null. The head arguments are positional and share one type, so swapping two of them
   * compiles and attaches the wrong view to a field.
   */
  private IncludeMatchHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View circle,
      @NonNull ShapeableImageView head1, @NonNull ShapeableImageView head10,
      @NonNull ShapeableImageView head11, @NonNull ShapeableImageView head12,
      @NonNull ShapeableImageView head13, @NonNull ShapeableImageView head14,
      @NonNull ShapeableImageView head15, @NonNull ShapeableImageView head16,
      @NonNull ShapeableImageView head17, @NonNull ShapeableImageView head18,
      @NonNull ShapeableImageView head19, @NonNull ShapeableImageView head2,
      @NonNull ShapeableImageView head20, @NonNull ShapeableImageView head3,
      @NonNull ShapeableImageView head4, @NonNull ShapeableImageView head5,
      @NonNull ShapeableImageView head6, @NonNull ShapeableImageView head7,
      @NonNull ShapeableImageView head8, @NonNull ShapeableImageView head9) {
    this.rootView = rootView;
    this.circle = circle;
    this.head1 = head1;
    this.head10 = head10;
    this.head11 = head11;
    this.head12 = head12;
    this.head13 = head13;
    this.head14 = head14;
    this.head15 = head15;
    this.head16 = head16;
    this.head17 = head17;
    this.head18 = head18;
    this.head19 = head19;
    this.head2 = head2;
    this.head20 = head20;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.head7 = head7;
    this.head8 = head8;
    this.head9 = head9;
  }

  /**
   * Returns exactly the view that was given to bind. After the one-argument inflate, this root has
   * no parent and must be added to a hierarchy by the caller before it is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent to build LayoutParams from, and the root
   * element's layout_ attributes are not applied until a parent assigns params.
   */
  @NonNull
  public static IncludeMatchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used only to build suitable LayoutParams. Attaching is done
   * separately with addView, so attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static IncludeMatchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_match_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only trees made by inflate. rootView itself
   * must be a ConstraintLayout, or the cast after the lookups throws ClassCastException.
   */
  @NonNull
  public static IncludeMatchHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the block exits at the first failure. If both
      // head1 and head3 are missing, id holds R.id.head1 and only head1 is named in the message.
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.head1;
      // findChildViewById is generic and its result is cast on assignment, so a view with this id
      // but of another class throws ClassCastException instead of being reported as missing.
      ShapeableImageView head1 = ViewBindings.findChildViewById(rootView, id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head10;
      ShapeableImageView head10 = ViewBindings.findChildViewById(rootView, id);
      if (head10 == null) {
        break missingId;
      }

      id = R.id.head11;
      ShapeableImageView head11 = ViewBindings.findChildViewById(rootView, id);
      if (head11 == null) {
        break missingId;
      }

      id = R.id.head12;
      ShapeableImageView head12 = ViewBindings.findChildViewById(rootView, id);
      if (head12 == null) {
        break missingId;
      }

      id = R.id.head13;
      ShapeableImageView head13 = ViewBindings.findChildViewById(rootView, id);
      if (head13 == null) {
        break missingId;
      }

      id = R.id.head14;
      ShapeableImageView head14 = ViewBindings.findChildViewById(rootView, id);
      if (head14 == null) {
        break missingId;
      }

      id = R.id.head15;
      ShapeableImageView head15 = ViewBindings.findChildViewById(rootView, id);
      if (head15 == null) {
        break missingId;
      }

      id = R.id.head16;
      ShapeableImageView head16 = ViewBindings.findChildViewById(rootView, id);
      if (head16 == null) {
        break missingId;
      }

      id = R.id.head17;
      ShapeableImageView head17 = ViewBindings.findChildViewById(rootView, id);
      if (head17 == null) {
        break missingId;
      }

      id = R.id.head18;
      ShapeableImageView head18 = ViewBindings.findChildViewById(rootView, id);
      if (head18 == null) {
        break missingId;
      }

      id = R.id.head19;
      ShapeableImageView head19 = ViewBindings.findChildViewById(rootView, id);
      if (head19 == null) {
        break missingId;
      }

      id = R.id.head2;
      ShapeableImageView head2 = ViewBindings.findChildViewById(rootView, id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head20;
      ShapeableImageView head20 = ViewBindings.findChildViewById(rootView, id);
      if (head20 == null) {
        break missingId;
      }

      id = R.id.head3;
      ShapeableImageView head3 = ViewBindings.findChildViewById(rootView, id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head4;
      ShapeableImageView head4 = ViewBindings.findChildViewById(rootView, id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head5;
      ShapeableImageView head5 = ViewBindings.findChildViewById(rootView, id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head6;
      ShapeableImageView head6 = ViewBindings.findChildViewById(rootView, id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.head7;
      ShapeableImageView head7 = ViewBindings.findChildViewById(rootView, id);
      if (head7 == null) {
        break missingId;
      }

      id = R.id.head8;
      ShapeableImageView head8 = ViewBindings.findChildViewById(rootView, id);
      if (head8 == null) {
        break missingId;
      }

      id = R.id.head9;
      ShapeableImageView head9 = ViewBindings.findChildViewById(rootView, id);
      if (head9 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded.
      return new IncludeMatchHeadBinding((ConstraintLayout) rootView, circle, head1, head10, head11,
          head12, head13, head14, head15, head16, head17, head18, head19, head2, head20, head3,
          head4, head5, head6, head7, head8, head9);
    }
    // id still holds the last value assigned before the break, which is the missing id.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on every failed lookup, so bind never returns null. Callers that want to recover must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
