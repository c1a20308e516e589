/*
 * Shared UI helpers for level badges, recharge hints, call invites and clickable HTML. Charm and
 * wealth levels fall into the same five tiers (up to 9, 10–24, 25–39, 40–49, 50 and above) in
 * getLevelDrawable, getLevelIcon and getLevelRes, with a type of 1 picking the charm look.
 * isShowLargeRechargeTips keeps a per-user, per-price daily counter in MMKV. The two showInvite
 * overloads open the same dialog on the top FragmentActivity, and after a successful invite they
 * record a notice in the chat with the application's other-user bean, which they clear on every
 * response. getClickableHtml turns HTML links into spans that route through PageRouter.
 */
package com.selsano.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selsano.www.R;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.mine.bean.RechargeBean;
import com.selsano.www.mine.model.UserModel;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.MyClickSpan;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ShapeUtils;
import com.fenlenia.comm.utils.SizeUtils;

import org.greenrobot.eventbus.EventBus;

public class CommTool {

    /**
     * @param type      1:魅力值;    2:财富值
     * @param levelType 等级, 左右渐变:
     *                  1-9, 10-24, 25-39, 40-49, 50 以上;
     *                  小于等于0 时返回 null
     */
    public static GradientDrawable getLevelDrawable(Context context, int type, int levelType, int radiusDp, int storeWidthDp) {
        // Radius and stroke width stay 0 unless a positive dp value is given, so 0 or a negative
        // value means square corners and no stroke. Positive values are converted to pixels with
        // SizeUtils.dp2px.
        int mRadius = 0;
        int storeWidth = 0;
        if (radiusDp > 0) {
            mRadius = SizeUtils.dp2px(radiusDp);
        }
        if (storeWidthDp > 0) {
            storeWidth = SizeUtils.dp2px(storeWidthDp);
        }
        // Stays null when levelType is 0 or negative, because no branch below matches those
        // values.
        GradientDrawable gd = null;
        // The stroke color depends only on type: 1 takes the first resource, and any other value
        // takes color_FFFFE09F.
        int storeColor = type == 1 ? ContextCompat.getColor(context, 2131100721) : ContextCompat.getColor(context, R.color.color_FFFFE09F);
        // Each tier builds a rectangle with a two-color left-to-right gradient, using the first
        // color pair for type 1 and the second pair for any other type. For example, levelType 30
        // with type 2 lands in the 25–39 branch and runs from color_FF604EFF to color_FFB6ADFF.
        if (levelType > 0 && levelType <= 9) {
            //1-9 级
            int[] colors = type == 1 ? new int[]{ContextCompat.getColor(context, R.color.color_FF76A7F4), ContextCompat.getColor(context, R.color.color_FFA6C7FF)} : new int[]{ContextCompat.getColor(context, R.color.color_FF38C2D7), ContextCompat.getColor(context, R.color.color_FF95E2DC)};
            gd = ShapeUtils.getGradientDrawable(mRadius, storeWidth, storeColor, GradientDrawable.RECTANGLE, GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else if (levelType >= 10 && levelType <= 24) {
            //10-24级
            int[] colors = type == 1 ? new int[]{ContextCompat.getColor(context, R.color.color_FFF0943F), ContextCompat.getColor(context, R.color.color_FFFCBE7A)} : new int[]{ContextCompat.getColor(context, R.color.color_FF0CAFFD), ContextCompat.getColor(context, R.color.color_FF87D7FE)};
            gd = ShapeUtils.getGradientDrawable(mRadius, storeWidth, storeColor, GradientDrawable.RECTANGLE, GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else if (levelType >= 25 && levelType <= 39) {
            int[] colors = type == 1 ? new int[]{ContextCompat.getColor(context, R.color.color_FFFE4F7E), ContextCompat.getColor(context, R.color.color_FFFF7CB4)} : new int[]{ContextCompat.getColor(context, R.color.color_FF604EFF), ContextCompat.getColor(context, R.color.color_FFB6ADFF)};
            gd = ShapeUtils.getGradientDrawable(mRadius, storeWidth, storeColor, GradientDrawable.RECTANGLE, GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else if (levelType >= 40 && levelType <= 49) {
            int[] colors = type == 1 ? new int[]{ContextCompat.getColor(context, R.color.color_FF9949FF), ContextCompat.getColor(context, R.color.color_FFBA7DFF)} : new int[]{ContextCompat.getColor(context, R.color.color_FFFD7B44), ContextCompat.getColor(context, R.color.color_FFFEA270)};
            gd = ShapeUtils.getGradientDrawable(mRadius, storeWidth, storeColor, GradientDrawable.RECTANGLE, GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else if (levelType >= 50) {
            int[] colors = type == 1 ? new int[]{ContextCompat.getColor(context, R.color.color_FFFF4DDE), ContextCompat.getColor(context, R.color.color_FFFFC166)} : new int[]{ContextCompat.getColor(context, R.color.color_FFF99010), ContextCompat.getColor(context, R.color.color_FFFFDE32)};
            gd = ShapeUtils.getGradientDrawable(mRadius, storeWidth, storeColor, GradientDrawable.RECTANGLE, GradientDrawable.Orientation.LEFT_RIGHT, colors);
        }
        return gd;
    }

    /**
     * 是否显示大额充值提示, 每天按 hintCount 次数显示
     */
    public static boolean isShowLargeRechargeTips(RechargeBean.CatalogsBean mCatalogsBean) {
        // The counter and the time it was last reset are stored per user under keys built from the
        // catalog price, so each price counts its hints separately. For a price of 98 the keys are
        // code_recharge_count_98 and code_recharge_time_98.
        int count = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), String.format("%s%s", "code_recharge_count_", mCatalogsBean.getPrice()));
        // When the stored time is not today, counting starts again from 0 and the time is set to
        // now, which makes the limit daily.
        if (!TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), String.format("%s%s", "code_recharge_time_", mCatalogsBean.getPrice())))) {
            count = 0;
            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), String.format("%s%s", "code_recharge_time_", mCatalogsBean.getPrice()), System.currentTimeMillis());
        }
        // With hintCount 2, the first two calls in a day store 1 and 2 and return true. The third
        // call reads 2, fails this check and returns false until the next day. A hintCount of 0 or
        // less never shows the tip.
        if (mCatalogsBean.getHintCount() > count) {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), String.format("%s%s", "code_recharge_count_", mCatalogsBean.getPrice()), (count + 1));
            return true;
        }
        return false;
    }


    /**
     * @param tid      被邀请人
     * @param voiceOnly true : 语音通话;false : 视频通话
     */
    public static void showInvite(long tid,boolean voiceOnly, BaseResponse<CallDialBean, EmptyBean> response) {
        // Nothing is shown when there is no top activity or it is not a FragmentActivity, because
        // both the dialog and the LiveData observer need one.
        Activity topActivity = LoveApplication.getInstance().getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            FragmentActivity finalTopActivity = (FragmentActivity) topActivity;
            CommDialog commDialog = new CommDialog(finalTopActivity);
            // The dialog is shown before its text and buttons are set, and the message text comes
            // from the dial response.
            commDialog.show();
            commDialog.setDialogContent(response.getMessage());
            commDialog.setDialogConfirm("发送邀请");
            commDialog.setDialogCancel("去看她");
            commDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... text) {
                    UserModel userModel = new UserModel();

                    // The invite result is observed with the activity as lifecycle owner, so the
                    // callback runs only while that activity is active, and the observer is
                    // dropped when the activity is destroyed.
                    userModel.inviteCall(tid, voiceOnly).observe(finalTopActivity, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                        @Override
                        public void onChanged(BaseResponse<EmptyBean, EmptyBean> inviteCallBaseResponse) {
                            // Only an S_OK code with a current other-user bean adds the notice. If
                            // the chat with tid is open, an UpdateUIEvent carries the text to it.
                            // Otherwise a text message is built with msg state and reply state 1
                            // and written to both the local chat store and the remote chat.
                            if ("S_OK".equals(inviteCallBaseResponse.getCode())) {
                                //是否有聊天对象,增加入私聊对象
                                if (LoveApplication.getInstance().getOtherUserBean() != null) {
                                    if (MsgChatTool.isInChat(tid)) {
                                        EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.USER_ADD_TEXT_MSG, "邀请已发送，等待对方开聊"));
                                    } else {
                                        MsgChatBean addMsgChatBean = MsgChatTool.buildMsgText(System.currentTimeMillis(), "邀请已发送，等待对方开聊", AppUserManager.getInstance().getUserInfo(), LoveApplication.getInstance().getOtherUserBean(), LoveApplication.getInstance().getOtherUserBean().getIntimacyScore());
                                        addMsgChatBean.setMsgState(1);
                                        addMsgChatBean.setReplyState(1);
                                        RoomTool2.Companion.instance().insertChat(1, addMsgChatBean);
                                        RoomTool2.Companion.instance().insertRemoteChat(addMsgChatBean, LoveApplication.getInstance().getOtherUserBean());
                                    }
                                }
                            }
                            // Runs for every response, success or not, so the other-user bean is
                            // consumed by the first invite result.
                            LoveApplication.getInstance().setOtherUserBean(null);
                        }
                    });
                    return super.onConfirm(dialog, text);
                }

                @Override
                public boolean onCancel(AppCompatDialog dialog, String... text) {
                    // The live room to open comes from the dial response's errdata, so this
                    // overload needs that payload to carry a livingId.
                    LiveAudienceActivity.Companion.openActivity(finalTopActivity, response.getErrdata().getLivingId());
                    return super.onCancel(dialog, text);
                }
            });
        }
    }

    /**
     * @param tid      被邀请人
     * @param voiceOnly true : 语音通话;false : 视频通话
     * @param contentText  内容
     * @param livingId  直播间id
     */
    public static void showInvite(long tid,boolean voiceOnly, String contentText, long livingId) {
        // Same flow as the overload above, except the dialog text and the live room id come
        // straight from the caller instead of from a dial response.
        Activity topActivity = LoveApplication.getInstance().getTopActivity();
        if (topActivity instanceof FragmentActivity) {
            FragmentActivity finalTopActivity = (FragmentActivity) topActivity;
            CommDialog commDialog = new CommDialog(finalTopActivity);
            commDialog.show();
            commDialog.setDialogContent(contentText);
            commDialog.setDialogConfirm("发送邀请");
            commDialog.setDialogCancel("去看她");
            commDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... text) {
                    UserModel userModel = new UserModel();
                    userModel.inviteCall(tid, voiceOnly).observe(finalTopActivity, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                        @Override
                        public void onChanged(BaseResponse<EmptyBean, EmptyBean> inviteCallBaseResponse) {
                            if ("S_OK".equals(inviteCallBaseResponse.getCode())) {
                                //是否有聊天对象,增加入私聊对象
                                if (LoveApplication.getInstance().getOtherUserBean() != null) {
                                    if (MsgChatTool.isInChat(tid)) {
                                        EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.USER_ADD_TEXT_MSG, "邀请已发送，等待对方开聊"));
                                    } else {
                                        MsgChatBean addMsgChatBean = MsgChatTool.buildMsgText(System.currentTimeMillis(), "邀请已发送，等待对方开聊", AppUserManager.getInstance().getUserInfo(), LoveApplication.getInstance().getOtherUserBean(), LoveApplication.getInstance().getOtherUserBean().getIntimacyScore());
                                        addMsgChatBean.setMsgState(1);
                                        addMsgChatBean.setReplyState(1);
                                        RoomTool2.Companion.instance().insertChat(1, addMsgChatBean);
                                        RoomTool2.Companion.instance().insertRemoteChat(addMsgChatBean, LoveApplication.getInstance().getOtherUserBean());
                                    }
                                }
                            }
                            LoveApplication.getInstance().setOtherUserBean(null);
                        }
                    });
                    return super.onConfirm(dialog, text);
                }

                @Override
                public boolean onCancel(AppCompatDialog dialog, String... text) {
                    LiveAudienceActivity.Companion.openActivity(finalTopActivity, livingId);
                    return super.onCancel(dialog, text);
                }
            });
        }
    }

    /**
     * Parses the HTML in compact mode and copies it into an editable builder. Each URLSpan is then
     * swapped for a MyClickSpan over the same text and flags, so a tap calls PageRouter.jump with
     * the activity, the link's URL and tid.
     */
    public static CharSequence getClickableHtml(FragmentActivity activity, String html, long tid) {
        Spanned spannedHtml =
                HtmlCompat.fromHtml(html,HtmlCompat.FROM_HTML_MODE_COMPACT  );
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // The links are collected into an array first, so the loop works on a fixed set while the
        // builder's spans are being replaced.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        clickableHtmlBuilder.removeSpan(urls);

        for(URLSpan span : urls) {
            setLinkClickable(activity,clickableHtmlBuilder, span,tid);
        }
        return clickableHtmlBuilder;
    }

    private static void setLinkClickable(FragmentActivity activity,final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan, long tid) {
        // Start, end and flags are read before the URLSpan is removed, because a removed span no
        // longer reports a position. Reusing the flags keeps the new span's edge behavior the same
        // as the link's.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // The URL is read at click time from the captured URLSpan, which still holds it after the
        // span leaves the builder.
        MyClickSpan clickableSpan = new MyClickSpan(v -> {
            final String url = urlSpan.getURL();
            PageRouter.jump(activity, url, tid);
        });

        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    /**
     * @param loveType 类型  魅力值(loveType=1) 财富值(loveType=2)
     * @param level    等级 0-9级，10-24级，25-39级，40-49级，大于等于50级
     */
    public static int getLevelIcon(int loveType, int level){
        // The lower bound is open, so 0 and negative levels also take the first-tier icon. Any
        // loveType other than 1 gets the wealth icon. Level 24 maps to the 10_24 icon and level 25
        // to the 25_39 icon.
        if (level <= 9) {
            return loveType == 1 ? R.mipmap.ic_charm_level_0_9 : R.mipmap.ic_wealth_level_0_9;
        } else if (level <= 24) {
            return loveType == 1 ? R.mipmap.ic_charm_level_10_24 : R.mipmap.ic_wealth_level_10_24;
        } else if (level <= 39) {
            return loveType == 1 ? R.mipmap.ic_charm_level_25_39 : R.mipmap.ic_wealth_level_25_39;
        } else if (level <= 49) {
            return loveType == 1 ? R.mipmap.ic_charm_level_40_49 : R.mipmap.ic_wealth_level_40_49;
        } else {
            return loveType == 1 ? R.mipmap.ic_charm_level_50_max : R.mipmap.ic_wealth_level_50_max;
        }
    }

    /**
     * 根据魅力值/财富值等级显示背景图片
     *
     * @param level       魅力值/财富值等级
     * @param loveValType 魅力值/财富值  1:魅力值   2:财富值
     */
    public static int getLevelRes(int level, int loveValType) {
        // Unlike getLevelIcon, a negative level matches no branch here and falls through to 0,
        // which is not a valid resource id, so callers should check the result before using it.
        if (level >= 0 && level <= 9) {
            return loveValType == 1 ? R.drawable.bg_charm_level1 : R.drawable.bg_wealth_level1;
        } else if (level >= 10 && level <= 24) {
            return loveValType == 1 ? R.drawable.bg_charm_level2 : R.drawable.bg_wealth_level2;
        } else if (level >= 25 && level <= 39) {
            return loveValType == 1 ? R.drawable.bg_charm_level3 : R.drawable.bg_wealth_level3;
        } else if (level >= 40 && level <= 49) {
            return loveValType == 1 ? R.drawable.bg_charm_level4 : R.drawable.bg_wealth_level4;
        } else if (level >= 50) {
            return loveValType == 1 ? R.drawable.bg_charm_level5 : R.drawable.bg_wealth_level5;
        }
        return 0;
    }
}
