package com.selsano.www;

import android.view.ViewGroup;
import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's ViewAnimator as on a device: showNext on one with no views shows none (Robolectric's own divides by
 * the child count), as the messages tab's gift wall does, empty, each time the tab comes back to the front.
 */
@Implements(ViewAnimator.class)
public class FlipperShadow extends ShadowViewAnimator {
    @Implementation
    @Override
    protected void showNext() {
        if (((ViewGroup) realView).getChildCount() > 0) super.showNext();
    }
}
