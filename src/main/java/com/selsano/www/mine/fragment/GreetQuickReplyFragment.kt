/*
 * Shows and edits the user's list of quick-reply texts, with one of two data sources chosen by
 * AppUserManager's isBoy flag. When isBoy is true, the list and the pin action go through
 * GreetViewModel with ResultCallBack objects. Otherwise the list comes from VoicePresenter, and
 * its results arrive in the requestCode-based onSuccess. Adding always goes through EditDialog and
 * the presenter, and deleting always goes through an item button and the presenter. After every
 * change the list is reloaded or trimmed, the owning listener is told the new count, and a
 * greeting-update MessageEvent is posted on EventBus. The shared mShowDelete flag is copied into
 * every row each time rows are set, so a reload keeps the current edit mode.
 */
package com.selsano.www.mine.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator

import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.GreetViewModel
import com.selsano.www.databinding.FragmentGreetBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.databinding.RecyclerHeadGreetBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.adapter.GreetTextAdapter
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mine.bean.VoiceMaleBean
import com.selsano.www.mine.presenter.VoicePresenter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake

import org.greenrobot.eventbus.EventBus

class GreetQuickReplyFragment : BaseTabFragment<FragmentGreetBinding, IBaseView, VoicePresenter>(),
    IBaseView, View.OnClickListener {

    private var mAdapter: GreetTextAdapter? = null
    /**
     * Edit-mode flag. It is written into each VoiceListBean's isDelete on every load and in
     * setItemStatus.
     */
    private var mShowDelete = false
    /**
     * Created lazily on the first add, then reused for later adds.
     */
    private var mEditDialog: EditDialog? = null
    /**
     * Receives the item count after loads and local removals, and receives onReset before the add
     * dialog opens.
     */
    private var mOnDataChangeListener: GreetActivity.OnDataChangeListener? = null

    /**
     * Used only for the isBoy list load and for pinning. The other requests go through the
     * presenter.
     */
    private val mGreetViewModel by viewModels<GreetViewModel>()
    fun setOnDataChangeListener(onDataChangeListener: GreetActivity.OnDataChangeListener?) {
        mOnDataChangeListener = onDataChangeListener
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGreetBinding {
        return FragmentGreetBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): VoicePresenter {
        // The presenter is bound to the view lifecycle, so it is recreated along with the view.
        return VoicePresenter(this.viewLifecycleOwner)
    }

    /**
     * Only the bottom add button is registered here. If the binding is missing, the base class
     * list is used instead.
     */
    override fun initClickViews(): Array<View> {
        mViewBinding?.let {
            return arrayOf(it.voiceAddSubmit)
        }
        return super.initClickViews()
    }

    override fun initView(view: View) {
        super.initView(view)

        AnalysisHelper.onPageEvent(AnalysisEvent.V_SAY_HI_TEXT_RECORD_)

        addOnClickListener(this)

        mViewBinding?.greetHeadTip?.text = "TA认识你的第一印象，深情有趣的语句才能打动TA，得到更多的回复哦~"
        mViewBinding?.voiceAddSubmit?.text = "+ 添加快捷回复"

        //初始化列表
        initRecyclerview()

        // Runs after initRecyclerview, because every result handler writes into mAdapter.
        getVoiceList()
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        // Presenter results are told apart only by requestCode. The position argument is the one
        // passed into removeVoice.
        when (requestCode) {
            // 添加快捷回复
            RequestCode.CODE_VOICE_ADD -> {
                ToastUtils.show(message)

                // The list is refetched rather than patched locally, so the new entry appears in
                // the order the server returns.
                getVoiceList()
                updateMsgGreet()
            }
            // 获取快捷回复列表
            RequestCode.CODE_VOICE_LIST -> {
                mViewBinding?.listSmartRefresh?.finishRefresh()

                val list = data as List<VoiceListBean>
                // Empty result: the adapter is cleared so its empty view shows, the header tip
                // becomes visible and the add button is hidden. INVISIBLE keeps the button's space
                // in the layout. The count sent is 0.
                if (list.isEmpty()) {
                    mAdapter?.setList(null)
                    mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                    mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                    mOnDataChangeListener?.onDataChange(0)
                } else {
                    mViewBinding?.greetHeadTipLayout?.visibility = View.GONE
                    mViewBinding?.voiceAddSubmit?.visibility = View.VISIBLE
                    // Every row takes the current edit mode, and isTop is forced to true before
                    // the list reaches the adapter.
                    for (voiceListBean in list) {
                        voiceListBean.isDelete = mShowDelete
                        voiceListBean.isTop = true
                    }

                    mAdapter?.setList(list)
                    // Reports the full adapter size, system rows included. The isBoy path instead
                    // reports only non-system rows.
                    mOnDataChangeListener?.onDataChange(mAdapter?.data?.size ?: 0)
                }
            }
            // 删除快捷回复
            RequestCode.CODE_VOICE_REMOVE -> {
                ToastUtils.show(message)

                // When isBoy is true, the whole list is refetched so the six-row cap and the
                // non-system count are applied again. Otherwise the row is dropped locally by the
                // position echoed from removeVoice.
                if (AppUserManager.getInstance().isBoy) {
                    getVoiceList()
                } else {
                    mAdapter?.let {
                        // Skips the removal when position is out of range. For example, with 3
                        // rows and position 3 nothing is removed, but the count is still reported.
                        if (it.data.size > 0 && position < it.data.size) {
                            it.remove(it.data[position])
                        }

                        // After the last row is removed, the same empty-state visibility as an
                        // empty load is restored.
                        if (it.data.isEmpty()) {
                            mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                            mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                        }

                        mOnDataChangeListener?.onDataChange(it.data.size)
                    }
                }
                updateMsgGreet()
            }
            else -> {
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        // A failed presenter request of any kind only stops the pull-to-refresh indicator.
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the empty view's button and the bottom add button lead here.
            R.id.recycler_empty_btn,
            R.id.voice_add_submit -> {
                //最多添加6条
                val size = mAdapter?.data?.filter { !it.isSystem }?.size ?: 0
                if (size >= 6) {
                    ToastUtils.show("最多设置6条快捷回复")
                    return
                }

                // The owner is reset and delete mode is left before the dialog opens, so rows stop
                // showing delete controls.
                mOnDataChangeListener?.onReset()

                setItemStatus(false)

                showEditDialog(
                    DIALOG_EDIT_TITLE,
                    DIALOG_EDIT_HINT,
                    DIALOG_EDIT_LENGTH
                )
            }
            else -> {
            }
        }
    }

    /**
     * 设置编辑状态
     *
     * @param delete
     */
    fun setItemStatus(delete: Boolean) {
        // Rewrites the flags on every current row and then does a full notifyDataSetChanged,
        // because each row's flag changes.
        mShowDelete = delete
        mAdapter?.let {
            for (voiceListBean in it.data) {
                voiceListBean.isDelete = mShowDelete
                voiceListBean.isTop = true
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * 设置列表 Adapter
     */
    private fun initRecyclerview() {
        // Turns off the cross-fade that DefaultItemAnimator plays for item change notifications.
        if (mViewBinding?.listRecycler?.itemAnimator is DefaultItemAnimator) {
            (mViewBinding?.listRecycler?.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations =
                false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = GreetTextAdapter()
        mAdapter?.setHeaderView(getHeadView())
        mAdapter?.setEmptyView(getEmptyView())
        mViewBinding?.listRecycler?.adapter = mAdapter
        // Child-view clicks inside rows handle delete and pin. Clicks on any other child view fall
        // through and do nothing.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (adapter !is GreetTextAdapter) {
                return@setOnItemChildClickListener
            }
            // Returns early when AntiShake.check reports true for this view id, which drops
            // repeated taps.
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            val voiceListBean = adapter.data[position] as VoiceListBean
            when (view.id) {
                R.id.item_voice_delete -> {
                    getPresenter()?.let {
                        // The position is passed along so that the CODE_VOICE_REMOVE handler can
                        // remove the same row.
                        it.removeVoice(voiceListBean.id, "SHORTCUT_TEXT", position)
                    }
                }
                // The pin request goes through the view model rather than the presenter, and its
                // result reloads the list.
                R.id.item_voice_top -> addTop(voiceListBean.id)
            }
        }

        //刷新
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            // Pull-to-refresh reloads the list and also posts the greeting-update event.
            getVoiceList()
            updateMsgGreet()
        }
    }

    private fun getEmptyView(): View {
        // Inflated without a parent. Its button sends clicks to this fragment's onClick.
        val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing)
        viewBinding.recyclerEmptyText.text = "你还没有设置快捷回复语！快设置起来吧~"
        viewBinding.recyclerEmptyBtn.visibility = View.VISIBLE
        viewBinding.recyclerEmptyBtn.text = "+ 添加快捷回复"
        viewBinding.recyclerEmptyBtn.setOnClickListener(this)
        return viewBinding.root
    }

    private fun getHeadView(): View {
        // Inflated against the RecyclerView so it gets matching layout params, but it is not
        // attached to it.
        val viewBinding = RecyclerHeadGreetBinding.inflate(
            layoutInflater,
            mViewBinding?.listRecycler,
            false
        )
        viewBinding.headGreetTip.text =
            "TA认识你的第一印象，深情有趣的语句才能打动TA，得到更多的回复哦~"
        return viewBinding.root
    }

    /**
     * 添加编辑弹框
     *
     * @param title   标题
     * @param hint    输入提示
     * @param length  输入长度
     */
    private fun showEditDialog(title: String, hint: String, length: Int) {
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext)
        }
        mEditDialog?.let {
            it.show()
            // The listener is replaced on every show, so only the latest one handles confirm.
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(
                    baseDialog: AppCompatDialog?,
                    vararg objArr: String?
                ): Boolean {
                    // An empty or blank entry shows a toast and returns false instead of the base
                    // class result.
                    if (objArr.isEmpty()) {
                        ToastUtils.show("快捷回复不能为空")
                        return false
                    }
                    val content = objArr[0]
                    if (content.isNullOrBlank()) {
                        ToastUtils.show("快捷回复不能为空")
                        return false
                    }

                    getPresenter()?.let {
                        // The result comes back through onSuccess with CODE_VOICE_ADD, which
                        // reloads the list and posts the event.
                        it.addVoice("SHORTCUT_TEXT", "", 0, content)
                    }

                    return super.onConfirm(baseDialog, *objArr)
                }
            })
            it.setDialogTitle(title)
            it.setDialogContentHint(hint)
            it.setDialogContent("")
            // Caps the input at DIALOG_EDIT_LENGTH, which is 36 characters.
            it.setDialogContentLength(length)
            it.setDialogConfirm("提交")
        }
    }

    /**
     * 置顶
     *
     * @param id
     */
    private fun addTop(id: Long) {
        // Loading is shown on start and hidden on completion. Only a successful call reloads the
        // list and posts the update event.
        mGreetViewModel.addTop(viewLifecycleOwner, id, object : ResultCallBack() {

            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onSuccess(
                    requestCode,
                    requestType,
                    position,
                    code,
                    message,
                    data,
                    errData
                )
                getVoiceList()
                updateMsgGreet()
            }
        })
    }

    /**
     * 发送打招呼更新事件
     */
    private fun updateMsgGreet() {
        // Posted on the default EventBus after every add, delete, pin or refresh, so that other
        // screens can refresh their greeting data.
        val messageEvent = MessageEvent()
        messageEvent.eventCode = MessageEventCode.CODE_UPDATE_MSG_GREET
        EventBus.getDefault().post(messageEvent)
    }

    /**
     * 获取回复
     */
    private fun getVoiceList() {
        // The isBoy flag picks the data source. Only the presenter branch delivers its result
        // through the CODE_VOICE_LIST handler.
        if (AppUserManager.getInstance().isBoy) {
            getVoiceListBoy()
        } else {
            getPresenter()?.let {
                it.getVoice("SHORTCUT_TEXT")
            }
        }
    }

    private fun getVoiceListBoy() {
        mGreetViewModel.getVoiceMale(
            this.viewLifecycleOwner,
            false,
            object : ResultCallBack() {

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)

                    // Runs on both success and failure, so the refresh indicator always stops.
                    mViewBinding?.listSmartRefresh?.finishRefresh()
                }

                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // Data is used only when it is a list whose elements are all VoiceMaleBean.
                    // Any other value becomes null and is handled as empty. An empty list also
                    // passes the element check and ends up in the empty branch.
                    val list = (data as? List<*>)?.takeIf {
                        it.all { element -> element is VoiceMaleBean }
                    }

                    if (list.isNullOrEmpty()) {
                        mAdapter?.setList(null)
                        mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                        mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                        mOnDataChangeListener?.onDataChange(0)
                    } else {
                        mViewBinding?.greetHeadTipLayout?.visibility = View.GONE
                        mViewBinding?.voiceAddSubmit?.visibility = View.VISIBLE

                        val newList = list.map {
                            val voiceMaleBean = it as VoiceMaleBean
                            VoiceListBean().apply {
                                this.id = voiceMaleBean.id
                                this.text = voiceMaleBean.content
                                // Only an authStatus of 1 marks the row as valid.
                                this.isValid = voiceMaleBean.authStatus == 1
                                this.isSystem = voiceMaleBean.system
                                this.isDelete = mShowDelete
                                this.isTop = true
                            }
                        }
                        // At most the first 6 rows are shown, and only the non-system rows among
                        // them are counted. For example, 8 rows with 2 system rows in the first 6
                        // display 6 rows and report a count of 4.
                        val copy = newList.take(6)
                        val count = copy.count {
                            !it.isSystem
                        }
                        mAdapter?.setList(copy)
                        mOnDataChangeListener?.onDataChange(count)
                    }
                }
            }
        )
    }

    /**
     * The vararg-style IBaseView callbacks do nothing. This fragment's presenter results are
     * handled in the requestCode-based overloads.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    companion object {
        /**
         * Creates the fragment with no arguments. The data-change listener is attached separately
         * through setOnDataChangeListener.
         */
        fun newInstance(): GreetQuickReplyFragment = GreetQuickReplyFragment()

        const val DIALOG_EDIT_TITLE = "设置快捷回复"
        const val DIALOG_EDIT_HINT = "好的快捷回复更能打动TA哦～"
        /**
         * Maximum input length passed to the edit dialog.
         */
        const val DIALOG_EDIT_LENGTH = 36
    }
}
