/*
 * Checks another user's profile screen and the photo preview it opens. The first test signs her up
 * under a fixed phone, opens her profile as a man and sees the bottom actions. It then logs her
 * back in: her one visitor row shows, but tapping it brings a RechargeVipDialog and starts no
 * activity. The second test gives another user two uploaded photos through /user/set. openHerPhoto
 * opens her profile, waits for a two-page photo banner and clicks its first page to reach the
 * preview. A like there must show, stay after reopening, and be taken back by a second tap.
 */
package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.PreviewPictureActivity;
import com.selsano.www.bean.UserInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import androidx.viewpager.widget.ViewPager;
import com.selsano.www.mine.activity.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import com.selsano.www.dynamic.MomentShareTest;
import org.robolectric.shadows.ShadowDialog;


@RunWith(StandInRunner.class)
public class UserInfoActivityTest {
    private static final String HER_PHONE = "13700000001";

    @Test
    public void aProfileLoadsFromTheServerAndItsVisitorShowsLockedToANonVip() {
        // The inner login creates a female account, and the outer call binds it to the fixed phone
        // and name, so the same account can be logged back into below.
        TestSession.login(TestSession.login("female"), HER_PHONE, "小红", "female");
        // Her uid is read while she is still the logged-in user, before the host switches to him.
        long her = AppUserManager.getInstance().getMyUid();

        AppHost host = TestSession.login("male");
        UserInfoActivity.Companion.openActivity(host.top(), her, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity, 5_000);
        TextView name = host.top().findViewById(R.id.userName);
        // The name only reads as hers once the profile has loaded from the server.
        host.runUntil(() -> name.getText().toString().equals("小红"), 10_000);
        // Someone else's profile offers the bottom actions (greet, chat, call).
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.user_info_bottom_layout).getVisibility());

        // She is no VIP: her visitor's row is there, but tapping it offers VIP instead of his profile.
        TestSession.login(host, HER_PHONE, "小红", "female");
        VisitActivity.Companion.openActivity(host.top(), 0);
        host.runUntil(() -> host.top() instanceof VisitActivity, 5_000);
        VisitActivity visits = (VisitActivity) host.top();
        // rvList and its adapter are looked up again on each poll, since either can be missing
        // before the page has loaded.
        host.runUntil(() -> {
            RecyclerView rows = visits.findViewById(R.id.rvList);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        }, 10_000);
        RecyclerView rows = visits.findViewById(R.id.rvList);
        // Measuring at 1080 wide and at most 1920 tall, then laying out, makes the adapter's
        // single row child 0 so it can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(View.VISIBLE, visits.findViewById(R.id.lookBtnLayout).getVisibility());
        rows.getChildAt(0).performClick();
        // The tap shows the VIP dialog, and peekNextStartedActivity returning null shows it queued
        // no profile intent.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeVipDialog);
        assertNull(shadowOf(visits.getApplication()).peekNextStartedActivity());
    }

    /** He likes the photo of her profile in its preview, and the like is still his when he opens her profile again; a second tap takes it back. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aPhotoLikeCountsStaysAndIsTakenBack() throws Exception {
        AppHost host = TestSession.login("male");
        // TestSession.other returns her bean with an access token, so her photos can be set
        // without leaving his login.
        UserInfoBean her = TestSession.other(host, "小花", "female");
        long herId = her.getUser().getUserId();
        JsonObject photos = new JsonObject();
        JsonArray list = new JsonArray();
        // Each value upload returns goes into photoList, which gives the banner its two photos.
        list.add(MomentShareTest.upload(her.getAccessToken(), "me.png"));
        list.add(MomentShareTest.upload(her.getAccessToken(), "sea.png"));
        photos.add("photoList", list);
        // The S_OK code shows that the server accepted the photo list before any profile is
        // opened.
        assertEquals("S_OK", TestSession.post("/user/set", her.getAccessToken(), photos).get("code").getAsString());

        PreviewPictureActivity preview = openHerPhoto(host, herId);
        TextView count = preview.findViewById(R.id.previewZanTv);
        // With no likes the count view shows its label text rather than 0.
        host.runUntil(() -> "点赞".contentEquals(count.getText()), 10_000);
        host.tap(preview.findViewById(R.id.previewZanLayout));
        // The like counts only when both the count reads 1 and the icon is selected.
        host.runUntil(() -> "1".contentEquals(count.getText()) && preview.findViewById(R.id.previewZanIv).isSelected(), 10_000);
        preview.finish();
        // Finishing the profile under the preview returns to his earlier screen, so the second
        // open loads her profile anew.
        host.top().finish();

        PreviewPictureActivity again = openHerPhoto(host, herId);
        TextView shown = again.findViewById(R.id.previewZanTv);
        // Read without waiting: the reopened preview must already carry his like when it is
        // reached.
        assertEquals("1", shown.getText().toString());
        assertTrue(again.findViewById(R.id.previewZanIv).isSelected());
        host.pauseTaps();
        host.tap(again.findViewById(R.id.previewZanLayout));
        // The second tap must restore both the label text and the unselected icon.
        host.runUntil(() -> "点赞".contentEquals(shown.getText()) && !again.findViewById(R.id.previewZanIv).isSelected(), 10_000);
    }

    /** Her profile, opened from his screen, and the preview its first photo opens. */
    private static PreviewPictureActivity openHerPhoto(AppHost host, long herId) {
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        UserInfoActivity profile = host.reach(UserInfoActivity.class);
        ViewPager banner = profile.findViewById(R.id.user_photo_banner);
        // The banner needs an adapter with two pages, one per uploaded photo, and a laid-out child
        // before it can be clicked.
        host.runUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0, 10_000);
        AppHost.click(banner.getChildAt(0));
        return host.reach(PreviewPictureActivity.class);
    }
}
