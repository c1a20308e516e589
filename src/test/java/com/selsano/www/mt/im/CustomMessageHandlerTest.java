/*
 * Drives CustomMessageHandler.receiveMessage with raw JSON wrapped in InstantMessage and checks
 * which events reach the default EventBus. The test registers itself before each test and
 * unregisters after, so its two subscriber methods append every ChatMessageEvent and
 * ReceiptMessageEvent to one shared list, in arrival order. The assertions then read that list by
 * index. The receive helper builds a chat envelope around a given type, sender id and body. The
 * first test moves the open-chat uid between two messages; the second mixes receipts, unparseable
 * input and unknown types.
 */
package com.selsano.www.mt.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.event.ReceiptMessageEvent;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.mt.im.api.events.biz.InstantMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomMessageHandlerTest {
    /**
     * The assertions run right after receiveMessage returns and read by index, so they rely on
     * events being posted synchronously, in order, on this thread.
     */
    private final List<Object> events = new ArrayList<>();
    private final CustomMessageHandler handler = new CustomMessageHandler();

    @Subscribe
    public void onChat(ChatMessageEvent<?> e) {
        events.add(e);
    }

    @Subscribe
    public void onReceipt(ReceiptMessageEvent e) {
        events.add(e);
    }

    @Before
    public void register() {
        // The default EventBus lives for the whole process, so this registration must be undone in
        // @After, or a later test's events would still land in this instance's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fixes msgId to m1 and uses an empty label list; body is spliced in as raw JSON, so it must
     * itself be valid JSON such as {}.
     */
    private void receive(String type, long sender, String body) {
        handler.receiveMessage(new InstantMessage("{\"type\":\"" + type + "\",\"msgId\":\"m1\",\"sendTime\":1700000000000,\"labels\":[],"
                + "\"sendUser\":{\"userId\":" + sender + ",\"name\":\"小美\"},\"body\":" + body + "}"));
    }

    @Test
    public void chatTextBecomesAChatMessageOfItsSenderInOrOutOfTheOpenChat() {
        // No chat uid has been set yet, so the first message counts as out of chat; after the chat
        // uid is set to sender 200, the second counts as in chat.
        receive("USER_TEXT", 200, "{\"text\":\"你好\"}");
        LoveApplication.getInstance().setChatUid(200);
        receive("USER_TEXT", 200, "{\"text\":\"在吗\"}");

        assertEquals(2, events.size());
        ChatMessageEvent<?> out = (ChatMessageEvent<?>) events.get(0);
        assertEquals(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, out.getType());
        MsgChatBean msg = out.getMsgChatBean();
        assertEquals("USER_TEXT", msg.getPayLoadType());
        assertEquals("你好", msg.getContent());
        // The bean's uid is the sender's userId taken from sendUser.
        assertEquals(200, msg.getUid());
        assertEquals("m1", msg.getMsgId());
        assertEquals(0, msg.getDirection());
        ChatMessageEvent<?> in = (ChatMessageEvent<?>) events.get(1);
        assertEquals(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, in.getType());
        assertEquals("在吗", in.getMsgChatBean().getContent());
    }

    @Test
    public void receiptsGiveTheMessageStateAndUnknownTypesOfTheSystemSenderAreDropped() {
        // DELIVER with read 1 gives msgState 1 and readState 1 for clientMsgId 42; REFUSE_BALANCE
        // for clientMsgId 43 gives msgState 2.
        handler.receiveMessage(new InstantMessage("{\"type\":\"DELIVER\",\"clientMsgId\":42,\"msgId\":\"m2\",\"read\":1}"));
        handler.receiveMessage(new InstantMessage("{\"type\":\"REFUSE_BALANCE\",\"clientMsgId\":43}"));
        // Neither an unknown type from sender 10000 nor a non-JSON string posts any event, which
        // is why only the two receipts are counted.
        receive("SOMETHING_NEW", 10000, "{}");
        handler.receiveMessage(new InstantMessage("not json"));

        assertEquals(2, events.size());
        ReceiptMessageEvent delivered = (ReceiptMessageEvent) events.get(0);
        assertEquals(42, delivered.getClientMsgId());
        assertEquals(1, delivered.getMsgState());
        assertEquals(1, delivered.getReadState());
        assertEquals(2, ((ReceiptMessageEvent) events.get(1)).getMsgState());

        // From a real user an unknown type is kept as an UNKNOWN chat message.
        receive("SOMETHING_NEW", 200, "{}");
        assertEquals(3, events.size());
        assertEquals("UNKNOWN", ((ChatMessageEvent<?>) events.get(2)).getMsgChatBean().getPayLoadType());
        // The raw envelope is kept in the bean's data, so the unrecognized type name can still be
        // read from it.
        assertTrue(((ChatMessageEvent<?>) events.get(2)).getMsgChatBean().getData().contains("SOMETHING_NEW"));
    }
}
