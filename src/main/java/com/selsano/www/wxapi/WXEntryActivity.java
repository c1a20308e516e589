/*
 * Receives the WeChat SDK's result intents and passes them to the shared API via handleIntent,
 * which calls back onReq or onResp. onResp shows toasts and logs the result for each response
 * type. A successful login sends its auth code, and a successful share sends an event, both on the
 * default EventBus. Pay and mini-program results only show toasts in debug builds. The activity
 * finishes after every response.
 */
package com.selsano.www.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.utils.WechatUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            // Failures while handling the intent are only printed, and the activity then stays
            // open because finish is called only from onResp.
            WechatUtils.getInstance().getWxApi().handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest result, not the one that
        // first started the activity.
        setIntent(intent);

        try {
            WechatUtils.getInstance().getWxApi().handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ToastUtils.debugShow("微信回调====>" + baseResp.getType() + "\t" + baseResp.errCode + "\t" + baseResp.errStr);
        LogUtils.debug("==wechat==", baseResp.getType() + "\t" + baseResp.errCode + "\t" + baseResp.errStr);
        // Type 1 is handled as a login authorization response, which is why the success branch
        // casts to SendAuth.Resp to read the code.
        if (baseResp.getType() == 1) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权
                    ToastUtils.show("拒绝授权");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                    ToastUtils.show("取消授权");
                    break;
                case BaseResp.ErrCode.ERR_OK: // 用户同意
                    // The auth code travels to listeners as the event's first object; no server
                    // exchange is done here.
                    String code = ((SendAuth.Resp) baseResp).code;
                    MessageEvent codeEvent = new MessageEvent();
                    codeEvent.setEventCode(MessageEventCode.CODE_LOGIN_WECHAT);
                    codeEvent.setEventObject1(code);
                    EventBus.getDefault().post(codeEvent);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT: //不支持错误
                    ToastUtils.show("不支持错误");
                    break;
                default:
                    ToastUtils.show("授权返回");
                    break;
            }
        } else if (baseResp.getType() == 2) {
            LogUtils.debug("==wechat==","微信分享回调："+baseResp.errCode);
            // The callback flag is set for every share outcome, before the error code is checked.
            WechatUtils.getInstance().setIsCallBack(true);
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权
                    ToastUtils.show("拒绝分享");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                    ToastUtils.show("取消分享");
                    break;
                case BaseResp.ErrCode.ERR_OK: // 用户同意
                    ToastUtils.show("分享成功");
                    MessageEvent codeEvent = new MessageEvent();
                    codeEvent.setEventCode(MessageEventCode.LIVE_SHARE_SUCCESS);
                    EventBus.getDefault().post(codeEvent);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT: //不支持错误
                    ToastUtils.show("不支持错误");
                    break;
                default:
                    ToastUtils.show("分享返回");
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Payment results give no user-visible feedback outside debug builds.
            if (AppUtils.isDebug()) {
                if (baseResp.errCode == 0) {
                    ToastUtils.debugShow("支付成功");
                } else {
                    ToastUtils.debugShow("code:" + baseResp.errCode + "\nmsg:" + baseResp.errStr);
                }
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //判断微信小程序
            if (AppUtils.isDebug()) {
                if (baseResp.errCode == 0) {
                    ToastUtils.debugShow("小程序支付正常返回");
                } else {
                    ToastUtils.debugShow("code:" + baseResp.errCode + "\nmsg:" + baseResp.errStr);
                }
            }
        }
        // Runs for every response type, including ones matched by no branch, so the activity never
        // stays on screen after a result.
        finish();
    }

}
