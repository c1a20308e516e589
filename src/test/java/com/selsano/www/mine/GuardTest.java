package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.GuardDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.GuardListActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.bean.GuardListBean;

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

/** He guards her from the guard entry on her profile: the plan's coins are taken, the guard animation is fetched, his Mine tab counts the guard and lists her. */
@RunWith(StandInRunner.class)
public class GuardTest {

    @Test
    public void heBuysAGuardForHerFromHerProfileAndSeesItCountedAndListed() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female").getAsJsonObject("user");
        long herId = her.get("userId").getAsLong();
        TestSession.recharge(AppUserManager.getInstance().getToken(), "AC30");

        downloadService();
        // Her profile shows the guard entry (the operators' picture); his tap on it opens the guard sheet.
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        View entry = host.reach(UserInfoActivity.class).findViewById(R.id.userGuard);
        host.runUntil(() -> AppHost.showsPicture(entry.findViewById(R.id.ivBg)), 10_000);
        AppHost.click(entry.findViewById(R.id.clClose));
        host.runUntil(() -> sheet() != null && "7天".contentEquals(((TextView) sheet().findViewById(R.id.tvPrice1Title)).getText()), 10_000);
        GuardDialog sheet = sheet();
        AppHost.click(sheet.findViewById(R.id.llPrice1));
        host.runUntil(() -> !sheet.isShowing(), 10_000);
        assertEquals(100, TestSession.coins(AppUserManager.getInstance().getToken()));
        // The GUARD_REFRESH it brings makes MainActivity fetch his guard animation.
        host.runUntil(() -> Backend.current().calls().contains("/ani/guard_male.mp4"), 10_000);
        host.top().finish();

        // His Mine tab counts the guard; its row lists her.
        MainActivity main = host.reach(MainActivity.class);
        AppHost.click(main.findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> main.findViewById(R.id.tvGuardCount) != null
                && "1".contentEquals(((TextView) main.findViewById(R.id.tvGuardCount)).getText()), 10_000);
        AppHost.click(main.findViewById(R.id.mineGuardLayout));
        RecyclerView list = host.reach(GuardListActivity.class).findViewById(R.id.rvList);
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
