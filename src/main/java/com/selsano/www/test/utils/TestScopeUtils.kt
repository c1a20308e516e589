/*
 * Builds a batch of chat entities for one conversation and inserts them into the Room database
 * from a lifecycle-bound coroutine. It then hands the batch's end index back through the callback,
 * so the caller can number the next batch from there.
 */
package com.selsano.www.test.utils

import androidx.lifecycle.LifecycleCoroutineScope
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import kotlinx.coroutines.launch

class TestScopeUtils(private val lifecycleScope: LifecycleCoroutineScope) {
    /**
     * 添加测试数据
     */
    fun start(line: Int, count: Int, msgChatBean: MsgChatBean, otherUserBean: UserInfoBean.UserBean, result: (Int) -> Unit) {
        lifecycleScope.launch {
            LogUtils.debug("==MsgInsert==", "start $line")
            val list = ArrayList<RemoteChatEntity>()
            for (index in (line + 1)..(line + count)) {
                val remoteChatEntity = RemoteChatEntity()
                remoteChatEntity.buildUser(msgChatBean, otherUserBean, otherUserBean.userId)
                remoteChatEntity.uid = (index + 1000).toLong()
                list.add(remoteChatEntity)
            }
            RoomHelper.getInstance().remoteChatDaoKtx.insert(list)
            LogUtils.debug("==MsgInsert==", "end ${line + count}")
            ToastUtils.debugShow("测试数据插入完成" + (line + count))
            // line + count is the last index used, so passing it back as the next line continues
            // numbering without overlap.
            result(line + count)
        }
    }
}
