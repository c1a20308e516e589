/*
 * Maps a numeric wealth or charm level to a drawable resource id. It clamps the level into 0..50
 * and indexes one of two fixed 51-entry tables, one per badge kind. Both lookups are static and
 * keep no state, so they need no setup before use.
 */
package com.fenlenia.live.chat.utils;

import android.annotation.SuppressLint;

import androidx.core.math.MathUtils;

import com.fenlenia.live.chat.R;

public class LiveChatTagUtils {

    /**
     * Wealth badge ids in level order: the entry at index n is the icon for level n, so the 51
     * entries cover levels 0 through 50. A new level added here also needs the upper clamp bound
     * in getWealthLevelIcon raised, or the entry is never reached.
     */
    @SuppressLint("NonConstantResourceId")
    private static final int[] WEALTH_LEVEL = {
            R.mipmap.ic_wealth_level_0, R.mipmap.ic_wealth_level_1, R.mipmap.ic_wealth_level_2,
            R.mipmap.ic_wealth_level_3, R.mipmap.ic_wealth_level_4, R.mipmap.ic_wealth_level_5,
            R.mipmap.ic_wealth_level_6, R.mipmap.ic_wealth_level_7, R.mipmap.ic_wealth_level_8,
            R.mipmap.ic_wealth_level_9, R.mipmap.ic_wealth_level_10, R.mipmap.ic_wealth_level_11,
            R.mipmap.ic_wealth_level_12, R.mipmap.ic_wealth_level_13, R.mipmap.ic_wealth_level_14,
            R.mipmap.ic_wealth_level_15, R.mipmap.ic_wealth_level_16, R.mipmap.ic_wealth_level_17,
            R.mipmap.ic_wealth_level_18, R.mipmap.ic_wealth_level_19, R.mipmap.ic_wealth_level_20,
            R.mipmap.ic_wealth_level_21, R.mipmap.ic_wealth_level_22, R.mipmap.ic_wealth_level_23,
            R.mipmap.ic_wealth_level_24, R.mipmap.ic_wealth_level_25, R.mipmap.ic_wealth_level_26,
            R.mipmap.ic_wealth_level_27, R.mipmap.ic_wealth_level_28, R.mipmap.ic_wealth_level_29,
            R.mipmap.ic_wealth_level_30, R.mipmap.ic_wealth_level_31, R.mipmap.ic_wealth_level_32,
            R.mipmap.ic_wealth_level_33, R.mipmap.ic_wealth_level_34, R.mipmap.ic_wealth_level_35,
            R.mipmap.ic_wealth_level_36, R.mipmap.ic_wealth_level_37, R.mipmap.ic_wealth_level_38,
            R.mipmap.ic_wealth_level_39, R.mipmap.ic_wealth_level_40, R.mipmap.ic_wealth_level_41,
            R.mipmap.ic_wealth_level_42, R.mipmap.ic_wealth_level_43, R.mipmap.ic_wealth_level_44,
            R.mipmap.ic_wealth_level_45, R.mipmap.ic_wealth_level_46, R.mipmap.ic_wealth_level_47,
            R.mipmap.ic_wealth_level_48, R.mipmap.ic_wealth_level_49, R.mipmap.ic_wealth_level_50,
    };

    /**
     * Charm badge ids with the same layout as WEALTH_LEVEL: index n holds the icon for level n,
     * from 0 to 50. The clamp bound in getCharmLevelIcon must stay equal to the last index.
     */
    @SuppressLint("NonConstantResourceId")
    private static final int[] CHARM_LEVEL = {
            R.mipmap.ic_charm_level_0, R.mipmap.ic_charm_level_1, R.mipmap.ic_charm_level_2,
            R.mipmap.ic_charm_level_3, R.mipmap.ic_charm_level_4, R.mipmap.ic_charm_level_5,
            R.mipmap.ic_charm_level_6, R.mipmap.ic_charm_level_7, R.mipmap.ic_charm_level_8,
            R.mipmap.ic_charm_level_9, R.mipmap.ic_charm_level_10, R.mipmap.ic_charm_level_11,
            R.mipmap.ic_charm_level_12, R.mipmap.ic_charm_level_13, R.mipmap.ic_charm_level_14,
            R.mipmap.ic_charm_level_15, R.mipmap.ic_charm_level_16, R.mipmap.ic_charm_level_17,
            R.mipmap.ic_charm_level_18, R.mipmap.ic_charm_level_19, R.mipmap.ic_charm_level_20,
            R.mipmap.ic_charm_level_21, R.mipmap.ic_charm_level_22, R.mipmap.ic_charm_level_23,
            R.mipmap.ic_charm_level_24, R.mipmap.ic_charm_level_25, R.mipmap.ic_charm_level_26,
            R.mipmap.ic_charm_level_27, R.mipmap.ic_charm_level_28, R.mipmap.ic_charm_level_29,
            R.mipmap.ic_charm_level_30, R.mipmap.ic_charm_level_31, R.mipmap.ic_charm_level_32,
            R.mipmap.ic_charm_level_33, R.mipmap.ic_charm_level_34, R.mipmap.ic_charm_level_35,
            R.mipmap.ic_charm_level_36, R.mipmap.ic_charm_level_37, R.mipmap.ic_charm_level_38,
            R.mipmap.ic_charm_level_39, R.mipmap.ic_charm_level_40, R.mipmap.ic_charm_level_41,
            R.mipmap.ic_charm_level_42, R.mipmap.ic_charm_level_43, R.mipmap.ic_charm_level_44,
            R.mipmap.ic_charm_level_45, R.mipmap.ic_charm_level_46, R.mipmap.ic_charm_level_47,
            R.mipmap.ic_charm_level_48, R.mipmap.ic_charm_level_49, R.mipmap.ic_charm_level_50,
    };

    /**
     * Returns the wealth badge id for a level; a level outside the table is pinned to the nearest
     * end instead of throwing.
     */
    public static int getWealthLevelIcon(int level) {
        // Clamping keeps the index inside the table: -3 becomes 0 and 72 becomes 50, so the array
        // access cannot go out of bounds.
        level = MathUtils.clamp(level, 0, 50);
        return WEALTH_LEVEL[level];
    }

    /**
     * Charm counterpart of getWealthLevelIcon, with the same clamping into 0..50.
     */
    public static int getCharmLevelIcon(int level) {
        // For example, a level of 51 maps to the level-50 charm icon.
        level = MathUtils.clamp(level, 0, 50);
        return CHARM_LEVEL[level];
    }
}
