package com.fenlenia.indicator.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawablePagerIndicatorTest {

    private static PositionData title(int left, int right) {
        PositionData data = new PositionData();
        data.mLeft = left;
        data.mRight = right;
        return data;
    }

    @Test
    public void drawableFollowsThePagerUnderOrOverTheTitles() {
        DrawablePagerIndicator indicator = new DrawablePagerIndicator(RuntimeEnvironment.getApplication());
        ColorDrawable drawable = new ColorDrawable();
        indicator.setIndicatorDrawable(drawable);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setDrawableWidth(20);
        indicator.setDrawableHeight(4);
        indicator.setYOffset(2);
        indicator.layout(0, 0, 100, 50);
        indicator.onPositionDataProvide(Arrays.asList(title(0, 50), title(50, 100)));

        // Centred under the selected title, yOffset above the bottom.
        indicator.onPageScrolled(0, 0f, 0);
        assertEquals(new Rect(15, 44, 35, 48), drawable.getBounds());
        // Halfway between the two titles.
        indicator.onPageScrolled(0, 0.5f, 25);
        assertEquals(new Rect(40, 44, 60, 48), drawable.getBounds());

        indicator.setGravity(Gravity.TOP);
        indicator.onPageScrolled(1, 0f, 0);
        assertEquals(new Rect(65, 2, 85, 6), drawable.getBounds());

        // Other modes span the title, less xOffset on each side.
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        indicator.setXOffset(5);
        indicator.onPageScrolled(0, 0f, 0);
        assertEquals(new Rect(5, 2, 45, 6), drawable.getBounds());
    }
}
