/*
 * Shows a small recommendation badge whose visibility and image come from a user view model, and
 * opens a recommendation dialog when the badge is tapped. After one of the two host-binding init
 * overloads is called, each resume of the host fetches a list of image URLs. A non-empty list
 * shows the view, loads the first URL as a round head image and starts a looping shake on the
 * icon. A tap fetches a HighQualityRecommendBean behind a loading dialog and passes it to
 * HighQualityRecommendDialog. Pause cancels the shake, and destroy drops the host references so
 * later fetches return early.
 */
package com.selsano.www.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.ViewHighQualityRecommendBinding
import com.selsano.www.dialog.HighQualityRecommendDialog
import com.selsano.www.dialog.bean.HighQualityRecommendBean
import com.fenlenia.comm.utils.GlideUtils2
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.comm.utils.logLine
import com.fenlenia.comm.utils.logNoLine
import com.fenlenia.comm.utils.showLoadingDialogFragment
import java.lang.ref.WeakReference

class HighQualityRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    private var mUserViewModel: UserViewModel? = null
    private var mActivityRef: WeakReference<FragmentActivity>? = null
    private var mFragmentRef: WeakReference<Fragment?>? = null
    private var mDialog: HighQualityRecommendDialog? = null
    private var mBinding: ViewHighQualityRecommendBinding? = null

    init {
        // Only inflation and the close button happen here; fetching waits for an init overload
        // that supplies a host and view model.
        init()
    }

    private fun init() {
        val binding =
            ViewHighQualityRecommendBinding.inflate(LayoutInflater.from(context), this@HighQualityRecommendView)
        mBinding = binding
        binding?.ivClose?.setOnClickListener {
            // Closing only hides the view; the next resume fetches again and setData can make it
            // visible.
            visibility = View.GONE
        }
    }

    fun init(activity: FragmentActivity, userViewModel: UserViewModel) {
        // Registering the observer on a host that is already resumed delivers onResume at once, so
        // the first fetch can start inside this call.
        activity.lifecycle.addObserver(this)
        this.mUserViewModel = userViewModel
        mActivityRef = WeakReference(activity)
        mBinding?.root?.setOnClickListener {
            getBoyRecommendList()
        }
    }

    fun init(fragment: Fragment, userViewModel: UserViewModel) {
        fragment.lifecycle.addObserver(this)
        this.mUserViewModel = userViewModel
        mFragmentRef = WeakReference(fragment)
        // fragment.activity may be null here, so this reference can hold null.
        mActivityRef = WeakReference(fragment.activity)
        mBinding?.root?.setOnClickListener {
            getBoyRecommendList()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getBoyRecommendHeadList()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cancelling with listeners removed stops the restart loop in startShakeAnima while the
        // host is paused.
        stopShakeAnima()
    }

    fun destroy() {
        mActivityRef = null
        mFragmentRef = null
        stopShakeAnima(true)
    }

    private fun getBoyRecommendHeadList() {
        val fragment = mFragmentRef?.get()
        val activity = mActivityRef?.get()
        // Fetches are scoped to the fragment's view lifecycle when a fragment is bound, otherwise
        // to the activity; with neither, nothing is requested.
        val owner = fragment?.viewLifecycleOwner ?: activity ?: return
        mUserViewModel?.getBoyRecommendHeadList(owner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?,
            ) {
                // Any data that is not a list of only Strings, such as a list holding one number,
                // becomes null, so setData hides the view.
                super.onSuccess(type, code, message, data, errData, *objects)
                // Only a list made up entirely of strings is accepted
                @Suppress("UNCHECKED_CAST")
                setData(if (data is List<*> && data.all { it is String }) data as List<String> else null)
            }
        })
    }

    private fun getBoyRecommendList() {
        val fragment = mFragmentRef?.get()
        val activity = mActivityRef?.get()
        val owner = fragment?.viewLifecycleOwner ?: activity ?: return
        // The loading dialog is shown on start and hidden on completion, using the fragment's
        // activity first and the bound activity otherwise.
        mUserViewModel?.getBoyRecommendList(owner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                (fragment?.activity ?: activity).showLoadingDialogFragment()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                (fragment?.activity ?: activity).hideLoadingDialogFragment()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?,
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // Other payload types are ignored, so the dialog does not open.
                if (data is HighQualityRecommendBean) {
                    showDialog(data)
                }
            }
        })
    }

    fun setData(banners: List<String>?) {
        if (banners.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The head image always uses banners[0]; Glide is given the fragment, then the activity,
        // then neither, depending on which is still alive.
        startShakeAnima(mBinding?.ivIcon)
        val fragment = mFragmentRef?.get()
        val activity = mActivityRef?.get()
        if (fragment != null && !fragment.isDestroy()) {
            GlideUtils2.loadRoundImage(fragment, mBinding?.ivHead, banners[0])
        } else if (activity != null && !activity.isDestroy()) {
            GlideUtils2.loadRoundImage(activity, mBinding?.ivHead, banners[0])
        } else {
            GlideUtils2.loadRoundImage(mBinding?.ivHead, banners[0])
        }
    }

    fun showDialog(data: HighQualityRecommendBean) {
        val activity = mActivityRef?.get()
        if (activity.isDestroy()) {
            return
        }
        // The old dialog is dismissed before a new one is built, so at most one dialog is held.
        hideDialog()
        mDialog = HighQualityRecommendDialog(activity).apply {
            setFragment(mFragmentRef?.get())
        }
        mDialog?.show()
        mDialog?.setData(data)
    }

    private fun hideDialog() {
        mDialog?.takeIf { it.isShowing }?.dismiss()
        mDialog = null
    }

    /**
     * Reused across starts: created once and dropped only by stopShakeAnima(true).
     */
    private var mShakeAnima: ObjectAnimator? = null
    private fun startShakeAnima(view: View?) {
        if (view == null) {
            return
        }
        // One pass swings through 11, 0, -11 and 0 degrees in 200 ms. With repeatCount 4 there are
        // five passes, so each burst lasts 1000 ms after a 1000 ms delay.
        if (mShakeAnima == null) {
            "init".logNoLine("startShakeAnima")
            // 创建旋转动画
            mShakeAnima = ObjectAnimator.ofFloat(
                view, "rotation", 11f, 0f, -11f, 0f
            ).apply {
                // 重复4次
                repeatCount = 4
                // 重复模式：反向抖动
                repeatMode = ObjectAnimator.REVERSE
                // 每次抖动的时长（200毫秒）
                duration = 200L
                // 延迟1000毫秒开始主动画
                startDelay = 1000L
            }
        }
        // Restarting on end turns the bursts into an endless loop, with startDelay acting as the
        // gap between them.
        mShakeAnima?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                "onAnimationEnd".logNoLine("startShakeAnima")
                animation.start()
            }
        })
        "start()".logNoLine("startShakeAnima")
        mShakeAnima?.start()
    }

    /**
     * 清空动画，释放内存
     */
    private fun stopShakeAnima(destroy: Boolean = false) {
        "cancel() destroy：$destroy".logLine("startShakeAnima")
        // Listeners are removed before cancel because cancel triggers onAnimationEnd, which would
        // otherwise start the animation again.
        mShakeAnima?.removeAllListeners()
        mShakeAnima?.cancel()
        // Pause keeps the animator so the next startShakeAnima reuses it and re-adds the restart
        // listener; only destroy discards it.
        if (destroy) {
            mShakeAnima = null
        }
    }
}
