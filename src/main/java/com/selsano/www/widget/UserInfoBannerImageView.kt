/*
 * A banner page that inflates an image layout and loads the given photo URL into it as a rounded
 * image during construction.
 */
package com.selsano.www.widget

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.ViewUserInfoImageBinding
import com.fenlenia.comm.utils.GlideUtils

class UserInfoBannerImageView(mActivity: FragmentActivity, mPhotoUrl: String) : ConstraintLayout(mActivity) {

    companion object {
        private const val TAG = "UserInfoBannerImageView"
    }

    private val mBinding by lazy {
        ViewUserInfoImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading mBinding here triggers the lazy inflation before Glide targets ivPhoto.
     */
    init {
        GlideUtils.loadRoundImage(
            mBinding.ivPhoto, mPhotoUrl, GlideUtils.optionRecBig
        )
    }
}
