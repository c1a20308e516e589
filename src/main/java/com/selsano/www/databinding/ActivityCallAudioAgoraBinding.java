/*
 * Binds the views of the activity_call_audio_agora layout to typed final fields, so callers reach
 * each widget without doing their own id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which then hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up every required child by id in a fixed order. It stops with
 * a NullPointerException naming the first absent id, and otherwise passes all views to the private
 * constructor. The included title layout is wrapped in its own IncludeCallTitleBinding rather than
 * exposed as a bare view.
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
import com.selsano.www.widget.SmallBannerView;

/**
 * Holds one reference per required view of the layout. Every field is assigned once in the
 * constructor, and bind reaches the constructor only after all lookups succeed, so none of these
 * fields is ever null.
 */
public final class ActivityCallAudioAgoraBinding implements ViewBinding {
    /**
     * The top ConstraintLayout of the inflated tree. It is kept private and handed out only
     * through getRoot, for example to attach the whole screen with setContentView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat callAnswerLayout;

    @NonNull
    public final AppCompatTextView callAudioAge;

    @NonNull
    public final ConstraintLayout callAudioBottomLayout;

    @NonNull
    public final AppCompatTextView callAudioCancel;

    @NonNull
    public final AppCompatTextView callAudioCity;

    @NonNull
    public final AppCompatImageView callAudioCoverImg;

    @NonNull
    public final AppCompatTextView callAudioDialPrice;

    @NonNull
    public final AppCompatTextView callAudioHangUp;

    @NonNull
    public final ShapeableImageView callAudioHead;

    @NonNull
    public final AppCompatTextView callAudioMike;

    @NonNull
    public final AppCompatTextView callAudioName;

    @NonNull
    public final AppCompatTextView callAudioPurpose;

    @NonNull
    public final AppCompatTextView callAudioSpeaker;

    @NonNull
    public final AppCompatTextView callAudioStateText;

    @NonNull
    public final LinearLayoutCompat callDialLayout;

    @NonNull
    public final SmallBannerView callSmallBanner;

    /**
     * A ConstraintLayout Group helper, so changing its visibility applies to the views it
     * references rather than to content of its own.
     */
    @NonNull
    public final Group groupRemoteMike;

    /**
     * Held as a nested binding instead of a View, so the included layout's own children are
     * reached through this object's fields.
     */
    @NonNull
    public final IncludeCallTitleBinding includeCallTitle;

    @NonNull
    public final ShapeableImageView ivHeadMask;

    @NonNull
    public final AppCompatImageView ivRemoteMike;

    @NonNull
    public final AppCompatImageView wishInvite;

    /**
     * Private so that instances come only from bind, which has already checked every argument. It
     * performs no checks of its own and only stores the references.
     */
    private ActivityCallAudioAgoraBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat callAnswerLayout, @NonNull AppCompatTextView callAudioAge,
            @NonNull ConstraintLayout callAudioBottomLayout, @NonNull AppCompatTextView callAudioCancel,
            @NonNull AppCompatTextView callAudioCity, @NonNull AppCompatImageView callAudioCoverImg,
            @NonNull AppCompatTextView callAudioDialPrice, @NonNull AppCompatTextView callAudioHangUp,
            @NonNull ShapeableImageView callAudioHead, @NonNull AppCompatTextView callAudioMike,
            @NonNull AppCompatTextView callAudioName, @NonNull AppCompatTextView callAudioPurpose,
            @NonNull AppCompatTextView callAudioSpeaker, @NonNull AppCompatTextView callAudioStateText,
            @NonNull LinearLayoutCompat callDialLayout, @NonNull SmallBannerView callSmallBanner,
            @NonNull Group groupRemoteMike, @NonNull IncludeCallTitleBinding includeCallTitle,
            @NonNull ShapeableImageView ivHeadMask, @NonNull AppCompatImageView ivRemoteMike,
            @NonNull AppCompatImageView wishInvite) {
        this.rootView = rootView;
        this.callAnswerLayout = callAnswerLayout;
        this.callAudioAge = callAudioAge;
        this.callAudioBottomLayout = callAudioBottomLayout;
        this.callAudioCancel = callAudioCancel;
        this.callAudioCity = callAudioCity;
        this.callAudioCoverImg = callAudioCoverImg;
        this.callAudioDialPrice = callAudioDialPrice;
        this.callAudioHangUp = callAudioHangUp;
        this.callAudioHead = callAudioHead;
        this.callAudioMike = callAudioMike;
        this.callAudioName = callAudioName;
        this.callAudioPurpose = callAudioPurpose;
        this.callAudioSpeaker = callAudioSpeaker;
        this.callAudioStateText = callAudioStateText;
        this.callDialLayout = callDialLayout;
        this.callSmallBanner = callSmallBanner;
        this.groupRemoteMike = groupRemoteMike;
        this.includeCallTitle = includeCallTitle;
        this.ivHeadMask = ivHeadMask;
        this.ivRemoteMike = ivRemoteMike;
        this.wishInvite = wishInvite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must add it, for example with setContentView(getRoot()).
     */
    @NonNull
    public static ActivityCallAudioAgoraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static ActivityCallAudioAgoraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater derive layout
        // params from parent and still return the layout's own root. bind needs that root as its
        // starting point; with attachToRoot set to true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_call_audio_agora, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from a view already inflated from this layout. The view must be a
     * ConstraintLayout, or the cast before construction throws a ClassCastException.
     */
    @NonNull
    public static ActivityCallAudioAgoraBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup a single exit. A break jumps to the throw
        // below while id still holds the failing id, and full success returns from inside the
        // block.
        missingId: {
            id = R.id.callAnswerLayout;
            // findChildViewById searches the views under rootView, not rootView itself, and yields
            // null rather than throwing when nothing carries the id.
            LinearLayoutCompat callAnswerLayout = ViewBindings.findChildViewById(rootView, id);
            if (callAnswerLayout == null) {
                break missingId;
            }

            id = R.id.call_audio_age;
            AppCompatTextView callAudioAge = ViewBindings.findChildViewById(rootView, id);
            if (callAudioAge == null) {
                break missingId;
            }

            id = R.id.call_audio_bottom_layout;
            ConstraintLayout callAudioBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (callAudioBottomLayout == null) {
                break missingId;
            }

            id = R.id.call_audio_cancel;
            AppCompatTextView callAudioCancel = ViewBindings.findChildViewById(rootView, id);
            if (callAudioCancel == null) {
                break missingId;
            }

            id = R.id.call_audio_city;
            AppCompatTextView callAudioCity = ViewBindings.findChildViewById(rootView, id);
            if (callAudioCity == null) {
                break missingId;
            }

            id = R.id.call_audio_cover_img;
            AppCompatImageView callAudioCoverImg = ViewBindings.findChildViewById(rootView, id);
            if (callAudioCoverImg == null) {
                break missingId;
            }

            id = R.id.call_audio_dial_price;
            AppCompatTextView callAudioDialPrice = ViewBindings.findChildViewById(rootView, id);
            if (callAudioDialPrice == null) {
                break missingId;
            }

            id = R.id.call_audio_hang_up;
            AppCompatTextView callAudioHangUp = ViewBindings.findChildViewById(rootView, id);
            if (callAudioHangUp == null) {
                break missingId;
            }

            id = R.id.call_audio_head;
            ShapeableImageView callAudioHead = ViewBindings.findChildViewById(rootView, id);
            if (callAudioHead == null) {
                break missingId;
            }

            id = R.id.call_audio_mike;
            AppCompatTextView callAudioMike = ViewBindings.findChildViewById(rootView, id);
            if (callAudioMike == null) {
                break missingId;
            }

            id = R.id.call_audio_name;
            AppCompatTextView callAudioName = ViewBindings.findChildViewById(rootView, id);
            if (callAudioName == null) {
                break missingId;
            }

            id = R.id.call_audio_purpose;
            AppCompatTextView callAudioPurpose = ViewBindings.findChildViewById(rootView, id);
            if (callAudioPurpose == null) {
                break missingId;
            }

            id = R.id.call_audio_speaker;
            AppCompatTextView callAudioSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (callAudioSpeaker == null) {
                break missingId;
            }

            id = R.id.call_audio_state_text;
            AppCompatTextView callAudioStateText = ViewBindings.findChildViewById(rootView, id);
            if (callAudioStateText == null) {
                break missingId;
            }

            id = R.id.callDialLayout;
            LinearLayoutCompat callDialLayout = ViewBindings.findChildViewById(rootView, id);
            if (callDialLayout == null) {
                break missingId;
            }

            id = R.id.call_small_banner;
            SmallBannerView callSmallBanner = ViewBindings.findChildViewById(rootView, id);
            if (callSmallBanner == null) {
                break missingId;
            }

            id = R.id.groupRemoteMike;
            Group groupRemoteMike = ViewBindings.findChildViewById(rootView, id);
            if (groupRemoteMike == null) {
                break missingId;
            }

            id = R.id.includeCallTitle;
            // Fetched as a plain View because only the include's root is needed here. Its typed
            // children are resolved by IncludeCallTitleBinding.bind on the next line.
            View includeCallTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeCallTitle == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null.
            IncludeCallTitleBinding binding_includeCallTitle = IncludeCallTitleBinding.bind(includeCallTitle);

            id = R.id.ivHeadMask;
            ShapeableImageView ivHeadMask = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadMask == null) {
                break missingId;
            }

            id = R.id.ivRemoteMike;
            AppCompatImageView ivRemoteMike = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteMike == null) {
                break missingId;
            }

            id = R.id.wishInvite;
            AppCompatImageView wishInvite = ViewBindings.findChildViewById(rootView, id);
            if (wishInvite == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups found their view. The arguments must follow
            // the constructor's parameter order, because several adjacent parameters share a type
            // and a swap would still compile.
            return new ActivityCallAudioAgoraBinding((ConstraintLayout) rootView, callAnswerLayout,
                    callAudioAge, callAudioBottomLayout, callAudioCancel, callAudioCity,
                    callAudioCoverImg, callAudioDialPrice, callAudioHangUp, callAudioHead,
                    callAudioMike, callAudioName, callAudioPurpose, callAudioSpeaker,
                    callAudioStateText, callDialLayout, callSmallBanner, groupRemoteMike,
                    binding_includeCallTitle, ivHeadMask, ivRemoteMike, wishInvite);
        }
        // Only the first missing id in lookup order is reported. For example, if both
        // call_audio_city and wishInvite are absent, the break happens at call_audio_city, so the
        // message names that id in the package:id/name form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
