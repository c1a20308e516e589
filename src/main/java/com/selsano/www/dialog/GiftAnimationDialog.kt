/*
 * Plays a gift's MP4 animation in a full-screen, translucent dialog and closes the dialog when the
 * animation view reports true through its callback. The view is built in initView and released in
 * dismiss.
 */
package com.selsano.www.dialog

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.databinding.DialogGiftAnimationBinding
import com.selsano.www.listener.OnCallBack
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.widget.GiftVideoAnimationView2
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class GiftAnimationDialog(private val activity: FragmentActivity, var giftsBean: GiftBean.GiftsBean) :
    BaseAppCompatDialog<DialogGiftAnimationBinding>(activity) {

    var giftVideoAnimationView2: GiftVideoAnimationView2? = null

    override fun getViewBinding(): DialogGiftAnimationBinding {
        return DialogGiftAnimationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            full = true
            translucent = 1
        }

        giftVideoAnimationView2 = GiftVideoAnimationView2(
            activity,
            activity as LifecycleOwner,
            mViewBinding?.giftAnimation,
            OnCallBack<Boolean> {
                if (it) {
                    dismiss()
                }
            }
        )

        // With a null or empty mp4Url nothing is started, and the dialog stays open until
        // something else dismisses it.
        if (!TextUtils.isEmpty(giftsBean.mp4Url)) {
            giftVideoAnimationView2?.showVideoAnimation(giftsBean.mp4Url)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Nulling the field after clear means a repeated dismiss skips clear.
        giftVideoAnimationView2?.clear()
        giftVideoAnimationView2 = null
    }
}
