/*
 * Hosts LoadingDialog in a DialogFragment and carries its text in the fragment arguments, so the
 * dialog is rebuilt with that text.
 */
package com.fenlenia.comm.loading

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

class GlobalLoadingDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "global_loading_dialog_fragment"
        private const val ARG_CONTENT = "arg_content"
        /**
         * Content goes into the arguments Bundle, not a field, so it survives fragment recreation.
         */
        fun newInstance(content: String?): GlobalLoadingDialogFragment {
            val fragment = GlobalLoadingDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CONTENT, content)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = arguments?.getString(ARG_CONTENT)
        // Outside touches do not close the dialog; updateContent reaches this instance through the
        // dialog property and does nothing while it is null.
        return LoadingDialog(requireContext()).also {
            it.setCanceledOnTouchOutside(false)
            it.setContent(content)
        }
    }

    /**
     * 更新内容
     */
    fun updateContent(content: String?) {
        (dialog as? LoadingDialog)?.setContent(content)
    }
}
