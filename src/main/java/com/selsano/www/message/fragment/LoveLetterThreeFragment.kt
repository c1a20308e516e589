/*
 * Shows one rounded image whose URL LoveLetterOneFragment stores in a static on LoveLetterActivity
 * when its template list arrives. The fragment creates a LoveLetterPresenter but issues no
 * requests, and all of its result callbacks are empty. Its only work is loading that image.
 */
package com.selsano.www.message.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selsano.www.databinding.FragmentLoveLetterThreeBinding
import com.selsano.www.message.activity.LoveLetterActivity
import com.selsano.www.message.presenter.LoveLetterPresenter
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils

class LoveLetterThreeFragment : BaseTabFragment<FragmentLoveLetterThreeBinding, IBaseView, LoveLetterPresenter>(),
    IBaseView {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoveLetterThreeBinding = FragmentLoveLetterThreeBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoveLetterPresenter = LoveLetterPresenter(viewLifecycleOwner)

    override fun showLoading(loading: Boolean) = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    override fun <T, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {

    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {

    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // This runs on every onStartLoad, not only the first, and uses whatever URL the static
        // holds at that moment. The image therefore depends on the template list response having
        // been received beforehand.
        GlideUtils.loadRoundImage(
            mViewBinding.iv,
            LoveLetterActivity.loveLetterThreeUrl,
            GlideUtils.optionNoPlaceholder
        )
    }

    /**
     * No requests are made here, so these overloads are left empty like the ones above.
     */
    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

}
