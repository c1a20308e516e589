package com.selsano.www.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.CallTest;
import com.selsano.www.dialog.GiftDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.GiftWallActivity;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import standin.backend.Backend;

/** Her gift wall, opened from friendto://giftwall: the gifts she received lit, the rest dark; his tap on a dark one offers it. */
@RunWith(StandInRunner.class)
public class GiftWallTest {

    @Test
    public void herWallListsTheGiftsSheReceived() throws IOException {
        AppHost host = TestSession.login("male");
        long her = CallTest.signUp("female").getAsJsonObject("user").get("userId").getAsLong();
        String token = AppUserManager.getInstance().getToken();
        JsonObject order = new JsonObject();
        order.addProperty("catalogCode", "AC30");
        assertTrue(Backend.current().paid(CallTest.post("/c/doCharge", token, order).getAsJsonObject("data").get("transId").getAsString()));
        JsonObject gift = new JsonObject();
        gift.addProperty("gid", 1);
        gift.addProperty("theirId", her);
        gift.addProperty("count", 1);
        assertEquals("S_OK", CallTest.post("/gift/send", token, gift).get("code").getAsString());

        PageRouter.jump((FragmentActivity) host.top(), "friendto://giftwall", her);
        host.runUntil(() -> host.top() instanceof GiftWallActivity, 5_000);
        RecyclerView light = host.top().findViewById(R.id.rvLight), dark = host.top().findViewById(R.id.rvDark);
        host.runUntil(() -> light.getAdapter().getItemCount() == 1 && dark.getAdapter().getItemCount() == 1, 10_000);
        assertEquals("玫瑰", ReflectionHelpers.<List<GiftWallListBean.GiftWallBean>>callInstanceMethod(light.getAdapter(), "getData").get(0).getName());

        // He taps the dark one (跑车): the gift dialog opens for it.
        dark.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        dark.layout(0, 0, 1080, dark.getMeasuredHeight());
        dark.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog, 10_000);
    }
}
