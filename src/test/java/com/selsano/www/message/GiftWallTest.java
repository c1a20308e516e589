package com.selsano.www.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.message.activity.GiftWallActivity;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** Her gift wall, opened from friendto://giftwall: the gifts she received lit, the rest dark; his tap on a dark one offers it. */
@RunWith(StandInRunner.class)
public class GiftWallTest {

    @Test
    public void herWallListsTheGiftsSheReceived() throws IOException {
        AppHost host = TestSession.login("male");
        long her = TestSession.herWithARoseFromMe("AC30");

        PageRouter.jump((FragmentActivity) host.top(), "friendto://giftwall", her);
        host.runUntil(() -> host.top() instanceof GiftWallActivity, 5_000);
        RecyclerView light = host.top().findViewById(R.id.rvLight), dark = host.top().findViewById(R.id.rvDark);
        host.runUntil(() -> light.getAdapter().getItemCount() == 1 && dark.getAdapter().getItemCount() == 1, 10_000);
        // The adapter's getData is called by reflection, and the single lit entry must be named
        // 玫瑰.
        assertEquals("玫瑰", ReflectionHelpers.<List<GiftWallListBean.GiftWallBean>>callInstanceMethod(light.getAdapter(), "getData").get(0).getName());
        // Each shows its picture.
        host.runUntil(() -> AppHost.showsPicture(light.getChildAt(0).findViewById(R.id.ivGift))
                && AppHost.showsPicture(dark.getChildAt(0).findViewById(R.id.ivGift)), 10_000);

        // He taps the dark one (跑车): the gift dialog opens for it.
        dark.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without a measure and layout pass the list has no attached holders, so
        // findViewHolderForAdapterPosition(0) would give null. The pass uses an exact width of
        // 1080 and a height of up to 1920.
        dark.layout(0, 0, 1080, dark.getMeasuredHeight());
        TestSession.openGifts(host, dark.findViewHolderForAdapterPosition(0).itemView);
    }
}
