/*
 * Describes one of four call prop cards and lets the user use it from the dialog. setData chooses
 * the icon and text from the type string and keeps that type. Confirming closes the dialog and
 * posts a CHAT_CALL event on the default EventBus carrying the type, which leaves starting the
 * call to subscribers. Closing only dismisses the dialog.
 */
package com.selsano.www.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogGiftPropDetailBinding
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import org.greenrobot.eventbus.EventBus

class GiftPropDetailDialog(private val activity: FragmentActivity) :
    BaseAppCompatDialog<DialogGiftPropDetailBinding>(activity), View.OnClickListener {

    companion object {
        private const val TAG = "GiftPropDetailDialog"
    }

    /**
     * Stays null until setData runs; while it is null, confirm posts nothing.
     */
    private var mType: String? = null

    override fun getViewBinding(): DialogGiftPropDetailBinding {
        return DialogGiftPropDetailBinding.inflate(layoutInflater)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.dialogConfirm, mViewBinding.dialogClose)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 306
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.dialogConfirm -> {
                // Dismiss runs before the post, so the dialog closes even when mType is null.
                dismiss()
                mType?.let {
                    val event = MessageEvent()
                    event.eventCode = MessageEventCode.CHAT_CALL
                    event.eventText = it
                    EventBus.getDefault().post(event)
                }
            }
            R.id.dialogClose -> {
                dismiss()
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. A type outside the four listed, such as "video", still
     * becomes mType but leaves the icon and text unchanged. Calls made before the binding exists
     * store the type without updating the views. For example, setData("VOICE") shows the voice
     * icon, and a later confirm posts eventText "VOICE".
     */
    fun setData(type: String) {
        mType = type

        if ("VIDEO" == type) {
            mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_gift_prop_video_1)
            mViewBinding?.tvContent?.text = "视频卡可免费视频1分钟，道具即将过期，请及时使用哦~"
        } else if ("VIDEO_COUPON" == type) {
            mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_gift_prop_video_2)
            mViewBinding?.tvContent?.text = "视频八折券在视频通话中可八折优惠哦，道具即将过期，请及时使用哦~"
        } else if ("LIGHTNING_VIDEO_CARD" == type) {
            mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_gift_prop_video_3)
            mViewBinding?.tvContent?.text = "闪聊卡可降低视频收费至50金币/分钟，并作用于整次通话，道具即将过期，请及时使用哦~"
        } else if ("VOICE" == type) {
            mViewBinding?.ivTitle?.setImageResource(R.mipmap.ic_gift_prop_voice)
            mViewBinding?.tvContent?.text = "语音卡可免费语音通话1分钟，道具即将过期，请及时使用哦~"
        }
    }
}
