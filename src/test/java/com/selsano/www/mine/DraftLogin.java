package com.selsano.www.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.listener.IBaseView;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.login.presenter.LoginPresenter;
import com.selsano.www.manager.AppUserManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;

// DRAFT until TestSession lands on main.
public final class DraftLogin {
    static final java.util.List<Object> KEEP = new java.util.ArrayList<>();

    public static void until(BooleanSupplier c) {
        long end = System.currentTimeMillis() + 20_000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static long login(String phone, String gender) {
        LoveApplication.getInstance().baseAppInit();
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> err = new AtomicReference<>();
        IBaseView view = (IBaseView) Proxy.newProxyInstance(IBaseView.class.getClassLoader(), new Class<?>[]{IBaseView.class},
                (p, m, a) -> { if (m.getName().equals("onSuccess") && a.length == 7 && a[6] != null) err.set(a[6]); return null; });
        LoginPresenter presenter = new LoginPresenter(owner);
        KEEP.add(view);
        presenter.attachView(view);
        presenter.getSmsCode("+86", phone, "LOGIN");
        until(() -> Backend.current().smsCode(phone) != null);
        String token = com.fenlenia.comm.mmkv.MMKVUtils.decodeUserString("mmkv_access_token");
        presenter.loginPhone("+86", phone, Backend.current().smsCode(phone), "");
        until(() -> err.get() != null || !java.util.Objects.equals(token, com.fenlenia.comm.mmkv.MMKVUtils.decodeUserString("mmkv_access_token")));
        if (err.get() == null) { shadowOf(LoveApplication.getInstance()).clearNextStartedActivities(); return AppUserManager.getInstance().getMyUid(); }
        presenter.loginRegister(((EmptyBean) err.get()).getRegisterToken(), "U" + phone.substring(7), gender, 0L, "", "");
        until(() -> !java.util.Objects.equals(token, com.fenlenia.comm.mmkv.MMKVUtils.decodeUserString("mmkv_access_token")));
        shadowOf(LoveApplication.getInstance()).clearNextStartedActivities();
        return AppUserManager.getInstance().getMyUid();
    }
}
