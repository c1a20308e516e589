package com.selsano.www.mt.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;
import com.selsano.www.StandInRunner;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.login.model.LoginModel;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.mt.im.api.events.mqtt.SubscribeTopicEvent;
import com.tencent.mmkv.MMKV;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class IMClientTest {
    private final List<ChatMessageEvent<?>> chats = new CopyOnWriteArrayList<>();
    private final List<String> acks = new CopyOnWriteArrayList<>();

    private final List<SubscribeTopicEvent> subscribed = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onChat(ChatMessageEvent<?> e) {
        chats.add(e);
    }

    @Subscribe
    public void onSubscribed(SubscribeTopicEvent e) {
        subscribed.add(e);
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // TEMP until TestSession lands: a fresh user registered through the app's LoginModel, stored as LoginPresenter stores it.
    private static <T> T answer(LiveData<T> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        runUntil(() -> box[0] != null);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
    }

    private static void login() throws InterruptedException {
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        LoginModel m = new LoginModel();
        answer(m.getSmsCode("+86", phone, "LOGIN"));
        BaseResponse<UserInfoBean, com.selsano.www.bean.EmptyBean> r = answer(m.loginPhone("+86", phone, Backend.current().smsCode(phone), ""));
        r = answer(m.loginRegister(r.getErrdata().getRegisterToken(), "小明", "male", 315532800000L, "", ""));
        UserInfoBean info = r.getData();
        MMKVUtils.encodeUser("mmkv_access_token", info.getAccessToken());
        MMKVUtils.encodeUser("mmkv_user_im", GsonUtils.toJson(info.getMessaging()));
        AppUserManager.getInstance().saveUserInfo(info);
    }

    @Test
    public void afterLoginTheClientConnectsAndAChatPayloadOnTheUsersTopicReachesTheDispatch() throws Exception {
        MMKV.defaultMMKV().encode("mmkv_agreement", false);
        LoveApplication.getInstance().init();
        login();
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventBus.getDefault().register(this);

        IMClient.init(main);
        runUntil(() -> IMService.getInstance().connectState() == 0);
        assertEquals(0, IMService.getInstance().connectState());

        // The backend's side: publish on the user's receive topic, hear the client's ack.
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        long uid = AppUserManager.getInstance().getMyUid();
        MqttClient server = new MqttClient(im.getUrl(), "backend", new MemoryPersistence());
        MqttConnectOptions opts = new MqttConnectOptions();
        opts.setUserName(im.getUsername());
        opts.setPassword(im.getPwd().toCharArray());
        server.connect(opts);
        server.subscribe("friend/chat/" + uid + "/ack/" + uid, (topic, message) -> acks.add(new String(message.getPayload())));
        runUntil(() -> !subscribed.isEmpty());  // the client subscribes once connected
        server.publish("friend/chat/" + uid + "/recv/" + uid, ("{\"type\":\"USER_TEXT\",\"msgId\":\"m7\",\"sendTime\":1700000000000,"
                + "\"labels\":[],\"sendUser\":{\"userId\":555,\"name\":\"小美\"},\"body\":{\"text\":\"晚上好\"}}").getBytes("UTF-8"), 2, false);

        runUntil(() -> !chats.isEmpty() && !acks.isEmpty());
        server.disconnect();
        EventBus.getDefault().unregister(this);
        IMClient.quit();
        assertEquals(1, chats.size());
        assertEquals("晚上好", chats.get(0).getMsgChatBean().getContent());
        assertEquals(555, chats.get(0).getMsgChatBean().getUid());
        assertEquals(List.of("m7"), acks);
    }
}
