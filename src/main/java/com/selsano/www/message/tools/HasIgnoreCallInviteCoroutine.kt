/*
 * Asks the chat DAO, under MsgRemoteTool's shared mutex, whether userId has an ignored call
 * invite. The answer goes back through the caller's BooleanRef because run returns nothing.
 */
package com.selsano.www.message.tools

import com.selsano.www.message.room.RoomHelper
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref

internal class HasIgnoreCallInviteCoroutine(
    private val tool: MsgRemoteTool, private val show: Ref.BooleanRef, private val userId: Long,
) {

    suspend fun run() {
        tool.mMutex.lock()
        try {
            tool.log("hasIgnoreCallInvite", "IO-start：${getThreadName()}")
            show.element = RoomHelper.getInstance().chatDaoKtx.hasIgnoreCallInvite(userId)
            tool.log(
                "hasIgnoreCallInvite",
                "IO-end：${getThreadName()}，是否显示：${show.element}"
            )
        } finally {
            tool.mMutex.unlock()
        }
    }

}
