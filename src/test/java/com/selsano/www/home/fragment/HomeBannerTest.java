/*
 * Checks that a man's recommend list, once ten women have signed up with the test backend, holds
 * the banner row at index 4 and that the banner's guide links to the video specials page.
 */
package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.home.adapter.BoyRecommendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

@RunWith(StandInRunner.class)
public class HomeBannerTest {
    @Test
    public void aFullHomeListCarriesTheOperatorsGuideBannerInItsFifthRow() throws IOException {
        // Ten sign-ups give the list enough rows for a fifth row to exist.
        for (int i = 0; i < 10; i++) TestSession.signUp("female");
        AppHost host = TestSession.login("male");
        RecyclerView list = TestSession.homeList(host, BoyRecommendFragment.class);
        BoyRecommendAdapter adapter = (BoyRecommendAdapter) list.getAdapter();
        // The banner loads separately from the list, so the wait is on the banner data rather than
        // on the rows.
        host.runUntil(() -> adapter.getBannerData() != null, 10_000);
        // The banner row sits in the data list as a user with id -1; index 4 is the fifth row.
        assertEquals(-1L, adapter.getDataList().get(4).getUserId());
        assertEquals("friendto://videoSpecials", adapter.getBannerData().getGuide().getDeeplink());
    }
}
