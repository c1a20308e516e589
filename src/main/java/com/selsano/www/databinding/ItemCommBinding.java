/*
 * Keeps typed references to the children of the item_comm layout: a SwitchCompat, a plain View and
 * an AppCompatTextView, with the ConstraintLayout root returned by getRoot. Both inflate methods
 * inflate that layout and hand its root to bind. bind finds each child by id and builds the holder
 * only when all three are present, so the final public fields of a returned instance are never
 * null.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

public final class ItemCommBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat itemSwitch;

    @NonNull
    public final View itemSwitchClick;

    @NonNull
    public final AppCompatTextView itemTitle;

    private ItemCommBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat itemSwitch,
            @NonNull View itemSwitchClick, @NonNull AppCompatTextView itemTitle) {
        this.rootView = rootView;
        this.itemSwitch = itemSwitch;
        this.itemSwitchClick = itemSwitchClick;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflated layout root comes back instead of the
        // parent. A given parent still supplies layout params, and the manual addView below does
        // the attaching. A true attachToParent with a null parent fails at that addView.
        View root = inflater.inflate(R.layout.item_comm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // id is set before each lookup, so a break leaves id on the first missing view. For
        // example, if itemSwitch is found but itemSwitchClick is not, the exception text ends with
        // the resource name of itemSwitchClick, and itemTitle is never searched.
        missingId: {
            id = R.id.itemSwitch;
            SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch == null) {
                break missingId;
            }

            id = R.id.itemSwitchClick;
            View itemSwitchClick = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitchClick == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemCommBinding((ConstraintLayout) rootView, itemSwitch, itemSwitchClick, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
