/*
 * Shows a task-list dialog built from a NewTaskBean. The bean's eventTasksVOS feed a
 * NewerTaskAdapter on rvList, its text labels a link view, and its url is opened through
 * PageRouter before the dialog closes.
 */
package com.selsano.www.dialog

import androidx.fragment.app.FragmentActivity
import com.selsano.www.databinding.DialogNewerTaskBinding
import com.selsano.www.dialog.adapter.NewerTaskAdapter
import com.selsano.www.dialog.bean.NewTaskBean
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog

class NewerTaskDialog(val activity: FragmentActivity, val bean: NewTaskBean) :
    BaseAppCompatDialog<DialogNewerTaskBinding>(activity) {

    override fun getViewBinding(): DialogNewerTaskBinding {
        return DialogNewerTaskBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // These settings go to the shared BaseDialogConfig instance rather than to this dialog.
        BaseDialogConfig.getInstance().apply {
            width = 0
            widthRatio = 0f
            canceledOutside = false
        }
        NewerTaskAdapter().apply {
            data = bean.eventTasksVOS
            mViewBinding.rvList.adapter = this
        }
        mViewBinding.dialogClose.setOnClickListener {
            dismiss()
        }

        mViewBinding.tvPersonDetails.setText(bean.text)
        mViewBinding.tvPersonDetails.setOnClickListener {
            // Routes with the activity captured in the constructor, then dismisses, so the dialog
            // closes whatever the router does.
            PageRouter.jump(activity,bean.url, 0L)
            dismiss()
        }
    }
}
