/*
 * Wraps the views of the dialog_greet_boy layout so callers reach each one through a typed final
 * field instead of repeated lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name, and otherwise hands all the views to the private
 * constructor. The resulting object holds only these view references, and getRoot returns the
 * top-level container.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogGreetBoyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts the
   * passed root to ConstraintLayout, so a layout whose root has another type fails there with
   * ClassCastException rather than with the missing-id message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id below the root; like every public field here it is final and never null once
   * bind returns, because bind throws before constructing the object if any lookup comes back
   * empty.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared as plain View, so the code puts no type constraint on the element with this id;
   * callers that need a specific subtype must cast it themselves.
   */
  @NonNull
  public final View greetBtn;

  /**
   * A ConstraintLayout Group, which applies changes such as visibility to the views it references
   * by id, so toggling it affects those views together rather than a single widget.
   */
  @NonNull
  public final Group group;

  /**
   * If the view carrying this id is of a class other than SVGAImageView, the assignment in bind
   * fails with ClassCastException, not with the missing-id message.
   */
  @NonNull
  public final SVGAImageView ivBg;

  /**
   * Required like every other view here; bind checks it in the same block, so a layout without
   * this id cannot be bound at all, even when the caller never touches the field.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * ivNoTips and noTipsLayout are separate required lookups, so both ids must exist in the layout
   * independently of each other.
   */
  @NonNull
  public final AppCompatImageView ivNoTips;

  @NonNull
  public final LinearLayoutCompat noTipsLayout;

  /**
   * Start of the numbered slots, user1 to user12, each made of the same five views: Ip text,
   * Layout container, Select image, head image and name text. Fields run in the string order of
   * their ids, so slots 10 to 12 come before slot 1.
   */
  @NonNull
  public final AppCompatTextView user10Ip;

  /**
   * Container of slot 10; the other four views of the slot are looked up from rootView, not from
   * this container, so bind does not depend on them being nested inside it.
   */
  @NonNull
  public final ConstraintLayout user10Layout;

  @NonNull
  public final AppCompatImageView user10Select;

  /**
   * Typed as ShapeableImageView from Material Components, unlike the slot's other image,
   * user10Select, which is an AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView user10head;

  @NonNull
  public final AppCompatTextView user10name;

  @NonNull
  public final AppCompatTextView user11Ip;

  @NonNull
  public final ConstraintLayout user11Layout;

  @NonNull
  public final AppCompatImageView user11Select;

  @NonNull
  public final ShapeableImageView user11head;

  @NonNull
  public final AppCompatTextView user11name;

  @NonNull
  public final AppCompatTextView user12Ip;

  @NonNull
  public final ConstraintLayout user12Layout;

  @NonNull
  public final AppCompatImageView user12Select;

  @NonNull
  public final ShapeableImageView user12head;

  @NonNull
  public final AppCompatTextView user12name;

  /**
   * Slot 1 begins here, after slot 12, so the position of a field or constructor argument does not
   * match its slot number.
   */
  @NonNull
  public final AppCompatTextView user1Ip;

  @NonNull
  public final ConstraintLayout user1Layout;

  @NonNull
  public final AppCompatImageView user1Select;

  @NonNull
  public final ShapeableImageView user1head;

  @NonNull
  public final AppCompatTextView user1name;

  @NonNull
  public final AppCompatTextView user2Ip;

  @NonNull
  public final ConstraintLayout user2Layout;

  @NonNull
  public final AppCompatImageView user2Select;

  @NonNull
  public final ShapeableImageView user2head;

  @NonNull
  public final AppCompatTextView user2name;

  @NonNull
  public final AppCompatTextView user3Ip;

  @NonNull
  public final ConstraintLayout user3Layout;

  @NonNull
  public final AppCompatImageView user3Select;

  @NonNull
  public final ShapeableImageView user3head;

  @NonNull
  public final AppCompatTextView user3name;

  @NonNull
  public final AppCompatTextView user4Ip;

  @NonNull
  public final ConstraintLayout user4Layout;

  @NonNull
  public final AppCompatImageView user4Select;

  @NonNull
  public final ShapeableImageView user4head;

  @NonNull
  public final AppCompatTextView user4name;

  @NonNull
  public final AppCompatTextView user5Ip;

  @NonNull
  public final ConstraintLayout user5Layout;

  @NonNull
  public final AppCompatImageView user5Select;

  @NonNull
  public final ShapeableImageView user5head;

  @NonNull
  public final AppCompatTextView user5name;

  @NonNull
  public final AppCompatTextView user6Ip;

  @NonNull
  public final ConstraintLayout user6Layout;

  @NonNull
  public final AppCompatImageView user6Select;

  @NonNull
  public final ShapeableImageView user6head;

  @NonNull
  public final AppCompatTextView user6name;

  @NonNull
  public final AppCompatTextView user7Ip;

  @NonNull
  public final ConstraintLayout user7Layout;

  @NonNull
  public final AppCompatImageView user7Select;

  @NonNull
  public final ShapeableImageView user7head;

  @NonNull
  public final AppCompatTextView user7name;

  @NonNull
  public final AppCompatTextView user8Ip;

  @NonNull
  public final ConstraintLayout user8Layout;

  @NonNull
  public final AppCompatImageView user8Select;

  @NonNull
  public final ShapeableImageView user8head;

  @NonNull
  public final AppCompatTextView user8name;

  @NonNull
  public final AppCompatTextView user9Ip;

  @NonNull
  public final ConstraintLayout user9Layout;

  @NonNull
  public final AppCompatImageView user9Select;

  @NonNull
  public final ShapeableImageView user9head;

  @NonNull
  public final AppCompatTextView user9name;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   * Parameters follow the field order, and the call in bind must match it exactly: many
   * neighbouring parameters share a type, for example user10Ip and user10name are both
   * AppCompatTextView, so a swap would still compile and silently wire the wrong view.
   */
  private DialogGreetBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View greetBtn, @NonNull Group group,
      @NonNull SVGAImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivNoTips, @NonNull LinearLayoutCompat noTipsLayout,
      @NonNull AppCompatTextView user10Ip, @NonNull ConstraintLayout user10Layout,
      @NonNull AppCompatImageView user10Select, @NonNull ShapeableImageView user10head,
      @NonNull AppCompatTextView user10name, @NonNull AppCompatTextView user11Ip,
      @NonNull ConstraintLayout user11Layout, @NonNull AppCompatImageView user11Select,
      @NonNull ShapeableImageView user11head, @NonNull AppCompatTextView user11name,
      @NonNull AppCompatTextView user12Ip, @NonNull ConstraintLayout user12Layout,
      @NonNull AppCompatImageView user12Select, @NonNull ShapeableImageView user12head,
      @NonNull AppCompatTextView user12name, @NonNull AppCompatTextView user1Ip,
      @NonNull ConstraintLayout user1Layout, @NonNull AppCompatImageView user1Select,
      @NonNull ShapeableImageView user1head, @NonNull AppCompatTextView user1name,
      @NonNull AppCompatTextView user2Ip, @NonNull ConstraintLayout user2Layout,
      @NonNull AppCompatImageView user2Select, @NonNull ShapeableImageView user2head,
      @NonNull AppCompatTextView user2name, @NonNull AppCompatTextView user3Ip,
      @NonNull ConstraintLayout user3Layout, @NonNull AppCompatImageView user3Select,
      @NonNull ShapeableImageView user3head, @NonNull AppCompatTextView user3name,
      @NonNull AppCompatTextView user4Ip, @NonNull ConstraintLayout user4Layout,
      @NonNull AppCompatImageView user4Select, @NonNull ShapeableImageView user4head,
      @NonNull AppCompatTextView user4name, @NonNull AppCompatTextView user5Ip,
      @NonNull ConstraintLayout user5Layout, @NonNull AppCompatImageView user5Select,
      @NonNull ShapeableImageView user5head, @NonNull AppCompatTextView user5name,
      @NonNull AppCompatTextView user6Ip, @NonNull ConstraintLayout user6Layout,
      @NonNull AppCompatImageView user6Select, @NonNull ShapeableImageView user6head,
      @NonNull AppCompatTextView user6name, @NonNull AppCompatTextView user7Ip,
      @NonNull ConstraintLayout user7Layout, @NonNull AppCompatImageView user7Select,
      @NonNull ShapeableImageView user7head, @NonNull AppCompatTextView user7name,
      @NonNull AppCompatTextView user8Ip, @NonNull ConstraintLayout user8Layout,
      @NonNull AppCompatImageView user8Select, @NonNull ShapeableImageView user8head,
      @NonNull AppCompatTextView user8name, @NonNull AppCompatTextView user9Ip,
      @NonNull ConstraintLayout user9Layout, @NonNull AppCompatImageView user9Select,
      @NonNull ShapeableImageView user9head, @NonNull AppCompatTextView user9name) {
    // Stores references only; the views stay owned by the inflated hierarchy, and holding this
    // object keeps all of them reachable.
    this.rootView = rootView;
    this.clContent = clContent;
    this.greetBtn = greetBtn;
    this.group = group;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivNoTips = ivNoTips;
    this.noTipsLayout = noTipsLayout;
    this.user10Ip = user10Ip;
    this.user10Layout = user10Layout;
    this.user10Select = user10Select;
    this.user10head = user10head;
    this.user10name = user10name;
    this.user11Ip = user11Ip;
    this.user11Layout = user11Layout;
    this.user11Select = user11Select;
    this.user11head = user11head;
    this.user11name = user11name;
    this.user12Ip = user12Ip;
    this.user12Layout = user12Layout;
    this.user12Select = user12Select;
    this.user12head = user12head;
    this.user12name = user12name;
    this.user1Ip = user1Ip;
    this.user1Layout = user1Layout;
    this.user1Select = user1Select;
    this.user1head = user1head;
    this.user1name = user1name;
    this.user2Ip = user2Ip;
    this.user2Layout = user2Layout;
    this.user2Select = user2Select;
    this.user2head = user2head;
    this.user2name = user2name;
    this.user3Ip = user3Ip;
    this.user3Layout = user3Layout;
    this.user3Select = user3Select;
    this.user3head = user3head;
    this.user3name = user3name;
    this.user4Ip = user4Ip;
    this.user4Layout = user4Layout;
    this.user4Select = user4Select;
    this.user4head = user4head;
    this.user4name = user4name;
    this.user5Ip = user5Ip;
    this.user5Layout = user5Layout;
    this.user5Select = user5Select;
    this.user5head = user5head;
    this.user5name = user5name;
    this.user6Ip = user6Ip;
    this.user6Layout = user6Layout;
    this.user6Select = user6Select;
    this.user6head = user6head;
    this.user6name = user6name;
    this.user7Ip = user7Ip;
    this.user7Layout = user7Layout;
    this.user7Select = user7Select;
    this.user7head = user7head;
    this.user7name = user7name;
    this.user8Ip = user8Ip;
    this.user8Layout = user8Layout;
    this.user8Select = user8Select;
    this.user8head = user8head;
    this.user8name = user8name;
    this.user9Ip = user9Ip;
    this.user9Layout = user9Layout;
    this.user9Select = user9Select;
    this.user9head = user9head;
    this.user9name = user9name;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent the inflater has nothing to
   * build LayoutParams from, so the root's own layout_ attributes are not applied until the root
   * is added to a container.
   */
  @NonNull
  public static DialogGreetBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGreetBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; parent is still given so
    // the inflater can build the root's LayoutParams from it, and attaching happens separately
    // below so that root is the inflated layout itself rather than the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_greet_boy, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root, so a failure here reports an id that
    // dialog_greet_boy lacks.
    return bind(root);
  }

  /**
   * Validates and wraps an existing hierarchy. Each required id is looked up below rootView, and
   * the first lookup that returns null, in the order written, aborts the whole bind; when several
   * views are absent only the first one's name is reported, and a partial binding is never
   * returned.
   */
  @NonNull
  public static DialogGreetBoyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the id that was missing;
    // for example, if clContent and greetBtn are found but group is not, id equals R.id.group when
    // control leaves the block.
    int id;
    // Labeled block used as a single failure exit: every null check breaks to the code after it,
    // and the only normal way out is the return at its end, so the throw is reached only after a
    // failed lookup.
    missingId: {
      id = R.id.clContent;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches; its result type is inferred from the variable, so a view of another class with
      // this id throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Because the variable is typed View, this lookup only checks presence; a view of any class
      // with this id is accepted.
      id = R.id.greetBtn;
      View greetBtn = ViewBindings.findChildViewById(rootView, id);
      if (greetBtn == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SVGAImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoTips;
      AppCompatImageView ivNoTips = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTips == null) {
        break missingId;
      }

      id = R.id.noTipsLayout;
      LinearLayoutCompat noTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTipsLayout == null) {
        break missingId;
      }

      // Slot checks start with user10 because the lookups follow the same id order as the fields.
      // All five views of a slot are required, so removing one of them from the layout makes bind
      // throw until its field, this check and its constructor argument are removed together.
      id = R.id.user10Ip;
      AppCompatTextView user10Ip = ViewBindings.findChildViewById(rootView, id);
      if (user10Ip == null) {
        break missingId;
      }

      id = R.id.user10Layout;
      ConstraintLayout user10Layout = ViewBindings.findChildViewById(rootView, id);
      if (user10Layout == null) {
        break missingId;
      }

      id = R.id.user10Select;
      AppCompatImageView user10Select = ViewBindings.findChildViewById(rootView, id);
      if (user10Select == null) {
        break missingId;
      }

      id = R.id.user10head;
      ShapeableImageView user10head = ViewBindings.findChildViewById(rootView, id);
      if (user10head == null) {
        break missingId;
      }

      id = R.id.user10name;
      AppCompatTextView user10name = ViewBindings.findChildViewById(rootView, id);
      if (user10name == null) {
        break missingId;
      }

      id = R.id.user11Ip;
      AppCompatTextView user11Ip = ViewBindings.findChildViewById(rootView, id);
      if (user11Ip == null) {
        break missingId;
      }

      id = R.id.user11Layout;
      ConstraintLayout user11Layout = ViewBindings.findChildViewById(rootView, id);
      if (user11Layout == null) {
        break missingId;
      }

      id = R.id.user11Select;
      AppCompatImageView user11Select = ViewBindings.findChildViewById(rootView, id);
      if (user11Select == null) {
        break missingId;
      }

      id = R.id.user11head;
      ShapeableImageView user11head = ViewBindings.findChildViewById(rootView, id);
      if (user11head == null) {
        break missingId;
      }

      id = R.id.user11name;
      AppCompatTextView user11name = ViewBindings.findChildViewById(rootView, id);
      if (user11name == null) {
        break missingId;
      }

      id = R.id.user12Ip;
      AppCompatTextView user12Ip = ViewBindings.findChildViewById(rootView, id);
      if (user12Ip == null) {
        break missingId;
      }

      id = R.id.user12Layout;
      ConstraintLayout user12Layout = ViewBindings.findChildViewById(rootView, id);
      if (user12Layout == null) {
        break missingId;
      }

      id = R.id.user12Select;
      AppCompatImageView user12Select = ViewBindings.findChildViewById(rootView, id);
      if (user12Select == null) {
        break missingId;
      }

      id = R.id.user12head;
      ShapeableImageView user12head = ViewBindings.findChildViewById(rootView, id);
      if (user12head == null) {
        break missingId;
      }

      id = R.id.user12name;
      AppCompatTextView user12name = ViewBindings.findChildViewById(rootView, id);
      if (user12name == null) {
        break missingId;
      }

      // From here slots 1 through 9 are checked in numeric order, after slots 10 to 12.
      id = R.id.user1Ip;
      AppCompatTextView user1Ip = ViewBindings.findChildViewById(rootView, id);
      if (user1Ip == null) {
        break missingId;
      }

      id = R.id.user1Layout;
      ConstraintLayout user1Layout = ViewBindings.findChildViewById(rootView, id);
      if (user1Layout == null) {
        break missingId;
      }

      id = R.id.user1Select;
      AppCompatImageView user1Select = ViewBindings.findChildViewById(rootView, id);
      if (user1Select == null) {
        break missingId;
      }

      id = R.id.user1head;
      ShapeableImageView user1head = ViewBindings.findChildViewById(rootView, id);
      if (user1head == null) {
        break missingId;
      }

      id = R.id.user1name;
      AppCompatTextView user1name = ViewBindings.findChildViewById(rootView, id);
      if (user1name == null) {
        break missingId;
      }

      id = R.id.user2Ip;
      AppCompatTextView user2Ip = ViewBindings.findChildViewById(rootView, id);
      if (user2Ip == null) {
        break missingId;
      }

      id = R.id.user2Layout;
      ConstraintLayout user2Layout = ViewBindings.findChildViewById(rootView, id);
      if (user2Layout == null) {
        break missingId;
      }

      id = R.id.user2Select;
      AppCompatImageView user2Select = ViewBindings.findChildViewById(rootView, id);
      if (user2Select == null) {
        break missingId;
      }

      id = R.id.user2head;
      ShapeableImageView user2head = ViewBindings.findChildViewById(rootView, id);
      if (user2head == null) {
        break missingId;
      }

      id = R.id.user2name;
      AppCompatTextView user2name = ViewBindings.findChildViewById(rootView, id);
      if (user2name == null) {
        break missingId;
      }

      id = R.id.user3Ip;
      AppCompatTextView user3Ip = ViewBindings.findChildViewById(rootView, id);
      if (user3Ip == null) {
        break missingId;
      }

      id = R.id.user3Layout;
      ConstraintLayout user3Layout = ViewBindings.findChildViewById(rootView, id);
      if (user3Layout == null) {
        break missingId;
      }

      id = R.id.user3Select;
      AppCompatImageView user3Select = ViewBindings.findChildViewById(rootView, id);
      if (user3Select == null) {
        break missingId;
      }

      id = R.id.user3head;
      ShapeableImageView user3head = ViewBindings.findChildViewById(rootView, id);
      if (user3head == null) {
        break missingId;
      }

      id = R.id.user3name;
      AppCompatTextView user3name = ViewBindings.findChildViewById(rootView, id);
      if (user3name == null) {
        break missingId;
      }

      id = R.id.user4Ip;
      AppCompatTextView user4Ip = ViewBindings.findChildViewById(rootView, id);
      if (user4Ip == null) {
        break missingId;
      }

      id = R.id.user4Layout;
      ConstraintLayout user4Layout = ViewBindings.findChildViewById(rootView, id);
      if (user4Layout == null) {
        break missingId;
      }

      id = R.id.user4Select;
      AppCompatImageView user4Select = ViewBindings.findChildViewById(rootView, id);
      if (user4Select == null) {
        break missingId;
      }

      id = R.id.user4head;
      ShapeableImageView user4head = ViewBindings.findChildViewById(rootView, id);
      if (user4head == null) {
        break missingId;
      }

      id = R.id.user4name;
      AppCompatTextView user4name = ViewBindings.findChildViewById(rootView, id);
      if (user4name == null) {
        break missingId;
      }

      id = R.id.user5Ip;
      AppCompatTextView user5Ip = ViewBindings.findChildViewById(rootView, id);
      if (user5Ip == null) {
        break missingId;
      }

      id = R.id.user5Layout;
      ConstraintLayout user5Layout = ViewBindings.findChildViewById(rootView, id);
      if (user5Layout == null) {
        break missingId;
      }

      id = R.id.user5Select;
      AppCompatImageView user5Select = ViewBindings.findChildViewById(rootView, id);
      if (user5Select == null) {
        break missingId;
      }

      id = R.id.user5head;
      ShapeableImageView user5head = ViewBindings.findChildViewById(rootView, id);
      if (user5head == null) {
        break missingId;
      }

      id = R.id.user5name;
      AppCompatTextView user5name = ViewBindings.findChildViewById(rootView, id);
      if (user5name == null) {
        break missingId;
      }

      id = R.id.user6Ip;
      AppCompatTextView user6Ip = ViewBindings.findChildViewById(rootView, id);
      if (user6Ip == null) {
        break missingId;
      }

      id = R.id.user6Layout;
      ConstraintLayout user6Layout = ViewBindings.findChildViewById(rootView, id);
      if (user6Layout == null) {
        break missingId;
      }

      id = R.id.user6Select;
      AppCompatImageView user6Select = ViewBindings.findChildViewById(rootView, id);
      if (user6Select == null) {
        break missingId;
      }

      id = R.id.user6head;
      ShapeableImageView user6head = ViewBindings.findChildViewById(rootView, id);
      if (user6head == null) {
        break missingId;
      }

      id = R.id.user6name;
      AppCompatTextView user6name = ViewBindings.findChildViewById(rootView, id);
      if (user6name == null) {
        break missingId;
      }

      id = R.id.user7Ip;
      AppCompatTextView user7Ip = ViewBindings.findChildViewById(rootView, id);
      if (user7Ip == null) {
        break missingId;
      }

      id = R.id.user7Layout;
      ConstraintLayout user7Layout = ViewBindings.findChildViewById(rootView, id);
      if (user7Layout == null) {
        break missingId;
      }

      id = R.id.user7Select;
      AppCompatImageView user7Select = ViewBindings.findChildViewById(rootView, id);
      if (user7Select == null) {
        break missingId;
      }

      id = R.id.user7head;
      ShapeableImageView user7head = ViewBindings.findChildViewById(rootView, id);
      if (user7head == null) {
        break missingId;
      }

      id = R.id.user7name;
      AppCompatTextView user7name = ViewBindings.findChildViewById(rootView, id);
      if (user7name == null) {
        break missingId;
      }

      id = R.id.user8Ip;
      AppCompatTextView user8Ip = ViewBindings.findChildViewById(rootView, id);
      if (user8Ip == null) {
        break missingId;
      }

      id = R.id.user8Layout;
      ConstraintLayout user8Layout = ViewBindings.findChildViewById(rootView, id);
      if (user8Layout == null) {
        break missingId;
      }

      id = R.id.user8Select;
      AppCompatImageView user8Select = ViewBindings.findChildViewById(rootView, id);
      if (user8Select == null) {
        break missingId;
      }

      id = R.id.user8head;
      ShapeableImageView user8head = ViewBindings.findChildViewById(rootView, id);
      if (user8head == null) {
        break missingId;
      }

      id = R.id.user8name;
      AppCompatTextView user8name = ViewBindings.findChildViewById(rootView, id);
      if (user8name == null) {
        break missingId;
      }

      id = R.id.user9Ip;
      AppCompatTextView user9Ip = ViewBindings.findChildViewById(rootView, id);
      if (user9Ip == null) {
        break missingId;
      }

      id = R.id.user9Layout;
      ConstraintLayout user9Layout = ViewBindings.findChildViewById(rootView, id);
      if (user9Layout == null) {
        break missingId;
      }

      id = R.id.user9Select;
      AppCompatImageView user9Select = ViewBindings.findChildViewById(rootView, id);
      if (user9Select == null) {
        break missingId;
      }

      id = R.id.user9head;
      ShapeableImageView user9head = ViewBindings.findChildViewById(rootView, id);
      if (user9head == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.user9name;
      AppCompatTextView user9name = ViewBindings.findChildViewById(rootView, id);
      if (user9name == null) {
        break missingId;
      }

      // The cast of rootView is not covered by the missing-id logic, so a root of another type
      // throws ClassCastException here; arguments must line up with the constructor parameters one
      // by one.
      return new DialogGreetBoyBinding((ConstraintLayout) rootView, clContent, greetBtn, group,
          ivBg, ivClose, ivNoTips, noTipsLayout, user10Ip, user10Layout, user10Select, user10head,
          user10name, user11Ip, user11Layout, user11Select, user11head, user11name, user12Ip,
          user12Layout, user12Select, user12head, user12name, user1Ip, user1Layout, user1Select,
          user1head, user1name, user2Ip, user2Layout, user2Select, user2head, user2name, user3Ip,
          user3Layout, user3Select, user3head, user3name, user4Ip, user4Layout, user4Select,
          user4head, user4name, user5Ip, user5Layout, user5Select, user5head, user5name, user6Ip,
          user6Layout, user6Select, user6head, user6name, user7Ip, user7Layout, user7Select,
          user7head, user7name, user8Ip, user8Layout, user8Select, user8head, user8name, user9Ip,
          user9Layout, user9Select, user9head, user9name);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, of the form
    // package:type/entry, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; nothing has been constructed
    // at this point, and callers that want to recover from a mismatched layout must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
