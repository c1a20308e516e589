/*
 * Wraps the activity_login_auth_three layout, whose root is a LinearLayoutCompat, and holds typed
 * references to the root and to fourteen of its child views. Callers can inflate the layout
 * through one of the two inflate overloads, or they can pass an already inflated view to bind.
 * Both paths end in bind, which looks up every child by id and then builds the object through the
 * private constructor. A returned binding therefore has every field non-null, and a layout lacking
 * any listed id makes bind throw instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * Instances come only from bind, because the constructor is private. Every view field is final and
 * set once, so a binding stays tied to the view tree it was made from.
 */
public final class ActivityLoginAuthThreeBinding implements ViewBinding {
    /**
     * The layout's top view, exposed through getRoot. Bind casts the passed view to
     * LinearLayoutCompat, so the layout root must be of that type.
     */
    private final LinearLayoutCompat rootView;

    public final AppCompatTextView loginAuthFailedTip;

    public final AppCompatTextView loginAuthKeFu;

    public final AppCompatImageView loginAuthOneCircuit;

    public final AppCompatTextView loginAuthOneSubtitle;

    public final AppCompatTextView loginAuthOneTitle;

    public final ShapeableImageView loginAuthPicture;

    public final AppCompatTextView loginAuthPictureBtn;

    public final AppCompatTextView loginAuthSubmit;

    public final AppCompatTextView loginAuthTip1;

    public final AppCompatTextView loginAuthTip2;

    public final ShapeableImageView loginAuthVerified;

    public final AppCompatTextView loginAuthVerifiedBtn;

    public final AppCompatTextView titleBackTv;

    /**
     * Looked up below the root by id like the other children, so it is a different view from
     * rootView even though both are LinearLayoutCompat.
     */
    public final LinearLayoutCompat titleLayout;

    /**
     * Only stores the references. All null checks happen in bind before this runs.
     */
    private ActivityLoginAuthThreeBinding(LinearLayoutCompat rootView,
                                          AppCompatTextView loginAuthFailedTip,
                                          AppCompatTextView loginAuthKeFu,
                                          AppCompatImageView loginAuthOneCircuit,
                                          AppCompatTextView loginAuthOneSubtitle,
                                          AppCompatTextView loginAuthOneTitle,
                                          ShapeableImageView loginAuthPicture,
                                          AppCompatTextView loginAuthPictureBtn,
                                          AppCompatTextView loginAuthSubmit,
                                          AppCompatTextView loginAuthTip1,
                                          AppCompatTextView loginAuthTip2,
                                          ShapeableImageView loginAuthVerified,
                                          AppCompatTextView loginAuthVerifiedBtn,
                                          AppCompatTextView titleBackTv,
                                          LinearLayoutCompat titleLayout) {
        this.rootView = rootView;
        this.loginAuthFailedTip = loginAuthFailedTip;
        this.loginAuthKeFu = loginAuthKeFu;
        this.loginAuthOneCircuit = loginAuthOneCircuit;
        this.loginAuthOneSubtitle = loginAuthOneSubtitle;
        this.loginAuthOneTitle = loginAuthOneTitle;
        this.loginAuthPicture = loginAuthPicture;
        this.loginAuthPictureBtn = loginAuthPictureBtn;
        this.loginAuthSubmit = loginAuthSubmit;
        this.loginAuthTip1 = loginAuthTip1;
        this.loginAuthTip2 = loginAuthTip2;
        this.loginAuthVerified = loginAuthVerified;
        this.loginAuthVerifiedBtn = loginAuthVerifiedBtn;
        this.titleBackTv = titleBackTv;
        this.titleLayout = titleLayout;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginAuthThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginAuthThreeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The attach argument is fixed at false, so the inflater only uses parent for the root's
        // layout params and leaves attaching to the next step. Passing attachToParent as true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_auth_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attachment, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginAuthThreeBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the id whose view was not
        // found.
        int id;
        // Labelled block: every failed lookup breaks out to the throw below, and the return inside
        // is reached only when all fourteen views exist. Lookups run in the order written and stop
        // at the first miss, so only one id is reported even if several are absent.
        missingId: {
            id = R.id.login_auth_failed_tip;
            AppCompatTextView loginAuthFailedTip = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthFailedTip == null) {
                break missingId;
            }

            id = R.id.loginAuthKeFu;
            AppCompatTextView loginAuthKeFu = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthKeFu == null) {
                break missingId;
            }

            id = R.id.login_auth_one_circuit;
            AppCompatImageView loginAuthOneCircuit = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthOneCircuit == null) {
                break missingId;
            }

            id = R.id.login_auth_one_subtitle;
            AppCompatTextView loginAuthOneSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthOneSubtitle == null) {
                break missingId;
            }

            id = R.id.login_auth_one_title;
            AppCompatTextView loginAuthOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthOneTitle == null) {
                break missingId;
            }

            id = R.id.login_auth_picture;
            ShapeableImageView loginAuthPicture = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPicture == null) {
                break missingId;
            }

            id = R.id.login_auth_picture_btn;
            AppCompatTextView loginAuthPictureBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureBtn == null) {
                break missingId;
            }

            id = R.id.login_auth_submit;
            AppCompatTextView loginAuthSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthSubmit == null) {
                break missingId;
            }

            id = R.id.login_auth_tip1;
            AppCompatTextView loginAuthTip1 = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthTip1 == null) {
                break missingId;
            }

            id = R.id.login_auth_tip2;
            AppCompatTextView loginAuthTip2 = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthTip2 == null) {
                break missingId;
            }

            id = R.id.login_auth_verified;
            ShapeableImageView loginAuthVerified = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerified == null) {
                break missingId;
            }

            id = R.id.login_auth_verified_btn;
            AppCompatTextView loginAuthVerifiedBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthVerifiedBtn == null) {
                break missingId;
            }

            id = R.id.titleBackTv;
            AppCompatTextView titleBackTv = ViewBindings.findChildViewById(rootView, id);
            if (titleBackTv == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast comes last, after all children are found. A root that is not a
            // LinearLayoutCompat fails here with ClassCastException rather than with the
            // missing-view error.
            return new ActivityLoginAuthThreeBinding((LinearLayoutCompat) rootView,
                    loginAuthFailedTip,
                    loginAuthKeFu,
                    loginAuthOneCircuit,
                    loginAuthOneSubtitle,
                    loginAuthOneTitle,
                    loginAuthPicture,
                    loginAuthPictureBtn,
                    loginAuthSubmit,
                    loginAuthTip1,
                    loginAuthTip2,
                    loginAuthVerified,
                    loginAuthVerifiedBtn,
                    titleBackTv,
                    titleLayout);
        }

        // getResourceName turns the int id into its package:type/name form. For example, if
        // login_auth_tip1 is absent, id still holds R.id.login_auth_tip1, and the message ends
        // with the package followed by :id/login_auth_tip1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
