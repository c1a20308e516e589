/*
 * Maps an RTC connection-state change reason to a Chinese user-facing message and shows it as a
 * toast; for example, reason 8 shows the invalid-token text and reason 9 the expired-token text.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.ToastUtils

internal fun handleConnectionStateChanged(reason: Int) {
    val msg = when (reason) {
        2 -> {
            "网络连接中断"
        }
        3 -> {
            "用户被踢出频道"
        }
        4 -> {
            "因网络问题无法加入频道。请尝试切换网络并重新加入频道"
        }
        6 -> {
            "不是有效的 APP ID"
        }
        7 -> {
            "不是有效的频道名"
        }
        8 -> {
            "Token 无效"
        }
        9 -> {
            "Token 过期"
        }
        10 -> {
            "此用户被服务器禁止"
        }
        11 -> {
            "由于设置了代理服务器，SDK 尝试重连"
        }
        12 -> {
            "更新 Token 引起网络连接状态改变"
        }
        13 -> {
            "您的网络连接不稳定，建议切换网络"
        }
        14 -> {
            "SDK 和服务器连接保活超时，进入自动重连状态"
        }
        19 -> {
            "使用相同的 UID 从不同的设备加入同一频道"
        }
        20 -> {
            "频道内主播人数已达上限"
        }
        else -> ""
    }
    // Reasons outside the listed set, such as 0, 1, 5 or 15 to 18, yield an empty string, which is
    // still passed to the toast helper.
    ToastUtils.show(msg)
}
