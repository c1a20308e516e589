package com.selsano.www.message.room

import com.selsano.www.bean.UserInfoBean
import com.selsano.www.message.await
import com.selsano.www.message.room.chat.ChatEntity
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.selsano.www.message.tools.MsgChatTool
import com.fenlenia.comm.app.BaseApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class RoomTool2Test {

    private val me = UserInfoBean.UserBean().apply { userId = 1; name = "me" }
    private val her = UserInfoBean.UserBean().apply { userId = 2; name = "her" }

    private val scope = MainScope()

    @After
    fun close() {
        scope.cancel()
        RoomHelper.getInstance().close()
    }

    @Test
    fun textMessageIsStoredAndReadBack() {
        val tool = RoomTool2.instance()
        val text = MsgChatTool.buildMsgText(1_000L, "hello", me, her, 0.0)
        assertTrue(await<Boolean> { done -> tool.insertChat(1, text) { ok, _ -> done(ok) } })

        val page = await<List<ChatEntity>> { done -> tool.queryChatByUid(2, 0, 0, 0L) { _, _, list -> done(list) } }
        val read = MsgChatTool.getMsgChatIn(page, false).single()
        assertEquals("hello", read.content)
        assertEquals("USER_TEXT", read.payLoadType)
        assertEquals(1, read.direction)
        assertEquals(2L, read.uid)
    }

    @Test
    fun conversationKeepsOneRowPerPartnerAndCountsUnread() {
        val tool = RoomTool2.instance()
        for (time in listOf(1_000L, 2_000L)) {
            val received = MsgChatTool.buildMsgText(time, "hi $time", me, her, 0.0).apply { direction = 0; unReadCount = 1 }
            tool.insertRemoteChat(received, her)
        }
        val rows = await<List<RemoteChatEntity>> { done -> tool.queryRemoteExclude(scope, mutableListOf("NOTICE")) { if (it.isNotEmpty() && it[0].unReadCount == 2) done(it) } }
        assertEquals(1, rows.size)
        assertEquals("hi 2000", rows[0].content)

        tool.updateRemoteUnread(2L)
        val read = await<List<RemoteChatEntity>> { done -> tool.queryRemoteExclude(scope, mutableListOf("NOTICE")) { if (it.single().unReadCount == 0) done(it) } }
        assertEquals(2L, read.single().uid)
    }
}
