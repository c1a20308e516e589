package com.selsano.www.message.activity

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.SimpleUserInfoBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgChatBinding
import com.selsano.www.databinding.TabGuardItemBinding
import com.selsano.www.message.adapter.ChatMoreAdapter
import com.selsano.www.message.adapter.MsgChatAdapter
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener

class MsgChatActivity : BaseAppCompatActivity<ActivityMsgChatBinding, IBaseView, MsgPresenter>(),IBaseView, View.OnClickListener {

    var mAdapter: MsgChatAdapter? = null
    private var mMoreAdapter:ChatMoreAdapter?=null
    private var guardItemBinding: TabGuardItemBinding?=null
    
    //对方的用户ID
    var mUserId = 0L

    private var mUserInfo : UserInfoBean.UserBean?=null

    private fun initRvMore() {
        // The adapter, header and click handler are set up once; later calls only reload the
        // banner list.
        if(mMoreAdapter==null){
            mMoreAdapter = ChatMoreAdapter()
            mViewBinding?.rvMore?.adapter = mMoreAdapter
            // The header is inflated from TabGuardItemBinding and kept in guardItemBinding.
            mMoreAdapter?.setHeaderView(getMoreHeadView(),-1,RecyclerView.HORIZONTAL)
            mMoreAdapter?.setOnItemClickListener { adapter, _, position ->
                if(adapter is ChatMoreAdapter){
                    val itemData = adapter.getItem(position)
                    // The item's deeplink is opened with the other user's ID, so mUserId must be
                    // set before items are tapped.
                    PageRouter.jump(mContext as FragmentActivity, itemData.deeplink, mUserId)
                }
            }
        }
        getBannerList("chat_tab")
    }
    
    /**
     * The loading dialog from getOtherInfo is still showing here. The paid path hides it before
     * asking; the free path keeps it open until sendTalk succeeds.
     */
    private fun handleTalk(chatPrice: Int) {
        if(chatPrice>0){
            hideLoadingDialog()
            showTalkDialog()
        }else{
            // No new loading dialog is shown because the one from getOtherInfo is still open.
            sendTalk(loading = false)
        }
    }

    private fun showTalkDialog() {
        val dialog = CommDialog(this)
        dialog.show()
        dialog.setDialogContent("对方设置了消息收费，默契话题发出后需要扣金币，是否继续？")
        dialog.setOnDialogListener(object : OnDialogListener(){
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // The earlier loading dialog was hidden before the prompt, so confirming shows a
                // new one for the send.
                sendTalk(loading = true)
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * Reading this property fires the request; it has no value of its own. Nothing happens while
     * mUserInfo is null.
     */
    private val getOtherInfo: Unit
        get() {
            mUserInfo?.let {
                getMUserViewModel().getOtherInfo(this, it.userId, "CHAT", object  : ResultCallBack(){
                    override fun onStart() {
                        super.onStart()
                        showLoadingDialog()
                    }

                    override fun <T, K> onSuccess(
                        requestCode: Int,
                        requestType: Int,
                        position: Int,
                        code: String,
                        message: String,
                        data: T,
                        errData: K
                    ) {
                        super.onSuccess(requestCode,requestType, position, code, message, data, errData)
                        if(data is SimpleUserInfoBean){
                            // The price from the other user's info decides the path: any price
                            // above zero needs confirmation first, zero or below sends at once.
                            handleTalk(data.chatPrice)
                        }
                    }

                })
            }
        }

    private fun sendTalk(loading: Boolean) {
        getMTalkModel().sendTalk(mContext,mUserId,object : ResultCallBack(){
            override fun onStart() {
                super.onStart()
                if(loading) showLoadingDialog()
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String,
                message: String,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode,requestType, position, code, message, data, errData)
                // The loading dialog is only hidden on success here.
                hideLoadingDialog()
            }
        })
    }
    
    private fun getMoreHeadView(): View {
        val inflater = layoutInflater
        guardItemBinding = TabGuardItemBinding.inflate(inflater, mViewBinding?.rvMore,false)
        // Inflated with attachToRoot false, so the header is not yet added to rvMore.
        return guardItemBinding?.parent!!
    }

    private fun selectTalk(index: Int, position: Int) {
        val item = mAdapter?.data?.get(position)
        val msgTalkBean = item?.talkBean
        val talkBean = msgTalkBean?.tacitSubjectUserRecordVO
        // Only an unanswered topic is sent: mySelectIndex missing or negative counts as
        // unanswered. The index must also fall inside subjectOption; with 3 options, index 0..2
        // passes and 3 is rejected by the second bound.
        if((talkBean?.mySelectIndex?:-1)<0 && (talkBean?.subjectOption?.size?:0)>=index &&index< (talkBean?.subjectOption?.size?:0)){
            getMTalkModel().selectTalk(mContext,talkBean?.id?:-1,talkBean?.subjectOption?.get(index)?:"",
                object : ResultCallBack(){
                    override fun <T, K> onSuccess(
                        requestCode: Int,
                        requestType: Int,
                        position: Int,
                        code: String,
                        message: String,
                        data: T,
                        errData: K
                    ) {
                        super.onSuccess(requestCode,requestType, position, code, message, data, errData)
                        // Refresh the answered topic in the list
                        if(data is TalkBean){
                            msgTalkBean?.tacitSubjectUserRecordVO = data
                            // The list may have changed while the request ran, so the row is
                            // looked up again by its item rather than reusing position; if the
                            // item is gone, indexOf gives -1 and no row is refreshed.
                            val itemIndex = mAdapter?.data?.indexOf(item) ?: -1
                            if(itemIndex >= 0) mAdapter?.notifyItemChanged(itemIndex)
                        }
                    }
                })
        }
    }

}
