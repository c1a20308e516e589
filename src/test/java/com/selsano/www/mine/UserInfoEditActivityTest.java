package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlenia.comm.dialog.CommPickerDialog;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoEditActivity;
import com.selsano.www.widget.UserPerfectProgressView;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandInRunner.class)
public class UserInfoEditActivityTest {
    private static final String PHONE = "13700000031";

    /**
     * A nickname edited from the Mine tab, and a 交友目的 picked among the offered ones, show on the
     * edit screen and are still his after he logs in again. His 交友宣言 raises 完善资料, and the Mine
     * tab's task line, which names the open profile steps in words, drops that step.
     */
    @Test
    public void anEditedNicknameSticksAfterLoggingInAgain() {
        AppHost host = TestSession.login("male");
        TestSession.login(host, PHONE, "旧名字", "male");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.mineEditUserButtonLayout) != null, 10_000);
        BannerViewPager<String> steps = host.top().findViewById(R.id.mine_banner_task);
        host.runUntil(() -> steps.getData().contains("填写交友宣言，领5金币"), 10_000);
        host.top().findViewById(R.id.mineEditUserButtonLayout).performClick();
        host.runUntil(() -> host.top() instanceof UserInfoEditActivity, 5_000);
        UserInfoEditActivity edit = (UserInfoEditActivity) host.top();
        edit.findViewById(R.id.user_info_edit_data_name_layout).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_edit)).setText("新名字");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_confirm).performClick();
        TextView name = edit.findViewById(R.id.user_info_edit_data_name_text);
        host.runUntil(() -> name.getText().toString().equals("新名字"), 10_000);

        AppHost.click(edit.findViewById(R.id.user_info_edit_data_aim_layout));
        CommPickerDialog picker = host.showing(CommPickerDialog.class);
        picker.mViewBinding.dialogWheelView.setCurrentItem(1);
        String aim = picker.mViewBinding.dialogWheelView.getAdapter().getItem(1).toString();
        AppHost.click(picker.mViewBinding.dialogWheelConfirm);
        TextView aimText = edit.findViewById(R.id.user_info_edit_data_aim_text);
        host.runUntil(() -> aimText.getText().toString().equals(aim), 10_000);

        UserPerfectProgressView progress = edit.findViewById(R.id.perfectProgress);
        int before = progress.getProgress();
        AppHost.click(edit.findViewById(R.id.user_info_edit_love_text));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_edit)).setText("想找个人一起看海");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_confirm).performClick();
        host.runUntil(() -> progress.getProgress() > before, 10_000);
        // At 100% the label over the bar's end reads whole, not cut by the view's edge.
        TextView label = progress.findViewById(R.id.tvProgress);
        host.runUntil(() -> progress.getProgress() == 100 && label.isLaidOut() && !label.isLayoutRequested(), 10_000);
        Rect shown = new Rect();
        assertTrue(label.getGlobalVisibleRect(shown));
        assertEquals("100% " + label.getWidth(), label.getText() + " " + shown.width());
        edit.finish();
        host.runUntil(() -> !steps.getData().isEmpty() && !steps.getData().contains("填写交友宣言，领5金币"), 10_000);

        TestSession.login(host, PHONE, "旧名字", "male");
        assertEquals("新名字", AppUserManager.getInstance().getUserInfo().getName());
        assertEquals(aim, AppUserManager.getInstance().getUserInfoBean().getSocializeGoal());
    }
}
