/*
 * Tests the video feed and its player against the test backend. `videoCover` sets a video cover
 * for a signed-up woman through two backend posts. The feed test opens rows and likes a video, the
 * refresh test watches the player switch to a newer video, and the paused-video test runs
 * `PlayerMessage` steps on a shadow `MediaPlayer`.
 */
package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.VideoDataListBean;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.home.activity.VideoDataListActivity;
import com.selsano.www.home.adapter.VideoDataAdapter;
import com.selsano.www.utils.queue.PlayerMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(StandInRunner.class)
public class VideoFeedTest {
    /** The feed lists the women who put up a video cover and his video task tip shows; each row opens its video, and again after coming back; he likes her video and takes the like back. */
    @Test
    public void theFeedListsTheWomanWhoPutUpAVideoCoverHisVideoTaskTipShowsEachRowOpensItsVideoAndHeLikesHers() throws IOException {
        JsonObject her = TestSession.signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        String url = videoCover(her);
        // A second woman with a cover makes the feed hold two rows, which the wait below requires.
        videoCover(TestSession.signUp("female"));

        AppHost host = TestSession.login("male");
        // The video tip button must be visible before the test goes on.
        host.runUntil(() -> host.top().findViewById(R.id.btnVideoTips).getVisibility() == View.VISIBLE, 10_000);
        ViewPager pager = host.top().findViewById(R.id.tabViewPager);
        // Tab index 1 holds the video feed.
        pager.setCurrentItem(1, false);
        RecyclerView list = TestSession.homeList(host, VideoDataFragment.class);
        VideoDataAdapter adapter = (VideoDataAdapter) list.getAdapter();
        // The wait covers both the row count and her row, because her video may land at either
        // position.
        host.runUntil(() -> adapter.getData().size() == 2 && adapter.getData().stream().anyMatch(v -> v.getUserId() == herId), 10_000);
        VideoDataListBean.VideoDataBean video = adapter.getData().stream().filter(v -> v.getUserId() == herId).findFirst().orElseThrow();
        assertEquals(url, video.getVideoUrl());
        assertTrue(video.getVideoCoverId() > 0);

        // Row 0 is opened a second time after returning, to check that a row still opens after
        // coming back.
        for (int at : new int[]{0, 1, 0}) {
            // Laying out the list first makes the view holders exist, so they can be found by
            // position.
            AppHost.layOut(list);
            host.pauseTaps();
            // Adapter positions include header rows; with one header, data row 0 is adapter
            // position 1.
            AppHost.click(list.findViewHolderForAdapterPosition(at + adapter.getHeaderLayoutCount()).itemView);
            Activity player = host.reach(VideoDataListActivity.class);
            // The player receives the data index, not the adapter position; -1 would mean the
            // extra is missing.
            assertEquals(at, player.getIntent().getIntExtra("position", -1));
            player.finish();
            host.reach(MainActivity.class);
        }

        // He opens her video and likes it: it counts; a second tap takes the like back.
        int row = adapter.getHeaderLayoutCount() + adapter.getData().indexOf(video);
        AppHost.layOut(list);
        host.pauseTaps();
        AppHost.click(list.findViewHolderForAdapterPosition(row).itemView);
        VideoDataListActivity player = host.reach(VideoDataListActivity.class);
        TextView likes = player.findViewById(R.id.tvZan);
        // Before any like, the like label shows its plain text rather than a count.
        host.runUntil(() -> "点赞".contentEquals(likes.getText()), 10_000);
        AppHost.click(player.findViewById(R.id.llZan));
        // After one tap, the label shows the count 1.
        host.runUntil(() -> "1".contentEquals(likes.getText()), 10_000);
        host.pauseTaps();
        AppHost.click(player.findViewById(R.id.llZan));
        // A second tap restores the label, so the like is taken back.
        host.runUntil(() -> "点赞".contentEquals(likes.getText()), 10_000);
    }

    /** A feed video whose player was paused plays again when it is started anew. */
    @Test
    public void aPausedVideoPlaysAgainWhenStartedAnew() {
        // Registers empty media info for "me.mp4", so the shadow player can accept that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("me.mp4"), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        // `EMULATE` makes calls made in the wrong state act like a real player would, instead of
        // being ignored.
        Shadows.shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Runs start, then pause, then start again on the same player; after this sequence the
        // player must be playing.
        new PlayerMessage(player, "start", "me.mp4", null).runMessage();
        new PlayerMessage(player, "pause").runMessage();
        new PlayerMessage(player, "start", "me.mp4", null).runMessage();
        assertTrue(player.isPlaying());
    }

    /** A pull to refresh that brings a newer video shows that video first, not the one shown before. */
    @Test
    public void aRefreshThatBringsANewerVideoShowsIt() throws IOException {
        videoCover(TestSession.signUp("female"));
        AppHost host = TestSession.login("male");
        VideoDataListActivity.Companion.openActivity(host.top(), null, 0, 0, 0L);
        VideoDataListActivity player = host.reach(VideoDataListActivity.class);
        // The refresh is triggered only once the player shows a video fragment.
        host.runUntil(() -> player.getCurrentFragment() != null, 10_000);
        JsonObject newer = TestSession.signUp("female");
        long newerId = newer.getAsJsonObject("user").get("userId").getAsLong();
        videoCover(newer);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) player.findViewById(R.id.list_smart_refresh)).autoRefresh();
        // The newer woman's cover was added after the first load, so only the refresh can bring
        // her video to the current fragment.
        host.runUntil(() -> player.getCurrentFragment() != null && player.getCurrentFragment().getVideoData().getUserId() == newerId, 10_000);
    }

    /** Her phone uploads a video and makes it her profile's video cover; returns its URL. */
    public static String videoCover(JsonObject woman) throws IOException {
        // The access token comes from the sign-up response and authorises both posts.
        String token = woman.get("accessToken").getAsString();
        JsonObject file = new JsonObject();
        file.addProperty("fileName", "me.mp4");
        // The `fileUrl` from the presigned-URL response becomes the video's URL and is also this
        // method's return value.
        String url = TestSession.post("/misc/file/get/presignedurl", token, file).getAsJsonObject("data").get("fileUrl").getAsString();
        JsonObject cover = new JsonObject();
        cover.addProperty("videoTime", 8);
        cover.addProperty("videoUrl", url);
        // A code other than "S_OK" fails the test here, before any caller relies on the returned
        // URL.
        assertEquals("S_OK", TestSession.post("/user/video/uploadVideo", token, cover).get("code").getAsString());
        return url;
    }
}
