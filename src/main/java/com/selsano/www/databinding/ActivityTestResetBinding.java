/*
 * Binds the activity_test_reset layout to typed fields: a NestedScrollView root and 23
 * AppCompatButton fields, btn1 to btn23. Both inflate overloads lead into bind, which looks up
 * each button by id in order. It builds an instance only when all 23 are found, and the first
 * missing id ends the lookup with a NullPointerException naming that id. After construction every
 * field is final and non-null, so callers need not recheck them.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityTestResetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the passed view to NestedScrollView, so
   * the layout's root must be that type.
   */
  private final NestedScrollView rootView;

  /**
   * Each button field is public and final, and its value comes only from bind, which found it
   * under the root.
   */
  public final AppCompatButton btn1;

  public final AppCompatButton btn2;

  public final AppCompatButton btn3;

  public final AppCompatButton btn4;

  public final AppCompatButton btn5;

  public final AppCompatButton btn6;

  public final AppCompatButton btn7;

  public final AppCompatButton btn8;

  public final AppCompatButton btn9;

  public final AppCompatButton btn10;

  public final AppCompatButton btn11;

  public final AppCompatButton btn12;

  public final AppCompatButton btn13;

  public final AppCompatButton btn14;

  public final AppCompatButton btn15;

  public final AppCompatButton btn16;

  public final AppCompatButton btn17;

  public final AppCompatButton btn18;

  public final AppCompatButton btn19;

  public final AppCompatButton btn20;

  public final AppCompatButton btn21;

  public final AppCompatButton btn22;

  public final AppCompatButton btn23;

  /**
   * Private, so instances come only from bind, which passes the buttons in the same order as the
   * fields.
   */
  private ActivityTestResetBinding(NestedScrollView rootView, AppCompatButton btn1, AppCompatButton btn2, AppCompatButton btn3, AppCompatButton btn4, AppCompatButton btn5, AppCompatButton btn6, AppCompatButton btn7, AppCompatButton btn8, AppCompatButton btn9, AppCompatButton btn10, AppCompatButton btn11, AppCompatButton btn12, AppCompatButton btn13, AppCompatButton btn14, AppCompatButton btn15, AppCompatButton btn16, AppCompatButton btn17, AppCompatButton btn18, AppCompatButton btn19, AppCompatButton btn20, AppCompatButton btn21, AppCompatButton btn22, AppCompatButton btn23) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btn10 = btn10;
    this.btn11 = btn11;
    this.btn12 = btn12;
    this.btn13 = btn13;
    this.btn14 = btn14;
    this.btn15 = btn15;
    this.btn16 = btn16;
    this.btn17 = btn17;
    this.btn18 = btn18;
    this.btn19 = btn19;
    this.btn20 = btn20;
    this.btn21 = btn21;
    this.btn22 = btn22;
    this.btn23 = btn23;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ActivityTestResetBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  public static ActivityTestResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. A given parent still supplies
    // layout params, while attaching is left to attachToParent. With attachToParent true and a
    // null parent, addView is called on null and throws.
    View root = inflater.inflate(R.layout.activity_test_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestResetBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // below. Only a full run of all 23 lookups reaches the constructor.
    missingId: {
      id = R.id.btn1;
      // findChildViewById searches the root's children by id and returns null when none matches,
      // which the check right after turns into a break.
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      AppCompatButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      AppCompatButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      AppCompatButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      AppCompatButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn10;
      AppCompatButton btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn11;
      AppCompatButton btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn12;
      AppCompatButton btn12 = ViewBindings.findChildViewById(rootView, id);
      if (btn12 == null) {
        break missingId;
      }

      id = R.id.btn13;
      AppCompatButton btn13 = ViewBindings.findChildViewById(rootView, id);
      if (btn13 == null) {
        break missingId;
      }

      id = R.id.btn14;
      AppCompatButton btn14 = ViewBindings.findChildViewById(rootView, id);
      if (btn14 == null) {
        break missingId;
      }

      id = R.id.btn15;
      AppCompatButton btn15 = ViewBindings.findChildViewById(rootView, id);
      if (btn15 == null) {
        break missingId;
      }

      id = R.id.btn16;
      AppCompatButton btn16 = ViewBindings.findChildViewById(rootView, id);
      if (btn16 == null) {
        break missingId;
      }

      id = R.id.btn17;
      AppCompatButton btn17 = ViewBindings.findChildViewById(rootView, id);
      if (btn17 == null) {
        break missingId;
      }

      id = R.id.btn18;
      AppCompatButton btn18 = ViewBindings.findChildViewById(rootView, id);
      if (btn18 == null) {
        break missingId;
      }

      id = R.id.btn19;
      AppCompatButton btn19 = ViewBindings.findChildViewById(rootView, id);
      if (btn19 == null) {
        break missingId;
      }

      id = R.id.btn20;
      AppCompatButton btn20 = ViewBindings.findChildViewById(rootView, id);
      if (btn20 == null) {
        break missingId;
      }

      id = R.id.btn21;
      AppCompatButton btn21 = ViewBindings.findChildViewById(rootView, id);
      if (btn21 == null) {
        break missingId;
      }

      id = R.id.btn22;
      AppCompatButton btn22 = ViewBindings.findChildViewById(rootView, id);
      if (btn22 == null) {
        break missingId;
      }

      id = R.id.btn23;
      AppCompatButton btn23 = ViewBindings.findChildViewById(rootView, id);
      if (btn23 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even after every
      // button was found.
      return new ActivityTestResetBinding((NestedScrollView) rootView, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn20, btn21, btn22, btn23);
    }
    // The String missingId shares its name with the block label; Java keeps labels and variables
    // apart, so both can exist. getResourceName turns the stored int id into its resource name, so
    // a failed btn7 lookup reports the name of R.id.btn7.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
