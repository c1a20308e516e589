package com.selsano.www.manager

import android.content.Context
import android.media.AudioManager

// 音频焦点管理辅助类
object AudioFocusManager {
    /**
     * 恢复音频焦点
     * @param context 上下文
     */
    fun restoreAudioFocus(context: Context) {
        // 使用 Application Context 获取 AudioManager
        val audioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Sets the mode only; no focus request or abandon call is made, and a null service leaves
        // the mode unchanged.
        audioManager?.mode = AudioManager.MODE_NORMAL // 切换到普通模式
    }
}
