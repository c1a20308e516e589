/*
 * A ConstraintLayout that inflates a binding holding an image and a light-effect view, loads a
 * picture into that image with GlideUtils2, and plays a short scale pulse on demand. setPictureUrl
 * ties the image load to the fragment if AppUtils.isDestroy says it is alive, otherwise to the
 * activity, otherwise loads with no owner, so setFragment or setActivity should be called before
 * it. startScale builds one AnimatorSet and reuses it, and the set's end listener chains into the
 * light view's animation. stopScale cancels the set, discards it and releases the light view.
 */
package com.selsano.www.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.ViewHomeTopPictureBinding
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.LogUtils

/**
 * 首页顶部图片
 */
class HomeTopPictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * TYPE_RES and TYPE_URL tell setPictureUrl whether to read resId or url; any other value makes
     * it load nothing.
     */
    companion object {
        private const val TAG = "HomeTopPictureView"

        /**
         * 图片资源
         */
        const val TYPE_RES = 1

        /**
         * 图片 url
         */
        const val TYPE_URL = 2

        /**
         * 缩放时间
         */
        private const val SCALE_TIME = 440L
    }

    /**
     * The fragment is checked before mActivity, so when both are set and alive the load follows
     * the fragment.
     */
    private var mFragment:Fragment?=null

    private var mBinding: ViewHomeTopPictureBinding? = null

    private var mActivity: FragmentActivity? = null

    /**
     * 缩放动画
     */
    private var mScaleSet: AnimatorSet? = null

    /**
     * mTag is prefixed to every log line so that several instances can be told apart in the log.
     */
    private var mTag:String?= null

    init {
        mBinding = ViewHomeTopPictureBinding.inflate(LayoutInflater.from(context), this, true)
        // The light view's debug mode follows AppUtils.isDebug and is fixed once, at construction.
        mBinding?.lightView?.isDebug(AppUtils.isDebug())
    }

    /**
     * 打印日志
     */
    fun log(msg: String) {
        LogUtils.debug(TAG,"$mTag："+msg)
    }

    /**
     * 设置 FragmentActivity
     */
    fun setActivity(activity: FragmentActivity?) {
        mActivity = activity
    }

    fun setFragment(fragment:Fragment?){
        this.mFragment = fragment
    }

    fun setTag(tag:String?){
        mTag = tag
    }

    /**
     * 设置背景
     */
    fun setPictureUrl(type:Int,resId:Int=0,url: String?=null) {
        log("setVideoUrl: $resId $url")
        // glide 背景
        if (!AppUtils.isDestroy(mFragment)){
            mFragment?.let { fragment ->
                when(type){
                    TYPE_RES ->{
                        GlideUtils2.loadImage(
                            fragment,
                            mBinding?.img,
                            resId,
                            options = GlideUtils2.OptionRecSmall()
                        )
                    }
                    TYPE_URL ->{
                        GlideUtils2.loadImage(
                            fragment,
                            mBinding?.img,
                            url,
                            options = GlideUtils2.OptionRecSmall()
                        )
                    }
                }
            }
        }else if (!AppUtils.isDestroy(mActivity)){
            mActivity?.let { activity ->
                when(type){
                    TYPE_RES ->{
                        GlideUtils2.loadImage(
                            activity,
                            mBinding?.img,
                            resId,
                            options = GlideUtils2.OptionRecSmall()
                        )
                    }
                    TYPE_URL ->{
                        GlideUtils2.loadImage(
                            activity,
                            mBinding?.img,
                            url,
                            options = GlideUtils2.OptionRecSmall()
                        )
                    }
                }
            }
        }else{
            // No live owner here, so the overload without a fragment or activity is used.
            when(type){
                TYPE_RES ->{
                    GlideUtils2.loadImage(mBinding?.img,
                        resId,
                        options = GlideUtils2.OptionRecSmall()
                    )
                }
                TYPE_URL ->{
                    GlideUtils2.loadImage(mBinding?.img,
                        url,
                        options = GlideUtils2.OptionRecSmall()
                    )
                }
            }
        }
    }

    /**
     * 开启缩放
     */
    fun startScale(position: Int) {
        // The set is built lazily on the first call and reused by later calls until stopScale sets
        // it to null.
        if (mScaleSet == null) {
            // The keyframes 1.0, 1.1 and 1.0 over SCALE_TIME (440 ms) grow the root by 10 percent
            // and bring it back to its original size.
            val scaleAnimtorX = ObjectAnimator.ofFloat(mBinding?.root, "scaleX", 1.0f, 1.1f, 1.0f);
            val scaleAnimtorY = ObjectAnimator.ofFloat(mBinding?.root, "scaleY", 1.0f, 1.1f, 1.0f);
            mScaleSet = AnimatorSet()
            mScaleSet?.playTogether(scaleAnimtorX, scaleAnimtorY)
            mScaleSet?.duration = SCALE_TIME
            mScaleSet?.addListener(object : AnimatorListenerAdapter() {

                // onAnimationEnd also fires on cancel, so the light effect would start on any
                // cancel that still has this listener attached.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 缩放结束之后开启光效层动画
                    startLightView()
                }
            })
        }
        mScaleSet?.start()
    }

    /**
     * 停止缩放
     */
    fun stopScale() {
        // Listeners are removed before cancel so the cancel does not reach onAnimationEnd and
        // start the light effect during teardown.
        mScaleSet?.removeAllListeners()
        mScaleSet?.cancel()
        // Dropping the set makes the next startScale build a fresh one with a fresh listener.
        mScaleSet = null
        // 释放光效
        mBinding?.lightView?.release()
    }

    /**
     * 开启光效
     */
    private fun startLightView() {
        mBinding?.lightView?.startLightingAnimation()
    }

}
