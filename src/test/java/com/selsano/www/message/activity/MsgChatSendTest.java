package com.selsano.www.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.dialog.CommBottomDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.QuickReplyMaleDialog;
import com.selsano.www.dynamic.DynamicPublishActivityTest;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.im.topic.chat.ChatSendTopic;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.holder.RightPictureViewHolder;
import com.selsano.www.message.holder.RightTextViewHolder;
import com.selsano.www.message.holder.RightVoiceViewHolder;
import com.selsano.www.message.room.RoomTool2;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Unit;

/** What he sends from the chat screen besides text: a picture, a voice message, a retract; and what he cannot send; and where the screen shows her newest texts. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgChatSendTest {
    private AppHost host;
    private MsgChatActivity chat;
    private long herId;
    private String herToken;
    private MqttClient herPhone;
    /** What reaches her personal topic. */
    private final List<JSONObject> hers = Collections.synchronizedList(new ArrayList<>());

    /** He logs in and opens the chat with her, a user on another phone whose connection sees what reaches her. */
    private void openChat() throws Exception {
        host = TestSession.login("male");
        openChatWithHer();
    }

    /** Opens his chat with her, a new user, on the host he is logged in on. */
    private void openChatWithHer() throws Exception {
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        herId = her.getUser().getUserId();
        herToken = her.getAccessToken();
        herPhone = TestSession.connect(her.getMessaging(), "her_" + herId);
        herPhone.subscribe(new ChatRecvTopic(herId, herId).getLiteral(), (t, m) -> hers.add(new JSONObject(new String(m.getPayload(), StandardCharsets.UTF_8))));
        MsgChatActivity.openActivity(host.top(), 1, her.getUser());
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);
        chat = (MsgChatActivity) host.top();
        host.runUntil(() -> chat.mUserInfoBean != null, 10_000);
    }

    @After
    public void disconnect() throws Exception {
        if (herPhone != null && herPhone.isConnected()) herPhone.disconnect();
    }

    /** The chat's last message of this type, once delivered (it has the id the server gave it). */
    private MsgChatBean delivered(String type) {
        List<MsgChatBean> data = chat.mAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--)
            if (type.equals(data.get(i).getPayLoadType())) return data.get(i).getMsgState() == 1 && !data.get(i).getMsgId().isEmpty() ? data.get(i) : null;
        return null;
    }

    /** What reached her of this type. */
    private JSONObject hersOf(String type) {
        synchronized (hers) {
            for (JSONObject m : hers) if (type.equals(m.optString("type"))) return m;
        }
        return null;
    }

    /** The row the chat's list shows for this message, bound as on the screen. */
    private RecyclerView.ViewHolder row(MsgChatBean m) {
        int at = chat.mAdapter.getData().indexOf(m);
        RecyclerView.ViewHolder row = chat.mAdapter.createViewHolder(chat.findViewById(R.id.list_recycler), chat.mAdapter.getItemViewType(at));
        chat.mAdapter.bindViewHolder(row, at);
        return row;
    }

    /** What the server serves at the URL a message carries. */
    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The photo button's "本地上传" opens the picker; the picked picture is uploaded and goes out as a picture she receives. */
    @Test
    public void aPictureFromTheGalleryIsUploadedAndReachesHerAsAPicture() throws Exception {
        openChat();
        Application app = chat.getApplication();
        File picture = new File(app.getCacheDir(), "IMG_0003.jpg");
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 41 ^ y * 67 ^ x * y);
        ImageIO.write(image, "jpg", picture);
        ReflectionHelpers.setStaticField(DynamicPublishActivityTest.Gallery.class, "picture", picture);
        Robolectric.setupContentProvider(DynamicPublishActivityTest.Gallery.class, "media");
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");

        chat.findViewById(R.id.msgChatPhotoLayout).performClick();
        CommBottomDialog choices = (CommBottomDialog) ShadowDialog.getLatestDialog();
        AppHost.rowShowing(choices.findViewById(R.id.list_recycler), "本地上传").performClick();
        host.runUntil(() -> host.top() instanceof PictureSelectorSupporterActivity, 5_000);
        Activity selector = host.top();
        RecyclerView[] grid = new RecyclerView[1];
        host.runUntil(() -> (grid[0] = selector.findViewById(com.luck.picture.lib.R.id.recycler)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 1, 10_000);
        rowAt(grid[0], 0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();

        host.runUntil(() -> host.top() == chat && delivered("USER_IMAGE") != null && hersOf("USER_IMAGE") != null, 15_000);
        MsgChatBean mine = delivered("USER_IMAGE");
        JSONObject got = hersOf("USER_IMAGE");
        assertEquals(mine.getMsgId(), got.getString("msgId"));
        assertEquals(mine.getImageBean().getImageUrl(), got.getJSONObject("body").getString("image"));
        assertTrue(ImageIO.read(new java.io.ByteArrayInputStream(served(got.getJSONObject("body").getString("image")))) != null);
        // His row is a picture, showing the uploaded image.
        RightPictureViewHolder row = (RightPictureViewHolder) row(mine);
        host.runUntil(() -> row.mViewBinding.itemChatPicture.getDrawable() != null, 10_000);
        assertEquals(View.VISIBLE, row.mViewBinding.itemChatContentLayout.getVisibility());
    }

    /**
     * He holds the record button for three seconds while the phone's microphone fills the recorder's
     * file, and lets go: the recording is uploaded and reaches her as a voice message of that length.
     */
    @Test
    public void aVoiceMessageHeldForThreeSecondsIsUploadedAndReachesHer() throws Exception {
        openChat();
        shadowOf(chat.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        host.tap(chat.findViewById(R.id.msg_chat_voice_icon));
        View record = chat.findViewById(R.id.msg_chat_audio_btn);
        host.runUntil(() -> record.isShown() && record.getWidth() > 0, 5_000);
        AppHost.seen(record);
        assertEquals("按住说话", ((android.widget.TextView) record).getText().toString());

        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("松开发送", ((android.widget.TextView) record).getText().toString());
        // The microphone's part: what the recorder was told to write, it writes.
        Object recorder = ReflectionHelpers.getField(ReflectionHelpers.getField(record, "mAudioRecorder"), "mMediaRecorder");
        File file = ReflectionHelpers.getField(recorder, "mFile");
        byte[] voice = new byte[6_000];
        for (int i = 0; i < voice.length; i++) voice[i] = (byte) (i * 7);
        Files.write(file.toPath(), voice);
        host.runUntil(() -> SystemClock.uptimeMillis() - down >= 3_200, 5_000);
        long up = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));

        host.runUntil(() -> delivered("USER_AUDIO") != null && hersOf("USER_AUDIO") != null, 15_000);
        MsgChatBean mine = delivered("USER_AUDIO");
        JSONObject body = hersOf("USER_AUDIO").getJSONObject("body");
        assertEquals(3, body.getInt("seconds"));
        assertEquals(mine.getAudioBean().getAudioUrl(), body.getString("audio"));
        assertTrue(java.util.Arrays.equals(voice, served(body.getString("audio"))));
        assertEquals("3''", ((RightVoiceViewHolder) row(mine)).mViewBinding.itemChatAudioTime.getText().toString());
        // The phone keeps no copy of what it uploaded.
        assertFalse(file.exists());
    }

    /** A long press on his delivered text offers to take it back; taking it back shows the notice in his row and tells her which. */
    @Test
    public void hisOwnTextTakenBackFromItsLongPressShowsTheNoticeAndReachesHer() throws Exception {
        openChat();
        ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("刚才发错了");
        chat.findViewById(R.id.msgChatSend).performClick();
        host.runUntil(() -> delivered("USER_TEXT") != null && hersOf("USER_TEXT") != null, 10_000);
        String herMsgId = hersOf("USER_TEXT").getString("msgId");

        View bubble = AppHost.rowShowing(chat.findViewById(R.id.list_recycler), "刚才发错了").findViewById(R.id.item_chat_text);
        assertTrue(bubble.performLongClick());
        PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tvReBack).performClick();
        CommBottomDialog confirm = (CommBottomDialog) ShadowDialog.getLatestDialog();
        AppHost.rowShowing(confirm.findViewById(R.id.list_recycler), "撤回").performClick();

        host.runUntil(() -> delivered("USER_TEXT").isReBack() && hersOf("RETRACT_MSG") != null, 10_000);
        assertEquals(herMsgId, hersOf("RETRACT_MSG").getJSONObject("body").getString("msgId"));
        RightTextViewHolder row = (RightTextViewHolder) row(delivered("USER_TEXT"));
        assertEquals(View.GONE, row.mViewBinding.itemChatContentLayout.getVisibility());
        assertTrue(row.mViewBinding.tvReBack.getText().toString().startsWith("你撤回了一条消息"));
    }

    /** Blank input hides the send button; even a tap that reaches it sends, stores and says nothing. His next real text is the first to go out. */
    @Test
    public void aBlankInputIsNotSent() throws Exception {
        openChat();
        List<String> published = Collections.synchronizedList(new ArrayList<>());
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient hisOther = TestSession.connect(im, "his_other_" + herId);
        try {
            long me = com.selsano.www.manager.AppUserManager.getInstance().getMyUid();
            hisOther.subscribe(new ChatSendTopic(me, herId).getLiteral(), (t, m) -> published.add(new String(m.getPayload(), StandardCharsets.UTF_8)));
            EditText input = chat.findViewById(R.id.msgChatEdit);
            input.setText("   ");
            assertEquals(View.GONE, chat.findViewById(R.id.msgChatSend).getVisibility());
            int messages = chat.mAdapter.getItemCount(), toasts = ShadowToast.shownToastCount();
            chat.findViewById(R.id.msgChatSend).performClick();
            assertEquals(messages, chat.mAdapter.getItemCount());
            assertEquals("   ", input.getText().toString());
            assertEquals(toasts, ShadowToast.shownToastCount());

            host.pauseTaps();
            input.setText("在吗");
            chat.findViewById(R.id.msgChatSend).performClick();
            host.runUntil(() -> published.size() == 1 && delivered("USER_TEXT") != null && hersOf("USER_TEXT") != null, 10_000);
            assertEquals("在吗", new JSONObject(published.get(0)).getString("body"));
            assertEquals(List.of("在吗"), storedTexts());
        } finally {
            hisOther.disconnect();
        }
    }

    /**
     * The chat opens with no empty box; with the list full, her two newest texts show wholly
     * above the bars and the input row, 举报 covers no avatar, and the quick-reply icon shows,
     * uncovered, and opens the quick replies.
     */
    @Test
    public void herNewestTextsShowWhollyAboveTheBarsAndNothingCoversHerAvatarOrTheQuickReplyIcon() throws Exception {
        openChat();
        long me = com.selsano.www.manager.AppUserManager.getInstance().getMyUid();
        RecyclerView list = chat.findViewById(R.id.list_recycler);
        TestSession.write(herPhone, herId, me, "第1句");
        host.runUntil(() -> shownRow(list, "第1句") != null, 10_000);
        assertFalse(chat.findViewById(R.id.chatGiftGuideView).isShown());
        // His first text brings the VIP bar; her texts then fill the list.
        ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("你好呀");
        chat.findViewById(R.id.msgChatSend).performClick();
        for (int i = 2; i <= 12; i++) TestSession.write(herPhone, herId, me, "第" + i + "句");
        host.runUntil(() -> chat.findViewById(R.id.llRechargeVip).isShown() && shownRow(list, "第12句") != null
                && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !list.isLayoutRequested(), 15_000);

        Rect report = visible(chat.findViewById(R.id.btnReport)), icon = visible(chat.findViewById(R.id.msgChatGreetQuickReply));
        for (int i = 0; i < list.getChildCount(); i++)
            assertFalse("举报 over an avatar", Rect.intersects(report, visible(list.getChildAt(i).findViewById(R.id.item_chat_head))));
        for (int id : new int[]{R.id.chatGreetView, R.id.chatGiftGuideView, R.id.llRechargeVip, R.id.clBottom}) {
            Rect bar = visible(chat.findViewById(id));
            if (bar.isEmpty()) continue;
            for (String text : new String[]{"第11句", "第12句"}) {
                View row = shownRow(list, text);
                assertTrue(text + " not wholly above " + chat.findViewById(id), visible(row).height() == row.getHeight() && visible(row).bottom <= bar.top);
            }
            if (id != R.id.clBottom) assertFalse("quick reply under " + chat.findViewById(id), Rect.intersects(icon, bar));
        }
        host.tap(chat.findViewById(R.id.msgChatGreetQuickReply));
        host.showing(QuickReplyMaleDialog.class);
    }

    /**
     * His last text, as he is VIP, shows 未读 until she opens their chat, and then 已读.
     * Another woman opening her own chat with him changes nothing here.
     */
    @Test
    public void hisLastTextTurnsReadOnceSheOpensTheirChat() throws Exception {
        host = TestSession.login("male");
        // He pays for VIP; his Mine tab learns it.
        TestSession.recharge(com.selsano.www.manager.AppUserManager.getInstance().getToken(), "AV30");
        AppHost.click(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> com.selsano.www.manager.AppUserManager.getInstance().isVip(), 10_000);
        openChatWithHer();
        long me = com.selsano.www.manager.AppUserManager.getInstance().getMyUid();
        ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("在吗");
        chat.findViewById(R.id.msgChatSend).performClick();
        RecyclerView list = chat.findViewById(R.id.list_recycler);
        host.runUntil(() -> delivered("USER_TEXT") != null && readState(list, "在吗").equals("未读"), 10_000);

        // The READ_STATUS each chat opened sends him, seen on his other device's connection.
        List<JSONObject> his = Collections.synchronizedList(new ArrayList<>());
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient hisOther = TestSession.connect(im, "his_other_" + me);
        try {
            hisOther.subscribe(new ChatRecvTopic(me, me).getLiteral(), (t, m) -> his.add(new JSONObject(new String(m.getPayload(), StandardCharsets.UTF_8))));
            com.google.gson.JsonObject open = new com.google.gson.JsonObject();
            open.addProperty("targetId", me);
            open.addProperty("source", "chat");
            open.addProperty("chatNotifyRead", true);
            TestSession.post("/friend/chat/inChat", TestSession.signUp("female").get("accessToken").getAsString(), open);
            host.runUntil(() -> his.size() == 1, 10_000);
            host.runQuiet(1_000, 3_000);
            assertEquals("未读", readState(list, "在吗"));

            TestSession.post("/friend/chat/inChat", herToken, open);
            host.runUntil(() -> his.size() == 2 && readState(list, "在吗").equals("已读"), 10_000);
            assertEquals(herId, his.get(1).getJSONObject("body").getLong("targetUserId"));
        } finally {
            hisOther.disconnect();
        }
    }

    /** The read state shown under his row with this text, as the screen lays it out; "" when none shows. */
    private static String readState(RecyclerView list, String text) {
        View row = shownRow(list, text);
        TextView state = row == null ? null : row.findViewById(R.id.tvUnread);
        return state != null && state.isShown() ? state.getText().toString() : "";
    }

    /** The row of the chat's list, as the screen lays it out, that shows the text; null when none does. */
    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.item_chat_text) instanceof TextView t && text.contentEquals(t.getText())) return list.getChildAt(i);
        return null;
    }

    /** The part of the view seen in its window; empty when none is. */
    private static Rect visible(View v) {
        Rect r = new Rect();
        return v != null && v.isShown() && v.getGlobalVisibleRect(r) ? r : new Rect();
    }

    /** The texts of the chat's text messages in the phone's store. */
    private List<String> storedTexts() {
        List<String> texts = new ArrayList<>();
        boolean[] done = {false};
        RoomTool2.instance().queryChatByUid(herId, 0, 0, 0L, (total, time, list) -> {
            list.stream().filter(row -> "USER_TEXT".equals(row.getPayLoadType())).forEach(row -> texts.add(row.getContent()));
            done[0] = true;
            return Unit.INSTANCE;
        });
        host.runUntil(() -> done[0], 5_000);
        return texts;
    }

    /** The list laid out on a 360 dp wide screen, and its row at this position. */
    private static View rowAt(RecyclerView rows, int at) {
        AppHost.layOut(rows);
        return rows.getChildAt(at);
    }
}
