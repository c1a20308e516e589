/*
 * Decides whether to show a new-user sign-in dialog as one link in a chain of dialog handlers, and
 * passes types it does not handle to nextHandler. On TYPE_NEW_USER_SIGN, users for whom
 * AppUserManager reports isBoy fetch the sign-in list through SignViewModel, and everyone else
 * goes straight to TYPE_GREET. A non-empty day list opens NewUserSignDialog, whose confirm action
 * sends the receive request. Every exit from this step (other users, empty or unexpected data,
 * request failure, dialog dismissal) ends with a TYPE_GREET request, so the chain keeps moving.
 */
package com.selsano.www.home.handler

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SignViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.dialog.NewUserSignDialog
import com.selsano.www.dialog.bean.NewUserSignBean
import com.selsano.www.enums.DialogHandlerType
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

// 新人签到
class NewUserSignHandler(val activity: FragmentActivity) : DialogHandler(activity) {
    /**
     * Created lazily, so the ViewModelProvider lookup happens on first use; because it is scoped
     * to the activity, it returns the same SignViewModel instance as other activity-scoped
     * lookups.
     */
    private val mSignViewModel: SignViewModel by lazy { ViewModelProvider(activity)[SignViewModel::class.java] }

    /**
     * Holds the open dialog so the receive callback can dismiss it; onDestroy clears it, so it is
     * null whenever no dialog is alive.
     */
    private var mNewUserSignDialog: NewUserSignDialog? = null

    override fun handleRequest(type: Int, vararg objects: Any) {
        LogUtils.debug(TAG, "NewUserSignHandler handleRequest：$type")
        when (type) {
            // 新人签到
            DialogHandlerType.TYPE_NEW_USER_SIGN -> {
                // Only this branch makes a network request; the other one jumps directly to the
                // greeting step.
                if (AppUserManager.getInstance().isBoy) {
                    signNewUserList()
                } else {
                    nextHandler?.handleRequest(DialogHandlerType.TYPE_GREET)
                }

            }

            else -> nextHandler?.handleRequest(type)
        }
    }

    /**
     * Requests the sign-in list for "NEW_REG" and routes the result: a NewUserSignBean with at
     * least one day opens the dialog, with data.canSignIn() passed along, while a null or empty
     * list or data of another type falls through to TYPE_GREET.
     */
    private fun signNewUserList() {
        mSignViewModel.signNewUserList(
            activity,
            "NEW_REG",
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    type: Int,
                    code: String,
                    message: String?,
                    data: T?,
                    errData: K?,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    if (data is NewUserSignBean) {
                        val dayList = data.dayList
                        if (dayList.isNullOrEmpty()) {
                            nextHandler.handleRequest(DialogHandlerType.TYPE_GREET)
                        } else {
                            showNewUserSignDialog(data, data.canSignIn())
                        }
                    } else {
                        nextHandler.handleRequest(DialogHandlerType.TYPE_GREET)
                    }
                }

                override fun <T : Any?, K : Any?> onFailed(
                    type: Int,
                    code: String,
                    message: String?,
                    data: T?,
                    errData: K?,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    // Failure still advances the chain, so a request error never blocks the later
                    // dialogs.
                    nextHandler?.handleRequest(DialogHandlerType.TYPE_GREET)
                }
            })
    }

    private fun showNewUserSignDialog(
        data: NewUserSignBean,
        canSignIn: Boolean
    ) {
        mNewUserSignDialog =
            NewUserSignDialog(activity, object : OnDialogListener() {
                override fun onConfirmNew(
                    dialog: AppCompatDialog,
                    vararg objects: Any?
                ): Boolean {
                    // Only sends the receive request; the dialog is dismissed from that request's
                    // onSuccess, not here.
                    signNewUserReceive()
                    return false
                }

                override fun onDestroy(dialog: AppCompatDialog, owner: LifecycleOwner) {
                    super.onDestroy(dialog, owner)
                    // Clearing the reference turns a later mNewUserSignDialog?.dismiss() in the
                    // receive callback into a no-op once the dialog is destroyed.
                    mNewUserSignDialog = null
                }
            })
        mNewUserSignDialog?.show()
        mNewUserSignDialog?.setData(data, canSignIn)
        // Dismissal, whether by the user or after a successful receive, is what moves the chain to
        // TYPE_GREET, so the greeting step waits until this dialog closes.
        mNewUserSignDialog?.setOnDismissListener {
            nextHandler.handleRequest(DialogHandlerType.TYPE_GREET)
        }
    }

    /**
     * Sends the receive request for the same "NEW_REG" key, showing the loading dialog on start
     * and hiding it on complete when mActivity is a BaseAppCompatActivity. On success the server
     * message is toasted and the sign dialog dismissed, which fires TYPE_GREET through the dismiss
     * listener; nothing here closes the dialog on failure.
     */
    private fun signNewUserReceive() {
        mSignViewModel.signNewUserReceive(activity, "NEW_REG", object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                (mActivity as? BaseAppCompatActivity<*, *, *>)?.showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                (mActivity as? BaseAppCompatActivity<*, *, *>)?.hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                ToastUtils.show(message)
                mNewUserSignDialog?.dismiss()
            }
        })
    }

    companion object {
        private const val TAG = "NewUserSignHandler"
    }
}
