/*
 * Tests how LiveChatTextViewHelper builds a chat line from image-span and text-span strategies. It
 * checks the text pieces and their colours for each message type, the wealth-level icon at the
 * start of the line, and that ImageSpanCacheInstance hands out one span per level until the cache
 * is cleared. Setup assigns the strategy lists straight to the helper's fields. Teardown clears
 * the shared cache so spans from one test do not carry into the next.
 */
package com.fenlenia.live.chat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.live.chat.bean.LiveChatBean;
import com.fenlenia.live.chat.strategy.FromUserNameStrategy;
import com.fenlenia.live.chat.strategy.GiveTextStrategy;
import com.fenlenia.live.chat.strategy.ToUserNameStrategy;
import com.fenlenia.live.chat.strategy.UserMessageStrategy;
import com.fenlenia.live.chat.strategy.UserWealthLevelStrategy;
import com.fenlenia.live.chat.widget.CenterImageSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveChatTextViewHelperTest {

    private FragmentActivity activity;
    private LiveChatTextViewHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The same strategies, in the same order, as LiveChatView.
        helper = new LiveChatTextViewHelper(activity);
        // One image strategy, then four text strategies; the expected gift line follows this text
        // order: sender, give word, receiver, content.
        helper.imageSpanStrategyList = Collections.singletonList(new UserWealthLevelStrategy());
        helper.textSpanStrategyList = Arrays.asList(new FromUserNameStrategy(), new GiveTextStrategy(),
                new ToUserNameStrategy(), new UserMessageStrategy());
    }

    @After
    public void tearDown() {
        // The cache is a shared instance, so it must be emptied after each test.
        ImageSpanCacheInstance.Companion.getInstance().clearAll();
    }

    private static LiveChatBean.UserBean user(String name, int wealthLevel) {
        LiveChatBean.UserBean user = new LiveChatBean.UserBean();
        user.setName(name);
        user.setWealthLevel(wealthLevel);
        return user;
    }

    /**
     * Returns the colour of the last ForegroundColorSpan covering the character at index. It
     * throws if no such span exists.
     */
    private static int colorAt(SpannableStringBuilder text, int index) {
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void linesAreBuiltPieceByPiece() {
        LiveChatBean gift = new LiveChatBean();
        // Type 3 is a gift line; the sender's wealth level 0 adds no icon, so the character
        // indexes start at the name.
        gift.setType(3);
        gift.setFromUser(user("Tom", 0));
        gift.setGive("送给");
        gift.setToUser(user("Amy", 5));
        gift.setContent("[img]Rose x3");
        SpannableStringBuilder giftLine = helper.displaySpannableString(gift);
        // Pieces are joined by single spaces: T is at 0, 送 at 4, A at 7 and the [ that opens the
        // content at 11.
        assertEquals("Tom 送给 Amy [img]Rose x3", giftLine.toString());
        assertEquals(Color.parseColor("#FFE68E"), colorAt(giftLine, 0));
        assertEquals(Color.parseColor("#80FFFFFF"), colorAt(giftLine, 4));
        assertEquals(Color.parseColor("#FFE68E"), colorAt(giftLine, 7));
        assertEquals(Color.parseColor("#8EFFFF"), colorAt(giftLine, 11));

        LiveChatBean text = new LiveChatBean();
        text.setType(2);
        text.setFromUser(user("Tom", 0));
        text.setContent("hello");
        // A type 2 line joins the sender and the content with a full-width colon and no spaces.
        assertEquals("Tom：hello", helper.displaySpannableString(text).toString());

        // System lines are HTML and carry no sender name.
        LiveChatBean system = new LiveChatBean();
        system.setType(1);
        system.setFromUser(user("Tom", 0));
        system.setContent("<font color='#8EFFB5'>notice</font>");
        // A type 1 line is parsed as HTML, so only the tag's text remains and no sender name is
        // shown.
        assertEquals("notice", helper.displaySpannableString(system).toString());
    }

    @Test
    public void wealthIconLeadsTheLineAndIsSharedPerLevel() {
        LiveChatBean first = new LiveChatBean();
        first.setType(2);
        first.setFromUser(user("Tom", 3));
        first.setContent("hi");
        SpannableStringBuilder line = helper.displaySpannableString(first);
        // A level-3 sender gets an icon on the first character, followed by a space, so the name
        // begins at index 2.
        assertEquals("  Tom：hi", line.toString());
        ImageSpan[] icons = line.getSpans(0, line.length(), ImageSpan.class);
        assertEquals(1, icons.length);
        assertTrue(icons[0] instanceof CenterImageSpan);
        assertEquals(0, line.getSpanStart(icons[0]));
        assertEquals(1, line.getSpanEnd(icons[0]));
        assertEquals(Color.parseColor("#FFE68E"), colorAt(line, 2));

        LiveChatBean second = new LiveChatBean();
        second.setFromUser(user("Amy", 3));
        UserWealthLevelStrategy strategy = new UserWealthLevelStrategy();
        // A different user at the same level receives the identical span object from the cache;
        // after clearAll, a new span is created.
        assertSame(icons[0], strategy.imageSpan(activity, second));
        ImageSpanCacheInstance.Companion.getInstance().clearAll();
        assertNotSame(icons[0], strategy.imageSpan(activity, second));

        // Hidden levels and level 0 show no icon.
        second.getFromUser().setHideLevel(true);
        // A sender with hideLevel set gets no icon, and neither does a sender at level 0.
        assertNull(strategy.imageSpan(activity, second));
        assertNull(strategy.imageSpan(activity, text(0)));
    }

    /**
     * Builds a bean with only a sender of the given wealth level set.
     */
    private static LiveChatBean text(int wealthLevel) {
        LiveChatBean bean = new LiveChatBean();
        bean.setFromUser(user("Ann", wealthLevel));
        return bean;
    }
}
