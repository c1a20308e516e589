package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.CallTest;
import com.selsano.www.home.adapter.BoyRecommendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

@RunWith(StandInRunner.class)
public class HomeBannerTest {
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void aFullHomeListCarriesTheOperatorsGuideBannerInItsFifthRow() throws IOException {
        for (int i = 0; i < 10; i++) CallTest.signUp("female");
        AppHost host = TestSession.login("male");
        FragmentManager fm = ((FragmentActivity) host.top()).getSupportFragmentManager();
        host.runUntil(() -> find(fm, BoyRecommendFragment.class) != null && find(fm, BoyRecommendFragment.class).getView() != null, 10_000);
        RecyclerView list = find(fm, BoyRecommendFragment.class).getView().findViewById(R.id.list_recycler);
        BoyRecommendAdapter adapter = (BoyRecommendAdapter) list.getAdapter();
        host.runUntil(() -> adapter.getBannerData() != null, 10_000);
        assertEquals(-1L, adapter.getDataList().get(4).getUserId());
        assertEquals("friendto://videoSpecials", adapter.getBannerData().getGuide().getDeeplink());
    }
}
