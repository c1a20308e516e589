// Stand-in for BannerViewPager (not served by any registry): written from this app's calls.
package com.zhpan.bannerview.provider;

import androidx.viewpager2.widget.ViewPager2;

/** The pager keeps ViewPager2's own smooth-scroll speed; the duration is not applied. */
public class ReflectLayoutManager {
    public static void reflectLayoutManager(ViewPager2 viewPager2, int scrollDuration) {
    }
}
