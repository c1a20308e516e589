/*
 * Tests sharing a moment with a chat friend and inviting a user to post, mixing UI clicks on the
 * app under Robolectric with direct server calls through TestSession. MQTT clients act as the
 * other users' phones. The first test makes two friends by exchanging messages, waits for the
 * friend list to count them, and then shares from the author's moments list. It checks the card
 * both on the friend's subscribed topic and in her own chat. The second test sends an invitation
 * from a profile's empty moments tab, then signs in as the invited user and follows the invitation
 * row to the publish page. Other moment tests reuse publish and upload.
 */
package com.selsano.www.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlenia.comm.dialog.CommVerticalDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.ShareDynamicDialog;
import com.selsano.www.dynamic.activity.DynamicListActivity;
import com.selsano.www.dynamic.activity.DynamicPublishActivity;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.InviteSendDynamicViewHolder;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.web.PageRouter;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sharing a moment with a friend, and inviting a user to post. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MomentShareTest {

    /** Her share sheet offers 微信, 朋友圈 and her two friends; shared with one, the moment is a card in his chat and in hers. */
    @Test
    public void aMomentSharedWithAFriendIsACardInBothChats() throws Exception {
        // She is the signed-in app user.
        AppHost host = TestSession.login("female");
        long me = AppUserManager.getInstance().getMyUid();
        String myToken = AppUserManager.getInstance().getToken();
        // The author is another female account, created on the server only, who publishes through
        // the API.
        JsonObject author = TestSession.signUp("female");
        long authorId = author.getAsJsonObject("user").get("userId").getAsLong();
        publish(author.get("accessToken").getAsString(), "海边的日落真美");

        // Two men she has written with, each online on his phone: her friends.
        UserInfoBean.MessagingBean myIm = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient myPhone = TestSession.connect(myIm, "test_" + me);
        UserInfoBean north = TestSession.other(host, "小北", "male"), south = TestSession.other(host, "小南", "male");
        long northId = north.getUser().getUserId();
        // Synchronized because the MQTT callback adds from the client's thread while the test
        // thread streams over the list.
        List<String> northGot = Collections.synchronizedList(new ArrayList<>());
        MqttClient northPhone = TestSession.connect(north.getMessaging(), "test_" + northId);
        // He subscribes to his own receive topic, and every payload pushed to him is kept as a
        // UTF-8 string.
        northPhone.subscribe(new ChatRecvTopic(northId, northId).getLiteral(), (t, m) -> northGot.add(new String(m.getPayload(), StandardCharsets.UTF_8)));
        MqttClient southPhone = TestSession.connect(south.getMessaging(), "test_" + south.getUser().getUserId());
        // For each man, one message goes each way: he writes to her and she answers from her MQTT
        // client.
        for (UserInfoBean f : new UserInfoBean[]{north, south}) {
            long id = f.getUser().getUserId();
            TestSession.write(id == northId ? northPhone : southPhone, id, me, "你好");
            TestSession.write(myPhone, me, id, "你好呀");
        }
        // Waits until her friend list counts two entries, which the share sheet's rows below
        // depend on.
        host.runUntil(() -> friends(myToken) == 2, 10_000);

        PageRouter.jump((FragmentActivity) host.top(), "friendto://momentlist?tid=" + authorId, 0L);
        DynamicListActivity list = host.reach(DynamicListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_recycler);
        host.runUntil(() -> AppHost.rowShowing(rows, "海边的日落真美") != null, 10_000);
        AppHost.click(AppHost.rowShowing(rows, "海边的日落真美").findViewById(R.id.item_dynamic_share_layout));
        ShareDynamicDialog sheet = host.showing(ShareDynamicDialog.class);
        RecyclerView targets = sheet.findViewById(R.id.dialogShareList);
        // Each label must be a row of the sheet's list; the label is the assertion message when it
        // is missing.
        for (String word : new String[]{"微信", "朋友圈", "小北", "小南"}) assertNotNull(word, AppHost.rowShowing(targets, word));
        AppHost.click(AppHost.rowShowing(targets, "小北"));
        // Choosing a friend brings up a confirm dialog, and its confirm button sends the share.
        AppHost.click(host.showing(CommVerticalDialog.class).findViewById(R.id.dialogCommConfirm));
        // Done only when the sheet has closed and the latest toast reads the success text.
        host.runUntil(() -> !sheet.isShowing() && "分享成功".equals(AppHost.lastToast()), 10_000);

        // His phone gets the card as hers; her chat with him shows it as her own.
        host.runUntil(() -> northGot.stream().anyMatch(m -> m.contains("\"SHARE_DYNAMIC\"") && m.contains("\"owner\":false")), 10_000);
        UserInfoBean.UserBean him = new UserInfoBean.UserBean();
        him.setUserId(northId);
        him.setName("小北");
        // The chat is opened from a UserBean holding only his id and name.
        MsgChatActivity.openActivity(host.top(), 1, him);
        MsgChatActivity chat = host.reach(MsgChatActivity.class);
        // Her own chat must hold a SHARE_DYNAMIC item with direction 1.
        host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "SHARE_DYNAMIC".equals(m.getPayLoadType()) && m.getDirection() == 1), 10_000);
        // All three phone clients are disconnected at the end of the test.
        for (MqttClient c : new MqttClient[]{myPhone, northPhone, southPhone}) c.disconnect();
    }

    /**
     * His look at her empty moments tab: 邀请TA发布动态 turns to 已邀请. Invited by another man while
     * she is online, her chat with him shows the invitation, whose button opens the publish page.
     */
    @Test
    public void anInvitedUserIsAskedToPostAndHerRowOpensThePublishPage() throws Exception {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小雪", "female");
        long herId = her.getUser().getUserId();
        // Her profile opens, and the pager is moved to its second page, her moments tab.
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        UserInfoActivity profile = host.reach(UserInfoActivity.class);
        ((ViewPager) profile.findViewById(R.id.tab_pager)).setCurrentItem(1);
        // He swipes the profile's header up, as to read her moments.
        ((com.google.android.material.appbar.AppBarLayout) profile.findViewById(R.id.user_info_appbar)).setExpanded(false, false);
        // The moments tab has slid in: its invite button is on the screen.
        host.runUntil(() -> {
            // The button counts as reachable only when shown, lying fully within the display's
            // width, and partly visible on screen. Before that, the tab may still be sliding and a
            // tap could miss.
            View invite = profile.findViewById(R.id.emptyBtn1);
            int[] at = new int[2];
            if (invite == null || !invite.isShown()) return false;
            invite.getLocationOnScreen(at);
            return at[0] >= 0 && at[0] + invite.getWidth() <= invite.getResources().getDisplayMetrics().widthPixels
                    && invite.getGlobalVisibleRect(new android.graphics.Rect());
        }, 10_000);
        // After the tap, the first button must hide and the second must show and read "已邀请".
        host.tap(profile.findViewById(R.id.emptyBtn1));
        TextView invited = profile.findViewById(R.id.emptyBtn2);
        host.runUntil(() -> invited.isShown() && !profile.findViewById(R.id.emptyBtn1).isShown(), 10_000);
        assertEquals("已邀请", invited.getText().toString());

        // Signs in as her with her phone number from her privacy data.
        TestSession.login(host, her.getPrivacy().getPhoneNumber(), "小雪", "female");
        // Another man, made on the server only, invites her through /moment/invitePublish with
        // theirId set to her id.
        JsonObject other = TestSession.signUp("male");
        long otherId = other.getAsJsonObject("user").get("userId").getAsLong();
        JsonObject p = new JsonObject();
        p.addProperty("theirId", herId);
        assertEquals("S_OK", TestSession.post("/moment/invitePublish", other.get("accessToken").getAsString(), p).get("code").getAsString());
        UserInfoBean.UserBean him = new UserInfoBean.UserBean();
        him.setUserId(otherId);
        him.setName("他");
        // Her chat with the inviter is opened from a UserBean with his id and a fixed name.
        MsgChatActivity.openActivity(host.top(), 1, him);
        MsgChatActivity chat = host.reach(MsgChatActivity.class);
        host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "INVITE_SEND_DYNAMIC".equals(m.getPayLoadType())), 10_000);
        // Same hand-bound view holder approach as for other chat cards, found at the first
        // INVITE_SEND_DYNAMIC position.
        int at = 0;
        while (!"INVITE_SEND_DYNAMIC".equals(chat.mAdapter.getData().get(at).getPayLoadType())) at++;
        InviteSendDynamicViewHolder row = (InviteSendDynamicViewHolder) chat.mAdapter.createViewHolder(chat.findViewById(R.id.list_recycler), chat.mAdapter.getItemViewType(at));
        chat.mAdapter.bindViewHolder(row, at);
        // The bound invitation needs a non-empty title, and its send button must lead to the
        // publish activity.
        assertFalse(row.mViewBinding.tvDynamicTitle.getText().toString().isEmpty());
        AppHost.click(row.mViewBinding.tvDynamicSend);
        host.reach(DynamicPublishActivity.class);
    }

    /** A moment with a picture, published from the author's own phone. */
    static void publish(String token, String content) throws java.io.IOException {
        // The body carries the text, fileType IMG and a fileList with one uploaded picture URL;
        // any code but S_OK fails the calling test.
        JsonObject p = new JsonObject();
        p.addProperty("content", content);
        p.addProperty("fileType", "IMG");
        JsonArray files = new JsonArray();
        files.add(upload(token, "moment.png"));
        p.add("fileList", files);
        assertEquals("S_OK", TestSession.post("/moment/publish", token, p).get("code").getAsString());
    }

    /** A picture put up from the user's phone through a presigned URL; returns the URL it is served at. */
    public static String upload(String token, String name) throws java.io.IOException {
        JsonObject file = new JsonObject();
        file.addProperty("fileName", name);
        // The server's data holds preSignedURL, where the bytes are PUT, and fileUrl, which is
        // returned.
        JsonObject signed = TestSession.post("/misc/file/get/presignedurl", token, file).getAsJsonObject("data");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The uploaded content is a 64 by 64 RGB image, all black as newly created, encoded as PNG
        // in memory.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(signed.get("preSignedURL").getAsString()).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(png.toByteArray());
        // The PUT must answer 200 before the served URL is returned.
        assertEquals(200, c.getResponseCode());
        return signed.get("fileUrl").getAsString();
    }

    /**
     * Counts the entries of data from /friend/chat/listFriends. The IOException is wrapped as
     * unchecked so the method can run inside a runUntil lambda.
     */
    private static int friends(String token) {
        try {
            return TestSession.post("/friend/chat/listFriends", token, new JsonObject()).getAsJsonArray("data").size();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
