/*
 * Keeps typed references to the item_commemorative_medal1 layout: a RecyclerView and two
 * AppCompatTextViews, with the ConstraintLayout root exposed only through getRoot. The inflate
 * methods inflate that layout and pass its root to bind. bind looks up each child by id and throws
 * if any is absent, so a returned binding always has all three fields set.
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

import com.selsano.www.R;

public final class ItemCommemorativeMedal1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemCommemorativeMedal1Binding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvProgress,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommemorativeMedal1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommemorativeMedal1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent, while a
        // non-null parent still gives it proper layout params. Attaching is then done by addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_commemorative_medal1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommemorativeMedal1Binding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Lookups run in the order rvList, tvProgress, tvTitle, and id is updated before each one.
        // If tvProgress and tvTitle are both absent, only tvProgress is named, because the break
        // happens before tvTitle is tried.
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new ItemCommemorativeMedal1Binding((ConstraintLayout) rootView, rvList,
                    tvProgress, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
