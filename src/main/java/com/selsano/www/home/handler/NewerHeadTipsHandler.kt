/*
 * Shows a head-edit tips dialog anchored at the window position of mHeadView, as one link in the
 * dialog-handler chain. Only TYPE_NEWER_MINE_TIPS is handled, and that type is not forwarded
 * afterwards; every other type goes to nextHandler. The dialog appears only for users without
 * isBoy set, after setHasUser(true) has been called, and when the per-uid stored value equals 105.
 */
package com.selsano.www.home.handler

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.selsano.www.dialog.NewerTipsHeadDialog
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils

/**
 * 新用户引导：显示新用户头像编辑提示弹窗
 * */
class NewerHeadTipsHandler(
    activity: FragmentActivity,
    private val mScrollView: NestedScrollView?,
    private val mHeadView: ImageView?,
    private val mEditInfoLayout: LinearLayoutCompat?
) : DialogHandler(activity) {

    /**
     * Defaults to false, so showNewerTips does nothing until setHasUser(true) has been called.
     */
    private var mHasUser: Boolean = false

    override fun handleRequest(
        type: Int,
        vararg objects: Any
    ) {
        if (type == DialogHandlerType.TYPE_NEWER_MINE_TIPS) {// 新用户引导：
            showNewerTips()
        } else {
            nextHandler?.handleRequest(type)
        }
    }

    fun setHasUser(edit: Boolean){
        mHasUser = edit
    }


    fun showNewerTips() {
        if (AppUserManager.getInstance().isBoy) {
            LogUtils.debug(TAG, "NewerHeadTips：男性没有头像引导")
            return
        }
        if(!mHasUser){
            LogUtils.debug(TAG, "NewerHeadTips：userInfo is null")
            return
        }

        // Read per uid from MMKV under "code_newer_tips_head"; only the exact value 105 opens the
        // dialog, and any other value returns silently.
        val newerHeadTips =
            MMKVUtils.decodeIntToUid(AppUserManager.getInstance().myUid, "code_newer_tips_head")

        LogUtils.debug(TAG, "NewerHeadTips：$newerHeadTips")

        if (newerHeadTips == 105) {
            showNewerTipsDialog()
        }
    }

    private fun showNewerTipsDialog() {
        // Scrolls to the top first; post then queues the location read on the view's message
        // queue, so it runs after this scroll request rather than reading the old position.
        mScrollView?.scrollTo(0, 0)
        mHeadView?.post {
            val ints = IntArray(2)
            mHeadView.getLocationInWindow(ints)
            val tipsHeadDialog = NewerTipsHeadDialog(mActivity, 105, ints)
            tipsHeadDialog.show()
            // A true result reuses the existing click handler of mEditInfoLayout instead of
            // opening the edit screen directly.
            tipsHeadDialog.setOnCallBack {
                if (it) {
                    // 编辑资料
                    mEditInfoLayout?.performClick()
                }
            }
        }
    }

    companion object {
        private const val TAG = "NewerHeadTipsHandler"
    }
}
