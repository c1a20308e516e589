/*
 * Shows a strip of shortcut items for a chat with one other user, plus two floating tip bubbles,
 * and stays hidden until a request decides what to show. After init and setUserId, either
 * selfMsgCount or refresh fetches the intimacy info. Its score is compared with the threshold,
 * together with whether the local user has sent any message. That decides whether the list gets
 * feature tips (type 5), greeting entries (types 0 to 4), both, or nothing. The greet and guard
 * bubbles follow their anchor items by copying the item's screen x into their left margin, both
 * after layout and on every scroll. Flags shared between the request callbacks and the scroll
 * listener control when each bubble may reappear.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GreetViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.ViewChatGreetBinding
import com.selsano.www.listener.OnCallBack
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.ChatGreetAdapter
import com.selsano.www.message.bean.IntimacyBean
import com.selsano.www.message.bean.SpecialTipsBean
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mine.bean.VoiceMsgListBean
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.logD
import com.fenlenia.comm.utils.showLoadingDialogFragment
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view has no data of its own until init has been called with an activity and view models, and
 * setUserId has given it a target; every request is skipped while mActivity or the matching view
 * model is null.
 */
class ChatGreetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: ViewChatGreetBinding? = null
    private var mActivity: FragmentActivity? = null
    private var mUserViewModel: UserViewModel? = null
    private var mGreetViewModel: GreetViewModel? = null
    private var mAdapter: ChatGreetAdapter? = null
    private var mClickListener: OnItemClickListener? = null
    /**
     * Id of the other chat user, sent with the intimacy and special tips requests; it stays 0
     * until setUserId is called.
     */
    private var mTargetId: Long = 0L
    private var mTips: OnCallBack<Boolean>? = null
    /**
     * True means the greet bubble should be made visible the next time its anchor item has a bound
     * view holder; it is set when the bubble is first requested and again whenever the anchor
     * scrolls out of view.
     */
    private var mScrollGreetHide = false
    private var mScrollGuardHide = false
    /**
     * Only while this is true does the scroll listener keep moving or restoring the greet bubble;
     * closing the bubble clears it.
     */
    private var mFirstGreetTips = false
    private var mFirstGuardTips = false
    private var mGuardTipsJob: Job? = null
    /**
     * Persisted per local uid, so once the greet bubble has been shown it is never shown again for
     * that account.
     */
    private var mHideGreetTips = false
    /**
     * Makes the guard bubble and its auto-hide timer start once per reset cycle, not on every
     * special tips response.
     */
    private var mIsShowGuardTips = false
    /**
     * Lets a self message count above 1 trigger the intimacy request only if no earlier
     * selfMsgCount call has done so.
     */
    private var mFirstCallback = false
    private var mHasSelfMsg = false
    private var mRandomResult: ((List<VoiceListBean>) -> Unit)? = null

    init {
        // Inflates the layout with this view as its parent, and the view starts hidden until a
        // response decides what to show.
        mBinding = ViewChatGreetBinding.inflate(LayoutInflater.from(context), this)
        isVisible = false
    }

    fun init(
        activity: FragmentActivity,
        userViewModel: UserViewModel? = null,
        greetViewModel: GreetViewModel? = null,
        clickListener: OnItemClickListener? = null,
        randomResult: ((List<VoiceListBean>) -> Unit)? = null,
        tips: OnCallBack<Boolean>? = null,
    ) {
        mActivity = activity
        mUserViewModel = userViewModel
        mGreetViewModel = greetViewModel
        mClickListener = clickListener
        mRandomResult = randomResult
        mTips = tips
        // Read here and again in reset, so the greet bubble decision uses the flag that
        // setGirlData may have written.
        mHideGreetTips = MMKVUtils.decodeBooleanToUid(
            AppUserManager.getInstance().getMyUid(),
            "mmkv_chat_greet_tips"
        )
        initRecyclerView()
    }

    private fun initRecyclerView() {
        if (mAdapter == null) {
            "initRecyclerView => 创建adapter".logD(TAG)
            // If no activity is set, this returns before any RecyclerView setup, and a later init
            // can still create the adapter.
            mAdapter = ChatGreetAdapter(mActivity ?: return)
            mBinding?.rvList?.setHasFixedSize(true)
            mBinding?.rvList.addItemDecoration(LinearDividerItemDecoration(8.dp2px()))
            mBinding?.rvList?.adapter = mAdapter
            mAdapter?.setOnItemClickListener(mClickListener)
            // The divider and this scroll listener are added only when the adapter is created, so
            // calling init again does not stack duplicate listeners.
            mBinding?.rvList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateGreetTips(recyclerView, false)
                    updateGuardTips(recyclerView, false)
                }
            })
        } else {
            "initRecyclerView => 复用adapter".logD(TAG)
            // On a repeated init only the click listener is replaced; the adapter keeps its
            // current items.
            mAdapter?.setOnItemClickListener(mClickListener)
        }
    }

    /**
     * 对方id
     */
    fun setUserId(uid: Long) {
        "setUserId => targetId: $uid".logD(TAG)
        mTargetId = uid
    }

    /**
     * 自己消息数量
     */
    fun selfMsgCount(size: Int) {
        // Example: with counts 0 or 1 the intimacy info is fetched on every call. A count of 3
        // fetches it only if no earlier selfMsgCount call set mFirstCallback.
        mHasSelfMsg = size > 0
        "selfMsgCount => 自己消息数量：$size".logD(TAG)
        if (size <= 1) {
            "selfMsgCount => 获取亲密度".logD(TAG)
            mFirstCallback = true
            getIntimacyInfo(false)
        } else {
            "selfMsgCount => 自己消息数量>1".logD(TAG)
            if (!mFirstCallback) {
                "selfMsgCount => 获取亲密度2".logD(TAG)
                mFirstCallback = true
                getIntimacyInfo(false)
            }
        }
    }

    /**
     * A true argument later makes setSpecialTips update only the guard item's text, if it can,
     * instead of rebuilding the list.
     */
    fun refresh(refreshGuard: Boolean) {
        "refresh => ${if (refreshGuard) "刷新守护" else "刷新所有"}".logD(TAG)
        getIntimacyInfo(refreshGuard)
    }

    fun randomGreet() {
        "randomGreet => 专属打招呼".logD(TAG)
        getRandomGreet()
    }

    /**
     * With close set, the scroll listener stops repositioning or restoring the greet bubble until
     * updateGreetTips(rv, true) sets mFirstGreetTips again.
     */
    fun updateGreetTipsVisibility(close: Boolean, visibility: Int) {
        if (close)
            mFirstGreetTips = false
        mBinding?.ivGreetTips?.visibility = visibility
    }

    fun updateGuardTipsVisibility(close: Boolean, visibility: Int) {
        if (close)
            mFirstGuardTips = false
        mBinding?.ivGuardTips?.visibility = visibility
    }

    /**
     * Clears both bubbles and their flags and stops the guard timer, so the next special tips
     * response shows the guard bubble again; the adapter items are left in place.
     */
    fun reset() {
        "reset => 重置".logD(TAG)
        mIsShowGuardTips = false
        mFirstGreetTips = false
        mFirstGuardTips = false
        cancelGuardTipsJob()
        updateGreetTipsVisibility(true, View.INVISIBLE)
        updateGuardTipsVisibility(true, View.INVISIBLE)
        mHideGreetTips = MMKVUtils.decodeBooleanToUid(
            AppUserManager.getInstance().getMyUid(),
            "mmkv_chat_greet_tips"
        )
        isVisible = false
    }

    /**
     * Only the scroll listeners are removed here; the guard timer belongs to the activity's
     * lifecycleScope.
     */
    fun destroy() {
        mBinding?.rvList?.clearOnScrollListeners()
    }

    private fun getIntimacyInfo(refresh: Boolean) {
        mActivity?.also {
            // The refresh argument is passed on to setData as refreshGuard; a response whose data
            // is not an IntimacyBean is ignored.
            mUserViewModel?.getIntimacyInfo(it, mTargetId, object : ResultCallBack() {
                override fun <T : Any, K : Any> onSuccess(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T?,
                    errData: K?,
                    vararg objects: Any?,
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    (data as? IntimacyBean)?.also { bean ->
                        setData(bean.intimacyScore, bean.interactiveListThreshold, refresh)
                    }
                }
            })
        }
    }

    private fun setData(intimacyScore: Double, intimacyLimit: Double, refreshGuard: Boolean) {
        "setData => 有自己发的消息: $mHasSelfMsg intimacyScore: $intimacyScore，intimacyLimit: $intimacyLimit".logD(TAG)
        // Four outcomes: score at or above the threshold with self messages shows tips only; at or
        // above with none shows tips and then greetings. Below with self messages hides the view,
        // and below with none shows greetings only. Example: score 20, threshold 50, no self
        // message, so getGreetGirl(false) replaces the list.
        when {
            intimacyScore >= intimacyLimit -> {
                if (mHasSelfMsg) {
                    "setData => 显示功能列表".logD(TAG)
                    getSpecialTips(false, refreshGuard)
                } else {
                    "setData => 显示功能列表+专属打招呼+快捷回复".logD(TAG)
                    getSpecialTips(true, refreshGuard)
                }
            }
            else -> {
                if (mHasSelfMsg) {
                    isVisible = false
                } else {
                    "setData => 显示专属打招呼+快捷回复".logD(TAG)
                    getGreetGirl(false)
                }
            }
        }
    }

    private fun getSpecialTips(showGreetGirl: Boolean, refeshGuard: Boolean) {
        mActivity?.also {
            mGreetViewModel?.getSpecialTips(it, mTargetId, object : ResultCallBack() {
                override fun <T : Any, K : Any> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    @Suppress("UNCHECKED_CAST")
                    val dataList = if (data is List<*> && data.all { item -> item is SpecialTipsBean })
                        data as List<SpecialTipsBean> else null
                    setSpecialTips(dataList, showGreetGirl, refeshGuard)
                }
            })
        }
    }

    private fun setSpecialTips(
        data: List<SpecialTipsBean>?,
        showGreetGirl: Boolean,
        refreshGuard: Boolean
    ) {
        // With no tips, greetings can still fill the list on their own, and otherwise the whole
        // view is hidden.
        if (data.isNullOrEmpty()) {
            "setSpecialTips => data null => showGreet: $showGreetGirl".logD(TAG)
            if (showGreetGirl)
                getGreetGirl(false)
            else isVisible = false
            return
        } else
            isVisible = true
        if (refreshGuard) {
            "setSpecialTips => 仅刷新守护数据".logD(TAG)
            mAdapter?.also { adapter ->
                val adapterData = adapter.data.find {
                    it.deeplink?.contains("guardmenu") == true
                }
                val dataData = data.find {
                    it.deeplink?.contains("guardmenu") == true
                }
                // If either side lacks the guard entry, the partial update is not possible, so the
                // whole list is replaced, the same as a full refresh.
                if (adapterData == null || dataData == null) {
                    "setSpecialTips => setList".logD(TAG)
                    adapter.setList(data.apply {
                        forEach {
                            // The incoming beans are changed in place to type 5, which is the type
                            // updateGuardTips looks for.
                            it.type = 5
                        }
                    })
                } else {
                    // Only the text is copied and the row is redrawn with payload 1; the other new
                    // tips are dropped on this path.
                    val index = adapter.getItemPosition(adapterData)
                    adapterData.text = dataData.text
                    adapter.notifyItemChanged(index, 1)
                }
            }
        } else {
            "setSpecialTips => setList".logD(TAG)
            mAdapter?.apply {
                setList(data.apply {
                    forEach {
                        it.type = 5
                    }
                })
            }
        }
        // When greetings will not be appended, the list is shown from its start and any greet
        // bubble is closed.
        if (!showGreetGirl) {
            mBinding?.rvList?.scrollToPosition(0)
            updateGreetTipsVisibility(true, View.INVISIBLE)
        }
        if (!mIsShowGuardTips) {
            mIsShowGuardTips = true
            mScrollGuardHide = true
            updateGuardTips()
            cancelGuardTipsJob()
            // 守护气泡10秒后自动隐藏
            mGuardTipsJob = mActivity?.lifecycleScope?.launch {
                delay(10000)
                updateGuardTipsVisibility(true, View.INVISIBLE)
            }
        }
        // A guard-only refresh never reloads greetings.
        if (refreshGuard)
            return
        if (showGreetGirl)
            getGreetGirl(true)
    }

    private fun cancelGuardTipsJob() {
        mGuardTipsJob?.cancel()
        mGuardTipsJob = null
    }

    private fun getGreetGirl(showGreetGirl: Boolean) {
        mActivity?.also {
            // The callback runs only when data is a VoiceMsgListBean, so setGirlData never gets
            // null from here.
            mGreetViewModel?.getMsgVoiceFemale(it, object : ResultCallBack() {
                override fun <T : Any, K : Any> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    if (data is VoiceMsgListBean) {
                        setGirlData(data, showGreetGirl)
                    }
                }
            })
        }
    }

    private fun setGirlData(data: VoiceMsgListBean?, showGreetGirl: Boolean) {
        if (data == null) {
            "setGirlData => data null => showGreet: $showGreetGirl".logD(TAG)
            if (!showGreetGirl)
                isVisible = false
            return
        } else
            isVisible = true
        // Each entry with a non-blank audio becomes a type 1 audio item using remark as its label;
        // the rest become type 0 text items.
        val list = data.dataList?.map {
            if (!it.audio.isNullOrBlank()) {
                SpecialTipsBean().apply {
                    type = 1
                    text = it.remark
                    audio = it.audio
                    seconds = it.seconds
                    resId = R.mipmap.ic_chat_greet_audio
                }
            } else {
                SpecialTipsBean().apply {
                    type = 0
                    text = it.text
                }
            }
        }?.toMutableList() ?: mutableListOf()
        // When there are no greetings at all, a type 4 entry is added in their place.
        if (list.isEmpty()) {
            list.add(SpecialTipsBean().apply {
                type = 4
                resId = R.mipmap.ic_chat_greet_quick_reply
                text = "添加快捷回复语"
            })
        }
        // The head entry is type 2 when the user has a greeting set up and type 3 otherwise; the
        // greet bubble anchors only to type 3.
        list.add(0, SpecialTipsBean().apply {
            type = if (data.hasSayHiSet) 2 else 3
            resId = if (data.hasSayHiSet) R.mipmap.ic_chat_greet_sayhi else R.mipmap.ic_chat_greet_setting
            text = if (data.hasSayHiSet) "专属招呼" else "招呼设置"
        })
        // When appending after the tips, earlier greeting items (types 0 to 4) are removed first,
        // so repeated loads do not stack. Type 5 tips stay in front of the new entries.
        if (showGreetGirl) {
            "setGirlData => addData".logD(TAG)
            mAdapter?.data?.removeAll {
                it.type == 0 || it.type == 1 || it.type == 2 || it.type == 3 || it.type == 4
            }
            mAdapter?.data?.addAll(list)
            mAdapter?.notifyDataSetChanged()
        } else {
            "setGirlData => setList".logD(TAG)
            // Greeting-only mode replaces every item, tips included.
            mAdapter?.setList(list)
        }
        mBinding?.rvList?.scrollToPosition(0)
        // 没显示过专属招呼气泡
        if (!mHideGreetTips) {
            var show = false
            if (!data.hasSayHiSet) {
                mHideGreetTips = true
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().getMyUid(),
                    "mmkv_chat_greet_tips", true
                )
                show = true
            }
            if (show) {
                mScrollGreetHide = true
                updateGreetTips()
            } else
                updateGreetTipsVisibility(true, View.INVISIBLE)
        } else updateGreetTipsVisibility(true, View.INVISIBLE)
    }

    private fun getRandomGreet() {
        mActivity?.also {
            mGreetViewModel?.getRandomVoice(it, object : ResultCallBack() {
                // The loading dialog is shown on the activity for the length of the request and
                // hidden when it completes, whether or not it succeeded.
                override fun onStart() {
                    super.onStart()
                    it.showLoadingDialogFragment()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    it.hideLoadingDialogFragment()
                }

                override fun <T : Any, K : Any> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    @Suppress("UNCHECKED_CAST")
                    val result = if (data is List<*> && data.all { item -> item is VoiceListBean })
                        data as List<VoiceListBean> else null
                    if (result.isNullOrEmpty()) {
                        ToastUtils.show("没有打招呼数据")
                        return
                    }
                    mRandomResult?.invoke(result)
                }
            })
        }
    }

    private fun updateGreetTips() {
        mBinding?.rvList?.also { rv ->
            rv.post {
                updateGreetTips(rv, true)
            }
        }
    }

    private fun updateGreetTips(rv: RecyclerView, refreshFirst: Boolean) {
        // Scroll calls pass false and do nothing until the bubble has been shown once through the
        // posted path.
        if (!refreshFirst && !mFirstGreetTips) {
            "updateGuardTips greet => 未显示专属招呼气泡".logD(TAG)
            return
        }
        val adapter = mAdapter ?: return
        val greetData = adapter.data.find { it.type == 3 }
        // A negative position, meaning there is no type 3 item, leaves the bubble as it is.
        val greetPosition = adapter.getItemPosition(greetData)
        if (greetPosition >= 0) {
            val greetHolder = rv.findViewHolderForAdapterPosition(greetPosition)
            val greetItemView = greetHolder?.itemView
            if (greetItemView != null) {
                // The bubble reappears only if it was hidden because of scrolling or first
                // requested, so a bubble closed on purpose is not brought back.
                if (mScrollGreetHide) {
                    mScrollGreetHide = false
                    updateGreetTipsVisibility(false, View.VISIBLE)
                    if (refreshFirst) {
                        mFirstGreetTips = true
                    }
                }
                if (mBinding?.ivGreetTips?.isVisible == true) {
                    val location = IntArray(2)
                    greetItemView.getLocationOnScreen(location)
                    val greetX = location[0]
                    "updateGuardTips greet => $greetX".logD(TAG)
                    mBinding?.ivGreetTips?.also { greetTips ->
                        val params = greetTips.layoutParams as LayoutParams
                        // Copies the anchor's screen x into the bubble's left margin so it follows
                        // the item sideways while the list scrolls.
                        params.leftMargin = greetX
                        greetTips.layoutParams = params
                    }
                }
            } else {
                // With the anchor scrolled out of view, the bubble is hidden but marked to return
                // when the anchor's holder is bound again.
                mScrollGreetHide = true
                updateGreetTipsVisibility(false, View.INVISIBLE)
            }
        }
    }

    private fun updateGuardTips() {
        mBinding?.rvList?.also { rv ->
            rv.post {
                updateGuardTips(rv, true)
            }
        }
    }

    private fun updateGuardTips(rv: RecyclerView, refreshFirst: Boolean) {
        if (!refreshFirst && !mFirstGuardTips) {
            "updateGuardTips guard => 未显示守护气泡".logD(TAG)
            return
        }
        val adapter = mAdapter ?: return
        // Matches only type 5 items whose deeplink contains "guardmenu", which is the same entry
        // that setSpecialTips updates during a guard-only refresh.
        val guardData = adapter.data.find {
            it.type == 5 && it.deeplink?.contains("guardmenu") == true
        }
        val guardPosition = adapter.getItemPosition(guardData)
        if (guardPosition >= 0) {
            val guardHolder = rv.findViewHolderForAdapterPosition(guardPosition)
            val guardItemView = guardHolder?.itemView
            if (guardItemView != null) {
                // Follows the same show-on-rebind rule as the greet bubble, with mFirstGuardTips
                // set only from the posted first call.
                if (mScrollGuardHide) {
                    mScrollGuardHide = false
                    updateGuardTipsVisibility(false, VISIBLE)
                    if (refreshFirst) {
                        mFirstGuardTips = true
                    }
                }
                if (mBinding?.ivGuardTips?.isVisible == true) {
                    val location = IntArray(2)
                    guardItemView.getLocationOnScreen(location)
                    val guardX = location[0]
                    "updateGuardTips guard => $guardX".logD(TAG)
                    mBinding?.ivGuardTips?.also { guardTips ->
                        val params = guardTips.layoutParams as LayoutParams
                        params.leftMargin = guardX
                        guardTips.layoutParams = params
                    }
                }
            } else {
                // The anchor has no bound view, so the bubble hides until scrolling brings the
                // guard item back.
                mScrollGuardHide = true
                updateGuardTipsVisibility(false, View.INVISIBLE)
            }
        }
    }

    companion object {
        const val TAG = "ChatGreetView"
    }

}
