/*
 * Keeps a process-wide set of user ids marked as guarded and renders the guard panel of a profile
 * tab from a guard-info object. setGuardData updates that set from guardInfo.isGuard(). It then
 * picks one of two layouts: an active badge with remaining time, or an entry image whose click
 * opens GuardDialog through showDialog, or a tip dialog when intimacy is below intimacyLimit.
 * getGuardListUid adds ids to the same set when its network callback arrives, isGuard reads the
 * set and clearSet empties it.
 */
package com.selsano.www.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GuardModel;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.TabGuardItemBinding;
import com.selsano.www.dialog.GuardDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.bean.GuardListBean;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GuardUtils {

    /**
     * Static and shared by every caller; an id stays here until removeGuardUid or clearSet removes
     * it.
     */
    private static Set<Long> guardSet = new HashSet<>();

    /**
     * Returns without changes if guardInfo or binding is null or the activity is destroyed. Each
     * call installs new click listeners that capture the current activity, uid and intimacy,
     * replacing any set by an earlier call on the same binding.
     */
    public static void setGuardData(final FragmentActivity activity, TabGuardItemBinding binding, UserInfoBean.GuardInfoVO guardInfo, final long uid, String headPic, double intimacy) {
        if (guardInfo == null) return;
        if (binding == null) return;
        if (AppUtils.isDestroy(activity)) return;

        binding.parent.setVisibility(View.VISIBLE);

        // The set follows the isGuard() flag alone, so an id can be in the set while the expiry
        // check below selects the not-guarding layout.
        if (guardInfo.isGuard()) {
            addGuardUid(uid);
        } else {
            removeGuardUid(uid);
        }

        // Active only when the flag is set and expireTime, read as epoch milliseconds, is not
        // earlier than now; an expireTime equal to now still counts as active.
        if (guardInfo.getExpireTime() >= System.currentTimeMillis() && guardInfo.isGuard()) {
            binding.clGuard.setVisibility(View.VISIBLE);
            binding.ivGuardImg.setVisibility(View.GONE);

            // The avatar is loaded only when the tag is not yet a String; because the tag is set
            // right after, later calls on the same binding skip the load. A null headPic leaves
            // the tag non-String, so the load repeats next time.
            if (!(binding.ivGuardHead.getTag() instanceof String)) {
                GlideUtils.loadCircleBorderWhite(binding.ivGuardHead, headPic);
            }
            binding.ivGuardHead.setTag(headPic);

            binding.tvGuardText.setText(guardInfo.getTimeRemainDesc().replace("守护", ""));
            binding.clGuard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog type follows the current user's gender flag: GUARD when isMan()
                    // is true, INVITE otherwise.
                    showDialog(activity, AppUserManager.getInstance().isMan() ? "GUARD" : "INVITE", uid);
                }
            });

            binding.tvState.setText("守护中");

        } else {
            binding.clGuard.setVisibility(View.GONE);
            // The entry image shows only when a guard head value is present; a null or empty value
            // hides it, and its listener then can't be reached.
            binding.ivGuardImg.setVisibility(TextUtils.isEmpty(guardInfo.getGuardHead()) ? View.GONE : View.VISIBLE);
            binding.ivGuardImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inclusive threshold: with intimacyLimit 5.0, intimacy 5.0 opens the dialog
                    // and 4.9 shows the tip, whose text formats the limit through %s (as "5.0")
                    // and picks the pronoun by gender.
                    if (intimacy >= GuardUtils.intimacyLimit) {
                        showDialog(activity, AppUserManager.getInstance().isMan() ? "GUARD" : "INVITE", uid);
                    } else {
                        CommTipDialog dialog = new CommTipDialog(activity);
                        dialog.show();
                        dialog.setDialogContent(String.format("亲密度达到%s℃才能开通守护哦，快去找%s聊天提升亲密度吧~", intimacyLimit, AppUserManager.getInstance().isMan() ? "她" : "他"));
                        dialog.setDialogConfirm("知道了");
                    }
                }
            });

            binding.tvState.setText(AppUserManager.getInstance().isMan() ? "守护她" : "邀请他");
        }
    }

    /**
     * Shows the dialog first, then passes the type and target uid, so the dialog gets its data
     * after it is visible.
     */
    public static void showDialog(final FragmentActivity activity, String type, long toUid) {
        GuardDialog dialog = new GuardDialog(activity);
        dialog.show();
        dialog.setData(type, toUid);
    }


    /**
     * Only adds the returned user ids and never removes any, so ids already present remain until
     * removeGuardUid or clearSet. The result arrives in a callback, so isGuard can return false
     * for these ids until then.
     */
    public static void getGuardListUid(FragmentActivity activity) {
        new GuardModel().getGuardList(activity, 1, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int action, String code, String message, T result, K fail, Object... defaultData) {
                super.onSuccess(action, code, message, result, fail, defaultData);
                // Results of any other type are ignored.
                if (result instanceof GuardListBean) {
                    GuardListBean guardListBean = (GuardListBean) result;
                    List<GuardListBean.GuardDataBean> list = guardListBean.getDataList();
                    for (GuardListBean.GuardDataBean d : list) {
                        guardSet.add(d.getUserId());
                    }
                }
            }
        });
    }


    public static void addGuardUid(long uid) {
        guardSet.add(uid);
    }
    public static void removeGuardUid(long uid) {
        guardSet.remove(uid);
    }

    public static boolean isGuard(long uid) {
        return guardSet.contains(uid);
    }

    public static void clearSet() {
        guardSet.clear();
    }

    /**
     * Threshold read by the entry-image click handler in setGuardData with >=; it starts at 0
     * until assigned.
     */
    public static double intimacyLimit = 0;
}
