package com.selsano.www.web;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInRunner.class)
public class CustomerServiceTest {

    /** The customer-service link opens the service screen once the service accepts the signed-in user. */
    @Test
    public void theCustomerServiceLinkOpensTheServiceScreen() {
        AppHost host = TestSession.login("male");
        Unicorn.acceptNextUserInfo();
        PageRouter.jump((FragmentActivity) host.top(), "friendto://qiyuservice", 0L);
        host.runUntil(() -> host.top() instanceof ServiceMessageActivity, 10_000);
    }
}
