/*
 * Entry activity for notification clicks, handled through the push SDK's UmengNotifyClick helper:
 * onCreate and onNewIntent pass the intent to it, and its onMessage callback reads the message
 * extras. The data extra is stored on the application and the backData extra is sent through
 * PushRequest. The user is then sent to the splash screen, the youth-mode screen, a chat screen or
 * tab 1 of the main screen. The choice depends on login state, youth mode, which activities
 * LoveApplication reports and the push type. The activity finishes itself once routing is done.
 */
package com.selsano.www.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selsano.www.SplashActivity;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.PushDataBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.PushRequest;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.mine.activity.YouthModeActivity;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.GsonUtils2;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MfrMessageActivity extends Activity {

    private final static String TAG = "MfrMessageActivityTAG";

    private final UmengNotifyClick mUmengNotifyClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage message) {
            // Logs every extra key and value for debugging; the casts assume all entries are
            // strings.
            Iterator iterator = message.getExtra().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                LogUtils.debug(TAG, "key：" + ((String) entry.getKey()) + "\nvalue：" + ((String) entry.getValue()));
            }
            Map<String, String> extras= message.getExtra();
            String backData = extras.get(KEY_BACK_DATA);
            String data = extras.get(KEY_DATA);

            if(StringUtils.isNotBlank(data)){
                // Stored on the application so a screen opened later can read it; the youth-mode
                // branch clears it again.
                LoveApplication.getInstance().setPushData(data);
                ToastUtils.debugShow(data);
            }
            if(StringUtils.isNotBlank(backData)){
                PushRequest.pushExtra(backData);
            }


            // When the user is not logged in or MainActivity is not reported, the splash screen
            // opens instead, and the stored push data stays set.
            if (AppUserManager.getInstance().isLogin() && LoveApplication.getInstance().containsActivity(MainActivity.class)) {
                LogUtils.debug(TAG, "isLogin: true");
                if(AppUserManager.getInstance().isYouthMode()){
                    LoveApplication.getInstance().setPushData(null);
                    ActivityUnitsKt.startActivityKtx(MfrMessageActivity.this, YouthModeActivity.class, null, 0, 0);
                }else if(StringUtils.isNotBlank(data) && LoveApplication.getInstance().containsActivity(MsgChatActivity.class)) {
                    PushDataBean pushDataBean = GsonUtils2.fromJson(data, PushDataBean.class);

                    if(pushDataBean!=null){
                        PushDataBean.DataBean lsvssbDataBean = pushDataBean.getPayloadText();
                        // Only CHAT pushes with a positive target id open a chat; for example,
                        // type CHAT with tid 0 falls through to the main screen.
                        if("CHAT".equals(pushDataBean.getType()) && lsvssbDataBean!= null && lsvssbDataBean.getTid()>0){
                            // Rebuilds the chat partner's user record from the push payload fields
                            // so the chat screen has the partner's details.
                            UserInfoBean.UserBean msgChatUserBean = new UserInfoBean.UserBean();
                            msgChatUserBean.setUserId(lsvssbDataBean.getTid());
                            msgChatUserBean.setShortId(lsvssbDataBean.getShortId());
                            msgChatUserBean.setHead(lsvssbDataBean.getHead());
                            msgChatUserBean.setName(lsvssbDataBean.getName());
                            msgChatUserBean.setGender(lsvssbDataBean.getGender());
                            msgChatUserBean.setAge(lsvssbDataBean.getAge());

                            msgChatUserBean.setIntimacyScore(lsvssbDataBean.getIntimacyValue());



                            MsgChatBean msgChatBean = MsgChatTool.buildPushMsgText(lsvssbDataBean, msgChatUserBean);

                            // Stores the pushed message and the remote chat entry first, then
                            // opens the chat with the same user record.
                            RoomTool2.Companion.instance().insertChat(1, msgChatBean);
                            RoomTool2.Companion.instance().insertRemoteChat(msgChatBean,  msgChatUserBean);
                            MsgChatActivity.Companion.openActivity(MfrMessageActivity.this,1, msgChatUserBean);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("key_tab_index", 1);
                            ActivityUnitsKt.startActivityKtx(MfrMessageActivity.this, MainActivity.class, bundle, 0, 0);
                        }
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_tab_index", 1);
                        ActivityUnitsKt.startActivityKtx(MfrMessageActivity.this, MainActivity.class, bundle, 0, 0);
                    }
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_tab_index", 1);
                    ActivityUnitsKt.startActivityKtx(MfrMessageActivity.this, MainActivity.class, bundle, 0, 0);
                }
            } else {
                LogUtils.debug(TAG, "isLogin: false");
                ActivityUnitsKt.startActivityKtx(MfrMessageActivity.this, SplashActivity.class, null, 0, 0);
            }
            // Finishing in every branch keeps this routing activity off the back stack.
            finish();
        }
    };

    private static final String KEY_BACK_DATA = "backData";
    private static final String KEY_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(TAG, "onCreate");
        // Both entry points go through the helper, which calls onMessage; a new notification for a
        // running instance arrives through onNewIntent instead of onCreate.
        mUmengNotifyClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug(TAG, "onNewIntent");
        mUmengNotifyClick.onNewIntent(intent);
    }
}
