/*
 * Gives typed access to the seven views of the activity_login_auth_camera layout, whose root is a
 * ConstraintLayout. An inflate overload creates the tree and delegates to bind. bind resolves each
 * ID in declaration order and stops at the first one that is absent, throwing with that ID's
 * resource name.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ActivityLoginAuthCameraBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView btnConfirm;

    public final AppCompatTextView btnReset;

    public final AppCompatImageView btnTakePicture;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView previewImg;

    public final FrameLayout previewLayout;

    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only with non-null views, so callers can use every public field
     * without a null check.
     */
    private ActivityLoginAuthCameraBinding(ConstraintLayout rootView, AppCompatTextView btnConfirm,
            AppCompatTextView btnReset, AppCompatImageView btnTakePicture, AppCompatImageView ivBack,
            AppCompatImageView previewImg, FrameLayout previewLayout, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnReset = btnReset;
        this.btnTakePicture = btnTakePicture;
        this.ivBack = ivBack;
        this.previewImg = previewImg;
        this.previewLayout = previewLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginAuthCameraBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach; the root then has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginAuthCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that bind gets the layout's own root. Attaching is
        // done separately below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_auth_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any of the seven IDs is absent from rootView's descendants,
     * and ClassCastException if rootView is not a ConstraintLayout.
     */
    public static ActivityLoginAuthCameraBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out to the same exit; the id variable, assigned just before
        // each lookup, is what tells the exit which view was absent.
        missingId: {
            id = R.id.btnConfirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnReset;
            AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnTakePicture;
            AppCompatImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.previewImg;
            AppCompatImageView previewImg = ViewBindings.findChildViewById(rootView, id);
            if (previewImg == null) {
                break missingId;
            }

            id = R.id.previewLayout;
            FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityLoginAuthCameraBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
                    btnTakePicture, ivBack, previewImg, previewLayout, tvTitle);
        }
        // Example: with btnConfirm and btnReset present but btnTakePicture absent, the third check
        // breaks with id equal to R.id.btnTakePicture, so that name appears in the message. Views
        // checked after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
