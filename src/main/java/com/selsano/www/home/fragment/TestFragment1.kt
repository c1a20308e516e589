/*
 * A tab fragment that inflates the recommend layout binding and acts as its own view, click
 * listener and long-click listener for a DynamicPresenter. Its success, failure and loading
 * callbacks are left empty.
 */
package com.selsano.www.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsano.www.databinding.FragmentDynamicRecommendBinding
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.fenlenia.comm.fragment.BaseTabFragment2
import com.fenlenia.comm.listener.IBaseView

class TestFragment1 : BaseTabFragment2<FragmentDynamicRecommendBinding, IBaseView, DynamicPresenter>(), IBaseView,
    View.OnClickListener, View.OnLongClickListener {
    override fun onStartLoad(firstLoad: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onStopLoad() {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun onLongClick(v: View?): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * attachToParent is false, so the container only supplies layout parameters and the root is
     * not added to it here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicRecommendBinding =
        FragmentDynamicRecommendBinding.inflate(inflater, container, false)

    /**
     * Returns this fragment, which implements IBaseView, as the view paired with the presenter.
     */
    override fun createView(): IBaseView = this

    /**
     * viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this must
     * run only after the view exists.
     */
    override fun createPresenter(): DynamicPresenter = DynamicPresenter(this@TestFragment1.viewLifecycleOwner)

    /**
     * Both onSuccess overloads ignore their arguments, so a result reaching this fragment changes
     * nothing.
     */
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

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }

    /**
     * Both onFailed overloads ignore their arguments as well.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    /**
     * Keeps whatever click views the base class provides while routing their clicks to this
     * fragment.
     */
    override fun addClickView(): Array<View?> = super.addClickView()

    /**
     * Returning this sends clicks to this fragment's onClick.
     */
    override fun addClickListener(): View.OnClickListener? = this

    override fun addLongClickView(): Array<View?> = super.addLongClickView()

    /**
     * Returning this sends long clicks to this fragment's onLongClick.
     */
    override fun addLongClickListener(): View.OnLongClickListener? = this

    /**
     * Runs the base setup first, before any fragment-specific view work that is added below.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

    }


}
