/*
 * Tests two navigator adapters by wiring each one into a CommonNavigator inside a MagicIndicator
 * bound to a two-page ViewPager, then walking the built view tree to find the title views. The
 * first test checks the title texts, that the colours follow the selected page, the click callback
 * and a later text change. The second checks that only the selected tab of the custom adapter
 * draws fake-bold text. Both tests share the pager builder and a recursive view search.
 */
package com.fenlenia.comm.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlenia.comm.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalCommonNavigatorAdapterTest {

    /**
     * A depth-first walk that collects every ColorTransitionPagerTitleView in tree order, which
     * here is tab order. It does not descend into a view that already matched.
     */
    private static void collectTitles(View view, List<ColorTransitionPagerTitleView> out) {
        if (view instanceof ColorTransitionPagerTitleView) {
            out.add((ColorTransitionPagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A pager of two blank pages, for the indicator to follow. */
    private static ViewPager twoPages(Context context) {
        ViewPager viewPager = new ViewPager(context);
        // A minimal adapter: each page is a blank View added to the container, and the page object
        // is the view itself, so isViewFromObject can compare by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return viewPager;
    }

    @Test
    public void titlesShowAndFollowThePager() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager viewPager = twoPages(context);

        // Joined as the app's screens join it: adapter -> CommonNavigator -> MagicIndicator <- ViewPager.
        NormalCommonNavigatorAdapter adapter = new NormalCommonNavigatorAdapter(new String[]{"Recommend", "Nearby"});
        // The normal and selected colours are distinct values, so each colour assertion shows
        // which state a title is in.
        adapter.setTabNormalColor(0xFF111111);
        adapter.setTabSelectedColor(0xFF222222);
        adapter.showDot(true);
        List<Integer> clicked = new ArrayList<>();
        // Records every index passed to the tab click listener, in order.
        adapter.setOnIndicatorTabClickListener(clicked::add);
        MagicIndicator magicIndicator = new MagicIndicator(context);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        // Binding makes the pager's page changes drive the indicator, and through it the title
        // colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        List<ColorTransitionPagerTitleView> titles = new ArrayList<>();
        // Titles come back in tree order; a count of 2 confirms one title view for each string.
        collectTitles(magicIndicator, titles);
        assertEquals(2, titles.size());
        assertEquals("Recommend", titles.get(0).getText().toString());
        assertEquals("Nearby", titles.get(1).getText().toString());
        // Page 0 is selected at the start, so the first title carries the selected colour and the
        // second carries the normal colour.
        assertEquals(0xFF222222, titles.get(0).getCurrentTextColor());
        assertEquals(0xFF111111, titles.get(1).getCurrentTextColor());

        // The assertions follow immediately with no looper idling, so the colour swap must take
        // place within this call.
        viewPager.setCurrentItem(1);
        assertEquals(0xFF111111, titles.get(0).getCurrentTextColor());
        assertEquals(0xFF222222, titles.get(1).getCurrentTextColor());

        // Clicking the first title should report index 0 to the listener.
        titles.get(0).performClick();
        assertEquals(List.of(0), clicked);
        // The assertion reads the same view object that was collected earlier, so setText must
        // update the existing title at index 1 in place.
        adapter.setText("Online", 1);
        assertEquals("Online", titles.get(1).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customAdapterBoldsOnlyTheSelectedTab() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager viewPager = twoPages(context);
        CustomCommonNavigatorAdapter adapter = new CustomCommonNavigatorAdapter(new String[]{"Voice", "Picture"});
        MagicIndicator magicIndicator = new MagicIndicator(context);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Page 1 is selected before the titles are collected. The custom adapter's titles are
        // found by the id R.id.tab_title_text rather than by class.
        viewPager.setCurrentItem(1);

        List<TextView> titles = new ArrayList<>();
        collectById(magicIndicator, R.id.tab_title_text, titles);
        assertEquals(2, titles.size());
        assertFalse(titles.get(0).getPaint().isFakeBoldText());
        assertTrue(titles.get(1).getPaint().isFakeBoldText());
    }

    /**
     * The same depth-first walk as collectTitles, but it matches TextViews that carry the given
     * id.
     */
    private static void collectById(View view, int id, List<TextView> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
