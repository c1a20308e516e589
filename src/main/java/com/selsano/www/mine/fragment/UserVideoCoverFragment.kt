/*
 * Shows a user's video cover inside a tab. When the fragment was created for the user's own
 * profile, it shows either an empty placeholder or the loaded cover with a review-state label;
 * otherwise it hides both areas. A host passes a UserInfoBean to setData to fill that area, and a
 * TaskDetailsBean to setTaskData to show or hide a task bubble. mSelf is read from the arguments
 * in onCreate, so setData must run after that. mVideoCover is written by setData and read by the
 * click handler.
 */
package com.selsano.www.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentUserVideoCoverBinding
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.VideoCoverActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.task.bean.TaskDetailsBean
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.MaterialShapeDrawableUtils
import org.apache.commons.lang3.StringUtils

/**
 *  用户视频封面
 */
class UserVideoCoverFragment :
    BaseTabFragment<FragmentUserVideoCoverBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {

    companion object {
        const val KEY_USER_SELF = "key_user_self"
        /**
         * Keeps the flag in the arguments bundle, so it is still there when Android recreates the
         * fragment.
         */
        fun newInstance(self: Boolean): UserVideoCoverFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_USER_SELF, self)
            val fragment = UserVideoCoverFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserVideoCoverBinding {
        return FragmentUserVideoCoverBinding.inflate(inflater!!, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(viewLifecycleOwner)
    }

    /**
     * The non-null assertions throw unless the binding has already been inflated.
     */
    override fun initClickViews(): Array<View?> {
        return arrayOf(mViewBinding?.emptyLayout!!, mViewBinding?.videoCoverImg!!,
            mViewBinding?.videoCoverState!!)
    }

    private var mSelf = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the fragment treats the profile as another user's.
        mSelf = arguments?.getBoolean(KEY_USER_SELF) ?: false
    }

    override fun initView(view: View?) {
        super.initView(view)
        addOnClickListener(this)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    override fun showLoading(loading: Boolean) {}
    override fun hideLoading() {}

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any
    ) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any
    ) {
    }

    /**
     * Dispatches by view id. The placeholder and the state label both open the cover editing
     * screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.emptyLayout -> {
                startActivity(Intent(mContext, VideoCoverActivity::class.java))
            }
            R.id.videoCoverImg -> {
                // mVideoCover stays blank until setData finds a non-blank videoUrl, so tapping the
                // image before that does nothing.
                if (StringUtils.isBlank(mVideoCover)) {
                    return
                }
                // The preview screen takes a list, so the single URL is wrapped and opened at
                // index 0.
                val mPictures = arrayListOf<String>()
                mPictures.add(mVideoCover)
                startActivity(PreviewVideoActivity::class.java,
                    PreviewVideoActivity.getBundle(0, mPictures, false))
            }
            R.id.videoCoverState -> {
                startActivity(Intent(mContext, VideoCoverActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Holds the URL most recently shown by setData.
     */
    private var mVideoCover = ""

    fun setData(mUserInfoBean: UserInfoBean?) {
        // A null bean leaves the current views unchanged.
        if (mUserInfoBean == null) {
            return
        }
        val mVideoCoverBean = mUserInfoBean.videoCover
        // For another user's profile, both areas become INVISIBLE, so they keep their layout space
        // while showing nothing.
        if (!mSelf) {
            mViewBinding?.emptyLayout?.visibility = View.INVISIBLE
            mViewBinding?.videoCoverLayout?.visibility = View.INVISIBLE
            return
        }
        // For example, a cover bean whose videoUrl is only spaces falls through to the
        // placeholder.
        if (mVideoCoverBean != null && StringUtils.isNotBlank(mVideoCoverBean.videoUrl)) {
            mViewBinding?.emptyLayout?.visibility = View.INVISIBLE
            mViewBinding?.videoCoverLayout?.visibility = View.VISIBLE
            mVideoCover = mVideoCoverBean.videoUrl
            GlideUtils.loadRoundImage(mViewBinding?.videoCoverImg, mVideoCover)
            // The label text depends only on isAudit.
            mViewBinding?.videoCoverState?.text =
                if (mVideoCoverBean.isAudit) "审核中" else "更新视频封面"
            // The label is enabled only when isPass is true. A disabled view gets no clicks, so
            // for isAudit true and isPass false the first label shows and tapping it does nothing.
            mViewBinding?.videoCoverState?.isEnabled = mVideoCoverBean.isPass
        } else {
            mViewBinding?.emptyLayout?.visibility = View.VISIBLE
            mViewBinding?.videoCoverLayout?.visibility = View.INVISIBLE
        }
    }

    fun setTaskData(taskDetailsBean: TaskDetailsBean?) {
        if (taskDetailsBean == null) {
            return
        }
        val perfectVideo = taskDetailsBean.perfectVideo
        // The task's perfectVideo text alone decides whether the bubble appears.
        showTaskUI(mViewBinding?.bubbleVideoLayout, mViewBinding?.bubbleVideoTv, perfectVideo)
    }


    private fun showTaskUI(rootView: View?, childView: TextView?, data: String?) {
        // Null or blank text hides the bubble and leaves its old text in place.
        if (StringUtils.isBlank(data)) {
            rootView?.visibility = View.INVISIBLE
            return
        }
        rootView?.visibility = View.VISIBLE
        childView?.text = data
        // The rounded background, with a radius of 8, is built only while a context is available;
        // otherwise the existing background stays.
        mContext?.let {
            rootView?.background = MaterialShapeDrawableUtils.getRectangle(
                allCorners = 1f * 8, fillColor = ContextCompat.getColorStateList(
                it, R.color.color_FFFFFCEE
            )
            )
        }
    }
}
