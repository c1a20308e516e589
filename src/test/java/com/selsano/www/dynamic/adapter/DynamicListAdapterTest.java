/*
 * Robolectric tests that put DynamicListAdapter in a RecyclerView inside a bare FragmentActivity
 * and check what the screen shows. Each test builds one or more rows from lenient JSON with Gson,
 * hands them to setList, then idles the main looper so the rows are laid out before any view is
 * looked up. tap finds the first ClickableSpan in a TextView, checks that it covers the expected
 * label, clicks it and idles again, so each assertion sees the view after it has been relaid out.
 * The tests cover a long moment text folding and unfolding, the 猜你喜欢 row's inner user list fitting
 * on screen, and two such rows each keeping their own users.
 */
package com.selsano.www.dynamic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selsano.www.R;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicListAdapterTest {

    /**
     * Expects the text to be Spanned with at least one ClickableSpan, since links[0] throws
     * otherwise; the label check makes a tap on the wrong link fail before it is clicked.
     */
    private static void tap(TextView text, String label) {
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(label, shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        links[0].onClick(text);
        // Runs the work the click posted, such as the relayout, so the caller's next assertion
        // sees the new text and line count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feed with the one row (given as the server's JSON), laid out on the screen. */
    private static RecyclerView feed(String row) {
        // setup() takes the activity through create, start and resume, so the content view set
        // below is attached and measured.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Both other constructor arguments are null; these tests only need the context.
        DynamicListAdapter adapter = new DynamicListAdapter(activity, null, null);
        list.setAdapter(adapter);
        // Gson's fromJson accepts the unquoted keys and single-quoted strings the tests use.
        adapter.setList(List.of(new Gson().fromJson(row, ProviderMultiEntity.ListBean.class)));
        // Without this idle, no row is laid out yet and findViewById would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void longMomentTextCollapsesToFourLinesAndExpandsOnTap() {
        // Ten characters repeated 60 times gives 600 characters, far more than four lines can
        // hold.
        String content = "一二三四五六七八九十".repeat(60);
        RecyclerView list = feed("{moment:{content:'" + content + "',fileType:'IMG',fileList:['a.jpg'],"
                + "imgWidth:1,imgHeight:1},user:{userId:5,online:{},vipInfo:{},detail:{}},likes:[]}");

        TextView text = list.findViewById(R.id.item_dynamic_content);
        // Folded state: exactly four lines, with an ellipsis and the expand link at the end.
        assertEquals(4, text.getLineCount());
        assertTrue(text.getText().toString().endsWith("...展开"));
        tap(text, "展开");
        // Unfolded: the whole content, then a space and the fold link, with no ellipsis left.
        assertEquals(content + " 收起", text.getText().toString());
        tap(text, "收起");
        assertEquals(4, text.getLineCount());
    }

    /** 猜你喜欢 shows more than one user across the screen at once. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void guessYouLikeShowsSeveralUsersAtOnce() {
        // Three likes and no moment; the qualifier fixes a 360dp-wide screen, so "fits" is judged
        // at that width.
        RecyclerView users = feed("{likes:[{userId:1,age:25},{userId:2,age:26},{userId:3,age:27}]}").findViewById(R.id.rvList);
        // At least two users are laid out, and the second one's right edge lies inside the list,
        // so it is fully on screen rather than pushed off the side.
        assertTrue(users.getChildCount() > 1 && users.getChildAt(1).getRight() <= users.getWidth());
    }

    /** Two 猜你喜欢 rows in one feed each show their own users; the second is not left blank. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void everyGuessYouLikeRowShowsItsOwnUsers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        DynamicListAdapter adapter = new DynamicListAdapter(activity, null, null);
        list.setAdapter(adapter);
        Gson gson = new Gson();
        // The first row has two likes and the second has one, so each inner list's child count
        // shows which data it was bound to.
        adapter.setList(List.of(gson.fromJson("{likes:[{userId:1,age:25},{userId:2,age:26}]}", ProviderMultiEntity.ListBean.class),
                gson.fromJson("{likes:[{userId:3,age:27}]}", ProviderMultiEntity.ListBean.class)));
        shadowOf(Looper.getMainLooper()).idle();

        // Both outer rows are on screen at once.
        assertEquals(2, list.getChildCount());
        assertEquals(2, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rvList)).getChildCount());
        // A count of 1 means the second row shows its own single user, not nothing and not the
        // first row's two users.
        assertEquals(1, ((RecyclerView) list.getChildAt(1).findViewById(R.id.rvList)).getChildCount());
    }
}
