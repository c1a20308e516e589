package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.GiftDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.im.topic.chat.ChatSendTopic;
import com.selsano.www.login.activity.LoginPhoneActivity;
import com.selsano.www.login.activity.LoginRegisterActivity;
import com.selsano.www.login.model.LoginModel;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.adapter.MsgAdapter;
import com.selsano.www.message.room.RoomHelper;
import com.selsano.www.mt.im.IMClient;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.mt.im.mqtt.manager.MqttManager;
import com.tencent.mmkv.MMKV;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import standin.backend.Backend;

/**
 * For tests of the screens behind the login: accepts the agreement as SplashActivity's dialog
 * does, then signs a new user up through the app's own phone login and registration screens
 * against the backend stand-in, until MainActivity shows. Needs @RunWith(StandInRunner.class).
 * Beside it, what the tests share of other users' phones and the server (other, connect, signUp,
 * post, recharge, coins, write) and of the home and messages tabs.
 */
public final class TestSession {
    // The phones are drawn, as signUp's: a counter would start again in each sandbox (a test of
    // another graphics mode runs in another) and name a user an earlier test registered.

    private TestSession() {
    }

    /** Logs a new user of the gender ("male" or "female") in; returns the host with MainActivity on top. */
    public static AppHost login(String gender) {
        MMKV.defaultMMKV().encode("mmkv_agreement", false);
        LoveApplication.getInstance().init();
        AppHost host = new AppHost(new File("target/screens/session"));
        String phone = String.format("139%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        login(host, phone, "用户" + phone.substring(7), gender);
        return host;
    }

    /**
     * Logs the phone's owner in on the host's screens; registers them (name, gender) only when the
     * server asks. Returns once their phone listens on its message topics.
     */
    public static void login(AppHost host, String phone, String name, String gender) {
        // What logout does, so that the broker connection and chat store are the new user's: the old
        // user's screens go first, so that none of their work is still writing to the store it closes.
        for (android.app.Activity old = host.top(); old != null; old = host.top()) {
            old.finish();
            android.app.Activity gone = old;
            host.runUntil(gone::isDestroyed, 10_000);
        }
        host.runQuiet(500, 5_000);
        IMClient.quit();
        RoomHelper.getInstance().close();
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        LoginPhoneActivity login = (LoginPhoneActivity) host.top();
        login.getPresenter().getSmsCode("+86", phone, "LOGIN");
        host.runUntil(() -> Backend.current().smsCode(phone) != null, 10_000);
        login.getPresenter().loginPhone("+86", phone, Backend.current().smsCode(phone), "");
        host.runUntil(() -> host.top() instanceof LoginRegisterActivity || login.isFinishing(), 10_000);
        if (host.top() instanceof LoginRegisterActivity) {
            LoginRegisterActivity register = (LoginRegisterActivity) host.top();
            String token = register.getIntent().getStringExtra("key_register_token");
            register.getPresenter().loginRegister(token, name, gender, 631152000000L, "", "");
        }
        host.runUntil(() -> host.top() instanceof MainActivity && login.isFinishing(), 20_000);
        host.runUntil(() -> {
            MqttManager im = ReflectionHelpers.getField(IMService.getInstance(), "manager");
            return IMService.getInstance().connectState() == 0 && im != null && im.getCurrentActiveSubscriptions().length > 0;
        }, 20_000);
    }

    /**
     * Another user signs up through the app's login model, as on another phone; returns their
     * login answer (user and broker credentials). The app's own session stays as it is.
     */
    public static UserInfoBean other(AppHost host, String name, String gender) {
        String phone = String.format("137%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        LoginModel model = new LoginModel();
        model.getSmsCode("+86", phone, "LOGIN").observeForever(r -> {});
        host.runUntil(() -> Backend.current().smsCode(phone) != null, 10_000);
        List<BaseResponse<UserInfoBean, EmptyBean>> answers = new ArrayList<>();
        model.loginPhone("+86", phone, Backend.current().smsCode(phone), "").observeForever(answers::add);
        host.runUntil(() -> answers.size() == 1, 10_000);
        model.loginRegister(answers.get(0).getErrdata().getRegisterToken(), name, gender, 631152000000L, "", "")
                .observeForever(answers::add);
        host.runUntil(() -> answers.size() == 2, 10_000);
        return answers.get(1).getData();
    }

    /** Signs a user up the way that user's own app would; returns the login answer's data. */
    public static JsonObject signUp(String gender) throws IOException {
        String phone = String.format("138%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        JsonObject p = new JsonObject();
        p.addProperty("phoneNumber", phone);
        post("/tour/sms", null, p);
        p.addProperty("smsCode", Backend.current().smsCode(phone));
        JsonObject reg = post("/tour/login/smscode", null, p).getAsJsonObject("errdata");
        reg.addProperty("gender", gender);
        reg.addProperty("birthday", 631152000000L);
        return post("/tour/register", null, reg).getAsJsonObject("data");
    }

    /** Posts the params to the app's server as the user with that token (null: none), as a user's own app would; returns the answer. */
    public static JsonObject post(String path, String token, JsonObject params) throws IOException {
        JsonObject body = new JsonObject();
        body.add("params", params);
        body.addProperty("accessToken", token);
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.app.example" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Buys a catalog item for the user with that token and has the payment provider confirm it. */
    public static void recharge(String token, String code) throws IOException {
        JsonObject p = new JsonObject();
        p.addProperty("catalogCode", code);
        assertTrue(Backend.current().paid(post("/c/doCharge", token, p).getAsJsonObject("data").get("transId").getAsString()));
    }

    /** The coins the user with that token has left, as the server's account says. */
    public static long coins(String token) {
        try {
            return post("/c/index", token, new JsonObject()).getAsJsonObject("data").getAsJsonObject("account").get("coin").getAsLong();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A user's other device on the broker (its own client id), with the credentials of their login answer. */
    public static MqttClient connect(UserInfoBean.MessagingBean im, String clientId) throws MqttException {
        MqttClient client = new MqttClient(Backend.current().mqttUrl(), clientId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(im.getUsername());
        options.setPassword(im.getPwd().toCharArray());
        client.connect(options);
        return client;
    }

    /** A user's phone sends a text on its send topic, from one user to another, as the app does. */
    public static void write(MqttClient phone, long from, long to, String text) throws MqttException {
        phone.publish(new ChatSendTopic(from, to).getLiteral(),
                ("{\"body\":\"" + text + "\",\"clientMsgId\":1,\"attacDataJson\":\"{}\"}").getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /** Switches MainActivity on top to its messages tab, as an intent with its tab index does. */
    public static void openMessagesTab(AppHost host) {
        // A woman's tab shows the men recommended to her, whose icon shakes without end: frames follow the test's clock.
        ShadowChoreographer.setPaused(true);
        ReflectionHelpers.callInstanceMethod(host.top(), "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("key_tab_index", 4)));
    }

    /** The messages tab's list of conversations (the one with a MsgAdapter) under v, or null. */
    public static RecyclerView conversations(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MsgAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = conversations(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The list (list_recycler) of the home tab's fragment of that type on the screen in front, once that fragment shows. */
    public static RecyclerView homeList(AppHost host, Class<? extends Fragment> type) {
        FragmentManager fm = ((FragmentActivity) host.top()).getSupportFragmentManager();
        host.runUntil(() -> find(fm, type) != null && find(fm, type).getView() != null, 10_000);
        return find(fm, type).getView().findViewById(R.id.list_recycler);
    }

    /** The fragment of that type among fm's fragments and theirs, or null. */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * A woman signed up, to whom the logged-in man sent a rose (20 coins) after buying the catalog's
     * coins; returns her user id.
     */
    public static long herWithARoseFromMe(String catalog) throws IOException {
        long her = signUp("female").getAsJsonObject("user").get("userId").getAsLong();
        roseFromMe(catalog, her);
        return her;
    }

    /** The logged-in man buys the catalog's coins and sends her a rose (20 coins). */
    public static void roseFromMe(String catalog, long her) throws IOException {
        String token = AppUserManager.getInstance().getToken();
        recharge(token, catalog);
        JsonObject gift = new JsonObject();
        gift.addProperty("gid", 1);
        gift.addProperty("theirId", her);
        gift.addProperty("count", 1);
        assertEquals("S_OK", post("/gift/send", token, gift).get("code").getAsString());
    }

    /** Taps what opens the gift panel; returns the panel once it is the latest dialog. */
    public static GiftDialog openGifts(AppHost host, View opener) {
        opener.performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog, 10_000);
        return (GiftDialog) ShadowDialog.getLatestDialog();
    }
}
