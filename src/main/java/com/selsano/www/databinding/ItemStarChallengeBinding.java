/*
 * Wraps the item_star_challenge layout, a ConstraintLayout root with a name text view and a
 * content text view, and exposes both as non-null fields. inflate builds the tree and passes it to
 * bind; bind can also be called on its own with an existing view, and it either returns a complete
 * binding or throws.
 */
package com.selsano.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.www.R;

/**
 * Each instance is tied to one view tree; the fields are set once in the private constructor, and
 * only bind creates instances.
 */
public final class ItemStarChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemStarChallengeContent;

  @NonNull
  public final AppCompatTextView itemStarChallengeName;

  private ItemStarChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemStarChallengeContent,
      @NonNull AppCompatTextView itemStarChallengeName) {
    this.rootView = rootView;
    this.itemStarChallengeContent = itemStarChallengeContent;
    this.itemStarChallengeName = itemStarChallengeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply without attaching, so
    // bind below receives the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.item_star_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarChallengeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Content is checked before name, so when both are missing the exception names
      // item_star_challenge_content.
      id = R.id.item_star_challenge_content;
      AppCompatTextView itemStarChallengeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStarChallengeContent == null) {
        break missingId;
      }

      id = R.id.item_star_challenge_name;
      AppCompatTextView itemStarChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (itemStarChallengeName == null) {
        break missingId;
      }

      return new ItemStarChallengeBinding((ConstraintLayout) rootView, itemStarChallengeContent,
          itemStarChallengeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
