/*
 * Robolectric tests that drive the profile-editing screens of a logged-in session and check the
 * results on screen and on the backend reached through Backend.current(). Each test logs in with
 * TestSession, moves through the app with clicks and taps, and waits with host.runUntil for
 * results that arrive later instead of asserting at once. Between steps a test can play the
 * operators' part by calling an approve method on the backend, then reopen or re-login so the app
 * loads the new state. The video cover tests reach their page through openCover, which opens it by
 * its route link.
 */
package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.dialog.CommPickerDialog;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.home.fragment.MineFragment;
import com.selsano.www.home.fragment.VideoFeedTest;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoEditActivity;
import com.selsano.www.mine.activity.MySelfEditActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VideoCoverActivity;
import com.selsano.www.dynamic.DynamicPublishActivityTest;
import com.selsano.www.web.PageRouter;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.google.gson.JsonObject;
import android.view.View;
import standin.backend.Backend;
import com.selsano.www.widget.UserPerfectProgressView;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(StandInRunner.class)
public class UserInfoEditActivityTest {
    /**
     * Both logins in the first test use this number, so the second login returns to the account
     * that was edited.
     */
    private static final String PHONE = "13700000031";

    /**
     * A nickname edited from the Mine tab, and a 交友目的 picked among the offered ones, show on the
     * edit screen and are still his after he logs in again. His 交友宣言 raises 完善资料, and the Mine
     * tab's task line, which names the open profile steps in words, drops that step.
     */
    @Test
    public void anEditedNicknameSticksAfterLoggingInAgain() {
        // The first login only provides the host; the next call signs that host in to the PHONE
        // account with the old nickname.
        AppHost host = TestSession.login("male");
        TestSession.login(host, PHONE, "旧名字", "male");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.mineEditUserButtonLayout) != null, 10_000);
        BannerViewPager<String> steps = host.top().findViewById(R.id.mine_banner_task);
        // Waiting for the declaration task first shows the step is open, so its absence at the end
        // means something.
        host.runUntil(() -> steps.getData().contains("填写交友宣言，领5金币"), 10_000);
        // The edit button does nothing until the user's info has come; a user waits for it.
        Fragment mine = ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // Reflection reads MineFragment's loaded user info, because an earlier click on the edit
        // button is ignored.
        host.runUntil(() -> ReflectionHelpers.getField(mine, "mUserInfoBean") != null, 10_000);
        host.top().findViewById(R.id.mineEditUserButtonLayout).performClick();
        host.runUntil(() -> host.top() instanceof UserInfoEditActivity, 5_000);
        UserInfoEditActivity edit = (UserInfoEditActivity) host.top();
        edit.findViewById(R.id.user_info_edit_data_name_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_edit)).setText("新名字");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_confirm).performClick();
        TextView name = edit.findViewById(R.id.user_info_edit_data_name_text);
        // The row updates only after the save completes, so the test polls instead of checking
        // once.
        host.runUntil(() -> name.getText().toString().equals("新名字"), 10_000);

        AppHost.click(edit.findViewById(R.id.user_info_edit_data_aim_layout));
        CommPickerDialog picker = host.showing(CommPickerDialog.class);
        picker.mViewBinding.dialogWheelView.setCurrentItem(1);
        // The expected goal is read from the wheel's own adapter, so the check follows whatever
        // goals the picker was given.
        String aim = picker.mViewBinding.dialogWheelView.getAdapter().getItem(1).toString();
        AppHost.click(picker.mViewBinding.dialogWheelConfirm);
        TextView aimText = edit.findViewById(R.id.user_info_edit_data_aim_text);
        host.runUntil(() -> aimText.getText().toString().equals(aim), 10_000);

        UserPerfectProgressView progress = edit.findViewById(R.id.perfectProgress);
        // The value is kept so the check at 85 asks only for a rise, not a fixed number.
        int before = progress.getProgress();
        AppHost.click(edit.findViewById(R.id.user_info_edit_love_text));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_edit)).setText("想找个人一起看海");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_confirm).performClick();
        host.runUntil(() -> progress.getProgress() > before, 10_000);
        // At 100% the label over the bar's end reads whole, not cut by the view's edge.
        TextView label = progress.findViewById(R.id.tvProgress);
        // The bounds are read only after layout settles at 100%; before that, getGlobalVisibleRect
        // could report the old size.
        host.runUntil(() -> progress.getProgress() == 100 && label.isLaidOut() && !label.isLayoutRequested(), 10_000);
        Rect shown = new Rect();
        assertTrue(label.getGlobalVisibleRect(shown));
        // Text and widths are joined into one string so a failure prints both; it passes only if
        // the label reads "100%" and its visible width equals its full width.
        assertEquals("100% " + label.getWidth(), label.getText() + " " + shown.width());
        edit.finish();
        // The non-empty check keeps an empty task list from passing, since an empty list also
        // lacks the task.
        host.runUntil(() -> !steps.getData().isEmpty() && !steps.getData().contains("填写交友宣言，领5金币"), 10_000);

        TestSession.login(host, PHONE, "旧名字", "male");
        // After logging in again, the user manager holds the server's copy, so these reads check
        // what was saved.
        assertEquals("新名字", AppUserManager.getInstance().getUserInfo().getName());
        assertEquals(aim, AppUserManager.getInstance().getUserInfoBean().getSocializeGoal());
    }

    /**
     * From edit profile she writes her self-introduction; too short, it is refused;
     * with 60 characters and a photo it is submitted and under review; once the operators pass it, a
     * man sees it on her profile.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aSelfIntroductionIsReviewedAndThenPublic() throws Exception {
        AppHost host = TestSession.login("female");
        // Her id is kept for the approval call and for opening her profile after the other user
        // logs in.
        long herId = AppUserManager.getInstance().getMyUid();
        android.app.Application app = host.top().getApplication();
        // The gallery provider registered at 115 lists this file, so the photo picker has one
        // image to show.
        DynamicPublishActivityTest.Gallery.picture = new java.io.File(app.getCacheDir(), "IMG_0002.jpg");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Each pixel gets a value that depends on its position, since * binds tighter than ^, so
        // the JPEG is not a single colour.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, x * 31 ^ y * 97 ^ x * y);
        javax.imageio.ImageIO.write(image, "jpg", DynamicPublishActivityTest.Gallery.picture);
        org.robolectric.Robolectric.setupContentProvider(DynamicPublishActivityTest.Gallery.class, "media");
        // Storage and media permissions are granted ahead, so the picker opens without asking.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");

        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.mineEditUserButtonLayout) != null, 10_000);
        host.top().findViewById(R.id.mineEditUserButtonLayout).performClick();
        UserInfoEditActivity edit = host.reach(UserInfoEditActivity.class);
        host.runUntil(() -> edit.findViewById(R.id.tvSelfContent).isSelected(), 10_000);
        // She scrolls down to 自我介绍.
        edit.findViewById(R.id.tvSelfContent).requestRectangleOnScreen(new android.graphics.Rect(0, 0, 656, 57), true);
        host.tap(edit.findViewById(R.id.tvSelfContent));
        MySelfEditActivity self = host.reach(MySelfEditActivity.class);
        EditText content = self.findViewById(R.id.etContent);
        content.setText("我喜欢旅行和摄影。");
        AppHost.click(self.findViewById(R.id.title_right_text));
        // The first text is too short, so saving is refused with the minimum-length toast and no
        // submit happens.
        host.runUntil(() -> "自我介绍最少60字哦~".equals(AppHost.lastToast()), 5_000);

        host.tap(self.findViewById(R.id.iv1));
        com.fenlenia.comm.dialog.CommBottomDialog choice = host.showing(com.fenlenia.comm.dialog.CommBottomDialog.class);
        // The bottom sheet's row labelled 上传照片 opens the photo picker.
        AppHost.click(AppHost.rowShowing(choice.findViewById(R.id.list_recycler), "上传照片"));
        com.luck.picture.lib.basic.PictureSelectorSupporterActivity selector = host.reach(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        androidx.recyclerview.widget.RecyclerView[] grid = new androidx.recyclerview.widget.RecyclerView[1];
        // The one-slot array lets the lambda store the list it finds, since a lambda can't assign
        // a local variable.
        host.runUntil(() -> (grid[0] = selector.findViewById(com.luck.picture.lib.R.id.recycler)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getItemCount() >= 1, 10_000);
        // The list is laid out by hand so getChildAt has a cell to return.
        AppHost.layOut(grid[0]);
        grid[0].getChildAt(grid[0].getChildCount() - 1).findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        selector.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        host.reach(MySelfEditActivity.class);
        // This text is 62 characters long, counting punctuation, which clears the 60-character
        // minimum.
        String text = "我喜欢旅行和摄影，周末常去海边看日出，也爱在家做饭。希望认识一个同样热爱生活的人，一起去看更多的风景，分享每天的小事和快乐。";
        content.setText(text);
        AppHost.click(self.findViewById(R.id.title_right_text));
        CommTipDialog done = host.showing(CommTipDialog.class);
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.dialogCommContent)).getText().toString());
        AppHost.click(done.findViewById(R.id.dialogCommConfirm));
        host.reach(UserInfoEditActivity.class);
        TextView state = edit.findViewById(R.id.tvSelfState);
        // After submit and the dialog's confirm, the edit screen marks the introduction 审核中.
        host.runUntil(() -> state.isShown() && "审核中".contentEquals(state.getText()), 5_000);

        // Once the operators pass it, a man sees it on her profile.
        assertTrue(Backend.current().approveIntroduction(herId));
        // A different male account logs in, so the profile is viewed as someone else's.
        TestSession.login(host, "13700000032", "小周", "male");
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        UserInfoActivity profile = host.reach(UserInfoActivity.class);
        TextView shown = profile.findViewById(R.id.userIntroduceContent);
        // The profile shows the text only after approval, and the check needs the exact submitted
        // string.
        host.runUntil(() -> text.contentEquals(shown.getText()) && shown.isShown(), 10_000);
    }

    /**
     * Her video cover page shows the operators' example and her cover under review;
     * passed by the operators, it can be deleted, and the slot is empty again.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aPassedVideoCoverIsDeleted() throws Exception {
        AppHost host = TestSession.login("female");
        long herId = AppUserManager.getInstance().getMyUid();
        // Her token goes into a JSON body for VideoFeedTest.videoCover, so that call acts for her
        // account.
        String token = AppUserManager.getInstance().getToken();
        JsonObject her = new JsonObject();
        her.addProperty("accessToken", token);
        VideoFeedTest.videoCover(her);

        VideoCoverActivity page = openCover(host);
        TextView state = page.findViewById(R.id.tvVideoState);
        host.runUntil(() -> state.isShown() && "审核中".contentEquals(state.getText()), 10_000);
        // While the cover is under review, the delete control stays hidden.
        assertFalse(page.findViewById(R.id.ivDelete).isShown());
        // The operators' example is there to play.
        AppHost.click(page.findViewById(R.id.ivExPlay));
        host.reach(com.selsano.www.mine.activity.PreviewVideoActivity.class).finish();
        page.finish();

        assertTrue(Backend.current().approveVideoCover(herId));
        // The page is opened again after approval so it loads the passed state.
        VideoCoverActivity passed = openCover(host);
        View delete = passed.findViewById(R.id.ivDelete);
        host.runUntil(delete::isShown, 10_000);
        host.tap(delete);
        CommDialog sure = host.showing(CommDialog.class);
        AppHost.click(sure.findViewById(R.id.dialogCommConfirm));
        TextView passedState = passed.findViewById(R.id.tvVideoState);
        // After the delete is confirmed, both the delete control and the state label go away.
        host.runUntil(() -> !delete.isShown() && !passedState.isShown(), 10_000);
        // The backend is asked directly, and an empty videoUrl shows the slot was cleared on the
        // server.
        JsonObject left = TestSession.post("/user/video/previewDemo", token, new JsonObject()).getAsJsonObject("data");
        assertEquals("", left.get("videoUrl").getAsString());
    }

    /** The operators' example on her video cover page cannot be played here; its preview is not left under the loading spinner. */
    @Test
    public void anExampleThatCannotPlayLeavesNoSpinnerOverItsPreview() {
        AppHost host = TestSession.login("female");
        VideoCoverActivity page = openCover(host);
        // The play button does nothing until the example has come; a user waits for it.
        host.runUntil(() -> ReflectionHelpers.getField(page, "examplesUrl") != null, 10_000);
        AppHost.click(page.findViewById(R.id.ivExPlay));
        com.selsano.www.mine.activity.PreviewVideoActivity preview = host.reach(com.selsano.www.mine.activity.PreviewVideoActivity.class);
        // The test passes when the preview screen no longer holds the global loading dialog
        // fragment.
        host.runUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("global_loading_dialog_fragment") == null, 10_000);
    }

    /** A video preview opened at the second of two videos plays the second. */
    @Test
    public void aPreviewOpenedAtTheSecondVideoPlaysIt() {
        AppHost host = TestSession.login("female");
        java.util.ArrayList<String> urls = new java.util.ArrayList<>(java.util.Arrays.asList("https://web.app.example/a.mp4", "https://web.app.example/b.mp4"));
        // The index 1 argument picks the second URL as the starting video.
        com.selsano.www.mine.activity.PreviewVideoActivity.Companion.openActivity(host.top(), 1, urls, false, 0, false);
        com.selsano.www.mine.activity.PreviewVideoActivity preview = host.reach(com.selsano.www.mine.activity.PreviewVideoActivity.class);
        // The preview's mVideoUrl field is read to check which video it chose.
        assertEquals(urls.get(1), ReflectionHelpers.getField(preview, "mVideoUrl"));
    }

    private static VideoCoverActivity openCover(AppHost host) {
        // The cast needs the top screen to be a FragmentActivity, such as the main screen right
        // after login.
        PageRouter.jump((androidx.fragment.app.FragmentActivity) host.top(), "friendto://uservideocover", 0L);
        return host.reach(VideoCoverActivity.class);
    }
}
