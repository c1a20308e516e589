/*
 * Shows a full-screen guide that dims the screen around one target view and points at it with a
 * bobbing hint image; only the CALL_VIDEO type is laid out. initView sets the shared dialog config
 * and waits for the target's layout, then setCallVideo cuts the highlight and moves the click area
 * and image onto the target. show records when the guide was seen and starts the animation, and
 * dismiss stops it. Tapping the highlight asks the listener to confirm, and tapping the root
 * closes the guide.
 */
package com.selsano.www.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.DialogGuideCommBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.widget.CoverDrawable
import com.fenlenia.comm.R
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.SizeUtils
import kotlin.annotation.AnnotationRetention

class GuideCommDialog(val activity: FragmentActivity, private val mView: View, val guideType: Int, listener: OnDialogListener) : BaseAppCompatDialog<DialogGuideCommBinding>(activity, R.style.ThemeDialogFull, listener), View.OnClickListener {

    override fun getViewBinding(): DialogGuideCommBinding {
        return DialogGuideCommBinding.inflate(layoutInflater)
    }

    private var mCallVideoAnima: ObjectAnimator? = null

    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding.viewLight)
    }

    override fun initView() {
        //全屏显示
        BaseDialogConfig.getInstance().apply {
            dimAmount = 0f
            full = true
            translucent = 1
        }

        addOnClickListener(this)

        // A tap on the root itself closes the guide without consulting the listener.
        mViewBinding.root.setOnClickListener { dismiss() }

        when (guideType) {
            CALL_VIDEO -> mViewBinding.viewImg.setImageResource(com.selsano.www.R.mipmap.img_yindao_10)
        }

        // Posting defers the measurement until the target has been laid out; read earlier, its
        // width and height could still be 0.
        mView.post {
            val rect = IntArray(2)
            mView.getLocationOnScreen(rect)

            val x = rect[0]
            val y = rect[1]

            val width = mView.width
            val height = mView.height

            Log.d("GuideCoverDialog", "initView: ${x}，${y}，${width}，${height}")
            when (guideType) {
                CALL_VIDEO -> setCallVideo(width, height, x, y)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.selsano.www.R.id.viewLight -> {
                // Closes only if a listener exists and onConfirmNew returns true; with no listener
                // the tap leaves the guide open.
                if (mOnDialogListener != null && mOnDialogListener.onConfirmNew(this)) {
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        if (guideType == CALL_VIDEO) {
            // Stores the current time in milliseconds under the guide's key for the signed-in uid,
            // each time the call-video guide is shown.
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "mmkv_guide_call_video", System.currentTimeMillis())
        }
        startAnima()

        // Any other type is shown and closed at once, with no timestamp stored and no animation
        // started.
        if (guideType != CALL_VIDEO) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        stopAnima()
    }

    //遮罩挖空目标控件区域，并将高亮区域和提示图对齐到目标控件
    private fun setCallVideo(width: Int, height: Int, xOnScreen: Int, yOnScreen: Int) {
        // The target's screen bounds go in as left, top, right, bottom: a 200x80 view at (100,
        // 1500) gives 100, 1500, 300, 1580, followed by two 4dp values.
        mViewBinding.root.background = CoverDrawable(ColorDrawable(Color.parseColor("#66000000")), xOnScreen, yOnScreen, xOnScreen + width, yOnScreen + height, SizeUtils.dp2px(4F), SizeUtils.dp2px(4F))

        val viewClick = mViewBinding.viewLight
        val viewImg = mViewBinding.viewImg
        val viewProvide = viewImg
        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding.root)
        // Clearing removes every layout constraint on both views, so only the ones set below
        // apply.
        constraintSet.clear(viewClick.id)
        constraintSet.clear(viewProvide.id)

        constraintSet.constrainWidth(viewClick.id, width)
        constraintSet.constrainHeight(viewClick.id, height)
        constraintSet.constrainWidth(viewProvide.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.constrainHeight(viewProvide.id, ViewGroup.LayoutParams.WRAP_CONTENT)


        // Screen coordinates become margins from the root's top-left, so the click area covers the
        // target only while the root starts at the screen origin; the example above gets margins
        // of 100 and 1500 and a size of 200x80.
        constraintSet.connect(viewClick.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, xOnScreen)
        constraintSet.connect(viewClick.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, yOnScreen)
        // Tying start and end to the click area centers the wrap-content image over it, with its
        // bottom 32dp above the click area's top.
        constraintSet.connect(viewProvide.id, ConstraintSet.START, viewClick.id, ConstraintSet.START)
        constraintSet.connect(viewProvide.id, ConstraintSet.END, viewClick.id, ConstraintSet.END)
        constraintSet.connect(viewProvide.id, ConstraintSet.BOTTOM, viewClick.id, ConstraintSet.TOP, SizeUtils.dp2px(32F))

        constraintSet.applyTo(mViewBinding.root)
    }

    private fun startAnima() {
        if (guideType == CALL_VIDEO) {
            // Moves the image down 30dp and back once per 1700ms cycle, repeating until stopAnima
            // cancels it.
            mCallVideoAnima = ObjectAnimator.ofFloat(mViewBinding.viewImg, "translationY", 0f, SizeUtils.dpToPx(30f), 0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                duration = 1700
                start()
            }
        }
    }

    private fun stopAnima() {
        if (guideType == CALL_VIDEO) {
            mCallVideoAnima?.cancel()
            mCallVideoAnima = null
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    private annotation class GuideType

    companion object {
        const val CALL_VIDEO = 1
    }
}
