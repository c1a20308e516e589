/*
 * Clears per-user intimacy-unlock markers in MMKV storage, and does nothing outside debug builds.
 */
package com.selsano.www.test.utils

import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils

object TestResetUtils {
    /**
     * 重置：亲密度解锁相关记录（仅调试包）
     */
    fun resetIntimacyUnlock(tid: Long, uid: Long) {
        if (!AppUtils.isDebug()) {
            return
        }
        // Each key is the uid, an underscore and a feature label, so uid 42 gives "42_初见"; each
        // entry under tid is overwritten with an empty string.
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "开通守护", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "初见", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "亲密备注", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "发送照片", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "聊友标签", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "聊天背景", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "密友标签", "")
        MMKVUtils.encodeToUid(tid, uid.toString() + "_" + "知己标签", "")
    }
}
