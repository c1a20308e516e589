/*
 * Wraps an inflated progress layout whose max and progress pass through to the inner bar. Setting
 * progress also updates a percent label and moves a guideline to the filled fraction. Set max
 * first, because progress is clamped against the current max.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import com.selsano.www.databinding.ViewUserPerfectProgressBinding
import org.apache.commons.lang3.StringUtils

class UserPerfectProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "UserTaskProgressView"
    }

    /**
     * Although lazy, it is read in the init block, so the layout is inflated and attached during
     * construction.
     */
    private val mBinding: ViewUserPerfectProgressBinding by lazy {
        ViewUserPerfectProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        mBinding.root.visibility = View.VISIBLE
    }

    var max: Int
        get() {
            return mBinding.viewProgress.max
        }
        set(value) {
            mBinding.viewProgress.max = value
        }

    var progress: Int
        get() {
            return mBinding.viewProgress.progress
        }
        set(progress) {
            val max = max
            // With max 100, setting 150 stores 100, shows "100%" and puts the guideline at 1.0.
            val p = MathUtils.clamp(progress, 0, max)
            mBinding.viewProgress.progress = p
            mBinding.tvProgress.text = "%s%%".format(p)
            // Move the guideline to the current progress fraction
            val layoutParams = mBinding.guideline.layoutParams
            // Reassigning the params is what makes the guideline lay out again.
            if (layoutParams is LayoutParams) {
                layoutParams.guidePercent = (p * 1.0f / max)
                mBinding.guideline.layoutParams = layoutParams
            }
        }

    fun setRewardText(text: String?) {
        // Null, empty or whitespace-only text hides the whole reward row.
        if (StringUtils.isBlank(text)) {
            mBinding.llReward.visibility = GONE
        } else {
            mBinding.llReward.visibility = VISIBLE
            mBinding.tvReward.text = text
        }
    }
}
