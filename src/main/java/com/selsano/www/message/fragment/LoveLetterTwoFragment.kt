/*
 * Shows the letter icons and per-user letter records for one user id. newInstance stores the id in
 * the arguments, and initView reads it back and wires both list adapters and the header text.
 * onStartLoad asks the presenter for the record on the first load only. The presenter reports
 * through the IBaseView callbacks, and only the request-code onSuccess acts on a result, filling
 * both lists and the head image while failures are ignored.
 */
package com.selsano.www.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.selsano.www.bean.LoveLetterRecordBean
import com.selsano.www.databinding.FragmentLoveLetterTwoBinding
import com.selsano.www.dialog.LoveLetterDialog
import com.selsano.www.message.adapter.LetterRecordAdapter
import com.selsano.www.message.adapter.MyLetterAdapter
import com.selsano.www.message.presenter.LoveLetterPresenter
import com.selsano.www.api.code.RequestCode
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils

/**
 * @Description: 我的情书
 */
class LoveLetterTwoFragment : BaseTabFragment<FragmentLoveLetterTwoBinding, IBaseView, LoveLetterPresenter>(), IBaseView {

    companion object {
        /**
         * The id is stored under "USER_ID", and initView reads it back with the same key, so the
         * two keys must stay in step.
         */
        fun newInstance(userId: Long): Fragment {
            val bundle = Bundle()
            bundle.putLong("USER_ID", userId)
            val fragment = LoveLetterTwoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 until initView copies it from the arguments, and onStartLoad then sends it to the
     * presenter.
     */
    var userId: Long = 0
    /**
     * Kept as fields so onSuccess can refill the lists later. They are null until initMyLetter and
     * initLetterRecord run, hence the safe calls there.
     */
    var adapter: MyLetterAdapter? = null
    var recordAdapter: LetterRecordAdapter? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoveLetterTwoBinding {
        return FragmentLoveLetterTwoBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoveLetterPresenter {
        // viewLifecycleOwner throws if it is read while the fragment has no view, so this must run
        // while the view exists.
        return LoveLetterPresenter(viewLifecycleOwner)
    }

    /**
     * The flag is not read, so any call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initView(view: View?) {
        super.initView(view)
        val arg = this.arguments
        // Without arguments there is no user id, so the host is finished and no list is set up.
        if (arg == null) {
            mContext!!.finish()
            return
        }
        // arg.get returns Any?, so this cast throws if the value is missing or is not a Long.
        userId = arg.get("USER_ID") as Long
        initBottom()
        initMyLetter()
        initLetterRecord()
    }

    private fun initBottom() {
        mViewBinding.tvHeadTips.text = HtmlCompat.fromHtml("<font color='#FFFFFF'>送出和收到</font><font color='#FFF1A0'>4封不同情书</font><font color='#FFFFFF'>的一对关系用户可获得</font><font color='#FFF1A0'>笔墨传情头像框</font><font color='#FFFFFF'> x7天 (可重复获取)</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)

        // An empty listener still makes the view clickable, so taps on the background are consumed
        // here and never reach views beneath it.
        mViewBinding.ivBottomBg.setOnClickListener { }
    }

    /**
     * 我的情书
     */
    private fun initMyLetter() {
        val myLetterAdapter = MyLetterAdapter()
        adapter = myLetterAdapter
        // The tapped item is fetched by position and cast to LoveLetterIconVOsBean, and the toast
        // text depends only on its isIlluminate flag.
        myLetterAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            ToastUtils.show(if ((myLetterAdapter.data[i] as LoveLetterRecordBean.LoveLetterIconVOsBean).isIlluminate) "已点亮" else "未点亮，赠送/收到对应的情书可点亮")
        }
        mViewBinding.rvMyLetter.adapter = myLetterAdapter
    }

    /**
     * 情书记录
     */
    private fun initLetterRecord() {
        val letterRecordAdapter = LetterRecordAdapter()
        recordAdapter = letterRecordAdapter
        // Opens a LoveLetterDialog for the tapped record's id. mContext must be non-null at tap
        // time, or the !! throws.
        letterRecordAdapter.setOnItemClickListener { baseQuickAdapter, view, i -> LoveLetterDialog(mContext!!, (letterRecordAdapter.data[i] as LoveLetterRecordBean.LoveLetterUserRecordVOsBean).id).show() }
        mViewBinding.rvLetterRecord.adapter = letterRecordAdapter
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Only the first load fetches, so later visits keep the lists as they were.
        if (firstLoad) {
            presenter!!.getLoveLetterRecord(userId)
        }
    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
        when (requestCode) {
            // data is cast to LoveLetterRecordBean, so any other type arriving under this code
            // throws.
            RequestCode.CODE_LOVE_LETTER_RECORD -> {
                (data as LoveLetterRecordBean).run {
                    // The safe calls skip a list whose adapter was never created.
                    adapter?.setList(loveLetterIconVOs)
                    GlideUtils.loadRoundImage(mViewBinding.ivHead, headBoxIconUrl)
                    recordAdapter?.setList(loveLetterUserRecordVOs)
                }
            }
        }
    }

    /**
     * Failures are ignored, so the lists and image keep their previous content.
     */
    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    /**
     * This overload does nothing, and results are acted on only by the request-code onSuccess.
     */
    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }
}
