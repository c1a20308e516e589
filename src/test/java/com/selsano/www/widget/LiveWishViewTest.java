/*
 * Gives a LiveWishView two wish gifts and checks that its wish banner becomes visible and pages
 * through them. Each page reads "name progress/wish". Each four seconds of idled main-looper time
 * moves the banner one page, and after the last gift it wraps back to the first.
 */
package com.selsano.www.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selsano.www.R;
import com.selsano.www.live.bean.LiveWishInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveWishViewTest {

    /**
     * Builds a gift bean with only the three fields the banner text uses.
     */
    private static LiveWishInfoBean.LiveWishGiftBean gift(String name, int progress, int wish) {
        LiveWishInfoBean.LiveWishGiftBean gift = new LiveWishInfoBean.LiveWishGiftBean();
        gift.setName(name);
        gift.setProgressNum(progress);
        gift.setWishNum(wish);
        return gift;
    }

    /** The text of the page the banner's pager shows now. */
    private static String shownPage(View banner) {
        // The banner's first child must be the ViewPager2, and the pager's first child is its
        // internal RecyclerView. The view for the current item is then found through that
        // RecyclerView's layout manager, which only holds pages that have been laid out.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) banner).getChildAt(0);
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        // Joins the name and count views with a space, so Rose with progress 3 and wish 10 gives
        // "Rose 3/10".
        return ((TextView) page.findViewById(R.id.wishGiftName)).getText() + " " + ((TextView) page.findViewById(R.id.wishGiftNum)).getText();
    }

    @Test
    public void bannerShowsTheWishGiftsAndPlaysOnToTheNext() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveWishView view = new LiveWishView(activity);
        // The view is attached to the activity so the pager gets laid out and its pages exist when
        // they are read.
        activity.setContentView(view);
        view.init(activity, false);
        LiveWishInfoBean info = new LiveWishInfoBean();
        info.setLiveWishListGiftList(Arrays.asList(gift("Rose", 3, 10), gift("Car", 0, 1)));
        view.setWishData(1, info);
        // Runs the pending main-looper work so the first page is bound before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        View banner = view.findViewById(R.id.wishBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Rose 3/10", shownPage(banner));
        // Four seconds of looper time must move the banner one page, from Rose to Car.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Car 0/1", shownPage(banner));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // With two gifts, the next step wraps from Car back to the first gift.
        assertEquals("Rose 3/10", shownPage(banner));
    }
}
