package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.GuardDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.GuardListActivity;
import com.selsano.www.mine.bean.GuardListBean;
import com.selsano.www.web.PageRouter;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import standin.backend.Backend;

/** He guards her from the guard sheet: the plan's coins are taken, the guard animation is fetched, and she is on his guard list. */
@RunWith(StandInRunner.class)
public class GuardTest {

    @Test
    public void heBuysAGuardForHerAndSeesItListed() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female").getAsJsonObject("user");
        long herId = her.get("userId").getAsLong();
        TestSession.recharge(AppUserManager.getInstance().getToken(), "AC30");

        downloadService();
        PageRouter.jump((FragmentActivity) host.top(), "friendto://guardmenu?tid=" + herId + "&type=GUARD", herId);
        host.runUntil(() -> sheet() != null && "7天".contentEquals(((TextView) sheet().findViewById(R.id.tvPrice1Title)).getText()), 10_000);
        GuardDialog sheet = sheet();
        sheet.findViewById(R.id.llPrice1).performClick();
        host.runUntil(() -> !sheet.isShowing(), 10_000);
        assertEquals(100, TestSession.coins(AppUserManager.getInstance().getToken()));
        // The GUARD_REFRESH it brings makes MainActivity fetch his guard animation.
        host.runUntil(() -> Backend.current().calls().contains("/ani/guard_male.mp4"), 10_000);

        host.startActivity(new Intent(host.top(), GuardListActivity.class));
        RecyclerView list = host.top().findViewById(R.id.rvList);
        host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10_000);
        List<GuardListBean.GuardDataBean> rows = ReflectionHelpers.callInstanceMethod(list.getAdapter(), "getData");
        assertEquals(her.get("name").getAsString(), rows.get(0).getName());
    }

    /** The app's download service, bound as Android would bind it (Robolectric binds none by itself). */
    private static void downloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    }

    private static GuardDialog sheet() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GuardDialog && d.isShowing()) return (GuardDialog) d;
        return null;
    }
}
