/*
 * Shows the chat-bubble decorations from the presenter's "msg" dress-up list and lets the user
 * pick one, preview it and wear or remove it. onStartLoad asks for the list. The CODE_GET_VIP_WEAR
 * result fills the adapter and preselects the worn item. Item taps change the selection, and
 * changeWear redraws the preview and button. A tvSub click either calls setDressUp, whose
 * CODE_GET_VIP_WEAR_SET result resets every item's flags, or calls go() to open a link or the
 * recharge dialog. mSelectBean is the state shared by all these paths, and a recharge-success
 * event triggers a user-info refresh and a redraw.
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
import com.selsano.www.databinding.FragmentChatWearBinding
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

class ChatWearFragment : BaseTabFragment<FragmentChatWearBinding, IBaseView, VipPresenter>(), IBaseView, View.OnClickListener {

    /**
     * The selected item, or null when none is selected. It is set when the list loads and on item
     * taps, and cleared after a successful unwear; while it is null, changeWear hides tvSub and
     * clears the preview.
     */
    private var mSelectBean: VipHeadWearBean? = null
    private val mUserViewModel: UserViewModel by viewModels()

    private val mAdapter: HeadWearAdapter by lazy {
        HeadWearAdapter(this)
    }

    /**
     * Only tvSub is registered while the binding exists; otherwise the base class's views are
     * used.
     */
    override fun initClickViews(): Array<View> = mViewBinding?.let {
        arrayOf<View>(it.tvSub)
    } ?: super.initClickViews()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentChatWearBinding {
        return FragmentChatWearBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): VipPresenter {
        return VipPresenter(viewLifecycleOwner)
    }

    /**
     * All setup happens only on the first load, so the listener, EventBus registration (undone in
     * onDestroyView) and request are not repeated. roundToInt rounds ties upward, so the
     * background loads at 563 x 254.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            addOnClickListener(this)
            EventBus.getDefault().register(this)
            initRecyclerview()
            presenter?.getDressUpList("msg")
            GlideUtils2.loadDrawableImage(this,mViewBinding?.ivBg, R.mipmap.img_zbz_bg, 562.5f.roundToInt(),
                253.5f.roundToInt()
            )

            if (AppUtils.isDebug()) {
                // Debug only: runs 500 ms later, so it measures whatever bitmap ivBg holds at that
                // moment.
                mViewBinding?.ivBg?.postDelayed({
                    if(LogUtils2.mEnabled){
                        val message = "消息气泡背景占用内存：" + BitmapUtils2.getBitmapMemory(mViewBinding?.ivBg).capacityStr()
                        if(StringUtils.isNotBlank(message)) {
                            // log output is split into chunks of 3000 characters
                            if(message.length > 3000) {
                                // For example, a 7000-character message logs under tags
                                // loadDrawableImage0 (0–2999), loadDrawableImage3000 (3000–5999)
                                // and loadDrawableImage6000 (6000–6999).
                                for(i in 0 until message.length step 3000) {
                                    if(i + 3000 < message.length)
                                        Log.d("loadDrawableImage" + i, message.substring(i, i+3000))
                                    else
                                        Log.d("loadDrawableImage" + i, message.substring(i))
                                } } else {
                                Log.d("loadDrawableImage", message)
                            } }
                    }
                },500)

            }
        }
    }

    /**
     * The loading flag is ignored; any call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when(requestCode) {
            RequestCode.CODE_GET_VIP_WEAR -> {
                // The result is used only if it is a list whose every element is a
                // VipHeadWearBean. Null, another type or an empty list returns early and leaves
                // the adapter and selection unchanged.
                val headList = if (data is MutableList<*> && data.all { it is VipHeadWearBean }) data as MutableList<VipHeadWearBean> else null
                if(headList.isNullOrEmpty()) {
                    return
                }
                // The first item with hasDefault becomes the selection; if no item has it,
                // mSelectBean keeps its previous value.
                for (bean in headList) {
                    if(bean.hasDefault) {
                        bean.isSelect = true
                        mSelectBean = bean
                        break
                    }
                }
                mAdapter.setList(headList)
                changeWear()
            }
            RequestCode.CODE_GET_VIP_WEAR_SET -> {
                // requestType 1 means the item was worn, so the selection is marked as default and
                // changeWear shows the remove label. Any other type clears the selection, so
                // changeWear hides the button.
                val tip: String = if(requestType == 1) {
                    mSelectBean?.hasDefault = true

                    "佩戴成功"
                } else {
                    mSelectBean = null
                    "卸下成功"
                }
                ToastUtils.show(tip)
                // 更新使用中的装扮
                changeWear()
                // 刷新列表数据
                mAdapter.data.forEach {
                    // Only the item whose id equals position keeps isSelect and hasDefault, so at
                    // most one item is worn afterwards. After an unwear, every item is reset.
                    if (requestType == 1 && it.id == position) {
                        it.isSelect = true
                        it.hasDefault = true
                    } else {
                        it.isSelect = false
                        it.hasDefault = false
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvSub -> {
                // An owned item toggles: if hasDefault is true, setDressUp(id, false) is sent, and
                // if it is false, setDressUp(id, true). An unowned item, or no selection, goes to
                // go().
                mSelectBean?.run {
                    if(hasOwner) {
                        val change = hasDefault
                        presenter?.setDressUp(id, !change)
                    } else {
                        go()
                    }
                } ?: let {
                    go()
                }
            }
        }
    }

    private fun initRecyclerview() {
        mViewBinding?.rvWear?.apply {
            adapter = mAdapter
        }

        // A tap clears isSelect on every item and marks only the tapped one; hasDefault is left
        // alone, so the worn item stays distinct from the previewed one.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if(adapter is HeadWearAdapter) {
                adapter.data.forEach {
                    it.isSelect = false
                }
                mSelectBean = adapter.getItem(position)
                mSelectBean?.isSelect = true
                adapter.notifyDataSetChanged()

                // 切换效果图，按钮状态
                changeWear()
            }
        }
    }

    /**
     * An unowned item with a non-blank linkUrl opens that link. Every other case, owned items
     * included, opens the recharge dialog. With no selection nothing happens.
     */
    private fun go() {
        mSelectBean?.let {
            if(!it.hasOwner && StringUtils.isNotBlank(it.linkUrl)) {
                PageRouter.jump(mContext, it.linkUrl, 0L)
            } else {
                RechargeVipDialog(mContext, true, "聊天气泡").show()
            }
        }
    }
    /**
     * Delivered on the main thread; only the recharge-success event type is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        if(ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.type) {
            ToastUtils.debugShow( "充值成功，刷新装扮")

            // 刷新用户信息
            getSelfUserInfo()
        }
    }

    /**
     * Fetches the current user's info, stores it in AppUserManager, then redraws the button and
     * preview for the current mSelectBean.
     */
    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(viewLifecycleOwner,
            AppUserManager.getInstance().myUid,
            false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    requestId: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode, requestType, requestId, code, message, data, errData
                    )
                    AppUserManager.getInstance().saveUserInfo(data as UserInfoBean)
                    changeWear()
                }
            })
    }

    /**
     * Button text follows the bean's flags: owned and worn gives the remove label, owned and not
     * worn gives the wear label, and not owned gives the activity label.
     */
    private fun changeWear() {
        mSelectBean?.let {
            mViewBinding?.tvSub?.visibility = View.VISIBLE
            //effect drawable
            GlideUtils2.loadImage(this,mViewBinding?.ivWear,it.imgUrl)

            if(it.hasOwner) {
                mViewBinding?.tvSub?.text = if(it.hasDefault) "卸下" else "佩戴"
            } else {
                mViewBinding?.tvSub?.text = "参与活动"
            }
        } ?: let {
            mViewBinding?.tvSub?.visibility = View.GONE
            mViewBinding?.ivWear?.setImageDrawable(null)
        }

    }

    /**
     * Failures show nothing and leave the list, selection and button as they were.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    companion object {
        /**
         * Takes no arguments; all data is loaded by the fragment itself on first load.
         */
        fun newInstance() : ChatWearFragment {
            return ChatWearFragment()
        }
    }
}
