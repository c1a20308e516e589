/*
 * Gives typed access to the five views of the activity_login_auth_picture layout: four text views
 * and one image view under a ConstraintLayout root. The inflate overloads produce the view tree
 * and hand its root to bind. bind checks each ID in a fixed order and either builds the binding or
 * throws for the first absent ID. All fields are final, so a binding stays tied to the tree it was
 * made from.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLoginAuthPictureBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView loginAuthPictureCamera;

    public final AppCompatImageView loginAuthPictureExample;

    public final AppCompatTextView loginAuthPictureSubmit;

    public final AppCompatTextView loginAuthPictureSubtitle;

    public final AppCompatTextView loginAuthPictureTitle;

    /**
     * Private because bind is the only path in, so fields are set only after every view was found.
     */
    private ActivityLoginAuthPictureBinding(ConstraintLayout rootView,
            AppCompatTextView loginAuthPictureCamera, AppCompatImageView loginAuthPictureExample,
            AppCompatTextView loginAuthPictureSubmit, AppCompatTextView loginAuthPictureSubtitle,
            AppCompatTextView loginAuthPictureTitle) {
        this.rootView = rootView;
        this.loginAuthPictureCamera = loginAuthPictureCamera;
        this.loginAuthPictureExample = loginAuthPictureExample;
        this.loginAuthPictureSubmit = loginAuthPictureSubmit;
        this.loginAuthPictureSubtitle = loginAuthPictureSubtitle;
        this.loginAuthPictureTitle = loginAuthPictureTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginAuthPictureBinding inflate(LayoutInflater inflater) {
        // Shorthand for a null parent and no attach; the root receives no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginAuthPictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's root, which bind needs.
        // When attachToParent is true the root is added to parent afterwards, so parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.activity_login_auth_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginAuthPictureBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its ID in id and breaks out on null, so the exit code below
        // always reports the ID that failed first.
        missingId: {
            id = R.id.login_auth_picture_camera;
            AppCompatTextView loginAuthPictureCamera = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureCamera == null) {
                break missingId;
            }

            id = R.id.login_auth_picture_example;
            AppCompatImageView loginAuthPictureExample = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureExample == null) {
                break missingId;
            }

            id = R.id.login_auth_picture_submit;
            AppCompatTextView loginAuthPictureSubmit = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureSubmit == null) {
                break missingId;
            }

            id = R.id.login_auth_picture_subtitle;
            AppCompatTextView loginAuthPictureSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureSubtitle == null) {
                break missingId;
            }

            id = R.id.login_auth_picture_title;
            AppCompatTextView loginAuthPictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginAuthPictureTitle == null) {
                break missingId;
            }

            // rootView is cast here, after the child lookups, so a root of the wrong type fails
            // with ClassCastException only once every child was found.
            return new ActivityLoginAuthPictureBinding((ConstraintLayout) rootView,
                    loginAuthPictureCamera, loginAuthPictureExample, loginAuthPictureSubmit,
                    loginAuthPictureSubtitle, loginAuthPictureTitle);
        }
        // Example: if only login_auth_picture_title is absent, the first four checks pass and the
        // fifth breaks with id at R.id.login_auth_picture_title. That name is then put into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
