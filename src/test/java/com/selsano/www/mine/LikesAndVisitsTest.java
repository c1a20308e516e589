package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.LikeActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInRunner.class)
public class LikesAndVisitsTest {
    private static final String HER_PHONE = "13700000021";

    /** He opens her profile and taps its heart: his likes list her, her fans list him (counted on her Mine tab until seen); the visit is in both visitor lists. */
    @Test
    public void aLikeFromHerProfileListsEachInTheOthersListsAndTheVisitIsListed() {
        TestSession.login(TestSession.login("female"), HER_PHONE, "小美", "female");
        long her = AppUserManager.getInstance().getMyUid();
        AppHost host = TestSession.login("male");
        String him = AppUserManager.getInstance().getUserInfo().getName();

        UserInfoActivity.Companion.openActivity(host.top(), her, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity
                && ((TextView) host.top().findViewById(R.id.userName)).getText().toString().equals("小美"), 10_000);
        View heart = host.top().findViewById(R.id.userAttention);
        heart.performClick();
        host.runUntil(heart::isSelected, 10_000);
        host.top().finish();

        // His Mine tab counts her among those he likes; its row lists her.
        host.reach(MainActivity.class).findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        countShows(host, R.id.tvMyLikeCount, "1");
        assertEquals("小美", firstRowText(host, openFromMine(host, R.id.mineMyLikeLayout), R.id.like_recycler, R.id.item_like_name));
        VisitActivity.Companion.openActivity(host.top(), 1);
        assertEquals("1次", firstRowText(host, VisitActivity.class, R.id.rvList, R.id.tvCount));

        TestSession.login(host, HER_PHONE, "小美", "female");
        // Her Mine tab counts the like she has not seen; her fans list shows it, and then it is seen.
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> likeBadge(host) != null && "1".contentEquals(likeBadge(host).getText()) && likeBadge(host).getVisibility() == View.VISIBLE, 10_000);
        countShows(host, R.id.tvLikeMeCount, "1");
        assertEquals(him, firstRowText(host, openFromMine(host, R.id.mineLikeMeLayout), R.id.like_recycler, R.id.item_like_name));
        host.runUntil(() -> likeBadge(host).getVisibility() != View.VISIBLE, 10_000);
        VisitActivity.Companion.openActivity(host.top(), 0);
        assertTrue(firstRowText(host, VisitActivity.class, R.id.rvList, R.id.tvTime).matches("\\d\\d:\\d\\d"));
    }

    /** Waits until the Mine tab's count shows the text. */
    private static void countShows(AppHost host, int count, String text) {
        host.runUntil(() -> host.top().findViewById(count) != null && text.contentEquals(((TextView) host.top().findViewById(count)).getText()), 10_000);
    }

    /** The count on her Mine tab's likes row, once the tab is there. */
    private static TextView likeBadge(AppHost host) {
        View badge = host.top().findViewById(R.id.tvLikeMeBadge);
        return badge == null ? null : badge.findViewById(com.fenlenia.comm.R.id.view_badge_text);
    }

    private static Class<LikeActivity> openFromMine(AppHost host, int row) {
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(row) != null, 10_000);
        host.top().findViewById(row).performClick();
        return LikeActivity.class;
    }

    /** The text of the first row of the screen's list, once the list has loaded. */
    private static String firstRowText(AppHost host, Class<? extends Activity> screen, int list, int text) {
        host.runUntil(() -> screen.isInstance(host.top()), 5_000);
        Activity a = host.top();
        TextView[] found = new TextView[1];
        host.runUntil(() -> (found[0] = firstRow(a.getWindow().getDecorView(), list, text)) != null, 10_000);
        a.finish();
        host.runUntil(() -> host.top() != a, 5_000);
        return found[0].getText().toString();
    }

    /** The text view in the first row of a list with that id (pagers keep every page), laid out as on the screen. */
    private static TextView firstRow(View v, int list, int text) {
        if (v.getId() == list && v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 720, v.getMeasuredHeight());
            RecyclerView rows = (RecyclerView) v;
            return rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(text) : null;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = firstRow(((android.view.ViewGroup) v).getChildAt(i), list, text);
                if (t != null) return t;
            }
        return null;
    }
}
