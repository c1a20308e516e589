/*
 * Drives a live room from the viewer's side. A female account is signed up through the backend and
 * starts a room by posting /live/on with a unique title. The logged-in male account switches the
 * main navigation to item 3 and waits until her row appears in rvList, then taps it. The test then
 * expects LiveAudienceActivity on top, a /live/entry call and the same livingId kept by the
 * application.
 */
package com.selsano.www.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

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

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.signUp;

@RunWith(StandInRunner.class)
public class LiveTest {

    /** A woman goes live; he finds her room in the live tab's list and enters it as audience. */
    @Test
    public void audienceEntersFromTheList() throws IOException {
        AppHost host = TestSession.login("male");
        // System.nanoTime makes the title unique on each run, so row can only match the room this
        // test started.
        String title = "晚安电台" + System.nanoTime();
        JsonObject on = new JsonObject();
        on.addProperty("liveTitle", title);
        // The room is opened with her freshly issued access token, and the livingId in the
        // response's data object is what the app must later hold.
        long livingId = post("/live/on", signUp("female").get("accessToken").getAsString(), on)
                .getAsJsonObject("data").get("livingId").getAsLong();

        // Other rooms may be on air too: he taps the row of hers.
        ((CustomBottomNavigation) host.top().findViewById(R.id.mainNavigation)).setCurrentItem(3);
        // Until her row is attached to the list, row returns null and runUntil keeps polling, for
        // up to 10 seconds.
        host.runUntil(() -> row(host, title) != null, 10_000);
        row(host, title).performClick();
        host.runUntil(() -> host.top() instanceof LiveAudienceActivity, 10_000);
        host.runUntil(() -> Backend.current().calls().contains("/live/entry"), 10_000);
        assertEquals(livingId, LoveApplication.getInstance().getLivingId());
    }

    private static View row(AppHost host, String title) {
        RecyclerView list = host.top().findViewById(R.id.rvList);
        // The list is looked up on whichever activity is on top, so it can be null; the loop then
        // does not run and null is returned. Only the rows currently attached as children are
        // searched.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvContent);
            if (content != null && title.contentEquals(content.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
