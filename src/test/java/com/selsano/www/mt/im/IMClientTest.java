/*
 * Checks the messaging path end to end after login. The test logs in and waits until the client
 * has subscribed a topic. It then acts as the backend through its own MQTT connection, which uses
 * the broker URL and credentials the login stored. It publishes a USER_TEXT payload on the user's
 * receive topic and listens on the ack topic, then waits until the client has both dispatched a
 * ChatMessageEvent and acked the msgId. The lists are copy-on-write because Paho's callback thread
 * and EventBus posting add to them while the host loop polls them.
 */
package com.selsano.www.mt.im;

import static org.junit.Assert.assertEquals;

import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.mt.im.api.events.mqtt.SubscribeTopicEvent;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(StandInRunner.class)
public class IMClientTest {
    private final List<MsgChatBean> chats = new CopyOnWriteArrayList<>();
    private final List<SubscribeTopicEvent> subscribed = new CopyOnWriteArrayList<>();
    private final List<String> acks = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onChat(ChatMessageEvent<?> e) {
        // Only events that carry a bean are recorded, so any other ChatMessageEvent does not
        // change the count.
        if (e.getMsgChatBean() != null) chats.add(e.getMsgChatBean());
    }

    @Subscribe
    public void onSubscribed(SubscribeTopicEvent e) {
        subscribed.add(e);
    }

    @Test
    public void afterLoginTheClientConnectsAndAChatPayloadOnTheUsersTopicReachesTheDispatch() throws Exception {
        EventBus.getDefault().register(this);
        // MainActivity starts the IM client with the messaging settings the login stored.
        AppHost host = TestSession.login("male");
        // The client's SubscribeTopicEvent marks it as listening; a message published earlier and
        // not retained could go unseen.
        host.runUntil(() -> !subscribed.isEmpty(), 20_000);
        assertEquals(0, IMService.getInstance().connectState());

        // The backend's side: publish on the user's receive topic, hear the client's ack.
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        long uid = AppUserManager.getInstance().getMyUid();
        MqttClient server = new MqttClient(im.getUrl(), "backend", new MemoryPersistence());
        MqttConnectOptions opts = new MqttConnectOptions();
        opts.setUserName(im.getUsername());
        opts.setPassword(im.getPwd().toCharArray());
        server.connect(opts);
        // The ack topic is subscribed before publishing, so the client's ack cannot arrive before
        // anything is listening; both topics embed the user's uid twice.
        server.subscribe("friend/chat/" + uid + "/ack/" + uid, (topic, message) -> acks.add(new String(message.getPayload())));
        server.publish("friend/chat/" + uid + "/recv/" + uid, ("{\"type\":\"USER_TEXT\",\"msgId\":\"m7\",\"sendTime\":1700000000000,"
                + "\"labels\":[],\"sendUser\":{\"userId\":555,\"name\":\"小美\"},\"body\":{\"text\":\"晚上好\"}}")
                .getBytes(StandardCharsets.UTF_8), 2, false);

        // Waits for both results, since the dispatch and the ack can finish in either order.
        host.runUntil(() -> !chats.isEmpty() && !acks.isEmpty(), 20_000);
        server.disconnect();
        EventBus.getDefault().unregister(this);
        // Cleanup runs before the assertions, so a failed assertion still leaves the broker link,
        // the subscriber and the client shut down.
        IMClient.quit();
        assertEquals(1, chats.size());
        assertEquals("晚上好", chats.get(0).getContent());
        assertEquals(555, chats.get(0).getUid());
        // The ack payload is exactly the msgId, and exactly one ack was received.
        assertEquals(List.of("m7"), acks);
    }
}
