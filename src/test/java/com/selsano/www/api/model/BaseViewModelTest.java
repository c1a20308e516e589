/*
 * Checks how the view models' shared response handling reaches a `ResultCallBack`. `Heard` records
 * each callback as a short string in order, and `runUntil` pumps the main looper while real
 * requests complete. The tests cover a success followed by `complete true`, a lost session that
 * opens the login screen instead of calling back, other backend failures that are toasted and then
 * reported, the unbound-phone code that opens a bind dialog, and HTTP or connection errors with no
 * owner activity, which still end in `failed ERROR` and `complete false`.
 */
package com.selsano.www.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.R;
import com.fenlenia.comm.dialog.CommDialog;
import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginAuthOneActivity;
import com.selsano.www.manager.BaseUrlManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(StandInRunner.class)
public class BaseViewModelTest {
    /** What the callback heard: "success S_OK", "failed F_X", then "complete true/false". */
    private static final class Heard extends ResultCallBack {
        /**
         * Filled in call order, so assertions compare whole sequences; the two overloads of each
         * method write the same text.
         */
        final List<String> said = new ArrayList<>();

        @Override
        public <T, K> void onSuccess(int requestCode, int requestType, int pos, String code, String msg, T t, K k) {
            // " with data" tells a success that carried a payload from one that did not.
            said.add("success " + code + (t == null ? "" : " with data"));
        }

        @Override
        public <T, K> void onSuccess(int requestCode, String code, String msg, T t, K k, Object... args) {
            said.add("success " + code + (t == null ? "" : " with data"));
        }

        @Override
        public <T, K> void onFailed(int requestCode, int requestType, int pos, String code, String msg, T t, K k) {
            said.add("failed " + code);
        }

        @Override
        public <T, K> void onFailed(int requestCode, String code, String msg, T t, K k, Object... args) {
            said.add("failed " + code);
        }

        @Override
        public void onComplete(boolean cancel) {
            said.add("complete " + cancel);
        }
    }

    /** Started as SplashActivity leaves the app once the user agrees to the terms; no session. */
    private static FragmentActivity agreedWithoutSession() {
        // Stores the agreement flag as false and then runs the app's init, giving an initialised
        // app with no logged-in user.
        MMKV.defaultMMKV().encode("mmkv_agreement", false);
        LoveApplication.getInstance().init();
        // A bare activity serves only as the owner passed to the view models.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s; the sleep lets network threads finish and the
        // idle runs whatever they posted to the main thread. It returns quietly on timeout,
        // leaving the assertions to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successReachesTheCallbackAndALostSessionGoesToTheLoginScreen() throws Exception {
        FragmentActivity owner = agreedWithoutSession();
        UserViewModel model = new UserViewModel();
        Heard config = new Heard();
        model.getAppConfig(owner, config);
        runUntil(() -> config.said.size() == 2);
        // On success the callback is expected to hear the result and then `complete true`.
        assertEquals(List.of("success S_OK with data", "complete true"), config.said);

        // No session: the backend answers F_AUTH; no callback, the login screen instead.
        Heard user = new Heard();
        model.getUserInfo(owner, 0, false, user);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the started intent out, since a lambda cannot
        // assign a local variable.
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent login = started[0];
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("F_AUTH", login.getStringExtra("key_code"));
        assertEquals("登录失效，请重新登录", login.getStringExtra("key_message"));
        // The callback must stay silent when the session is lost; the login screen carries the
        // code and message instead.
        assertEquals(List.of(), user.said);
    }

    @Test
    public void anyOtherFailureIsToastedAndHandedToTheCallback() {
        AppHost host = TestSession.login("female");
        Heard heard = new Heard();
        // An id expected to match no user, so the backend answers `F_NOT_FOUND`.
        new UserViewModel().getUserInfo((FragmentActivity) host.top(), 987654321L, false, heard);
        host.runUntil(() -> heard.said.size() == 2, 10_000);
        // Unlike success, a failure ends with `complete false`.
        assertEquals(List.of("failed F_NOT_FOUND", "complete false"), heard.said);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("用户不存在", toast.getText().toString());
    }

    @Test
    public void anUnboundPhoneFailsTheCallAndOffersToBindOne() {
        agreedWithoutSession();
        BaseResponse<Object, EmptyBean> answer = new BaseResponse<>("F_NUMBER_EMPTY", "请先绑定手机号", null, null);
        Heard heard = new Heard();
        // Calls the shared result handler directly with a hand-made response, so no network is
        // involved.
        new UserViewModel().resultSuccess(0, 0, 0, answer, heard);
        assertEquals(List.of("failed F_NUMBER_EMPTY", "complete false"), heard.said);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommDialog && dialog.isShowing());
        // Nothing is started until the user confirms the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView bind = dialog.findViewById(R.id.dialogCommConfirm);
        assertEquals("绑定手机号", bind.getText().toString());
        bind.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAuthOneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedRequestWithoutAnOwnerStillEndsTheCallback() throws Exception {
        agreedWithoutSession();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Status 500 with length -1 sends no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        BaseUrlManager.setBaseApiUrl("http://127.0.0.1:" + server.getAddress().getPort());
        Heard guard = new Heard();
        Heard login = new Heard();
        // Neither call is given an owner activity; both must still finish their callbacks.
        new GuardModel().getGuardInfoMain(false, 1L, guard);
        new LoginViewModel().loginOneKey("app", "token", "device", login);
        runUntil(() -> guard.said.size() == 2 && login.said.size() == 2);
        // Stopping the server makes the next pair of requests fail at the connection rather than
        // with an HTTP status.
        server.stop(0);
        // and with the server gone, the connection itself fails
        new GuardModel().getGuardInfoMain(false, 1L, guard);
        new LoginViewModel().loginOneKey("app", "token", "device", login);
        runUntil(() -> guard.said.size() == 4 && login.said.size() == 4);
        // An HTTP 500 and a refused connection are both expected to surface as the same `ERROR`
        // code.
        List<String> failedTwice = List.of("failed ERROR", "complete false", "failed ERROR", "complete false");
        assertEquals(failedTwice, guard.said);
        assertEquals(failedTwice, login.said);
    }
}
