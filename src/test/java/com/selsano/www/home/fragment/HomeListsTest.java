/*
 * Drives two men and women through logins with simulated GPS fixes to check which users the home
 * lists and the nearby tab show. The helper `shown` waits for a fragment's list to fill and
 * returns its user ids. `gpsAt` must run before each login so that the location the app reads
 * belongs to the user who logs in next. `openNear` switches the main pager to a tab.
 */
package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.home.adapter.BoyRecommendAdapter;
import com.selsano.www.manager.AppUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class HomeListsTest {

    /** The user ids the list of the fragment of that type shows, once it shows any. */
    private static List<Long> shown(AppHost host, Class<? extends Fragment> type) {
        // Each home fragment's list uses the same adapter type, so one cast serves every fragment
        // type passed in.
        RecyclerView list = TestSession.homeList(host, type);
        BoyRecommendAdapter adapter = (BoyRecommendAdapter) list.getAdapter();
        // Without this wait, the ids would be read from a list that has not been filled yet and
        // would come back empty.
        host.runUntil(() -> !adapter.getDataList().isEmpty(), 10_000);
        return adapter.getDataList().stream().map(UserInfoBean.UserBean::getUserId).collect(Collectors.toList());
    }

    private static void gpsAt(double latitude, double longitude) {
        // The fix is pushed through the shadow `LocationManager`, so no real location provider is
        // involved; it is stamped with the current time.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private static void openNear(AppHost host, int tab) {
        ViewPager pager = host.top().findViewById(R.id.tabViewPager);
        // `false` switches tabs without a smooth scroll.
        pager.setCurrentItem(tab, false);
    }

    @Test
    public void menSeeWomenAndWomenMenAndNearbyShowsThoseWhoSharedTheirPlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front so that the app can read the simulated
        // fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // A woman opens her nearby tab: her place is known from then on.
        gpsAt(31.2304, 121.4737);
        AppHost her = TestSession.login("female");
        long herId = AppUserManager.getInstance().getMyUid();
        openNear(her, 1);
        // Per the test's own comment, her place is known once she opens her nearby tab, so waiting
        // for her nearby call comes before any man looks for her.
        her.runUntil(() -> Backend.current().calls().contains("/user/list/near/boy"), 10_000);

        // A man 1 km away finds her on his home list and, with the distance, nearby.
        gpsAt(31.2394, 121.4737);
        AppHost him = TestSession.login("male");
        long hisId = AppUserManager.getInstance().getMyUid();
        assertTrue(shown(him, BoyRecommendFragment.class).contains(herId));
        openNear(him, 2);
        List<Long> near = shown(him, BoyNearFragment.class);
        // She is the only woman with a place known, so she is expected first on his nearby list.
        assertEquals(herId, (long) near.get(0));
        RecyclerView nearList = TestSession.homeList(him, BoyNearFragment.class);
        // The distance comes as text already formatted with one decimal and "km".
        assertEquals("1.0km", ((BoyRecommendAdapter) nearList.getAdapter()).getDataList().get(0).getDistance());

        // The next woman finds him on her home list.
        AppHost next = TestSession.login("female");
        // A woman's recommend list is expected to contain the man who just logged in.
        assertTrue(shown(next, GirlRecommendFragment.class).contains(hisId));
    }
}
