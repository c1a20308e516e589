package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.fenlenia.comm.dialog.CommDialog;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.TabGuardItemBinding;
import com.selsano.www.dialog.GuardDialog;
import com.selsano.www.dialog.RechargeDialog;
import com.selsano.www.message.activity.MsgChatActivity;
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
import org.robolectric.annotation.Config;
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

    /**
     * She invites him to guard her; the card's 同意 in his chat asks for a tip first. Her
     * 90 days, sold at a discount, ask him to confirm, and his 300 coins do not reach (the recharge offer
     * shows, the card still waits); her 7 days are accepted at once, and he is her guard.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void heAcceptsHerGuardInvitationFromTheCardInTheirChat() throws IOException {
        AppHost host = TestSession.login("male");
        String token = AppUserManager.getInstance().getToken();
        TestSession.recharge(token, "AC30");
        JsonObject her = TestSession.signUp("female");
        String herToken = her.get("accessToken").getAsString();
        downloadService();
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(her.getAsJsonObject("user").get("userId").getAsLong());
        user.setName(her.getAsJsonObject("user").get("name").getAsString());
        MsgChatActivity.openActivity(host.top(), 1, user);
        MsgChatActivity chat = host.reach(MsgChatActivity.class);
        RecyclerView list = chat.findViewById(R.id.list_recycler);

        invite(herToken, 3);
        host.runUntil(() -> shownRow(list, user.getName() + "邀请你守护她90天") != null, 10_000);
        host.runQuiet(500, 3_000);
        host.tap(shownRow(list, user.getName() + "邀请你守护她90天").findViewById(R.id.llAgree));
        CommDialog tip = host.showing(CommDialog.class);
        assertTrue(((TextView) tip.findViewById(com.fenlenia.comm.R.id.dialogCommContent)).getText().toString().contains("8.2折仅需1680金币"));
        host.tap(tip.findViewById(com.fenlenia.comm.R.id.dialogCommConfirm));
        // He leaves the recharge offer, and the reminder its closing brings.
        host.showing(RechargeDialog.class).dismiss();
        host.showing(CommDialog.class).dismiss();
        assertTrue(shownRow(list, user.getName() + "邀请你守护她90天").findViewById(R.id.llAgree).isShown());
        assertEquals(300, TestSession.coins(token));

        invite(herToken, 1);
        host.runUntil(() -> shownRow(list, user.getName() + "邀请你守护她7天") != null, 10_000);
        host.runQuiet(500, 3_000);
        int dialogs = ShadowDialog.getShownDialogs().size();
        host.pauseTaps();
        // He sees the card's 接受 and taps it.
        View agree = shownRow(list, user.getName() + "邀请你守护她7天").findViewById(R.id.llAgree);
        AppHost.seen(agree);
        AppHost.click(agree);
        TabGuardItemBinding entry = ReflectionHelpers.getField(chat, "guardItemBinding");
        host.runUntil(() -> shownRow(list, "已接受邀请") != null && "守护中".contentEquals(entry.tvState.getText()), 10_000);
        // No tip to confirm came between.
        assertTrue(ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size()).stream().noneMatch(d -> d instanceof CommDialog));
        assertEquals(100, TestSession.coins(token));
    }

    /** She invites the logged-in man, from her phone, to guard her for the plan of that code. */
    private static void invite(String herToken, int code) throws IOException {
        JsonObject p = new JsonObject();
        p.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        p.addProperty("code", code);
        p.addProperty("type", "INVITE");
        assertEquals("S_OK", TestSession.post("/guard/submit", herToken, p).get("code").getAsString());
    }

    /** The row of the list, as the screen lays it out, that shows the text; null when none does. */
    private static View shownRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (AppHost.showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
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
