/*
 * Handles the newer-job result for MainActivity: for type 2 only, an unfinished job sets
 * isShowTipsDy and fills the tips bar with HTML content, while a finished job, or a failed request
 * of any type, hides the bar and clears the flag.
 */
package com.selsano.www.home.activity

import android.view.View
import androidx.core.text.HtmlCompat
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.NewerJobBean

class JobCallBack(private val type: Int, private val activity: MainActivity) : ResultCallBack() {

    override fun <T, K> onSuccess(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String,
        message: String,
        content: T,
        error: K?
    ) {
        super.onSuccess(requestId, requestCode, position, code, message, content, error)
        if (content is NewerJobBean) {
            val bean = content
            // Other type values leave the activity untouched on success, unlike onFailed, which
            // hides the bar for every type.
            if (type == 2) {
                if (!bean.isFinish) {
                    activity.isShowTipsDy = true
                    val binding = activity.mViewBinding
                    // The bar becomes VISIBLE only when the navigation's current index is 2; on
                    // any other index, or with a null binding, it stays hidden even though
                    // isShowTipsDy is already true.
                    binding?.llNewerTipsDy?.visibility = if (binding?.mainNavigation?.current == 2) View.VISIBLE else View.INVISIBLE
                    binding?.tvContentDy?.text =
                        bean.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT, null, null) }
                } else {
                    activity.isShowTipsDy = false
                    val binding = activity.mViewBinding
                    binding?.llNewerTipsDy?.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun <T, K> onFailed(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String,
        message: String,
        content: T,
        error: K?
    ) {
        super.onFailed(requestId, requestCode, position, code, message, content, error)
        val binding = activity.mViewBinding
        binding?.llNewerTipsDy?.visibility = View.INVISIBLE
        activity.isShowTipsDy = false
    }
}
