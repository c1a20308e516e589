/*
 * Top banner inviting the user to join a live room described by a MsgLiveGuideBean. It cannot be
 * cancelled by tapping outside. Each show fills in the cover, title and viewer count, and starts
 * an SVGA animation decoded from assets. Each dismiss stops and clears that animation. Close only
 * dismisses. Confirm dismisses and then opens LiveAudienceActivity with the bean's livingId.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selsano.www.R
import com.selsano.www.databinding.DialogLiveGuideBinding
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.message.bean.MsgLiveGuideBean
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.GlideUtils

class LiveGuideDialog(
    private val mActivity: FragmentActivity,
    private val mLiveGuideBean: MsgLiveGuideBean
) : BaseAppCompatDialog<DialogLiveGuideBinding>(mActivity), View.OnClickListener {

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    override fun getViewBinding(): DialogLiveGuideBinding = DialogLiveGuideBinding.inflate(layoutInflater)

    /**
     * Both views are force-unwrapped, so the binding must already exist when the base class asks
     * for these.
     */
    override fun initClickViews(): Array<View?> = arrayOf(mViewBinding!!.liveGuideClose, mViewBinding!!.liveGuideConfirmLayout)

    override fun initView() {
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 1.0f
            gravity = Gravity.TOP
            y = 11
            // Tapping outside does not dismiss the banner. Only the close or confirm views end it.
            canceledOutside = false
        }
        addOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.liveGuideClose -> {
                dismiss()
            }
            R.id.liveGuideConfirmLayout -> {
                // dismiss runs first, so the SVGA is stopped and cleared before the audience
                // screen opens.
                dismiss()
                LiveAudienceActivity.openActivity(mActivity, mLiveGuideBean.livingId)
            }
        }

    }

    override fun show() {
        // Data is bound after super.show() on every show, not once in initView. Each show
        // therefore reloads the images and restarts the animation.
        super.show()
        setData(mLiveGuideBean)
    }

    override fun dismiss() {
        // Overridden so every path that closes the dialog also releases the animation.
        super.dismiss()
        destroySvga()
    }

    private fun setData(liveGuideBean: MsgLiveGuideBean) {
        GlideUtils.loadRoundImage(mViewBinding?.liveGuideHead, liveGuideBean.liveCoverUrl)
        mViewBinding?.liveGuideTitle?.text = liveGuideBean.liveTitle
        // For example, a watchedNum of 120 displays as "120人正在观看".
        mViewBinding?.liveGuideSubtitle?.text = String.format("%s人正在观看", liveGuideBean.watchedNum)

        initSvga()
    }

    private fun initSvga() {
        // Decoding happens outside this call and reports back through the callback. The view gets
        // the video and starts playing only in onComplete. On error nothing is set, so the
        // animation area stays empty.
        SVGAParser.shareParser().decodeFromAssets("svga/yl_live_status1.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mViewBinding?.liveGuideSvga?.setVideoItem(videoItem)
                mViewBinding?.liveGuideSvga?.startAnimation()
            }

            override fun onError() {

            }

        }, null)
    }

    private fun destroySvga() {
        // Passing true also clears the current frame. clear() then drops the loaded video item.
        mViewBinding?.liveGuideSvga?.stopAnimation(true)
        mViewBinding?.liveGuideSvga?.clear()
    }

}
