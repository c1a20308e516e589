/*
 * Opens the customer-service chat with Unicorn.openServiceActivity and a fixed title, then
 * finishes at once, so it works only as a launcher.
 */
package com.selsano.www.push.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.web.UrlConfig;
import com.fenlenia.qiyu.QiYuSDK;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class QiYuMessageActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 定义客服来源
            ConsultSource source = new ConsultSource(UrlConfig.HTML_SERVICE_INDEX, "在线客服", null);
            // Sends the user to the configured service group rather than a specific staff member,
            // and robotFirst set to false skips the robot step.
            source.robotFirst = false;
            source.staffId = 0L;  // 需要分配特定客服的id，如果不需要请填0
            source.groupId = QiYuSDK.SERVICE_GROUP_ID;   // 需要分配特定客服组的id，如果不需要请填0
            Unicorn.openServiceActivity(this, "友恋客服", source);
            finish();
        }
    }
