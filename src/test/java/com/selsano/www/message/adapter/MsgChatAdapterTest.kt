package com.selsano.www.message.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.holder.LeftTextViewHolder
import com.selsano.www.message.holder.RightGiftViewHolder
import com.selsano.www.message.holder.RightTextViewHolder
import com.selsano.www.message.holder.UnknownViewHolder
import com.fenlenia.comm.app.BaseApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class MsgChatAdapterTest {

    @Test
    fun eachMessageGetsTheHolderOfItsTypeAndSide() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MsgChatAdapter(activity, 0)
        fun message(type: String, direction: Int) = MsgChatBean().apply { payLoadType = type; this.direction = direction }
        adapter.addData(message("USER_TEXT", 0))
        adapter.addData(message("USER_TEXT", 1))
        adapter.addData(message("USER_SEND_GIFT", 1))
        adapter.addData(message("SOMETHING_NEW", 0))
        val parent = RecyclerView(activity)
        fun holder(position: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))

        assertTrue(holder(0) is LeftTextViewHolder)
        assertTrue(holder(1) is RightTextViewHolder)
        assertTrue(holder(2) is RightGiftViewHolder)
        assertTrue(holder(3) is UnknownViewHolder)
    }
}
