/*
 * Shows the user's text greetings (type "TEXT") in a pull-to-refresh list, lets them add one
 * through an edit dialog, and lets them delete items. Every action goes through VoicePresenter
 * (getVoice, addVoice, removeVoice). Results come back through the RequestCode-keyed onSuccess and
 * onFailed. A successful add reloads the list, a list result replaces the adapter data, and a
 * remove drops the row at the position that was sent with the request. mShowDelete carries the
 * delete mode across reloads, and the item count after each change goes to the listener set
 * through setOnDataChangeListener.
 */
package com.selsano.www.mine.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentGreetBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.databinding.RecyclerHeadGreetBinding
import com.selsano.www.dialog.EditDialog
import com.selsano.www.mine.activity.GreetActivity
import com.selsano.www.mine.adapter.GreetTextAdapter
import com.selsano.www.mine.bean.VoiceListBean
import com.selsano.www.mine.presenter.VoicePresenter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake

class GreetExclusiveFragment : BaseTabFragment<FragmentGreetBinding, IBaseView, VoicePresenter>(), IBaseView, View.OnClickListener {

    private var mEditDialog: EditDialog? = null
    private var mAdapter: GreetTextAdapter? = null
    private var mOnDataChangeListener: GreetActivity.OnDataChangeListener? = null
    /**
     * Holds the last value passed to setItemStatus, so a list that arrives later is shown in the
     * same delete mode.
     */
    private var mShowDelete = false

    companion object {
        fun newInstance(): GreetExclusiveFragment {
            return GreetExclusiveFragment()
        }
    }

    /**
     * The listener gets the item count after each load or remove, and gets onReset before the add
     * dialog opens.
     */
    fun setOnDataChangeListener(listener: GreetActivity.OnDataChangeListener?) {
        this.mOnDataChangeListener = listener
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGreetBinding {
        return FragmentGreetBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): VoicePresenter {
        // The presenter is bound to viewLifecycleOwner, so its work is tied to the fragment's view
        // lifecycle, not to the fragment object.
        return VoicePresenter(viewLifecycleOwner)
    }

    override fun initClickViews(): Array<View> {
        // Only the add button is registered here. The empty-state button gets its listener in
        // getEmptyView, because that view is inflated anew each time. The binding must exist when
        // this is called.
        return arrayOf(mViewBinding!!.voiceAddSubmit)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        super.initView(view)
        AnalysisHelper.onPageEvent(AnalysisEvent.V_SAY_HI_TEXT_RECORD_)
        addOnClickListener(this)
        mViewBinding?.greetHeadTip?.text = getString(R.string.greeting_tips)
        mViewBinding?.voiceAddSubmit?.text = "+ 添加搭讪语"
        initRecyclerview()
        // The first load runs only after initRecyclerview, so the result always has an adapter to
        // fill.
        presenter.getVoice("TEXT")
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is ignored, so every call shows the dialog.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_VOICE_ADD -> {
                ToastUtils.show(message)
                // After an add, the whole list is fetched again instead of inserting the row
                // locally.
                presenter?.getVoice("TEXT")
            }

            RequestCode.CODE_VOICE_LIST -> {
                // Stops the refresh indicator whether or not the load was started by a swipe.
                mViewBinding?.listSmartRefresh?.finishRefresh()
                // For this request code the data is expected to be a List<VoiceListBean>.
                val list = data as List<VoiceListBean>
                if (list.isEmpty()) {
                    // For an empty result, the header tip is shown and the add button is made
                    // INVISIBLE, which keeps its layout space. The empty view supplies its own add
                    // button instead.
                    mAdapter?.setList(null)
                    mAdapter?.setEmptyView(getEmptyView())
                    mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                    mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                    mOnDataChangeListener?.onDataChange(0)
                } else {

                    mViewBinding?.greetHeadTipLayout?.visibility = View.GONE
                    mViewBinding?.voiceAddSubmit?.visibility = View.VISIBLE

                    // The delete flag is set on each bean before setList, so rows bind in the
                    // current mode.
                    for (bean in list) {
                        bean.setDelete(mShowDelete)
                    }
                    mAdapter?.setList(list)
                    if (mOnDataChangeListener != null) {
                        // The count is read from the adapter after setList. For example, a list of
                        // 3 beans gives onDataChange(3).
                        mOnDataChangeListener?.onDataChange(mAdapter?.data?.size!!)
                    }
                }
            }

            RequestCode.CODE_VOICE_REMOVE -> {
                ToastUtils.show(message)
                // position is the index that was passed to removeVoice when the delete was tapped,
                // returned here by the presenter.
                if (mAdapter?.data?.size!! > 0) {
                    mAdapter?.remove(mAdapter?.data!![position])
                }
                // When the last row is removed, the screen switches to the same empty state that
                // an empty load produces.
                if (mAdapter?.data?.isEmpty()!!) {
                    mAdapter?.setEmptyView(getEmptyView())
                    mViewBinding?.greetHeadTipLayout?.visibility = View.VISIBLE
                    mViewBinding?.voiceAddSubmit?.visibility = View.INVISIBLE
                }
                if (mOnDataChangeListener != null) {
                    mOnDataChangeListener?.onDataChange(mAdapter?.data?.size!!)
                }
            }
        }
    }

    /**
     * A failure only ends the refresh. The list stays as it was and no message is shown.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.recycler_empty_btn,
            R.id.voice_add_submit -> {
                // Caps the list at six: with 6 items the tap shows a toast and returns, and with 5
                // it goes on. If mAdapter is null, the check is skipped.
                if (mAdapter != null && (mAdapter?.data?.size ?: 0) >= 6) {
                    ToastUtils.show("最多设置6条专属招呼")
                    return
                }
                // Delete mode is left, both for the listener and for the rows, before the dialog
                // opens.
                mOnDataChangeListener?.onReset()
                setItemStatus(false)
                showEditDialog()
            }
        }
    }

    /**
     * The flag is stored even when there is no adapter yet, so the next list load applies it.
     * Otherwise every row is updated and rebound.
     */
    fun setItemStatus(delete: Boolean) {
        mShowDelete = delete
        if (mAdapter == null) return
        for (bean in mAdapter?.data!!) {
            bean.setDelete(delete)
        }
        mAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerview() {
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator
        // With change animations off, the rebind in setItemStatus updates rows without the default
        // change animation.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = GreetTextAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getHeadView())
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (AntiShake.check(view.id)) return@setOnItemChildClickListener
            if (view.id == R.id.item_voice_delete) {
                // The row position travels with the request, so the CODE_VOICE_REMOVE result can
                // find the row again.
                presenter.removeVoice(mAdapter?.data!![position].id, "TEXT", position)
            }
        }

        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            presenter.getVoice("TEXT")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getEmptyView(): View {
        // The view is inflated with no parent. Its button uses this fragment's onClick, where it
        // is handled the same way as voice_add_submit.
        val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing)
        viewBinding.recyclerEmptyText.text = "你还没有设置搭讪语！快设置起来吧~"
        viewBinding.recyclerEmptyBtn.visibility = View.VISIBLE
        viewBinding.recyclerEmptyBtn.text = "+ 添加搭讪语"
        viewBinding.recyclerEmptyBtn.setOnClickListener(this)
        return viewBinding.root
    }

    @SuppressLint("SetTextI18n")
    private fun getHeadView(): View {
        // Inflating against the RecyclerView without attaching gives the header layout params that
        // fit the list.
        val viewBinding = RecyclerHeadGreetBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false)
        viewBinding.headGreetTip.text = getString(R.string.greeting_tips)
        return viewBinding.root
    }

    @SuppressLint("SetTextI18n")
    private fun showEditDialog() {
        // The dialog is created once and reused. Each time it opens, its content is cleared and
        // its listener is replaced.
        if (mEditDialog == null) {
            mEditDialog = EditDialog(mContext)
        }
        if (mEditDialog != null) {
            mEditDialog?.show()

            mEditDialog?.setDialogTitle("设置搭讪语")

            mEditDialog?.setDialogContentHint("好的搭讪语更能获得回复哦！")
            mEditDialog?.setDialogContent("")
            mEditDialog?.setDialogContentLength(36)

            mEditDialog?.setDialogConfirm("提交")
            mEditDialog?.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    // Empty or blank input shows a toast and returns false. Otherwise addVoice is
                    // called with "TEXT", "", 0 and the entered text, and the base class's return
                    // value is passed on.
                    if (strings.isNotEmpty() && !strings[0].isNullOrBlank()) {
                        presenter?.addVoice("TEXT", "", 0, strings[0])
                        return super.onConfirm(dialog, *strings)
                    } else {
                        ToastUtils.show("搭讪语不能为空")
                        return false
                    }
                }
            })
        }
    }

    /**
     * These overloads are empty, so results are handled only by the requestCode-based overloads
     * above.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }
}
