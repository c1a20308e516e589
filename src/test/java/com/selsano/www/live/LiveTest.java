package com.selsano.www.live;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.fenlenia.comm.widget.CustomBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import standin.backend.Backend;

import static com.selsano.www.call.CallTest.post;
import static com.selsano.www.call.CallTest.signUp;

@RunWith(StandInRunner.class)
public class LiveTest {

    /** A woman goes live; he finds her room in the live tab's list and enters it as audience. */
    @Test
    public void audienceEntersFromTheList() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject title = new JsonObject();
        title.addProperty("liveTitle", "晚安电台");
        long livingId = post("/live/on", signUp("female").get("accessToken").getAsString(), title)
                .getAsJsonObject("data").get("livingId").getAsLong();

        ((CustomBottomNavigation) host.top().findViewById(R.id.mainNavigation)).setCurrentItem(3);
        host.runUntil(() -> {
            RecyclerView list = host.top().findViewById(R.id.rvList);
            return list != null && list.getChildCount() > 0;
        }, 10_000);
        ((RecyclerView) host.top().findViewById(R.id.rvList)).getChildAt(0).performClick();
        host.runUntil(() -> host.top() instanceof LiveAudienceActivity, 10_000);
        host.runUntil(() -> Backend.current().calls().contains("/live/entry"), 10_000);
        assertEquals(livingId, LoveApplication.getInstance().getLivingId());
    }
}
