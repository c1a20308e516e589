/*
 * Runs love story scenarios end to end on the app under Robolectric. A signed-in man contributes a
 * story naming a partner by short ID, with three gallery pictures. The partner agrees or refuses
 * from her account, the backend approves, and a third account reads and blesses the story.
 * ThreePictures is the media content provider the picture selector reads, serving files that
 * contribute writes to the cache directory. stories opens the story screen by link and returns the
 * all-stories or own-stories list, while open and row find a story's row by id and open its
 * details.
 */
package com.selsano.www.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dynamic.DynamicPublishActivityTest;
import com.selsano.www.dynamic.adapter.StoryRecommendAdapter;
import com.selsano.www.dynamic.bean.StoryBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.web.PageRouter;
import com.fenlenia.comm.dialog.CommDialog;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.backend.Backend;

/** Love stories: contributed naming a partner, agreed or refused by them, reviewed, read and blessed by others. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LoveStoryTest {
    /**
     * The story body typed into the second contribute screen.
     */
    private static final String STORY = "我们在一次视频聊天里认识，她笑起来像春天的阳光。后来每天晚上都会聊到很晚，"
            + "第一次见面是在她的城市，我们一起看了海，吃了她最爱的小吃。现在我们决定一起生活，想把这段故事分享给大家。";

    /** The phone's gallery, holding three pictures this test took. */
    public static class ThreePictures extends DynamicPublishActivityTest.Gallery {
        /**
         * Static so the provider instance Robolectric creates sees the files contribute writes; it
         * is cleared and refilled on each contribution.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row per picture, holding only the requested columns. Known columns come from the
            // map, columns starting with "date" get the current time in seconds, and all others
            // get 0. The _id is the 1-based position, e.g. the second file gets 2, which openFile
            // turns back into index 1.
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                File f = pictures.get(i);
                Map<String, Object> row = Map.of("_id", i + 1L, "bucket_id", 1L, "media_type", 1, "mime_type", "image/jpeg",
                        "width", 64, "height", 64, "_size", f.length(), "bucket_display_name", "Camera",
                        "_display_name", f.getName(), "_data", f.getPath());
                Object[] values = new Object[projection.length];
                for (int k = 0; k < projection.length; k++)
                    values[k] = row.getOrDefault(projection[k], projection[k].startsWith("date") ? System.currentTimeMillis() / 1000 : 0);
                c.addRow(values);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the picture at the uri's id minus 1, read-only; an id outside the list throws
            // from get.
            return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /** He names her and contributes; she agrees on her phone; once approved a reader finds it listed, reads and blesses it. */
    @Test
    public void aStoryHerPartnerAgreesToIsListedReadAndBlessedOnceApproved() throws Exception {
        AppHost host = TestSession.login("male");
        String his = AppUserManager.getInstance().getUserInfoBean().getUser().getName();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        long herId = her.getUser().getUserId();
        // His authentication is approved directly through the backend before he contributes.
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        List<JsonObject> pushed = new ArrayList<>();
        // Her phone subscribes to her receive topic, and each payload is parsed into a JSON object
        // kept in pushed.
        MqttClient herPhone = TestSession.connect(her.getMessaging(), "phone_" + herId);
        herPhone.subscribe("friend/chat/" + herId + "/recv/" + herId,
                (t, m) -> pushed.add(JsonParser.parseString(new String(m.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject()));
        // Disconnected in finally, so her client is closed even when contributing or the wait
        // fails.
        try {
            contribute(host, her.getUser().getShortId());
            // Her phone is asked.
            host.runUntil(() -> pushed.stream().anyMatch(m -> "LOVE_STORY".equals(m.get("type").getAsString())), 10_000);
        } finally {
            herPhone.disconnect();
        }
        // The story id is body.loveStoryId of the first LOVE_STORY push.
        long id = pushed.stream().filter(m -> "LOVE_STORY".equals(m.get("type").getAsString())).findFirst().get()
                .getAsJsonObject("body").get("loveStoryId").getAsLong();

        // She signs in: her stories ask for her agreement, and she gives it.
        TestSession.login(host, her.getPrivacy().getPhoneNumber(), "小雅", "female");
        // Her own-stories list holds the story awaiting her, and its agree button must carry the
        // agree label.
        StoryDetailsActivity details = open(host, stories(host, true), id);
        assertEquals("同意发布", ((TextView) details.findViewById(R.id.tvAgree)).getText().toString());
        details.findViewById(R.id.tvAgree).performClick();
        // After she agrees, the system state must show "审核中", and then the backend approval must
        // report success.
        host.runUntil(() -> state(details).isShown() && "审核中".contentEquals(state(details).getText()), 10_000);
        assertTrue(Backend.current().approveStory(id));

        // A reader finds it among all stories, reads it and blesses it.
        TestSession.login(host, String.format("136%08d", her.getUser().getShortId()), "路人", "male");
        StoryDetailsActivity read = open(host, stories(host, false), id);
        // The header shows the author's name first and the partner's second.
        assertEquals(his, read.getMHeadBinding().tv1.getText().toString());
        assertEquals("小雅", read.getMHeadBinding().tv2.getText().toString());
        View bless = read.findViewById(R.id.ivState);
        assertTrue(bless.isShown());
        bless.performClick();
        // Blessing is complete when the adapter holds exactly one blessing and the state text is
        // shown.
        host.runUntil(() -> read.getAdapter().getData().size() == 1 && state(read).isShown(), 10_000);
        assertEquals("你的祝福已送达", toast());
        assertEquals("已祝福", state(read).getText().toString());
        assertEquals("路人", read.getAdapter().getData().get(0).getUserName());
        assertTrue(read.getMHeadBinding().tvCount.getText().toString().contains("收到1份祝福"));
    }

    /** She refuses: both see it refused; only he, its author, is offered to delete it, and does. */
    @Test
    public void aRefusedStoryShowsRefusedToBothAndOnlyItsAuthorDeletesIt() throws Exception {
        AppHost host = TestSession.login("male");
        // Kept so the test can sign back in as him after she refuses.
        String hisPhone = AppUserManager.getInstance().getUserInfoBean().getPrivacy().getPhoneNumber();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        contribute(host, her.getUser().getShortId());
        RecyclerView mine = stories(host, true);
        // The adapter must hold one story, and the laid-out list must have one row child, before
        // that row's state is read.
        host.runUntil(() -> ((StoryRecommendAdapter) mine.getAdapter()).getData().size() == 1 && laidOut(mine).getChildCount() == 1, 10_000);
        assertEquals("待对方同意", ((TextView) mine.getChildAt(0).findViewById(R.id.tvState)).getText().toString());
        long id = ((StoryRecommendAdapter) mine.getAdapter()).getData().get(0).getId();

        TestSession.login(host, her.getPrivacy().getPhoneNumber(), "小雅", "female");
        StoryDetailsActivity details = open(host, stories(host, true), id);
        // She is not the author, so her details screen must hide the delete button.
        assertEquals(View.GONE, details.findViewById(R.id.titleDelete).getVisibility());
        details.findViewById(R.id.tvReject).performClick();
        host.runUntil(() -> state(details).isShown() && "已拒绝".contentEquals(state(details).getText()), 10_000);

        // He sees it refused, with his edit button, and deletes it: his list no longer holds it.
        TestSession.login(host, hisPhone, "", "male");
        RecyclerView his = stories(host, true);
        // His own list must again contain the story, now with the refused state.
        host.runUntil(() -> row(his, id) != null, 10_000);
        assertEquals("已拒绝发布", ((TextView) row(his, id).findViewById(R.id.tvState)).getText().toString());
        StoryDetailsActivity refused = open(host, his, id);
        assertTrue(refused.findViewById(R.id.ivState).isShown());
        refused.findViewById(R.id.titleDelete).performClick();
        // Deleting asks for confirmation in a CommDialog; the test confirms and waits for the
        // details screen to be destroyed.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm).performClick();
        host.runUntil(refused::isDestroyed, 10_000);
        assertEquals("已删除", toast());
        // Waits until no story in his adapter carries the deleted id.
        host.runUntil(() -> ((StoryRecommendAdapter) his.getAdapter()).getData().stream().noneMatch(s -> s.getId() == id), 10_000);
    }

    /** He names her, then clears the ID field with its ×: Next asks for a right ID instead of going on with her. */
    @Test
    public void clearingThePartnersIdStopsNext() throws Exception {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        // The all-stories page is opened only for its contribute button.
        stories(host, false);
        host.top().findViewById(R.id.ivContribute).performClick();
        host.runUntil(() -> host.top() instanceof StoryContributeOneActivity, 10_000);
        Activity one = host.top();
        ((EditText) one.findViewById(R.id.etUserid)).setText(String.valueOf(her.getUser().getShortId()));
        // Her name showing proves the ID was looked up before the × clears it.
        host.runUntil(() -> one.findViewById(R.id.tvName).isShown(), 10_000);
        one.findViewById(R.id.ivClear).performClick();
        // The relation choice and Next follow contribute, so only the cleared ID differs.
        one.findViewById(R.id.ivLianai).performClick();
        one.findViewById(R.id.ivNext).performClick();
        host.runUntil(() -> ShadowToast.getLatestToast() != null && "请填写TA的正确ID".equals(toast()), 5_000);
        // After the toast, the host runs quiet, and the first contribute screen must still be on
        // top, showing Next did not move on.
        host.runQuiet(1_000, 5_000);
        assertTrue(host.top() == one);
    }

    private static String toast() {
        // Reads the latest toast's text from the android message TextView in its view; a toast
        // must already have been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static TextView state(Activity details) {
        return details.findViewById(R.id.tvSystemState);
    }

    /** The story screen as its link opens it, on the page of all stories or of one's own; that page's list. */
    private static RecyclerView stories(AppHost host, boolean mine) {
        // Page 1 of the screen's pager holds one's own stories and page 0 all stories, matching
        // the isMe argument checked below.
        PageRouter.jump((FragmentActivity) host.top(), "friendto://contribute", 0L);
        host.runUntil(() -> host.top() instanceof StoryActivity, 5_000);
        StoryActivity screen = (StoryActivity) host.top();
        ((ViewPager) screen.findViewById(R.id.vpList)).setCurrentItem(mine ? 1 : 0);
        // A one-element array lets the polling lambda hand the list out.
        RecyclerView[] list = new RecyclerView[1];
        host.runUntil(() -> {
            // Fragments are scanned on every poll because the wanted page's fragment and its list
            // may not exist yet; the match needs a matching isMe argument and a list with an
            // adapter.
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f.getView() != null && f.requireArguments().getBoolean("isMe") == mine) list[0] = f.getView().findViewById(R.id.rvList);
            return list[0] != null && list[0].getAdapter() != null;
        }, 10_000);
        return list[0];
    }

    /** Taps the list's row of this story; its details screen once loaded. */
    private static StoryDetailsActivity open(AppHost host, RecyclerView list, long id) {
        View[] row = new View[1];
        // The row is searched on each poll, and the one found is kept for the click.
        host.runUntil(() -> (row[0] = row(list, id)) != null, 10_000);
        row[0].performClick();
        // Waits until the details screen is on top and has loaded its story bean.
        host.runUntil(() -> host.top() instanceof StoryDetailsActivity && ((StoryDetailsActivity) host.top()).getStoryBean() != null, 10_000);
        return (StoryDetailsActivity) host.top();
    }

    private static View row(RecyclerView list, long id) {
        // Each child is mapped to its adapter position, and the child whose story has the id is
        // returned. Positions outside the data, such as -1 for an unbound child, are skipped, and
        // only rows laid out within 1520 px are searched.
        laidOut(list);
        List<StoryBean> data = ((StoryRecommendAdapter) list.getAdapter()).getData();
        for (int i = 0; i < list.getChildCount(); i++) {
            int at = list.getChildAdapterPosition(list.getChildAt(i));
            if (at >= 0 && at < data.size() && data.get(at).getId() == id) return list.getChildAt(i);
        }
        return null;
    }

    /** The list laid out as on the 360 dp wide screen, its rows in place. */
    private static RecyclerView laidOut(RecyclerView list) {
        // 720 by 1520 px is 360 by 760 dp at xhdpi's factor of 2, the class's configured screen.
        // The height is AT_MOST, so a short list takes only its rows' height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** The signed-in user names the partner by ID and contributes a story with three pictures of the gallery. */
    private static void contribute(AppHost host, long partnerShortId) throws IOException {
        Application app = host.top().getApplication();
        // Cleared first so pictures from an earlier contribution in the same JVM do not pile up.
        ThreePictures.pictures.clear();
        for (int n = 1; n <= 3; n++) {
            // Files IMG_0001.jpg to IMG_0003.jpg in the app's cache directory.
            File f = new File(app.getCacheDir(), "IMG_000" + n + ".jpg");
            // Real JPEGs of some kilobytes: the picker skips files it cannot read as images and ones under 1 KB.
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            // Each pixel mixes x, y and n, so the three pictures differ from one another.
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 31 * n ^ y * 97 ^ x * y);
            ImageIO.write(image, "jpg", f);
            ThreePictures.pictures.add(f);
        }
        // Registers ThreePictures under the authority "media", so the picker's gallery queries
        // reach it.
        Robolectric.setupContentProvider(ThreePictures.class, "media");
        // Grants the storage and image permissions so the picker can read the gallery without
        // asking.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES");

        stories(host, false);
        host.top().findViewById(R.id.ivContribute).performClick();
        host.runUntil(() -> host.top() instanceof StoryContributeOneActivity, 10_000);
        Activity one = host.top();
        ((EditText) one.findViewById(R.id.etUserid)).setText(String.valueOf(partnerShortId));
        // Typing the short ID makes the screen show the partner's name. It must equal the name
        // both tests give her.
        host.runUntil(() -> one.findViewById(R.id.tvName).isShown(), 10_000);
        assertEquals("小雅", ((TextView) one.findViewById(R.id.tvName)).getText().toString());
        one.findViewById(R.id.ivLianai).performClick();
        one.findViewById(R.id.ivNext).performClick();
        host.runUntil(() -> host.top() instanceof StoryContributeTwoActivity, 10_000);
        Activity two = host.top();
        ((EditText) two.findViewById(R.id.etStory)).setText(STORY);
        RecyclerView pictures = two.findViewById(R.id.rvPic);
        // The picture list has one child before any picture is chosen; after three are chosen, its
        // adapter must hold 4 items.
        host.runUntil(() -> laidOut(pictures).getChildCount() == 1, 5_000);
        // As on a freshly started phone: the picker's guard against double taps keeps its last tap time
        // in a static field, which an earlier test's clock in this JVM leaves in the future.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        pictures.getChildAt(0).performClick();
        host.runUntil(() -> host.top() instanceof PictureSelectorSupporterActivity, 5_000);
        Activity selector = host.top();
        RecyclerView[] grid = new RecyclerView[1];
        // Polled until the selector's grid exists and lays out four children.
        host.runUntil(() -> (grid[0] = selector.findViewById(com.luck.picture.lib.R.id.recycler)) != null
                && laidOut(grid[0]).getChildCount() == 4, 10_000);
        // The camera tile first, then the pictures: tick all three and finish the choice.
        for (int i = 1; i <= 3; i++) grid[0].getChildAt(i).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Back on the second screen with the three pictures added.
        host.runUntil(() -> host.top() == two && pictures.getAdapter().getItemCount() == 4, 10_000);
        two.findViewById(R.id.ivSubmit).performClick();
        // Submitting asks for confirmation in a CommDialog, which is confirmed.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm).performClick();
        // A successful contribution ends in the chat screen, given up to 30 seconds, and its toast
        // must carry the submission notice.
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 30_000);
        assertEquals("投稿成功，审核通过后会有系统消息通知，请留意查阅", toast());
    }
}
