/*
 * Base tab fragment that inflates its layout through a ViewBinding and creates the view and
 * presenter once per instance. On each onViewCreated it attaches the presenter to the view and
 * registers it on the fragment lifecycle, then wires the listeners that subclasses supply and
 * calls initView last. onResume and onPause become onStartLoad and onStopLoad calls.
 * mFirstLoadData marks the first start after each view creation.
 */
package com.fenlenia.comm.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.loading.forceHideLoading2
import com.fenlenia.comm.mvp.BasePresenter
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.showLoadingDialogFragment
import com.fenlenia.comm.utils.startActivityKtx

/**
 * @title:带tab的基类fragment，结合ViewPage之类的中间页
 */
abstract class BaseTabFragment2<VB : ViewBinding, T1: IBaseView, T2 : BasePresenter<T1>> :
    Fragment() {

    /**
     * Created only while null and not cleared in onDestroyView, so one instance serves every view
     * the fragment recreates.
     */
    private var mView: T1? = null
    /**
     * Set in onCreateView before the root is returned; null until then.
     */
    var mViewBinding: VB? = null

    /**
     * 控制器，用于控制布局的显示状态
     */
    var mPresenter: T2? = null
        private set

    /**
     * 首次加载数据标志
     */
    private var mFirstLoadData = true

    //判断当前Fragment是否onDestroyView过
    var mDestroyView = false

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun createView(): T1

    abstract fun createPresenter(): T2

    /**
     * 通知子fragment加载数据
     */
    abstract fun onStartLoad(firstLoad: Boolean)

    /**
     * 通知子fragment停止加载数据
     */
    abstract fun onStopLoad()

    /**
     * True between a start and a stop dispatch; onPause checks it so that onStopLoad only follows
     * a start.
     */
    private var mCurrentVisibleStatus = false

    open fun initView(view: View, savedInstanceState: Bundle?) {
        logD("${javaClass.simpleName} ==> initView初始化")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDestroyView = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before its root is returned, so it is already set when
        // onViewCreated and initView run.
        return createViewBinding(inflater, container).also { mViewBinding = it }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDestroyView = false
        if (mView == null) {
            mView = createView()
        }
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        if (mPresenter != null && mView != null) {
            // Runs on every onViewCreated, so a presenter that outlives a destroyed view gets the
            // same view object attached again.
            mPresenter?.attachView(mView!!)
        }
        // The presenter must implement LifecycleObserver, or the cast throws ClassCastException;
        // it observes the fragment lifecycle, not the view lifecycle.
        if (mPresenter != null) {
            //绑定生命周期
            lifecycle.addObserver(mPresenter!! as LifecycleObserver)
        }
        //设置点击事件监听
        for (mView in addClickView()) {
            // addClickListener is called once for each view, and null entries in the array are
            // skipped by the safe call.
            mView?.setOnClickListener(addClickListener())
        }
        //设置long_click事件监听
        for (mView in addLongClickView()) {
            mView?.setOnLongClickListener(addLongClickListener())
        }
        // Runs last, so subclasses can rely on the presenter being attached and the listeners
        // being set.
        initView(view, savedInstanceState)
    }

    /**
     * Once onPause has reset the flag, !mCurrentVisibleStatus is true. The first resume sends
     * onStartLoad(true), a pause sends onStopLoad, and the next resume sends onStartLoad(false).
     */
    override fun onResume() {
        super.onResume()
        logD("${javaClass.simpleName} ==> onResume")
        //此时mCurrentVisibleStatus作用相当于isFragmentVisible(),设置为!mCurrentVisibleStatus保证dispatchVisibleStatus中onStartLoad
        dispatchVisibleStatus(!mCurrentVisibleStatus)
    }

    override fun onPause() {
        super.onPause()
        logD("${javaClass.simpleName} ==> onPause")
        if (mCurrentVisibleStatus) {
            dispatchVisibleStatus(false)
        }
    }

    /**
     * onResume中调用可以保证Fragment由后台切换到前台可以回调
     * 原生的FragmentTransaction.hide 与FragmentTransaction.show不会触发此方法
     */
    private fun dispatchVisibleStatus(visibleStatus: Boolean) {
        mCurrentVisibleStatus = visibleStatus
        if (mCurrentVisibleStatus) {
            logD("${javaClass.simpleName} ==> onStartLoad加载数据，first：${mFirstLoadData}")
            onStartLoad(mFirstLoadData)
            // Cleared after the first start, so later starts get false until onDestroyView sets it
            // back.
            mFirstLoadData = false
        } else {
            logD("${javaClass.simpleName} ==> onStopLoad暂停加载")
            onStopLoad()
        }

    }

    /**
     * 调试日志，超过3000字符时分段打印
     */
    private fun logD(msg: String) {
        if (!LogUtils2.mEnabled) return
        if (msg.isBlank()) return
        // Example: a 7000-character message prints in chunks of 3000, 3000 and 1000 characters,
        // tagged tag_base_fragment0, tag_base_fragment3000 and tag_base_fragment6000.
        if (msg.length > 3000) {
            var start = 0
            while (start < msg.length) {
                val end = start + 3000
                if (end < msg.length) {
                    Log.d("tag_base_fragment$start", msg.substring(start, end))
                } else {
                    Log.d("tag_base_fragment$start", msg.substring(start))
                }
                start = end
            }
        } else {
            Log.d("tag_base_fragment", msg)
        }
    }

    /**
     * 添加点击事件监听
     */
    open fun addClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * 添加需要添加点击事件监听的view
     */
    open fun addClickView(): Array<View?> {
        return arrayOf()
    }

    /**
     * 添加长按事件监听
     */
    open fun addLongClickListener(): View.OnLongClickListener? {
        return null
    }

    /**
     * 添加需要添加长按事件监听的view
     */
    open fun addLongClickView(): Array<View?> {
        return arrayOf()
    }

    override fun onDestroyView() {
        forceHideLoading2()
        super.onDestroyView()
        mDestroyView = true
        // Resetting the flag here makes the first onStartLoad after the view is recreated report
        // firstLoad as true.
        mFirstLoadData = true
    }

    /**
     * 设置顶部占位高度
     */
    fun setStatusBarHeight(view: View?, height: Int) {
        view?.visibility = View.VISIBLE
        // A height of zero or less falls back to 45 dp converted to pixels; if the view has no
        // layout params, only its visibility changes.
        view?.layoutParams?.height = if (height <= 0) dp2px(45) else height
    }

    /**
     * 默认的跳转
     * @param clz class对象
     */
    fun startActivity(clz: Class<*>) {
        startActivityKtx(clz)
    }

    /**
     * 携带数据跳转
     * @param clz class对象
     * @param bundle 携带的数据
     */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        startActivityKtx(clz, bundle)
    }

    /**
     * 显示loading对话框
     */
    fun showLoadingDialog(message: String? = null) {
        showLoadingDialogFragment(message)
    }

    /**
     * 隐藏loading对话框
     */
    fun hideLoadingDialog() {
        hideLoadingDialogFragment()
    }
}
