/*
 * Binds the recycler_head_photo layout, whose root ConstraintLayout holds one required
 * ShapeableImageView, head_photo. inflate builds the tree and hands its root to bind, which finds
 * that view by id and wraps it with the root in a new instance.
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

public final class RecyclerHeadPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView headPhoto;

    private RecyclerHeadPhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView headPhoto) {
        this.rootView = rootView;
        this.headPhoto = headPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerHeadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerHeadPhotoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root, since attachment is done
        // separately. It must be non-null if attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.recycler_head_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerHeadPhotoBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to R.id.head_photo, which is resolved to its
        // resource name for the exception. Only the views under the root are searched, never the
        // root itself.
        missingId: {
            id = R.id.head_photo;
            ShapeableImageView headPhoto = ViewBindings.findChildViewById(rootView, id);
            if (headPhoto == null) {
                break missingId;
            }

            return new RecyclerHeadPhotoBinding((ConstraintLayout) rootView, headPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
