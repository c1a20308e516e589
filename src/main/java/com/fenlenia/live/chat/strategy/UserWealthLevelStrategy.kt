/*
 * Returns an image span for the sender's wealth level, or null when the sender is missing, hides
 * the level, or has a level below 1. Spans are cached per level, so messages with the same level
 * reuse one span instance and only the first miss builds a new one with the given context.
 */
package com.fenlenia.live.chat.strategy

import android.content.Context
import android.text.style.ImageSpan

import com.fenlenia.live.chat.bean.LiveChatBean
import com.fenlenia.live.chat.utils.ImageSpanCacheInstance
import com.fenlenia.live.chat.utils.LiveChatTagUtils
import com.fenlenia.live.chat.widget.CenterImageSpan

class UserWealthLevelStrategy : BaseImageSpanStrategy {
    override fun imageSpan(context: Context, model: LiveChatBean): ImageSpan? {
        model.fromUser?.let {
            val wealthLevel = it.wealthLevel
            if (it.isHideLevel || wealthLevel < 1) {
                return null
            }
            // A cache hit returns early, so the icon lookup and span construction only run once
            // per level.
            val imageSpanFromCache =
                ImageSpanCacheInstance.getInstance().getImageSpanFromCache(wealthLevel)
            if (imageSpanFromCache != null) {
                return imageSpanFromCache
            }
            val wealthLevelIcon = LiveChatTagUtils.getWealthLevelIcon(wealthLevel)
            val centerImageSpan = CenterImageSpan(context, wealthLevelIcon)
            // Later calls for this level, from any message, get this same span object from the
            // cache.
            ImageSpanCacheInstance.getInstance().putImageSpanFromCache(wealthLevel, centerImageSpan)
            return centerImageSpan
        }
        return null
    }
}
