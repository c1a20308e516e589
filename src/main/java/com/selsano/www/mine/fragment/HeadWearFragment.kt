/*
 * Shows the user's avatar frames in a list and lets them preview, wear or take one off. The
 * presenter's list result fills the adapter and preselects the worn item; a tap on an item moves
 * the selection, and a tap on the button either sends a wear or remove request or leads to a link
 * or the recharge dialog. Both results land in onSuccess. The shared selection in mSelectBean and
 * the item flags are kept in step by hand, and changeWear redraws the preview and button after
 * each change. The fragment listens on EventBus between its first load and onDestroyView.
 */
package com.selsano.www.mine.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentHeadWearBinding
import com.selsano.www.dialog.RechargeVipDialog
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.HeadWearAdapter
import com.selsano.www.mine.bean.VipHeadWearBean
import com.selsano.www.mine.presenter.VipPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.BitmapUtils2
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.capacityStr
import kotlin.math.roundToInt
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 头像框
 */
class HeadWearFragment : BaseTabFragment<FragmentHeadWearBinding, IBaseView, VipPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        fun newInstance(): HeadWearFragment {
            return HeadWearFragment()
        }
    }

    /**
     * The item currently chosen on screen, or null for none; changeWear and onClick both read it,
     * so it must be updated before either runs.
     */
    private var mSelectBean: VipHeadWearBean? = null
    private val mUserViewModel: UserViewModel by viewModels()
    private val mAdapter: HeadWearAdapter by lazy {
        HeadWearAdapter(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHeadWearBinding = FragmentHeadWearBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): VipPresenter = VipPresenter(viewLifecycleOwner)

    /**
     * Only tvSub routes clicks to onClick, and only once the binding exists; otherwise the base
     * class's array is used.
     */
    override fun initClickViews(): Array<View> = mViewBinding?.let {
        arrayOf<View>(it.tvSub)
    } ?: super.initClickViews()

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Registration, loading and listener setup happen once, on the first load only.
        if (firstLoad) {
            addOnClickListener(this)
            EventBus.getDefault().register(this)
            GlideUtils2.loadImage(
                this, mViewBinding?.ivHead,
                AppUserManager.getInstance().head,
                options = GlideUtils2.OptionRecSmall()
            )
            initRecyclerview()
            // The result comes back through onSuccess under CODE_GET_VIP_WEAR.
            presenter?.getDressUpList("head")

            // roundToInt rounds the halves up, so 562.5 and 253.5 are passed as 563 and 254.
            GlideUtils2.loadDrawableImage(
                this,
                mViewBinding?.ivBg,
                R.mipmap.bg_vip_head_wear,
                562.5f.roundToInt(),
                253.5f.roundToInt()
            )
            if (AppUtils.isDebug()) {
                // Waits 500 ms so the image has time to be set before its memory is measured.
                mViewBinding?.ivBg?.postDelayed({
                    if (LogUtils2.mEnabled) {
                        val size = BitmapUtils2.getBitmapMemory(mViewBinding?.ivBg)
                        val msg = "头像框背景占用内存：${size.capacityStr()}"
                        if (msg.isNotBlank()) {
                            //如果打印的字节会被截取的话，进行分段打印日志（再小把日志长度再改小）
                            if (msg.length > 3000) {
                                // Logs the message in 3000-character pieces tagged with their
                                // offset, e.g. 7000 characters go out as 0–3000, 3000–6000 and
                                // 6000–7000.
                                var i = 0
                                while (i < msg.length) {
                                    if (i + 3000 < msg.length) {
                                        Log.d("loadDrawableImage" + i, msg.substring(i, i + 3000))
                                    } else {
                                        Log.d("loadDrawableImage" + i, msg.substring(i))
                                    }
                                    i += 3000
                                }
                            } else {
                                Log.d("loadDrawableImage", msg)
                            }
                        }
                    }
                }, 500)

            }
        }
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K?
    ) {
        if (RequestCode.CODE_GET_VIP_WEAR == requestCode) {
            (if (data is List<*> && data.all { it is VipHeadWearBean })
                data as List<VipHeadWearBean>
            else null)?.let { list ->
                if (list.isEmpty()) {
                    return@let
                }
                // The first item already marked as worn becomes the selection; if none is,
                // mSelectBean keeps its old value.
                for (t in list) {
                    if (t.hasDefault) {
                        t.isSelect = true
                        mSelectBean = t
                        break
                    }
                }
                mAdapter.setList(list)
                changeWear()
                return@onSuccess
            }
        } else if (RequestCode.CODE_GET_VIP_WEAR_SET == requestCode) {
            // requestType 1 means the frame was put on; any other value means it was taken off,
            // which clears the selection.
            val tip = if (requestType == 1) {
                mSelectBean?.hasDefault = true
                "佩戴成功"
            } else {
                mSelectBean = null
                "卸下成功"
            }
            ToastUtils.show(tip)
            // Called before the loop below, so after a removal the null selection hides the button
            // and clears the preview.
            changeWear()
            // position carries the item id sent with the request: wearing id 5 marks only item 5
            // selected and worn, while a removal clears both flags on every item.
            mAdapter.data.forEach {
                if (requestType == 1) {
                    if (it.id == position) {
                        it.isSelect = true
                        it.hasDefault = true
                    } else {
                        it.isSelect = false
                        it.hasDefault = false
                    }
                } else {
                    it.isSelect = false
                    it.hasDefault = false
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Failures of the list or wear requests are not handled, so the screen stays as it was.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // An owned frame toggles its worn state, so a worn one sends a remove request (false)
            // and an unworn one a wear request (true). Unowned frames and an empty selection go to
            // go(), which does nothing when the selection is null.
            R.id.tvSub -> mSelectBean?.let {
                if (it.hasOwner) {
                    val requestType = if (it.hasDefault) 0 else 1
                    presenter?.setDressUp(it.id, requestType == 1)
                } else {
                    go()
                }
            } ?: go()
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerview() {
        mViewBinding?.rvWear?.adapter = mAdapter
        // A tap only moves the selection highlight; hasDefault stays as it was, so the button
        // reads by whether the tapped frame is worn.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is HeadWearAdapter) {
                for (mutableData in adapter.data) {
                    mutableData.isSelect = false
                }
                mSelectBean = adapter.getItem(position)
                mSelectBean?.isSelect = true
                adapter.notifyDataSetChanged()
                changeWear()
            }
        }
    }

    /**
     * Unowned frames with a non-blank link open that link; an unowned frame with a blank link
     * opens the recharge dialog instead.
     */
    private fun go() {
        mSelectBean?.let {
            if (!it.hasOwner && StringUtils.isNotBlank(it.linkUrl)) {
                PageRouter.jump(mContext, it.linkUrl, 0L)
            } else {
                RechargeVipDialog(mContext, true, "头像").show()
            }
        }
    }

    /**
     * ChatMessageEvent<*> 收到消息的回调，在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        // Only the recharge success event is handled; other event types are ignored.
        when (event.type) {
            ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS -> {
                ToastUtils.debugShow("充值成功，刷新装扮")
                getSelfUserInfo()
            }
        }
    }

    /**
     * Fetches the current user's info, saves it through AppUserManager, then redraws the preview
     * and button; the frame list is not re-requested.
     */
    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(
            viewLifecycleOwner,
            AppUserManager.getInstance().myUid,
            false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // The result is cast directly, so data must be a UserInfoBean here.
                    val infoBean: UserInfoBean = data as UserInfoBean
                    AppUserManager.getInstance().saveUserInfo(infoBean)
                    changeWear()
                }
            })
    }

    private fun changeWear() {
        // With a selection the button shows "remove" for a worn frame, "wear" for an owned one and
        // "join activity" for one not owned. With none, the button is hidden and the preview
        // cleared.
        mSelectBean?.let {
            mViewBinding?.tvSub?.visibility = View.VISIBLE
            GlideUtils2.loadImage(this, mViewBinding?.ivWear, it.imgUrl)
            if (it.hasOwner) {
                mViewBinding?.tvSub?.text = if (it.hasDefault) "卸下" else "佩戴"
            } else {
                mViewBinding?.tvSub?.text = "参与活动"
            }
        } ?: run {
            mViewBinding?.tvSub?.visibility = View.GONE
            mViewBinding?.ivWear?.setImageDrawable(null)
        }
    }

}
