/*
 * Binds the activity_home_boy_filter layout to typed fields: two range sliders with their text and
 * title views, a marriage title, a list, cancel and confirm controls, and the root itself. inflate
 * produces the layout and delegates to bind. bind looks up the ten child views by id in order and
 * throws with the name of the first one missing. Otherwise it passes them, with the root, to the
 * private constructor. The root is exposed twice, through getRoot and through mainRoot, and both
 * refer to the same object.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.selsano.www.R;

public final class ActivityHomeBoyFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeSlider homeBoyFilterAgeSlider;

  @NonNull
  public final AppCompatTextView homeBoyFilterAgeText;

  @NonNull
  public final AppCompatTextView homeBoyFilterAgeTitle;

  @NonNull
  public final MaterialButton homeBoyFilterCancel;

  @NonNull
  public final AppCompatTextView homeBoyFilterConfirm;

  @NonNull
  public final RangeSlider homeBoyFilterHeightSlider;

  @NonNull
  public final AppCompatTextView homeBoyFilterHeightText;

  @NonNull
  public final AppCompatTextView homeBoyFilterHeightTitle;

  @NonNull
  public final AppCompatTextView homeBoyFilterMarriageTitle;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Not a child view: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ActivityHomeBoyFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeSlider homeBoyFilterAgeSlider,
      @NonNull AppCompatTextView homeBoyFilterAgeText,
      @NonNull AppCompatTextView homeBoyFilterAgeTitle,
      @NonNull MaterialButton homeBoyFilterCancel,
      @NonNull AppCompatTextView homeBoyFilterConfirm,
      @NonNull RangeSlider homeBoyFilterHeightSlider,
      @NonNull AppCompatTextView homeBoyFilterHeightText,
      @NonNull AppCompatTextView homeBoyFilterHeightTitle,
      @NonNull AppCompatTextView homeBoyFilterMarriageTitle,
      @NonNull RecyclerView listRecycler,
      @NonNull ConstraintLayout mainRoot) {
    this.rootView = rootView;
    this.homeBoyFilterAgeSlider = homeBoyFilterAgeSlider;
    this.homeBoyFilterAgeText = homeBoyFilterAgeText;
    this.homeBoyFilterAgeTitle = homeBoyFilterAgeTitle;
    this.homeBoyFilterCancel = homeBoyFilterCancel;
    this.homeBoyFilterConfirm = homeBoyFilterConfirm;
    this.homeBoyFilterHeightSlider = homeBoyFilterHeightSlider;
    this.homeBoyFilterHeightText = homeBoyFilterHeightText;
    this.homeBoyFilterHeightTitle = homeBoyFilterHeightTitle;
    this.homeBoyFilterMarriageTitle = homeBoyFilterMarriageTitle;
    this.listRecycler = listRecycler;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBoyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBoyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for the root. Passing false keeps
    // the inflater from attaching the root and returning the parent instead; addView then attaches
    // it when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home_boy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBoyFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out, id names
    // that view. For example, if the age slider, age text and age title are found but
    // home_boy_filter_cancel is not, the remaining six lookups are skipped and the error names the
    // cancel view.
    missingId: {
      id = R.id.home_boy_filter_age_slider;
      RangeSlider homeBoyFilterAgeSlider = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterAgeSlider == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_age_text;
      AppCompatTextView homeBoyFilterAgeText = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterAgeText == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_age_title;
      AppCompatTextView homeBoyFilterAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterAgeTitle == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_cancel;
      MaterialButton homeBoyFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterCancel == null) {
        break missingId;
      }

      // The declared type of each variable must match the view in the layout, or the assignment
      // throws ClassCastException. Here confirm is taken as a text view, while cancel is a
      // MaterialButton.
      id = R.id.home_boy_filter_confirm;
      AppCompatTextView homeBoyFilterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterConfirm == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_height_slider;
      RangeSlider homeBoyFilterHeightSlider = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterHeightSlider == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_height_text;
      AppCompatTextView homeBoyFilterHeightText = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterHeightText == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_height_title;
      AppCompatTextView homeBoyFilterHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterHeightTitle == null) {
        break missingId;
      }

      id = R.id.home_boy_filter_marriage_title;
      AppCompatTextView homeBoyFilterMarriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBoyFilterMarriageTitle == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // No lookup is needed because mainRoot is the root itself, so this step cannot come back
      // null. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainRoot = (ConstraintLayout) rootView;

      return new ActivityHomeBoyFilterBinding((ConstraintLayout) rootView, homeBoyFilterAgeSlider,
          homeBoyFilterAgeText, homeBoyFilterAgeTitle, homeBoyFilterCancel, homeBoyFilterConfirm,
          homeBoyFilterHeightSlider, homeBoyFilterHeightText, homeBoyFilterHeightTitle,
          homeBoyFilterMarriageTitle, listRecycler, mainRoot);
    }
    // getResourceName turns the failing id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
