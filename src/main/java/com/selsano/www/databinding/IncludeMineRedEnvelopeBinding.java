/*
 * Gives typed access to the include_mine_red_envelope layout: a LinearLayoutCompat root holding an
 * image view, a text view and a plain View. inflate builds the tree and passes it to bind. bind
 * looks up the three children in a fixed order and hands them to the private constructor, so every
 * field is non-null once an instance exists. A missing child makes bind throw instead of
 * returning.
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

import com.selsano.www.R;

public final class IncludeMineRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView mineRedPacketImg;

  @NonNull
  public final AppCompatTextView mineRedPacketText;

  /**
   * Held only as a plain View. bind finds it under the id mine_red_point.
   */
  @NonNull
  public final View mineRedPoint;

  private IncludeMineRedEnvelopeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView mineRedPacketImg, @NonNull AppCompatTextView mineRedPacketText,
      @NonNull View mineRedPoint) {
    this.rootView = rootView;
    this.mineRedPacketImg = mineRedPacketImg;
    this.mineRedPacketText = mineRedPacketText;
    this.mineRedPoint = mineRedPoint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies LayoutParams. The addView call below
    // then attaches the root, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_mine_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineRedEnvelopeBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // If several children are missing, the first in this order is the one reported. For example,
      // with the text and the point both absent, the message names mine_red_packet_text.
      id = R.id.mine_red_packet_img;
      AppCompatImageView mineRedPacketImg = ViewBindings.findChildViewById(rootView, id);
      if (mineRedPacketImg == null) {
        break missingId;
      }

      id = R.id.mine_red_packet_text;
      AppCompatTextView mineRedPacketText = ViewBindings.findChildViewById(rootView, id);
      if (mineRedPacketText == null) {
        break missingId;
      }

      id = R.id.mine_red_point;
      View minePoint = ViewBindings.findChildViewById(rootView, id);
      if (minePoint == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a tree with a root of another class throws
      // ClassCastException here, after all the lookups have succeeded.
      return new IncludeMineRedEnvelopeBinding((LinearLayoutCompat) rootView, mineRedPacketImg,
          mineRedPacketText, minePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
