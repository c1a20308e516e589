/*
 * Allows video playback when a context is given and either the user's stored video switch (default
 * on) is set or the device is on Wi-Fi, so Wi-Fi overrides the switch.
 */
package com.selsano.www.utils

import android.content.Context
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils

object SettingUtils {

    fun canPlayVideo(context: Context?): Boolean{
        val context1 = context ?: return false
        val isOpen = MMKVUtils.decodeUserBoolean("setting_isOpenVideo", true)

        val isWifi = NetWorkUtils.isWifi(context1)
        LogUtils.debug("SettingUtils", "isOpen：$isOpen，isWifi：$isWifi")

        return isOpen || isWifi
    }
}
