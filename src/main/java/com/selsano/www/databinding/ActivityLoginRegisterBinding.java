/*
 * Holds typed references to the views of the activity_login_register layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root to bind directly.
 * bind looks up each of the eighteen required child views by ID, and the private constructor
 * stores them with the root in final fields that are never reassigned. If any ID is not found, no
 * binding is created and an exception names the missing ID.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts the view it is given
   * to NestedScrollView, so a root of any other type fails with a ClassCastException before a
   * binding exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor and is non-null by construction,
   * because bind reaches the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final AppCompatTextView loginRegisterAge;

  @NonNull
  public final LinearLayoutCompat loginRegisterAgeLayout;

  @NonNull
  public final AppCompatEditText loginRegisterInvite;

  @NonNull
  public final LinearLayoutCompat loginRegisterInviteLayout;

  @NonNull
  public final View loginRegisterLine1;

  @NonNull
  public final View loginRegisterLine2;

  @NonNull
  public final View loginRegisterLine3;

  @NonNull
  public final AppCompatEditText loginRegisterName;

  @NonNull
  public final LinearLayoutCompat loginRegisterNameLayout;

  /**
   * This ConstraintLayout is found by ID among the descendants of the root, so it is a separate
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout loginRegisterRoot;

  @NonNull
  public final AppCompatImageView loginRegisterSexMan;

  @NonNull
  public final AppCompatTextView loginRegisterSexTip;

  @NonNull
  public final AppCompatTextView loginRegisterSexTitle;

  @NonNull
  public final AppCompatImageView loginRegisterSexWoman;

  @NonNull
  public final AppCompatTextView loginRegisterSubmit;

  @NonNull
  public final AppCompatTextView loginRegisterSubtitle;

  @NonNull
  public final AppCompatTextView loginRegisterTitle;

  @NonNull
  public final Space statusBarView;

  /**
   * Private, so a binding can only come from bind, which makes sure every argument was found. The
   * arguments follow the same order as the fields.
   */
  private ActivityLoginRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView loginRegisterAge,
      @NonNull LinearLayoutCompat loginRegisterAgeLayout,
      @NonNull AppCompatEditText loginRegisterInvite,
      @NonNull LinearLayoutCompat loginRegisterInviteLayout, @NonNull View loginRegisterLine1,
      @NonNull View loginRegisterLine2, @NonNull View loginRegisterLine3,
      @NonNull AppCompatEditText loginRegisterName,
      @NonNull LinearLayoutCompat loginRegisterNameLayout,
      @NonNull ConstraintLayout loginRegisterRoot,
      @NonNull AppCompatImageView loginRegisterSexMan,
      @NonNull AppCompatTextView loginRegisterSexTip,
      @NonNull AppCompatTextView loginRegisterSexTitle,
      @NonNull AppCompatImageView loginRegisterSexWoman,
      @NonNull AppCompatTextView loginRegisterSubmit,
      @NonNull AppCompatTextView loginRegisterSubtitle,
      @NonNull AppCompatTextView loginRegisterTitle, @NonNull Space statusBarView) {
    this.rootView = rootView;
    this.loginRegisterAge = loginRegisterAge;
    this.loginRegisterAgeLayout = loginRegisterAgeLayout;
    this.loginRegisterInvite = loginRegisterInvite;
    this.loginRegisterInviteLayout = loginRegisterInviteLayout;
    this.loginRegisterLine1 = loginRegisterLine1;
    this.loginRegisterLine2 = loginRegisterLine2;
    this.loginRegisterLine3 = loginRegisterLine3;
    this.loginRegisterName = loginRegisterName;
    this.loginRegisterNameLayout = loginRegisterNameLayout;
    this.loginRegisterRoot = loginRegisterRoot;
    this.loginRegisterSexMan = loginRegisterSexMan;
    this.loginRegisterSexTip = loginRegisterSexTip;
    this.loginRegisterSexTitle = loginRegisterSexTitle;
    this.loginRegisterSexWoman = loginRegisterSexWoman;
    this.loginRegisterSubmit = loginRegisterSubmit;
    this.loginRegisterSubtitle = loginRegisterSubtitle;
    this.loginRegisterTitle = loginRegisterTitle;
    this.statusBarView = statusBarView;
  }

  /**
   * Returns the same view that was passed to bind, typed as NestedScrollView instead of the plain
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout root's parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Asking the inflater to attach would return the parent instead
    // of the layout root, and bind needs the layout root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the first view
    // that was missing.
    int id;
    // The labeled block works as an early exit. Each failed lookup breaks out to the error code
    // after the block, and only a run in which all eighteen lookups succeed returns from inside
    // it.
    missingId: {
      id = R.id.login_register_age;
      AppCompatTextView loginRegisterAge = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterAge == null) {
        break missingId;
      }

      id = R.id.login_register_age_layout;
      LinearLayoutCompat loginRegisterAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterAgeLayout == null) {
        break missingId;
      }

      id = R.id.login_register_invite;
      AppCompatEditText loginRegisterInvite = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterInvite == null) {
        break missingId;
      }

      id = R.id.login_register_invite_layout;
      LinearLayoutCompat loginRegisterInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterInviteLayout == null) {
        break missingId;
      }

      id = R.id.login_register_line1;
      View loginRegisterLine1 = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterLine1 == null) {
        break missingId;
      }

      id = R.id.login_register_line2;
      View loginRegisterLine2 = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterLine2 == null) {
        break missingId;
      }

      id = R.id.login_register_line3;
      View loginRegisterLine3 = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterLine3 == null) {
        break missingId;
      }

      id = R.id.loginRegisterName;
      AppCompatEditText loginRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterName == null) {
        break missingId;
      }

      id = R.id.login_register_name_layout;
      LinearLayoutCompat loginRegisterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterNameLayout == null) {
        break missingId;
      }

      id = R.id.login_register_root;
      ConstraintLayout loginRegisterRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterRoot == null) {
        break missingId;
      }

      id = R.id.loginRegisterSexMan;
      AppCompatImageView loginRegisterSexMan = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSexMan == null) {
        break missingId;
      }

      id = R.id.login_register_sex_tip;
      AppCompatTextView loginRegisterSexTip = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSexTip == null) {
        break missingId;
      }

      id = R.id.login_register_sex_title;
      AppCompatTextView loginRegisterSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSexTitle == null) {
        break missingId;
      }

      id = R.id.loginRegisterSexWoman;
      AppCompatImageView loginRegisterSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSexWoman == null) {
        break missingId;
      }

      id = R.id.loginRegisterSubmit;
      AppCompatTextView loginRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.login_register_subtitle;
      AppCompatTextView loginRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.login_register_title;
      AppCompatTextView loginRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTitle == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      Space statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the inflated root is a
      // NestedScrollView.
      return new ActivityLoginRegisterBinding((NestedScrollView) rootView, loginRegisterAge,
          loginRegisterAgeLayout, loginRegisterInvite, loginRegisterInviteLayout,
          loginRegisterLine1, loginRegisterLine2, loginRegisterLine3, loginRegisterName,
          loginRegisterNameLayout, loginRegisterRoot, loginRegisterSexMan, loginRegisterSexTip,
          loginRegisterSexTitle, loginRegisterSexWoman, loginRegisterSubmit, loginRegisterSubtitle,
          loginRegisterTitle, statusBarView);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if every view
    // up to login_register_invite_layout's predecessor is found but login_register_invite is
    // absent, id still holds R.id.login_register_invite and the message ends with that resource
    // name. Later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the @NonNull promise that
    // inflate and bind make.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
