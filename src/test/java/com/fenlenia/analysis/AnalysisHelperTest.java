/*
 * Checks that AnalysisHelper logs each event at INFO under its tag as the event name followed by
 * its fields in braces, starting with the signed-in user id.
 */
package com.fenlenia.analysis;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.fenlenia.logger.Logger;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AnalysisHelperTest {

    @Test
    public void eventsAreLoggedWithTheSignedInUser() {
        List<String> lines = new ArrayList<>();
        // Collects only INFO lines that carry AnalysisHelper's tag, in order, so the indexes below
        // match the calls above.
        Logger.addLogAdapter((priority, tag, message) -> {
            if (AnalysisHelper.TAG.equals(tag) && priority == Log.INFO) lines.add(message);
        });

        AnalysisHelper.login("42");
        AnalysisHelper.onPageEvent(AnalysisEvent.M_MINE_PAGE);
        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, 600, "h5 pay url is null", 1);
        AnalysisHelper.logout();
        AnalysisHelper.onLoginTypeEvent(AnalysisEvent.M_PHONE_NUMBER);

        assertEquals("login {uid=42}", lines.get(0));
        assertEquals("page {uid=42, page=" + AnalysisEvent.M_MINE_PAGE + "}", lines.get(1));
        assertEquals("pay_failed {uid=42, pay_way=" + AnalysisEvent.M_WECHAT + ", price=600, reason=h5 pay url is null, goods_type=1}", lines.get(2));
        // The logout line still carries uid=42, and the event after it has an empty uid, so the id
        // is cleared only after the logout event is logged.
        assertEquals("logout {uid=42}", lines.get(3));
        assertEquals("login_type {uid=, type=" + AnalysisEvent.M_PHONE_NUMBER + "}", lines.get(4));
    }
}
