/*
 * Shows one love-letter record in a centered dialog that closes on an outside touch. initView sets
 * the shared dialog config, then asks LoveLetterModel for the record with the given id. The
 * success callback fills the image, sender line, time and content into the binding. A failed
 * request or a tap on the close icon dismisses the dialog.
 */
package com.selsano.www.dialog

import android.view.Gravity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.LoveLetterRecordDetailBean
import com.selsano.www.databinding.DialogLoveLetterBinding
import com.selsano.www.message.model.LoveLetterModel
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.utils.GlideUtils

class LoveLetterDialog (var activity: FragmentActivity,var id:Int): BaseAppCompatDialog<DialogLoveLetterBinding>(activity) {

    override fun getViewBinding(): DialogLoveLetterBinding {
        return  DialogLoveLetterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().run {
            width = 0
            widthRatio = 0f
            gravity = Gravity.CENTER
            canceledOutside = true
        }

        // The request starts inside initView, so the callbacks write into a binding that is
        // already inflated.
        LoveLetterModel().getLoveLetterRecordDetail(activity,id,object :ResultCallBack(){
            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // The cast assumes the success payload is a LoveLetterRecordDetailBean. A null or
                // differently typed payload throws here before any view is filled.
                val result = data as LoveLetterRecordDetailBean
                GlideUtils.loadRoundImage(mViewBinding.ivLetter,result.loveLetterIconUrl)
                // sendInfo is parsed as HTML in compact mode, so any markup it carries shows as
                // styled text. A null sendInfo sets the text to null, which leaves the line empty.
                mViewBinding.tvSign.text = result.sendInfo?.let {
                    HtmlCompat.fromHtml(
                        it, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                mViewBinding.tvTime.text=result.createTime
                mViewBinding.tvContent.text=result.loveLetterContent

            }

            override fun <T, K> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                // Closing on failure keeps an unfilled dialog from staying on screen.
                dismiss()
            }
        })
        mViewBinding.ivClose.setOnClickListener { dismiss() }
    }

}
