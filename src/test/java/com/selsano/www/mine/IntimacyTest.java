/*
 * Checks what screens show of the ties between the logged-in man and a woman. These are her
 * profile's gift count and their intimacy score, her medal page, blocking her from her profile
 * into his black list, and the entries his chat strip shows once intimacy passes a threshold. Ties
 * are made outside the UI through TestSession (recharges and /gift/send posts). The screen is then
 * opened, and runUntil waits for its views, or fields read by reflection, to reach the expected
 * values. openChat and openProfile open the two screens used, and entry and withText find laid-out
 * views by their text.
 */
package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ActivityUserInfoBinding;
import com.selsano.www.dialog.GuardDialog;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.mine.activity.BlackListActivity;
import com.selsano.www.mine.activity.CommemorativeMedalActivity;
import com.selsano.www.mine.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import standin.backend.Backend;

/** What a profile shows of two users' ties: her gifts, their intimacy, her medals; and blocking her. */
@RunWith(StandInRunner.class)
public class IntimacyTest {

    /**
     * The woman comes from TestSession.herWithARoseFromMe with the code AC6, and only her uid is
     * used.
     */
    @Test
    public void herProfileShowsHerGiftsAndTheirIntimacy() throws IOException {
        AppHost host = TestSession.login("male");
        long her = TestSession.herWithARoseFromMe("AC6");

        UserInfoActivity profile = openProfile(host, her);
        TextView gifts = profile.findViewById(R.id.userGiftDataSubtitle);
        // The gift subtitle must read 1/2, and the activity's mIntimacyScore field, read through
        // reflection, must reach 2.0.
        host.runUntil(() -> gifts.getText().toString().equals("1/2"), 10_000);
        host.runUntil(() -> (double) ReflectionHelpers.getField(profile, "mIntimacyScore") == 2.0, 10_000);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void herMedalsShow() throws IOException {
        AppHost host = TestSession.login("male");
        long her = TestSession.herWithARoseFromMe("AC6");

        CommemorativeMedalActivity.Companion.openActivity(host.top(), her);
        host.runUntil(() -> host.top() instanceof CommemorativeMedalActivity, 5_000);
        FragmentActivity medals = (FragmentActivity) host.top();
        TextView count = medals.findViewById(R.id.tvMedalCount);
        // Her count must read 1/6, and the loading dialog fragment must be gone before the groups
        // are read.
        host.runUntil(() -> count.getText().toString().equals("1/6"), 10_000);
        host.runUntil(() -> medals.getSupportFragmentManager().findFragmentByTag("global_loading_dialog_fragment") == null, 5_000);
        // Her medal for the rose she received is drawn in its group.
        RecyclerView groups = medals.findViewById(R.id.rvList);
        // The first group's nested list must hold exactly one laid-out medal, whose icon
        // AppHost.seen then checks.
        host.runUntil(() -> groups.getChildCount() > 0 && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rvList)).getChildCount() == 1, 10_000);
        AppHost.seen(((RecyclerView) groups.getChildAt(0).findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.ivIcon));
    }

    @Test
    public void whomIBlockIsOnMyBlackList() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female").getAsJsonObject("user");

        // Her profile's action sheet: block, confirmed.
        UserInfoActivity profile = openProfile(host, her.get("userId").getAsLong());
        // The action sheet is opened only once the profile has loaded her info into mUserInfoBean.
        host.runUntil(() -> ReflectionHelpers.getField(profile, "mUserInfoBean") != null, 10_000);
        ReflectionHelpers.<ActivityUserInfoBinding>getField(profile, "mViewBinding").titleRightIcon.performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_recycler);
        // The sheet's rows are measured and laid out by hand, 1080 wide and at most 1920 high, so
        // withText finds them as children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // Blocking is confirmed in the follow-up dialog, and the /relation/black request is waited
        // for.
        withText(rows, "拉黑").performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm) != null, 5_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm).performClick();
        host.runUntil(() -> Backend.current().calls().contains("/relation/black"), 10_000);

        // My black list shows her.
        host.startActivity(new Intent(host.top(), BlackListActivity.class));
        RecyclerView list = host.top().findViewById(R.id.like_recycler);
        // The black list's adapter must hold exactly one user, and her name must be on it.
        host.runUntil(() -> list.getAdapter() != null && ReflectionHelpers.<java.util.List<?>>callInstanceMethod(list.getAdapter(), "getData").size() == 1, 10_000);
        assertEquals(her.get("name").getAsString(), ReflectionHelpers.<java.util.List<com.selsano.www.bean.UserInfoBean.UserBean>>callInstanceMethod(
                list.getAdapter(), "getData").get(0).getName());
    }

    /**
     * Below the threshold (5°C) his chat's strip has no entries of theirs; once his car
     * (200 coins) brings their intimacy to 20°C it shows 守护她 and 送礼物 with their pictures, and 守护她 opens the guard sheet.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void theChatsStripShowsItsEntriesOnceTheirIntimacyReachesTheThreshold() throws IOException {
        AppHost host = TestSession.login("male");
        String token = com.selsano.www.manager.AppUserManager.getInstance().getToken();
        JsonObject her = TestSession.signUp("female").getAsJsonObject("user");
        MsgChatActivity chat = openChat(host, her);
        RecyclerView strip = chat.findViewById(R.id.chatGreetView).findViewById(R.id.rvList);
        // Before any gift, the strip shows 招呼设置 but not 守护她, and the app has not requested
        // /friend/chat/listTabTips.
        host.runUntil(() -> strip.isShown() && entry(strip, "招呼设置") != null, 10_000);
        assertNull(entry(strip, "守护她"));
        assertFalse(Backend.current().calls().contains("/friend/chat/listTabTips"));
        // The first chat is finished before the gift, so the later strip is read from a freshly
        // opened chat.
        chat.finish();

        TestSession.recharge(token, "AC30");
        JsonObject gift = new JsonObject();
        gift.addProperty("gid", 2);
        gift.addProperty("theirId", her.get("userId").getAsLong());
        gift.addProperty("count", 1);
        assertEquals("S_OK", TestSession.post("/gift/send", token, gift).get("code").getAsString());
        MsgChatActivity again = openChat(host, her);
        RecyclerView entries = again.findViewById(R.id.chatGreetView).findViewById(R.id.rvList);
        // Both entries must show their labels and loaded pictures before 守护她 is tapped.
        host.runUntil(() -> entry(entries, "守护她") != null && entry(entries, "送礼物") != null
                && AppHost.showsPicture(entry(entries, "守护她")) && AppHost.showsPicture(entry(entries, "送礼物")), 10_000);
        host.tap(entry(entries, "守护她"));
        // The guard sheet counts as open once a showing GuardDialog shows its 7天 plan.
        host.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GuardDialog && d.isShowing()
                && "7天".contentEquals(((TextView) d.findViewById(R.id.tvPrice1Title)).getText())), 10_000);
    }

    /** His chat with her, opened as her name in his lists opens it. */
    private static MsgChatActivity openChat(AppHost host, JsonObject her) {
        // Only the id and name are set on the user bean, and chat type 1 is passed.
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(her.get("userId").getAsLong());
        user.setName(her.get("name").getAsString());
        MsgChatActivity.openActivity(host.top(), 1, user);
        return host.reach(MsgChatActivity.class);
    }

    /** The strip's entry, as the screen lays it out, that shows the text; null when none does. */
    private static View entry(RecyclerView strip, String text) {
        // Only children the strip has laid out are searched. An entry matches when its tvContent
        // is a shown TextView with exactly the text.
        for (int i = 0; i < strip.getChildCount(); i++)
            if (strip.getChildAt(i).findViewById(R.id.tvContent) instanceof TextView t && t.isShown() && text.contentEquals(t.getText()))
                return strip.getChildAt(i);
        return null;
    }

    private static UserInfoActivity openProfile(AppHost host, long uid) {
        // Waits until the profile is the top activity and returns it.
        UserInfoActivity.Companion.openActivity(host.top(), uid, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity, 5_000);
        return (UserInfoActivity) host.top();
    }

    /**
     * Depth-first search for a TextView with exactly the text. When the match lies below a child
     * of a RecyclerView, that child is returned instead, so a click lands on the whole row. For
     * RecyclerView, row, TextView 拉黑, the row's search returns the TextView and the RecyclerView
     * level returns the row.
     */
    private static View withText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                View found = withText((ViewGroup) v, text);
                if (found != null) return parent instanceof RecyclerView ? v : found;
            }
        }
        return null;
    }
}
