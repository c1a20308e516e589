/*
 * Tests the pipeline of LiveChatRecyclerHelper. Messages given to prepareAsyncParseSpannable are
 * parsed off the main thread through the listener. Normal messages wait in the will-insert list
 * and bottom messages go to the bottom list. Queued messages reach the data list only once the
 * refresh interval has passed on the main looper's clock. A last step checks that destroy stops
 * both parsing and inserting.
 */
package com.fenlenia.live.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.live.chat.bean.LiveChatBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveChatRecyclerHelperTest {

    /**
     * The bottom flag sends a message to the bottom list instead of the insert queue.
     */
    private static LiveChatBean bean(String content, boolean bottom) {
        LiveChatBean bean = new LiveChatBean();
        bean.setContent(content);
        bean.setBottom(bottom);
        return bean;
    }

    /**
     * Lets the parse thread run and the main looper take what it posted, without moving the clock.
     */
    private static void awaitParsed(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart. idle() runs only the tasks due now, so the
        // clock-delayed insertion stays pending while the poll runs.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void parsedMessagesGoInInBatchesAndBottomOnesToTheBanner() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveChatRecyclerHelper<LiveChatBean> helper = new LiveChatRecyclerHelper<>(activity);
        List<LiveChatBean> parsed = new ArrayList<>();
        helper.setMessageRecyclerHelperListener(new LiveChatRecyclerHelper.LiveMessageRecyclerHelperListener<LiveChatBean>() {
            @Override
            public void unreadMessageCountUpdate(int count) {
            }

            @Override
            public void asyncParseSpannableString(LiveChatBean bean) {
                // This callback runs on the parse thread, so the shared list is guarded by
                // synchronized. The spannable is simply the content text.
                bean.setSpannableString(new SpannableStringBuilder(bean.getContent()));
                synchronized (parsed) {
                    parsed.add(bean);
                }
            }
        });
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The item count reads the helper's data list, so the adapter and the helper
                // always agree on size.
                return helper.getDataList().size();
            }
        });
        helper.setRecyclerView(recyclerView);
        // A 600 ms interval, matched exactly by the idleFor calls below.
        helper.setDiffRefreshDuration(600L);

        helper.prepareAsyncParseSpannable(bean("a", false));
        helper.prepareAsyncParseSpannable(bean("entered", true));
        helper.prepareAsyncParseSpannable(bean("b", false));
        // Done when both normal messages are queued and the bottom one has been delivered.
        awaitParsed(() -> helper.getWillInsertList().size() == 2 && helper.getBottomList().size() == 1);

        // Parsed, in order, but held back until the refresh interval has passed.
        assertEquals(3, parsed.size());
        assertTrue(helper.getDataList().isEmpty());
        assertEquals("entered", helper.getBottomList().get(0).getSpannableString().toString());

        // Advancing the clock by 600 ms runs the delayed insert. Both queued messages move in one
        // batch, a before b, and the queue is emptied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, helper.getDataList().size());
        assertEquals("a", helper.getDataList().get(0).getContent());
        assertEquals("b", helper.getDataList().get(1).getContent());
        assertTrue(helper.getWillInsertList().isEmpty());

        // After destroy nothing more is parsed or inserted.
        helper.destroy();
        helper.prepareAsyncParseSpannable(bean("c", false));
        // The sleep gives any parse work time to run; the counts afterwards must stay at 2
        // inserted and 3 parsed.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, helper.getDataList().size());
        assertEquals(3, parsed.size());
    }
}
