/*
 * Dialog that shows a title image, HTML text and a list of tags, lets the user pick one tag, and
 * submits it through EvaluateViewModel. setData fills the views and adapter from a
 * MsgCallEvaluateBean and keeps the bean for the later request. It uses the adapter created in
 * initView, so it must run after initView. Confirm finds the checked item and sends its text
 * together with the stored id and type. A loading dialog is shown during the request, and the
 * dialog closes only on success.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.EvaluateViewModel
import com.selsano.www.databinding.DialogCallEvaluateBinding
import com.selsano.www.dialog.adapter.CallEvaluateAdapter
import com.selsano.www.message.bean.MsgCallEvaluateBean
import com.selsano.www.mine.bean.CallEvaluateBean
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils
import org.apache.commons.lang3.StringUtils

/**
 * 评价弹窗
 */
class CallEvaluateDialog(private val activity: FragmentActivity) : BaseAppCompatDialog<DialogCallEvaluateBinding>(activity),View.OnClickListener {


    private var mAdapter: CallEvaluateAdapter? = null

    /**
     * Scoped to the host activity, so this dialog shares the activity's EvaluateViewModel
     * instance.
     */
    private val mEvaluateViewModel by lazy { ViewModelProvider(activity)[EvaluateViewModel::class.java] }

    /**
     * Set by setData and read at submit time. If it is still null, callEvaluateSubmit sends id 0L
     * and an empty type.
     */
    private var mMsgCallEvaluateBean : MsgCallEvaluateBean? =null

    override fun getViewBinding(): DialogCallEvaluateBinding {
        return DialogCallEvaluateBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.dialogConfirm,mViewBinding.dialogClose)
    }


    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width=0
            widthRatio=0.936f
            canceledOutside=false
        }
        addOnClickListener(this)
        initRecyclerview()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.dialogClose ->{
                dismiss()
            }

            R.id.dialogConfirm ->{
                mAdapter?.let {
                    var selected :CallEvaluateBean?=null
                  // Takes the first checked item. The item click handler keeps at most one item
                  // checked: tapping item 2 after item 0 clears item 0.
                  for(b  in it.data){
                      if(b.check){
                          selected=b
                          break
                      }
                  }
                    // The missing-adapter case and the no-selection case both show the same toast,
                    // and no request is made.
                    selected?.let {
                        callEvaluateSubmit(selected.text)
                    }?: ToastUtils.show("请选择评价词")


                }?: ToastUtils.show("请选择评价词")
            }
        }
    }


    private fun initRecyclerview() {
        mViewBinding?.rvList?.setHasFixedSize(true)
        mAdapter = CallEvaluateAdapter()
        mViewBinding?.rvList?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            (adapter as? CallEvaluateAdapter)?.let {
                val callEvaluateBean:CallEvaluateBean  = it.data[position]
                // Clears every flag before setting the tapped one, which gives single selection.
                // notifyDataSetChanged redraws all rows because the previously checked position is
                // not tracked.
                it.data.forEach {
                    it.check = false
                }
                callEvaluateBean.check = true
                it.notifyDataSetChanged()
            }
        }
    }


    /**
     * 设置数据
     */
    fun setData(data: MsgCallEvaluateBean) {
        mMsgCallEvaluateBean = data
        if(StringUtils.isNotBlank(data.title)){
            GlideUtils.loadRoundImage(mViewBinding?.ivTitle,data.title,GlideUtils.OPTION_ORIGINAL_RGB)
        }
        // content is parsed as HTML in compact mode, so its tags render as formatting rather than
        // as literal text.
        mViewBinding?.tvContent?.text = HtmlCompat.fromHtml(data.content,HtmlCompat.FROM_HTML_MODE_COMPACT)

        data.assessList?.let {
            // A null assessList leaves the adapter's previous items in place.
            mAdapter?.setList(it)
        }
    }




    private fun callEvaluateSubmit(tag :String){
        val id = mMsgCallEvaluateBean?.id?:0L
        val type = mMsgCallEvaluateBean?.type?:""
        mEvaluateViewModel.callEvaluateSubmit(activity,id,type,tag,object : ResultCallBack(){
            override fun onStart() {
                super.onStart()
                showLoadingDialog(activity)
            }

            override fun onComplete(hasError: Boolean) {
                super.onComplete(hasError)
                hideLoadingDialog(activity)
            }

            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K,
                vararg args: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *args)
                ToastUtils.show(message)
                // The dialog closes only on success. On error it stays open so the user can submit
                // again, while onComplete still hides the loader.
                dismiss()
            }


        })
    }


}
