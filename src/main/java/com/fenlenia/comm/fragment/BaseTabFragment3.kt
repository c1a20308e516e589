/*
 * Base for tab pages that inflates a ViewBinding, wires click and long-click listeners, and turns
 * resume and pause into start-load and stop-load callbacks for subclasses. createViewBinding runs
 * in onCreateView. onViewCreated then attaches the listeners from addClickView and
 * addLongClickView before calling initView. onResume and onPause go through dispatchVisibleStatus,
 * which tracks mCurrentVisibleStatus and mFirstLoadData so that only the first start after a view
 * is created reports firstLoad as true. onDestroyView calls forceHideLoading2, marks mDestroyView
 * and resets the first-load flag; the remaining helpers forward to startActivityKtx and the
 * loading dialog functions.
 */
package com.fenlenia.comm.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenlenia.comm.loading.forceHideLoading2
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.showLoadingDialogFragment
import com.fenlenia.comm.utils.startActivityKtx

abstract class BaseTabFragment3<VB : ViewBinding> : Fragment() {
    var mBinding: VB? = null
    /**
     * Set false in onCreate and onCreateView and true in onDestroyView, so subclasses can check it
     * before touching views from delayed work.
     */
    var mDestroyView = false //视图是否已销毁


    /**
     * 视图的状态：true ==> 显示  false ==> 隐藏
     */
    private var mCurrentVisibleStatus = false
    /**
     * Reset to true in onDestroyView, so a recreated view reports its first start as a first load
     * again.
     */
    private var mFirstLoadData //是否首次加载数据
            = true

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB


    /**
     * 加载数据
     * mCurrentVisibleStatus == true时才调用
     */
    abstract fun onStartLoad(firstLoad: Boolean)

    /**
     * 停止加载，当mCurrentVisibleStatus == false时调用此函数
     */
    abstract fun onStopLoad()


    open fun initView(view: View, savedInstanceState: Bundle?) {
        logd("initView初始化")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDestroyView = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDestroyView = false
        // The subclass inflates here, and the binding's root becomes the fragment's view.
        mBinding = createViewBinding(inflater, container)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null entries in the arrays are skipped by the safe call, and a null listener from
        // addClickListener or addLongClickListener is passed on as is; all listeners are attached
        // before initView runs.
        this.addClickView().forEach { it?.setOnClickListener(this.addClickListener()) }
        this.addLongClickView().forEach { it?.setOnLongClickListener(this.addLongClickListener()) }
        initView(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        logd("onResume")
        // Passes the inverse of the current status: after construction or after onPause it is
        // false, so a resume dispatches true and starts loading.
        dispatchVisibleStatus(!mCurrentVisibleStatus)
    }

    override fun onPause() {
        super.onPause()
        logd("onPause")
        // This guard keeps onStopLoad from firing when no start is currently dispatched.
        if (mCurrentVisibleStatus) {
            dispatchVisibleStatus(false)
        }
    }

    /**
     * 分发视图状态
     */
    private fun dispatchVisibleStatus(visibleStatus: Boolean) {
        mCurrentVisibleStatus = visibleStatus
        // Trace: first resume gives onStartLoad(true) and the flag turns false, pause gives
        // onStopLoad(), and the next resume gives onStartLoad(false).
        if (mCurrentVisibleStatus) {
            logd("onStartLoad加载数据，first：$mFirstLoadData")
            this.onStartLoad(mFirstLoadData)
            mFirstLoadData = false
        } else {
            logd("onStopLoad暂停加载")
            this.onStopLoad()
        }
    }

    /**
     * 输出调试日志，超过3000字符时分段输出
     */
    private fun logd(msg: String) {
        if (!LogUtils2.mEnabled) {
            return
        }
        val line = "${javaClass.simpleName} ==> $msg"
        if (line.isBlank()) {
            return
        }
        // Splits long lines into 3000-character pieces with the offset in the tag: a
        // 7000-character line logs under tag_base_fragment0, tag_base_fragment3000 and
        // tag_base_fragment6000, and the last piece is 1000 characters long.
        if (line.length > 3000) {
            var i = 0
            while (i < line.length) {
                val end = i + 3000
                if (end < line.length) {
                    Log.d("tag_base_fragment$i", line.substring(i, end))
                } else {
                    Log.d("tag_base_fragment$i", line.substring(i))
                }
                i = end
            }
        } else {
            Log.d("tag_base_fragment", line)
        }
    }

    override fun onDestroyView() {
        // Hides the loading dialog through forceHideLoading2 before the base fragment's own view
        // teardown runs.
        forceHideLoading2()
        super.onDestroyView()
        mDestroyView = true
        mFirstLoadData = true
    }


    fun setStatusBarHeight(view: View?, height: Int) {
        view?.visibility = View.VISIBLE
        // A zero or negative height falls back to dp2px(45); both statements do nothing when view
        // or its layoutParams is null.
        view?.layoutParams?.height = if (height <= 0) dp2px(45) else height
    }

    /**
     * 动态添加点击事件，需要返回所有要添加点击事件的view，返回值不能为空，如果为空new一个
     */
    open fun addClickView(): Array<View?> {
        return arrayOf()
    }

    /**
     * 添加关联的点击事件
     */
    open fun addClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * 动态添加长点击事件，需要返回所有要添加长点击事件的view，返回值不能为空，如果为空new一个
     */
    open fun addLongClickView(): Array<View?> {
        return arrayOf()
    }

    /**
     * 添加关联的长点击事件
     */
    open fun addLongClickListener(): View.OnLongClickListener? {
        return null
    }


    fun startActivity(clz: Class<*>){
        this.startActivityKtx(clz)
    }
    fun startActivity(clz: Class<*>, bundle: Bundle?){
        this.startActivityKtx(clz,bundle)
    }

    fun showLoadingDialog(message: String? = null) {
        showLoadingDialogFragment(message)
    }

    fun hideLoadingDialog(){
        hideLoadingDialogFragment()
    }




}
