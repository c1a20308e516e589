package com.selsano.www.call;

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.dialog.GiftDialog;
import com.selsano.www.manager.AppUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * Her wish-gift invite in a call. A class of its own (its own test JVM): run after CallExtrasTest's calls with
 * a man's app in the same JVM, AppUserManager.isGirl (her stored gender) read false in her call, so the invite,
 * shown to women only, stayed hidden; what overwrote it was not pinned down.
 */
@RunWith(StandInRunner.class)
public class CallWishTest {

    /** She has a wish list; in his call her screen shows the operators' room banner and the wish invite, whose link opens the call's gift panel. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void herWishListShowsTheWishInviteInACall() throws IOException {
        AppHost host = TestSession.login("female");
        String myToken = AppUserManager.getInstance().getToken();
        JsonObject offered = post("/liveWishList/randomLiveWishListGift", myToken, new JsonObject());
        JsonObject wish = new JsonObject();
        wish.addProperty("on", true);
        JsonArray ids = new JsonArray();
        ids.add(offered.getAsJsonArray("data").get(0).getAsJsonObject().get("giftSaleId"));
        wish.add("giftSaleIdList", ids);
        assertEquals("S_OK", post("/liveWishList/switchLiveWishList", myToken, wish).get("code").getAsString());
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        post("/call/boy/dial", signUp("male").get("accessToken").getAsString(), dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity call = host.top();
        View invite = call.findViewById(R.id.wishInvite);
        host.runUntil(() -> invite.isShown() && call.findViewById(R.id.viewBanner).isShown(), 10_000);
        host.tap(invite);
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
    }
}
