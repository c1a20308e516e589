/*
 * Shows a swipeable full-screen preview of a list of picture strings passed in through the launch
 * intent, keeping a "current/total" title in step with the pager. When a PreviewDataBean is
 * supplied, it also shows a bottom bar for one user, with a like toggle and a greet button.
 * initView reads all state from the extras once, and the page listener, delete, dianZan and greet
 * then work on that state. Greeting runs as a chain: greet, then an optional confirm dialog, then
 * sendGreet, getIntimacy and saveRoom, and finally it opens the chat screen. Deletions are
 * reported to other screens through an EventBus event.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.GreetGiftBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityPreviewPictureBinding
import com.selsano.www.dialog.RechargeDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.adapter.PicturePreviewAdapter
import com.selsano.www.mine.bean.PreviewDataBean
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.invisible
import com.fenlenia.comm.utils.visible
import org.greenrobot.eventbus.EventBus

class PreviewPictureActivity : BaseAppCompatActivity<ActivityPreviewPictureBinding, IBaseView, UserPresenter>(),
        IBaseView, View.OnClickListener {

    /**
     * Activity-scoped view model that carries the like, greet and intimacy requests made below.
     */
    private val mUserViewModel: UserViewModel by viewModels()
    /**
     * Handed to the adapter; delete removes entries from it and then calls notifyDataSetChanged.
     */
    private val mDataList = ArrayList<String>()
    /**
     * Start index read from the extras; after initView the pager's currentItem is the source of
     * truth.
     */
    private var mPosition = 0
    private val mPageListener = object : OnSimplePageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Title is 1-based: page 0 of 3 shows "1/3".
            mViewBinding?.titleName?.text = String.format("%s/%s", position + 1, mDataList.size)
        }
    }
    private var mAdapter: PicturePreviewAdapter? = null
    private var mPreviewData: PreviewDataBean? = null
    private var mUserBean: UserInfoBean.UserBean? = null
    /**
     * Stays 0 when there is no preview data or user; dianZan and greet both return early for
     * values of 0 or less.
     */
    private var mTid: Long = 0L
    /**
     * When set, greet always asks for confirmation before sending.
     */
    private var mVipSayHi = false
    private var mIsZan = false
    private var mZanNum = 0
    /**
     * Reused request list, cleared and refilled with mTid on each intimacy lookup.
     */
    private val mUserIds: MutableList<Long> = ArrayList()


    companion object {
        const val KEY_PICTURE_LIST = "key_picture_list"
        const val KEY_PICTURE_POSITION = "key_picture_position"
        const val KEY_PICTURE_DATA = "key_picture_data"
        const val KEY_PICTURE_DELETE = "key_picture_delete"

        @JvmStatic
        fun openActivity(activity: Activity?, list: ArrayList<String>,
                         position: Int = 0, delete: Boolean = false, data: PreviewDataBean? = null) {
            // Returns without starting anything when AppUtils.isDestroy reports the caller as
            // gone; a null data leaves the bottom bar hidden.
            if (AppUtils.isDestroy(activity)) return
            val bundle = Bundle()
            bundle.putStringArrayList(KEY_PICTURE_LIST, list)
            bundle.putInt(KEY_PICTURE_POSITION, position)
            bundle.putBoolean(KEY_PICTURE_DELETE, delete)
            bundle.putSerializable(KEY_PICTURE_DATA, data)
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityPreviewPictureBinding {
        // Inflates the content attached to the title binding's root view.
        return ActivityPreviewPictureBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter? {
        return UserPresenter(this)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // Passes the top system inset to setStatusBarHeight.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    /**
     * These views are routed to onClick; the !! means the binding must already exist when this is
     * called.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
                mViewBinding!!.titleBack, mViewBinding!!.titleRightText,
                mViewBinding!!.previewZanLayout, mViewBinding!!.previewGreetBtn)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleBack -> finish()
            R.id.previewGreetBtn -> greet()
            R.id.title_right_text -> delete()
            R.id.previewZanLayout -> dianZan()
            else -> {}
        }
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        val extras = intent.extras
        // Missing extras or an empty list closes the screen; the early return keeps the pager from
        // being set up with no data.
        if (extras == null) {
            finish()
            return
        }
        val list = extras.getStringArrayList(KEY_PICTURE_LIST)
        if (list == null || list.isEmpty()) {
            finish()
            return
        }
        mDataList.addAll(list)
        // getInt falls back to 0 when the key is absent.
        mPosition = extras.getInt(KEY_PICTURE_POSITION)
        // as? turns a missing or differently typed extra into null, which takes the no-bottom-bar
        // branch.
        mPreviewData = extras.getSerializable(KEY_PICTURE_DATA) as? PreviewDataBean
        val isDelete = extras.getBoolean(KEY_PICTURE_DELETE)
        if (isDelete) {
            mViewBinding?.titleRightText?.visibility = View.VISIBLE
            mViewBinding?.titleRightText?.text = "删除"
        } else {
            // INVISIBLE rather than GONE keeps the title layout's space.
            mViewBinding?.titleRightText?.visibility = View.INVISIBLE
        }
        if (null != mPreviewData) {
            mViewBinding?.previewBottomLayout?.visible()
            mUserBean = mPreviewData!!.user
            mTid = mUserBean?.userId ?: 0
            mIsZan = mPreviewData!!.isZan
            mZanNum = mPreviewData!!.zanNum
            mVipSayHi = mPreviewData!!.vipSayHi
            // Draws the initial like state before any toggle.
            updateZan()
        } else {
            mViewBinding?.previewBottomLayout?.invisible()
        }
        // Set directly for the start page, because this line does not depend on the page listener.
        mViewBinding?.titleName?.text = String.format("%s/%s", mPosition + 1, mDataList.size)
        mViewBinding?.picturePreviewPager?.addOnPageChangeListener(mPageListener)
        // The adapter's callback closes the preview.
        mAdapter = PicturePreviewAdapter(this, mDataList) {
            finish()
        }
        mViewBinding?.picturePreviewPager?.setAdapter(mAdapter)
        mViewBinding?.picturePreviewPager?.setCurrentItem(mPosition)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Drops the page listener registered in initView.
        mViewBinding?.picturePreviewPager?.clearOnPageChangeListeners()
    }

    private fun delete() {
        // The !! throws if the binding or pager is null.
        val position = mViewBinding?.picturePreviewPager?.currentItem!!
        // With one picture left, e.g. size 1 at position 0, only the event is posted and the
        // screen closes; the local list is not changed.
        if (mDataList.size < 2) {
            EventBus.getDefault().post(MessageEvent().apply {
                this.eventCode = MessageEventCode.CODE_DELETE_PICTURE
                this.position = position
            })
            finish()
            return
        }
        // The event below carries the index from before removal, so listeners can remove the same
        // entry. The title then uses whatever item the pager reports after notifyDataSetChanged.
        mDataList.removeAt(position)
        mAdapter?.notifyDataSetChanged()
        mViewBinding?.titleName?.text = String.format("%s/%s", mViewBinding?.picturePreviewPager?.currentItem!! + 1, mDataList.size)
        EventBus.getDefault().post(MessageEvent().apply {
            this.eventCode = MessageEventCode.CODE_DELETE_PICTURE
            this.position = position
        })
    }

    private fun dianZan() {
        // Requires a known user id from the preview data.
        if (mTid <= 0) return
        // Asks for the opposite of the current state; !mIsZan is also passed as the trailing
        // argument, and onSuccess reads the outcome from objects[0].
        mUserViewModel.addPhotoLike(this, mTid, !mIsZan, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(isSuccess: Boolean) {
                super.onComplete(isSuccess)
                hideLoadingDialog()
            }

            override fun <T, K> onSuccess(type: Int, code: String, message: String,
                                          data: T?, errData: K?, vararg objects: Any) {
                super.onSuccess(type, code, message, data, errData, *objects)
                if (objects.isNotEmpty()) {
                    // true means now liked, so the count goes up, e.g. 10 becomes 11; any other
                    // value unlikes and decrements. Nothing changes if objects is empty.
                    if (objects[0] == true) {
                        mIsZan = true
                        mZanNum++
                    } else {
                        mIsZan = false
                        mZanNum--
                    }
                    updateZan()
                }
            }

        }, !mIsZan)
    }

    /**
     * Label examples: 0 or a negative count shows a fixed text, 42 shows "42", and 100000 shows
     * "99999+".
     */
    private fun updateZan() {
        mViewBinding?.previewZanIv?.isSelected = mIsZan
        mViewBinding?.previewZanTv?.text = when {
            mZanNum <= 0 -> "点赞"
            mZanNum > 99999 -> "99999+"
            else -> mZanNum.toString()
        }
    }

    private fun greet() {
        if (mTid <= 0) return
        // Greeting yourself is ignored.
        if (AppUserManager.getInstance().isSelf(mTid)) return
        // Per-user counter stored under the current uid with key "code_send_greet" plus the target
        // id; this screen only reads it.
        val greetCount = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_send_greet" + mTid)
        // A VIP who has already greeted this user, or mVipSayHi, gets a confirmation dialog;
        // otherwise the greeting is sent at once.
        if (mVipSayHi || (greetCount >= 1 && AppUserManager.getInstance().isVip)) {
            val dialog = CommDialog(mContext)
            dialog.show()
            dialog.setDialogContent("今天已经向她免费打过招呼了，是否消耗1金币再次向她打招呼？")
            dialog.setDialogCancel("否")
            dialog.setDialogConfirm("是")
            dialog.setOnDialogListener(object : OnDialogListener() {
                // Sends only on confirm, then lets the base listener decide the return value.
                override fun onConfirm(dialog: AppCompatDialog?, vararg params: String?): Boolean {
                    sendGreet()
                    return super.onConfirm(dialog, *params)
                }
            })
            return
        }
        sendGreet()
    }

    private fun sendGreet() {
        // "USER_DETAIL" is passed as the origin of the greeting.
        mUserViewModel.sendGreet(this, mTid, "USER_DETAIL", object : ResultCallBack() {
            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Only CODE_SEND_GREET is handled; data is cast to GreetGiftBean and would throw a
                // ClassCastException for another type.
                when (requestCode) {
                    RequestCode.CODE_SEND_GREET -> {
                        getIntimacy(data as GreetGiftBean)
                    }
                    else -> {}
                }
            }

            override fun <T, K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                // "F_BALANCE" opens the recharge dialog; all other failure codes are ignored here.
                when (code) {
                    "F_BALANCE" -> {
                        showRechargeDialog()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun getIntimacy(greetGiftBean: GreetGiftBean) {
        mUserIds.clear()
        mUserIds.add(mTid)
        // Observed with this activity as lifecycle owner. Each emission saves the gift message and
        // opens the chat, even after a failure code, in which case userBeanList stays null and the
        // stored intimacy is unchanged.
        mUserViewModel.getIntimacyList(mUserIds).observe(this) { twoBaseResponse ->
            val code = twoBaseResponse.code
            val message = twoBaseResponse.message
            var userBeanList: List<UserInfoBean.UserBean>? = null
            when (code) {
                "S_OK" -> {
                    userBeanList = twoBaseResponse.data
                }
                "F_AUTH", "F_BAN", "F_BAN_DEVICE", "F_LOGOUT" -> {
                    ToastUtils.show(message)
                    LoveApplication.getInstance().enterLoginActivity(
                        code, message, twoBaseResponse.errdata as EmptyBean
                    )
                }
                else -> {
                    ToastUtils.show(message)
                }
            }
            //保存招呼礼物消息，带上获取到的亲密度
            saveRoom(greetGiftBean, userBeanList)
            //跳转聊天页面
            MsgChatActivity.openActivity(mContext as Activity?, 5, mUserBean, greetGiftBean)
        }
    }

    private fun saveRoom(greetGiftBean: GreetGiftBean, userBeanList: List<UserInfoBean.UserBean>?) {
        // Without a user there is no one to build the message for, so nothing is stored.
        if (mUserBean == null) return
        if (userBeanList != null && userBeanList.isNotEmpty()) {
            // Copies the first returned intimacy score onto mUserBean before it is used in the
            // message.
            mUserBean?.intimacyScore = userBeanList[0].intimacyScore
        }
        // Builds the gift from the greet response's giftMsg fields.
        val giftsBean = GiftBean.GiftsBean()
        //招呼礼物
        giftsBean.gid = greetGiftBean.giftMsg.gid
        giftsBean.name = greetGiftBean.giftMsg.giftName
        giftsBean.icon = greetGiftBean.giftMsg.giftIcon
        giftsBean.count = greetGiftBean.giftMsg.count
        giftsBean.intimacyScore = greetGiftBean.giftMsg.intimacyScore
        // Message stamped with the current time, with the logged-in user as one party, mUserBean
        // as the other, and the updated intimacy score.
        val entity = MsgChatTool.buildMsgGift(
            System.currentTimeMillis(), giftsBean, AppUserManager.getInstance().userInfo, mUserBean,
            mUserBean!!.intimacyScore
        )
        // replyState is set to 1 before storing.
        entity.replyState = 1
        ToastUtils.debugShow("亲密度：${mUserBean?.intimacyScore}")
        // Writes the same entity to the local chat table with type 5 and through insertRemoteChat.
        RoomTool2.instance().insertChat(5, entity)
        RoomTool2.instance().insertRemoteChat(entity, mUserBean)
    }

    private fun showRechargeDialog() {
        // Skips showing a dialog on a destroyed activity.
        if (AppUtils.isDestroy(this)) {
            return
        }
        val rechargeDialog = RechargeDialog(this)
        rechargeDialog.show()
        // Calls setData(true) after show().
        rechargeDialog.setData(true)
    }

    /**
     * This and the IBaseView callbacks below are empty; request results are handled in the
     * ResultCallBack objects passed to the view model instead.
     */
    override fun showLoading(isShow: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: K?) {
    }

    override fun <K : Any?> onFailed(requestCode: Int, code: String, message: String, data: K?, vararg params: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int,
                                                code: String, message: String, data: T?, dataMsg: K?) {

    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, code: String, message: String, data: T?, dataMsg: K?, vararg params: Any?) {
    }
}
