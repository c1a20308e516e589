/*
 * Tests the one-to-one chat screen against the backend and its MQTT broker. openChat logs a male
 * user in, creates a female peer and opens MsgChatActivity with her. It also connects a second
 * client with his own stored IM settings, subscribed to the chat's send topic so that `published`
 * collects what the app sends. receive publishes on his receive topic as if she wrote, and
 * connectHer connects with her settings to see what reaches her. row, sent, stored and talkRow
 * read the adapter's data and the local store, and each test that connects a client for her
 * disconnects it in a finally block.
 */
package com.selsano.www.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.dialog.CommBottomDialog;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.selsano.www.dialog.GiftDialog;
import com.selsano.www.dynamic.DynamicPublishActivityTest;
import com.selsano.www.message.holder.UserTalkViewHolder;
import com.selsano.www.message.model.TalkModel;
import com.selsano.www.report.activity.ReportActivity;
import com.selsano.www.report.activity.ReportDetailsActivity;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.EditDialog;
import com.selsano.www.dialog.QuickReplyMaleDialog;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.im.topic.chat.ChatSendTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.holder.CardRemindViewHolder;
import com.selsano.www.message.holder.LeftTextViewHolder;
import com.selsano.www.message.holder.LoveLetterTipViewHolder;
import com.selsano.www.message.holder.RightGiftViewHolder;
import com.selsano.www.message.holder.UserTipViewHolder;
import com.selsano.www.message.holder.RightTextViewHolder;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.room.chat.ChatEntity;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class MsgChatActivityTest {
    /**
     * Her display name is used in openChat, in the sendUser of received payloads and in the
     * retraction notice that is checked.
     */
    private static final String PEER_NAME = "小雅";

    private AppHost host;
    private MsgChatActivity chat;
    private MqttClient peer;
    /**
     * me is the logged-in user's id, and peerId is the id of the female user created in openChat.
     */
    private long me, peerId;
    /**
     * Her IM settings, token and phone are kept so later steps can act as her: connecting her
     * client, posting to the API in her name and logging in as her.
     */
    private UserInfoBean.MessagingBean peerIm;
    private String peerToken, peerPhone;
    /**
     * The list is synchronized because the MQTT callback thread adds to it while the test thread
     * reads it.
     */
    private final List<String> published = Collections.synchronizedList(new ArrayList<>());

    /** Logs in, opens the chat with another user, and connects a client that sees the chat's send topic. */
    private void openChat() throws Exception {
        host = TestSession.login("male");
        me = AppUserManager.getInstance().getMyUid();
        UserInfoBean her = TestSession.other(host, PEER_NAME, "female");
        peerId = her.getUser().getUserId();
        peerIm = her.getMessaging();
        peerToken = her.getAccessToken();
        peerPhone = her.getPrivacy().getPhoneNumber();
        // His IM settings are read back from MMKV as the app stored them, so the test client
        // authenticates as him under the client id test_<uid>.
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        peer = TestSession.connect(im, "test_" + me);
        // The subscription is set up before the chat opens, so the first send is already captured.
        // Payloads are stored as UTF-8 strings.
        peer.subscribe(new ChatSendTopic(me, peerId).getLiteral(), (topic, m) -> published.add(new String(m.getPayload(), StandardCharsets.UTF_8)));

        // Only the id and name are set on the user; the screen loads the rest itself, which is why
        // tapMenu waits for mUserInfoBean.
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(peerId);
        user.setName(PEER_NAME);
        MsgChatActivity.openActivity(host.top(), 1, user);
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);
        chat = (MsgChatActivity) host.top();
    }

    @After
    public void disconnect() throws Exception {
        // The client is null if openChat failed before connecting, and only a connected client is
        // disconnected.
        if (peer != null && peer.isConnected()) peer.disconnect();
    }

    /** What the broker delivers on the own recv topic when the peer writes. */
    private void receive(String type, String msgId, String body) throws Exception {
        // The body is inserted as raw JSON, so callers pass an object text. For example type
        // USER_TEXT, id m-1 and body {"text":"你也好"} give
        // {"type":"USER_TEXT","msgId":"m-1",…,"body":{"text":"你也好"}}.
        String payload = "{\"type\":\"" + type + "\",\"msgId\":\"" + msgId + "\",\"sendTime\":" + System.currentTimeMillis()
                + ",\"sendUser\":{\"userId\":" + peerId + ",\"name\":\"" + PEER_NAME + "\"},\"labels\":[],\"body\":" + body + "}";
        // ChatRecvTopic(me, me) is his own receive topic. QoS 1 asks the broker for at-least-once
        // delivery, and retained=false keeps the message from being replayed to later subscribers.
        peer.publish(new ChatRecvTopic(me, me).getLiteral(), payload.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /** The message with this text as the chat list's adapter shows it: the holder its type maps to, bound. */
    private RecyclerView.ViewHolder row(String text) {
        // at ends on the last message with this text, and stays -1 if there is none, giving null.
        int at = -1;
        for (int i = 0; i < chat.mAdapter.getItemCount(); i++)
            if (text.equals(chat.mAdapter.getData().get(i).getContent())) at = i;
        if (at < 0) return null;
        // A fresh holder of the view type the adapter maps this message to is created and bound
        // off-screen, so the instanceof checks test that mapping without depending on the list's
        // layout.
        RecyclerView.ViewHolder row = chat.mAdapter.createViewHolder(chat.findViewById(R.id.list_recycler), chat.mAdapter.getItemViewType(at));
        chat.mAdapter.bindViewHolder(row, at);
        return row;
    }

    /** The chat screen's message with this text. */
    private com.selsano.www.message.entity.MsgChatBean sent(String text) {
        // This gives the first message with the text, or null until it reaches the adapter.
        for (com.selsano.www.message.entity.MsgChatBean m : chat.mAdapter.getData()) if (text.equals(m.getContent())) return m;
        return null;
    }

    /** The chat's messages in the store, by text. */
    private Map<String, ChatEntity> stored() {
        Map<String, ChatEntity> rows = new HashMap<>();
        // A one-element array lets the callback lambda set the flag the wait polls.
        boolean[] done = {false};
        // The store query answers through a callback on another run of the loop, which returns
        // Unit to satisfy its Kotlin function type.
        RoomTool2.instance().queryChatByUid(peerId, 0, 0, 0L, (total, time, list) -> {
            // Rows are keyed by content, so if the same text occurs twice the later row wins.
            for (ChatEntity row : list) rows.put(row.getContent(), row);
            done[0] = true;
            return Unit.INSTANCE;
        });
        host.runUntil(() -> done[0], 10_000);
        return rows;
    }

    @Test
    public void aSentTextIsStoredShownOnTheRightAndPublishedAReceivedOneOnTheLeftAndARetractedOneAsTheNotice() throws Exception {
        openChat();
        ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("晚上好");
        chat.findViewById(R.id.msgChatSend).performClick();
        // Both conditions must hold: the sent row is drawn on his side and the test client has
        // received what the app published.
        host.runUntil(() -> row("晚上好") instanceof RightTextViewHolder && !published.isEmpty(), 10_000);
        // The published payload carries the text directly as body, unlike the {"text": …} object
        // in received messages.
        assertEquals("晚上好", new JSONObject(published.get(0)).getString("body"));
        assertEquals("晚上好", ((RightTextViewHolder) row("晚上好")).mViewBinding.itemChatText.getText().toString());

        receive("USER_TEXT", "m-1", "{\"text\":\"你也好\"}");
        host.runUntil(() -> row("你也好") instanceof LeftTextViewHolder, 10_000);
        assertEquals("你也好", ((LeftTextViewHolder) row("你也好")).mViewBinding.itemChatText.getText().toString());
        Map<String, ChatEntity> rows = stored();
        // The store marks his messages with direction 1 and hers with direction 0.
        assertEquals(1, rows.get("晚上好").getDirection());
        assertEquals(0, rows.get("你也好").getDirection());

        // The peer takes the text back: the row shows who did instead of the text, and the store keeps it so.
        receive("RETRACT_MSG", "m-2", "{\"msgId\":\"m-1\"}");
        // The RETRACT_MSG body names m-1, the id of her earlier text, and the wait lasts until
        // that row's retraction notice becomes visible.
        host.runUntil(() -> ((LeftTextViewHolder) row("你也好")).mViewBinding.tvReBack.getVisibility() == View.VISIBLE, 10_000);
        LeftTextViewHolder row = (LeftTextViewHolder) row("你也好");
        assertEquals(View.GONE, row.mViewBinding.itemChatContentLayout.getVisibility());
        // The notice names who retracted the message, with her name in Chinese quotation marks.
        // The message text is passed to assertTrue so a failure shows it.
        assertTrue(row.mViewBinding.tvReBack.getText().toString(), row.mViewBinding.tvReBack.getText().toString().contains("“" + PEER_NAME + "”"));
        assertTrue(stored().get("你也好").isReBack());
    }

    /** The emoji panel opens from its button; a tapped emoji goes into the input and out as a text. */
    @Test
    public void anEmojiTappedInThePanelIsSentAsAText() throws Exception {
        openChat();
        chat.findViewById(R.id.msgChatEmojiIcon).performClick();
        View[] cell = new View[1];
        // The lambda stores the found cell in the array while testing it, so the click below uses
        // the same view.
        host.runUntil(() -> (cell[0] = emojiCell(chat.getWindow().getDecorView())) != null, 5_000);
        cell[0].performClick();
        // U+1F600 lies above the Basic Multilingual Plane, so toChars gives two UTF-16 chars.
        // Comparing against the input checks that the whole pair was inserted.
        String grinning = new String(Character.toChars(0x1F600));
        assertEquals(grinning, ((EditText) chat.findViewById(R.id.msgChatEdit)).getText().toString());
        chat.findViewById(R.id.msgChatSend).performClick();
        host.runUntil(() -> row(grinning) instanceof RightTextViewHolder, 10_000);
    }

    /** The first emoji's row in the panel's list. */
    private static View emojiCell(View v) {
        // The search is depth-first: a matching text view is walked up to its row, the direct
        // child of the RecyclerView.
        if (v.getId() == com.fenlenia.comm.R.id.item_emoji_tv_emoji) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            // Any other row gives null, so the search carries on through the remaining siblings
            // until the first row is found.
            return ((RecyclerView) v.getParent()).getChildAdapterPosition(v) == 0 ? v : null;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = emojiCell(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** His quick replies: an operators' one goes out at a tap; his own waits for their approval, then goes out too. */
    @Test
    public void aQuickReplyIsSentAndAnOwnOneOnlyOnceTheOperatorsApproveIt() throws Exception {
        openChat();
        // This reply must already be in his list without any approval.
        tapQuickReply("在干嘛呢？");
        host.runUntil(() -> row("在干嘛呢？") instanceof RightTextViewHolder, 10_000);

        QuickReplyMaleDialog replies = quickReplies();
        // The dialog's submit button opens an EditDialog for adding a reply of his own.
        replies.findViewById(R.id.dialogQuickReplySubmit).performClick();
        EditDialog edit = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit_edit)).setText("周末一起看电影吗");
        edit.findViewById(R.id.dialog_edit_confirm).performClick();
        host.runUntil(() -> replyRow(replies, "周末一起看电影吗") != null, 10_000);
        host.pauseTaps();
        replyRow(replies, "周末一起看电影吗").performClick();
        // Tapping his unapproved reply only shows the pending toast, and the next assertion checks
        // it was not sent.
        assertEquals("审核中", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, row("周末一起看电影吗"));
        replies.dismiss();

        // The backend approves his templates, and reopening the dialog makes it load the list
        // again.
        Backend.current().approveTemplates(me);
        tapQuickReply("周末一起看电影吗");
        host.runUntil(() -> row("周末一起看电影吗") instanceof RightTextViewHolder, 10_000);
    }

    private QuickReplyMaleDialog quickReplies() {
        // Each call opens a new dialog, and the wait lasts until the latest dialog is a
        // QuickReplyMaleDialog.
        chat.findViewById(R.id.msgChatGreetQuickReply).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof QuickReplyMaleDialog, 5_000);
        return (QuickReplyMaleDialog) ShadowDialog.getLatestDialog();
    }

    private void tapQuickReply(String text) {
        QuickReplyMaleDialog replies = quickReplies();
        // The row appears only once the dialog has loaded its list.
        host.runUntil(() -> replyRow(replies, text) != null, 10_000);
        host.pauseTaps();
        replyRow(replies, text).performClick();
    }

    /** The quick-reply dialog's row that shows the text, laid out as on the screen. */
    private static View replyRow(QuickReplyMaleDialog dialog, String text) {
        return AppHost.rowShowing(dialog.findViewById(R.id.listRecycler), text);
    }

    /** Through the backend's relay: his text reaches her phone as a text from him and comes back to him as delivered; her reply shows on his screen. */
    @Test
    public void aTextReachesTheOtherUserThroughTheBackendAndTheirReplyShows() throws Exception {
        openChat();
        // Her client's callback thread appends while the test thread reads, hence the synchronized
        // list.
        List<JSONObject> hers = Collections.synchronizedList(new ArrayList<>());
        MqttClient her = connectHer(hers);
        try {
            ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("你好呀");
            chat.findViewById(R.id.msgChatSend).performClick();
            // msgState becomes 1 once the delivery receipt for his message returns.
            host.runUntil(() -> !hers.isEmpty() && sent("你好呀").getMsgState() == 1, 10_000);
            // The delivery receipt gives his row the id of the message she got.
            assertEquals(hers.get(0).getString("msgId"), sent("你好呀").getMsgId());
            assertEquals("USER_TEXT", hers.get(0).getString("type"));
            assertEquals("你好呀", hers.get(0).getJSONObject("body").getString("text"));
            // The relay sets sendUser to him, the sender.
            assertEquals(me, hers.get(0).getJSONObject("sendUser").getLong("userId"));

            // TestSession.write publishes from her client as a text from peerId to him.
            TestSession.write(her, peerId, me, "在呢");
            host.runUntil(() -> row("在呢") instanceof LeftTextViewHolder, 10_000);
        } finally {
            // Her client is disconnected even when an assertion fails, so it does not stay
            // connected after the test.
            her.disconnect();
        }
    }

    /** Once she has blocked him, what he writes does not reach her, though his screen shows it as sent. */
    @Test
    public void aTextToWhoeverBlockedTheSenderDoesNotReachThem() throws Exception {
        openChat();
        JsonObject block = new JsonObject();
        block.addProperty("theirId", me);
        block.addProperty("onoff", true);
        // She blocks him with her own token: theirId is his id and onoff true turns the block on.
        assertEquals("S_OK", TestSession.post("/relation/black", peerToken, block).get("code").getAsString());
        List<JSONObject> hers = Collections.synchronizedList(new ArrayList<>());
        MqttClient her = connectHer(hers);
        try {
            ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("在吗");
            chat.findViewById(R.id.msgChatSend).performClick();
            // The null check comes first because sent returns null until his row exists.
            host.runUntil(() -> sent("在吗") != null && sent("在吗").getMsgState() == 1, 10_000);
            // His row reached state 1, the same delivered state as in the unblocked test, yet
            // nothing arrived on her topic.
            assertTrue(hers.isEmpty());
        } finally {
            her.disconnect();
        }
    }

    /** Her own phone's connection, seeing what reaches her personal topic. */
    private MqttClient connectHer(List<JSONObject> hers) throws Exception {
        // Her client connects with her IM settings under the client id her_<her id>.
        MqttClient her = TestSession.connect(peerIm, "her_" + peerId);
        // ChatRecvTopic(peerId, peerId) is her own receive topic, and each payload is parsed into
        // a JSONObject.
        her.subscribe(new ChatRecvTopic(peerId, peerId).getLiteral(), (topic, m) -> hers.add(new JSONObject(new String(m.getPayload(), StandardCharsets.UTF_8))));
        return her;
    }

    /** Opens the chat's "more" menu and taps its row with this text. */
    private void tapMenu(String text) {
        // The menu waits for the chat's user info (/user/get).
        host.runUntil(() -> chat.mUserInfoBean != null, 10_000);
        host.pauseTaps();
        moreButton().performClick();
        CommBottomDialog menu = (CommBottomDialog) ShadowDialog.getLatestDialog();
        AppHost.rowShowing(menu.findViewById(R.id.list_recycler), text).performClick();
    }

    /** The chat's own "more" button, not the hidden one of the shared title bar. */
    private View moreButton() {
        return ((View) chat.findViewById(R.id.msgChatTitleLove).getParent()).findViewById(R.id.title_right_icon);
    }

    /** The latest toast's text, whether shown in its own view or as plain text. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast without its own view is read through the shadow's plain text instead.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(android.app.Dialog d, int id) {
        // This reads a TextView's text inside a dialog by view id.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Their messages warm the chat (0.1°C each), the dialog shows it; the nickname waits for 2°C, which his rose (20 coins) brings. */
    @Test
    public void intimacyGrowsWithMessagesAndAGiftAndUnlocksTheIntimateNickname() throws Exception {
        openChat();
        List<JSONObject> hers = Collections.synchronizedList(new ArrayList<>());
        MqttClient her = connectHer(hers);
        try {
            ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("你好");
            chat.findViewById(R.id.msgChatSend).performClick();
            host.runUntil(() -> !hers.isEmpty(), 10_000);
            TestSession.write(her, peerId, me, "在呢");
            // Two messages at 0.1°C each, his and hers, give 0.2°C in the title.
            host.runUntil(() -> "0.2°C".equals(((TextView) chat.findViewById(R.id.msg_chat_title_intimacy)).getText().toString()), 10_000);
        } finally {
            her.disconnect();
        }
        // Tapping the title's heart opens the dialog that shows the current intimacy.
        chat.findViewById(R.id.msgChatTitleLove).performClick();
        assertEquals("当前亲密度: 0.2°C", text(ShadowDialog.getLatestDialog(), R.id.tvIntimacy));
        ShadowDialog.getLatestDialog().dismiss();

        // At 0.2°C the nickname is refused with the toast asking for 2°C.
        tapMenu("亲密备注");
        EditDialog edit = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit_edit)).setText("小雅宝贝");
        edit.findViewById(R.id.dialog_edit_confirm).performClick();
        host.runUntil(() -> "亲密度2°C时，可为对方设置亲密昵称".equals(toast()), 10_000);

        TestSession.recharge(AppUserManager.getInstance().getToken(), "AC30");
        GiftDialog gifts = TestSession.openGifts(host, chat.findViewById(R.id.msgChatGiftLayout));
        // The wait lasts until the gift dialog shows the balance of 300 after the recharge, so the
        // send below has coins to spend.
        host.runUntil(() -> "300".equals(text(gifts, R.id.dialog_gift_gold)), 10_000);
        gifts.findViewById(R.id.dialog_gift_send).performClick();
        // The gift adds 2°C: 0.2 + 2.0 = 2.2°C.
        host.runUntil(() -> "2.2°C".equals(((TextView) chat.findViewById(R.id.msg_chat_title_intimacy)).getText().toString()), 10_000);
        gifts.dismiss();

        tapMenu("亲密备注");
        edit = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_edit_edit)).setText("小雅宝贝");
        edit.findViewById(R.id.dialog_edit_confirm).performClick();
        // At 2.2°C the same nickname is accepted and replaces her name in the chat's user info.
        host.runUntil(() -> "小雅宝贝".equals(chat.mUserInfoBean.getUser().getName()), 10_000);
        host.pauseTaps();
        moreButton().performClick();
        // The menu's header shows the new nickname.
        assertEquals("小雅宝贝", text(ShadowDialog.getLatestDialog(), com.fenlenia.comm.R.id.dialog_comm_bottom_top_name));
    }

    /** A picture picked from the menu becomes the chat's background; the menu then offers to take it away, which does. */
    @Test
    public void aPickedPictureBecomesTheChatBackgroundAndIsTakenAwayAgain() throws Exception {
        openChat();
        Application app = chat.getApplication();
        // A 64×64 picture whose XOR pattern gives varied pixels, written as a JPEG into the cache
        // directory.
        File picture = new File(app.getCacheDir(), "IMG_0002.jpg");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 31 ^ y * 97 ^ x * y);
        ImageIO.write(image, "jpg", picture);
        // The file is handed to the Gallery content provider class through its static field, and
        // the provider is registered under the media authority, so the picker lists this one
        // picture.
        ReflectionHelpers.setStaticField(DynamicPublishActivityTest.Gallery.class, "picture", picture);
        Robolectric.setupContentProvider(DynamicPublishActivityTest.Gallery.class, "media");
        // The picker needs these storage and media permissions before it lists anything.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");

        tapMenu("添加聊天背景");
        host.runUntil(() -> host.top() instanceof PictureSelectorSupporterActivity, 5_000);
        Activity selector = host.top();
        RecyclerView[] grid = new RecyclerView[1];
        // The grid is looked up again on each poll until it exists, has an adapter and holds
        // exactly the one picture.
        host.runUntil(() -> (grid[0] = selector.findViewById(com.luck.picture.lib.R.id.recycler)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() == 1, 10_000);
        // A measure and layout pass creates the grid's first child, so its check button can be
        // clicked.
        grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid[0].layout(0, 0, 1080, grid[0].getMeasuredHeight());
        grid[0].getChildAt(0).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // The chat is back on top and its user info holds a background once the picture has been
        // uploaded.
        host.runUntil(() -> host.top() == chat && !android.text.TextUtils.isEmpty(chat.mUserInfoBean.getChatBackground()), 10_000);
        assertTrue(Backend.current().calls().contains("/upload"));

        tapMenu("删除聊天背景");
        host.runUntil(() -> android.text.TextUtils.isEmpty(chat.mUserInfoBean.getChatBackground()), 10_000);
        host.pauseTaps();
        moreButton().performClick();
        // After the background is removed, the menu offers to add one again.
        assertTrue(AppHost.rowShowing(ShadowDialog.getLatestDialog().findViewById(R.id.list_recycler), "添加聊天背景") != null);
    }

    /**
     * He sends a tacit question (what friendto://tabtalk leads to once /user/other/info, answered in
     * another part, gives the chat price); she answers it from her phone, he picks the same option,
     * and his card says they agree.
     */
    @Test
    public void aTacitQuestionIsAnsweredByBothAndTheCardShowsTheyAgree() throws Exception {
        openChat();
        List<JSONObject> hers = Collections.synchronizedList(new ArrayList<>());
        MqttClient her = connectHer(hers);
        try {
            new TalkModel().sendTalk(chat, peerId, new SendTalkCallBack(false, chat));
            host.runUntil(() -> talkRow() >= 0 && !hers.isEmpty(), 10_000);
            JSONObject asked = hers.get(0);
            assertEquals("USER_TALK", asked.getString("type"));
            // Her copy carries the question record, whose id and first option she answers with.
            JSONObject record = asked.getJSONObject("body").getJSONObject("tacitSubjectUserRecordVO");

            JsonObject pick = new JsonObject();
            pick.addProperty("id", record.getInt("id"));
            pick.addProperty("option", record.getJSONArray("subjectOption").getString(0));
            assertEquals("S_OK", TestSession.post("/tacitSubject/select", peerToken, pick).get("code").getAsString());
            // Her choice reaches his chat's data as otherSelectIndex 0.
            host.runUntil(() -> chat.mAdapter.getData().get(talkRow()).getTalkBean().getTacitSubjectUserRecordVO().getOtherSelectIndex() == 0, 10_000);

            // tvSelect1 is the first option, and the next wait shows it sets mySelectIndex to 0.
            talkHolder().mViewBinding.tvSelect1.performClick();
            host.runUntil(() -> chat.mAdapter.getData().get(talkRow()).getTalkBean().getTacitSubjectUserRecordVO().getMySelectIndex() == 0, 10_000);
            // A fresh holder is bound to the updated data, so the tip reflects both choices
            // matching.
            assertEquals("默契爆棚，你们的想法非常一致", talkHolder().mViewBinding.tvTips.getText().toString());
        } finally {
            her.disconnect();
        }
    }

    private int talkRow() {
        // This gives the index of the first USER_TALK message, or -1 before one arrives.
        for (int i = 0; i < chat.mAdapter.getItemCount(); i++)
            if ("USER_TALK".equals(chat.mAdapter.getData().get(i).getPayLoadType())) return i;
        return -1;
    }

    private UserTalkViewHolder talkHolder() {
        // A new holder is created and bound on every call, so each read shows the latest data for
        // that row.
        UserTalkViewHolder row = (UserTalkViewHolder) chat.mAdapter.createViewHolder(chat.findViewById(R.id.list_recycler), chat.mAdapter.getItemViewType(talkRow()));
        chat.mAdapter.bindViewHolder(row, talkRow());
        return row;
    }

    /** The report from the chat's menu opens the report form for her, and what he files is against her. */
    @Test
    public void aReportFromTheChatsMenuIsFiledAgainstTheOtherUser() throws Exception {
        openChat();
        tapMenu("举报");
        host.runUntil(() -> host.top() instanceof ReportActivity, 5_000);
        // The reasons list is laid out so its rows exist, and the second one is tapped.
        RecyclerView reasons = host.top().findViewById(R.id.list_recycler);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, reasons.getMeasuredHeight());
        reasons.getChildAt(1).performClick();
        host.runUntil(() -> host.top() instanceof ReportDetailsActivity, 5_000);
        ReportDetailsActivity details = (ReportDetailsActivity) host.top();
        details.findViewById(R.id.report_v2_details_submit).performClick();
        // Submitting closes the details page once the report has been filed.
        host.runUntil(details::isFinishing, 10_000);
        // Exactly one report against her must be on record with the backend.
        assertEquals(1, Backend.current().reportsAgainst(peerId));
    }

    /**
     * From the chat's gift panel he opens the love letters, sends the first kind with its template;
     * the letter shows in his chat and reaches her phone, and she reads it in her letters with him.
     */
    @Test
    public void aLoveLetterSentFromTheGiftPanelIsReadByHer() throws Exception {
        openChat();
        TestSession.recharge(AppUserManager.getInstance().getToken(), "AC30");
        // The love-letter button sits in the gift dialog, which needs the recharged balance.
        TestSession.openGifts(host, chat.findViewById(R.id.msgChatGiftLayout)).findViewById(R.id.ivLoveLetter).performClick();
        host.runUntil(() -> host.top() instanceof LoveLetterActivity, 5_000);
        Activity letters = host.top();
        // The tabs not selected are white: the strip under them is dark, so they read.
        assertTrue(letters.findViewById(R.id.tabIndicator).getBackground() instanceof android.graphics.drawable.ColorDrawable strip
                && android.graphics.Color.luminance(strip.getColor()) < 0.5f);
        EditText input = letters.findViewById(R.id.edInput);
        // The input is filled with a template once loaded, and that text is what she must later
        // read.
        host.runUntil(() -> input.getText().length() > 0, 10_000);
        String letter = input.getText().toString();
        letters.findViewById(R.id.ivSend).performClick();
        // Sending closes the letters page and returns to the chat.
        host.runUntil(() -> letters.isFinishing() && host.top() == chat, 10_000);
        host.runUntil(() -> {
            for (com.selsano.www.message.entity.MsgChatBean m : chat.mAdapter.getData()) if ("LOVE_LETTER".equals(m.getPayLoadType())) return true;
            return false;
        }, 5_000);

        // She signs in on this phone and opens her letters with him.
        TestSession.login(host, peerPhone, PEER_NAME, "female");
        LoveLetterActivity.Companion.openActivity((FragmentActivity) host.top(), me);
        host.runUntil(() -> host.top() instanceof LoveLetterActivity, 5_000);
        Activity hersPage = host.top();
        ((androidx.viewpager.widget.ViewPager) hersPage.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView records = hersPage.findViewById(R.id.rvLetterRecord);
        // Exactly one letter record must be present.
        host.runUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1, 10_000);
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        records.layout(0, 0, 1080, records.getMeasuredHeight());
        // The list is laid out first so its first row can be tapped, and the tap opens a dialog
        // with the letter.
        records.getChildAt(0).performClick();
        android.app.Dialog read = ShadowDialog.getLatestDialog();
        host.runUntil(() -> letter.equals(text(read, R.id.tvContent)), 10_000);
    }

    /**
     * The operators' and the server's own messages in his chat with her: a tip, a card reminder and a
     * love-letter tip on her side; the greetings and the gift sent in his name on his; the gift guide
     * over the input, whose close button the server takes, and which then hides.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServersMessagesShowInTheChatAndItsGiftGuideCloses() throws Exception {
        // These qualifiers and native graphics set a real screen size and rendering, so shows can
        // check what is visible.
        openChat();
        Backend server = Backend.current();
        // Each serverMessage is sent by the backend into this chat and is expected as its own
        // holder type.
        server.serverMessage(me, peerId, "USER_TIPS", Map.of("text", "对方还未完成真人认证"));
        host.runUntil(() -> row("对方还未完成真人认证") instanceof UserTipViewHolder, 10_000);
        server.serverMessage(me, peerId, "CARD_REMIND", Map.of("title", "完善你的名片", "content", "有名片的人更容易被回复", "btnText", "去完善", "deeplink", "friendto://edituser"));
        host.runUntil(() -> row("完善你的名片") instanceof CardRemindViewHolder, 10_000);
        // The card reminder's button text must be visible inside its row.
        assertTrue(shows(row("完善你的名片").itemView, "去完善"));
        server.serverMessage(me, peerId, "LOVE_LETTER_TIPS", Map.of("title", "给她写封情书", "subTitle", "她会看到你的心意", "content", "见字如面", "textInList", "[情书提示]"));
        host.runUntil(() -> row("[情书提示]") instanceof LoveLetterTipViewHolder, 10_000);
        assertTrue(shows(row("[情书提示]").itemView, "给她写封情书"));
        server.serverMessage(me, peerId, "MSG_DIST_IMITATE", Map.of("text", "在吗，想认识你"));
        server.serverMessage(me, peerId, "USER_PRETEND", Map.of("text", "今天过得怎么样"));
        // The two messages sent in his name show on his side as right-hand text rows.
        host.runUntil(() -> row("在吗，想认识你") instanceof RightTextViewHolder && row("今天过得怎么样") instanceof RightTextViewHolder, 10_000);
        server.serverMessage(me, peerId, "USER_SEND_GIFT", Map.of("gid", 1, "giftName", "玫瑰", "count", 1, "text", "送你一朵玫瑰", "textInList", "[玫瑰]"));
        host.runUntil(() -> row("[玫瑰]") instanceof RightGiftViewHolder, 10_000);
        assertTrue(shows(row("[玫瑰]").itemView, "玫瑰"));

        // The gift guide's payload carries her id, a guide id and the gift it offers.
        server.serverMessage(me, peerId, "CHAT_GUIDE_GIFT", Map.of("title", "送她一朵玫瑰", "subTitle", "让她记住你", "targetId", peerId, "guideId", 7,
                "gift", Map.of("gid", 1, "name", "玫瑰", "price", 20, "giftType", "gift", "sendCount", 1)));
        View guide = chat.findViewById(R.id.chatGiftGuideView);
        host.runUntil(() -> guide.isShown() && shows(guide, "送她一朵玫瑰"), 10_000);
        // host.tap is used for the close button rather than performClick.
        host.tap(guide.findViewById(R.id.chatGiftClose));
        host.runUntil(() -> guide.getVisibility() == View.GONE, 10_000);
        // Closing the guide hides it and tells the server through /friend/chat/closeGiftGuide.
        assertTrue(server.calls().contains("/friend/chat/closeGiftGuide"));
    }

    /** Whether v or a view under it, shown, holds exactly the text. */
    private static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, so text under a GONE or INVISIBLE parent does not
        // count.
        if (v.getVisibility() != View.VISIBLE) return false;
        // The match is exact, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
