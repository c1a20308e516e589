/*
 * Wraps the item_chat_story_left layout in a binding whose final fields hold thirteen children
 * looked up by resource id. The inflate overloads inflate the layout and pass the root to bind;
 * bind checks each child in order and throws on the first one it cannot find, so construction only
 * succeeds with every field filled. Several children use snake_case ids such as item_chat_head,
 * while their fields are camelCase, so searches should use the id names used in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.www.R;

/**
 * item_chat_story_left 布局的 ViewBinding
 */
public final class ItemChatStoryLeftBinding implements ViewBinding {
    /**
     * The root view of the ViewBinding.
     */
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.clGift, the first id bind checks, so a layout missing it fails before any
     * other lookup.
     */
    public final ConstraintLayout clGift;

    /**
     * Comes from R.id.item_chat_content_layout, not a camelCase id, unlike the same-named field in
     * the share-dynamic bindings.
     */
    public final LinearLayoutCompat itemChatContentLayout;

    public final ShapeableImageView itemChatHead;

    public final AppCompatImageView itemChatIcon;

    public final AppCompatImageView itemChatSelect;

    public final AppCompatTextView itemChatTime;

    public final AppCompatTextView itemChatTip;

    public final LinearLayoutCompat itemChatTipLayout;

    public final AppCompatImageView ivState;

    public final AppCompatImageView ivWear;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvGoDetails;

    public final AppCompatTextView tvReBack;

    /**
     * bind is the only caller and has already rejected null for each of the thirteen children,
     * whatever the parameter annotations say.
     */
    private ItemChatStoryLeftBinding(@NonNull ConstraintLayout rootView, ConstraintLayout clGift,
                                     @NonNull LinearLayoutCompat itemChatContentLayout, ShapeableImageView itemChatHead,
                                     AppCompatImageView itemChatIcon, @NonNull AppCompatImageView itemChatSelect,
                                     @NonNull AppCompatTextView itemChatTime, AppCompatTextView itemChatTip,
                                     LinearLayoutCompat itemChatTipLayout, AppCompatImageView ivState, AppCompatImageView ivWear,
                                     AppCompatTextView tvContent, AppCompatTextView tvGoDetails, AppCompatTextView tvReBack) {
        this.rootView = rootView;
        this.clGift = clGift;
        this.itemChatContentLayout = itemChatContentLayout;
        this.itemChatHead = itemChatHead;
        this.itemChatIcon = itemChatIcon;
        this.itemChatSelect = itemChatSelect;
        this.itemChatTime = itemChatTime;
        this.itemChatTip = itemChatTip;
        this.itemChatTipLayout = itemChatTipLayout;
        this.ivState = ivState;
        this.ivWear = ivWear;
        this.tvContent = tvContent;
        this.tvGoDetails = tvGoDetails;
        this.tvReBack = tvReBack;
    }

    /**
     * Gives the root that bind cast to ConstraintLayout; it is the view to add to a parent when
     * inflate did not attach it.
     */
    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 加载布局，不添加到父布局
     */
    @NonNull
    public static ItemChatStoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }


    /**
     * 加载 item_chat_story_left 布局，attachToParent 为 true 时添加到 parent 中
     */

    @NonNull
    public static ItemChatStoryLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the returned view is the root, which is what bind needs;
        // attaching is handled below.
        View root = inflater.inflate(R.layout.item_chat_story_left, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Because bind runs after addView, a missing child throws with the root already inside
        // parent.
        return bind(root);
    }


    /**
     * 在已有视图中查找各子视图，缺少必需的子视图时抛出 NullPointerException 并给出其 ID
     */
    @NonNull
    public static ItemChatStoryLeftBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the id whose lookup failed.
        int id;
        missingId:
        {
            id = R.id.clGift;
            ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
            if (clGift == null) {
                break missingId;
            }

            // The ids from here to item_chat_tip_layout use snake_case names, while the ivState
            // through tvReBack ids match their fields.
            id = R.id.item_chat_content_layout;
            LinearLayoutCompat itemChatContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChatContentLayout == null) {
                break missingId;
            }

            id = R.id.item_chat_head;
            ShapeableImageView itemChatHead = ViewBindings.findChildViewById(rootView, id);
            if (itemChatHead == null) {
                break missingId;
            }

            id = R.id.item_chat_icon;
            AppCompatImageView itemChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemChatIcon == null) {
                break missingId;
            }

            id = R.id.item_chat_select;
            AppCompatImageView itemChatSelect = ViewBindings.findChildViewById(rootView, id);
            if (itemChatSelect == null) {
                break missingId;
            }

            id = R.id.item_chat_time;
            AppCompatTextView itemChatTime = ViewBindings.findChildViewById(rootView, id);
            if (itemChatTime == null) {
                break missingId;
            }

            id = R.id.item_chat_tip;
            AppCompatTextView itemChatTip = ViewBindings.findChildViewById(rootView, id);
            if (itemChatTip == null) {
                break missingId;
            }

            id = R.id.item_chat_tip_layout;
            LinearLayoutCompat itemChatTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemChatTipLayout == null) {
                break missingId;
            }

            id = R.id.ivState;
            AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.ivWear;
            AppCompatImageView ivWear = ViewBindings.findChildViewById(rootView, id);
            if (ivWear == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvGoDetails;
            AppCompatTextView tvGoDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDetails == null) {
                break missingId;
            }

            id = R.id.tvReBack;
            AppCompatTextView tvReBack = ViewBindings.findChildViewById(rootView, id);
            if (tvReBack == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all
            // thirteen children were found.
            return new ItemChatStoryLeftBinding((ConstraintLayout) rootView, clGift, itemChatContentLayout,
                    itemChatHead, itemChatIcon, itemChatSelect, itemChatTime, itemChatTip, itemChatTipLayout,
                    ivState, ivWear, tvContent, tvGoDetails, tvReBack);
        }
        // Converts the last id set into its resource name; for example, if every child up to
        // ivWear is found but tvContent is not, the message names R.id.tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
