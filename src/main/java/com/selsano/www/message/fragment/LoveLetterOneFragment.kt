/*
 * Lets the user pick a love-letter template from a list, edit its text within that template's word
 * limit, and send it to the user whose id comes in the fragment arguments. On first load the
 * recycler is built, then the presenter fetches the template list. The list response selects the
 * first template and applies its limit, text and styling through changeInput. Later list-item
 * clicks and "change" clicks update the same shared loveLettersBean, and a send click passes it to
 * the presenter. A successful send posts a ChatMessageEvent and closes the host activity. A failed
 * list load also closes it.
 */
package com.selsano.www.message.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selsano.www.R
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.RandomTemplateBean
import com.selsano.www.databinding.FragmentLoveLetterOneBinding
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.message.activity.LoveLetterActivity
import com.selsano.www.message.adapter.LoveLetterOneAdapter
import com.selsano.www.message.presenter.LoveLetterPresenter
import com.selsano.www.utils.ViewUtils
import com.selsano.www.api.code.RequestCode
import com.selsano.www.enums.RechargeSourceType
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.GlideUtils
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

class LoveLetterOneFragment : BaseTabFragment<FragmentLoveLetterOneBinding, IBaseView, LoveLetterPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        /**
         * Stores the recipient under "USER_ID"; initView reads the same key back, and the fragment
         * finishes its activity if the arguments are missing.
         */
        fun newInstance(userId: Long): Fragment {
            val bundle = Bundle()
            bundle.putLong("USER_ID", userId)
            val fragment = LoveLetterOneFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    var adapter: LoveLetterOneAdapter? = null
    /**
     * Currently selected template, null until the list response arrives. Sending, template changes
     * and the counter update all skip their work while it is null.
     */
    var loveLettersBean: LoveLetterListBean.LoveLettersBean? = null
    /**
     * Recipient id, 0 until initView copies it from the arguments.
     */
    var userId: Long = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoveLetterOneBinding  = FragmentLoveLetterOneBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoveLetterPresenter  = LoveLetterPresenter(viewLifecycleOwner)

    override fun showLoading(loading: Boolean) = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // The recycler is created before the list request so that adapter is non-null when the
        // response calls adapter?.setList.
        if(firstLoad) {
            initRecycler()
            presenter.getLoveLetterList()
        }
    }

    override fun <T, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        when(requestCode) {
            // love letter list
            RequestCode.CODE_LOVE_LETTER_LIST -> {
                val letter = data as LoveLetterListBean
                // An empty list leaves loveLettersBean null, so changeInput returns at once, but
                // the playing-method URL below is still stored.
                if(letter.loveLetters.size > 0) {
                    val letterBean = letter.loveLetters[0]
                    loveLettersBean = letterBean
                    letterBean?.isDefault = true
                    adapter?.setList(letter.loveLetters)
                }
                // Kept in a static on the activity; LoveLetterThreeFragment reads it when it
                // loads.
                LoveLetterActivity.loveLetterThreeUrl = letter.loveLetterPlayingMethodUrl
                changeInput()
            }
            // love letter sent
            RequestCode.CODE_LOVE_LETTER_SEND -> {
                // The send request is only issued from onClick after a null check on
                // loveLettersBean, and content was set on the bean just before the request, so the
                // event carries the sent text.
                val event = ChatMessageEvent(ChatMessageEvent.EVENT_TYPE_SEND_LOVE_LETTER_SUCCESS, loveLettersBean!!)
                EventBus.getDefault().post(event)
                mContext.finish()
            }
            // random template
            RequestCode.CODE_LOVE_LETTER_RANDOM -> {
                val randomTemplateBean = data as RandomTemplateBean
                // Replacing the text fires the watcher from initView, which refreshes the counter.
                mViewBinding.edInput.setText(randomTemplateBean.template)
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        when(requestCode) {
            RequestCode.CODE_LOVE_LETTER_LIST -> {
                // Without a template list there is nothing to show, so the host activity is
                // closed.
                mContext.finish()
            }
            RequestCode.CODE_LOVE_LETTER_SEND -> {
                // Only the balance code gets handling, which sets the recharge source and opens
                // the recharge dialog. Other send failure codes are ignored here.
                when(code) {
                    "F_BALANCE" -> {
                        LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_SEND_LOVE_LETTER)
                        LoveApplication.getInstance().showRechargeDialog(true)
                    }
                }
            }
        }
    }

    override fun initClickViews(): Array<View> = arrayOf(mViewBinding.ivSend, mViewBinding.llChange)

    override fun initView(view: View) {
        super.initView(view)

        val bundle = arguments
        if (bundle == null) {
            mContext.finish()
            return
        }

        addOnClickListener(this)
        userId = bundle.get("USER_ID") as Long

        mViewBinding.edInput.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                // The send button is scaled to 0.9 while there is text and back to 1 when the
                // field is empty.
                if(s.isNotEmpty()) ViewUtils.viewScaleChange(mViewBinding.ivSend, 0.9f, 1000)
                else ViewUtils.viewScaleChange(mViewBinding.ivSend, 1f, 1000)

                val loveLetterBean = loveLettersBean
                if(loveLetterBean != null) {
                    val format = "%s/${loveLetterBean.maxWordCount}"
                    // The count is capped at the limit. For example, with maxWordCount 50 and 12
                    // characters the label reads "12/50", and with 60 characters it reads "50/50".
                    val limit = minOf(loveLetterBean.maxWordCount, mViewBinding.edInput.length())
                    mViewBinding.tvLimit.text = String.format(format, limit)
                }

            }
        })
    }

    fun initRecycler() {

        adapter = LoveLetterOneAdapter().also {  adapter ->
            this.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.forEach {
                    it.isDefault = false
                }
                loveLettersBean = adapter.data[position]
                loveLettersBean?.isDefault = true
                adapter.notifyDataSetChanged()
                changeInput()
            }

            mViewBinding.recycler.adapter = adapter
        }

    }


    private fun changeInput() {

        // Returns from changeInput when no template is selected.
        with(loveLettersBean ?: return) {
            // This replaces any filters already on the field with the current template's length
            // limit.
            mViewBinding.edInput.filters = arrayOf(InputFilter.LengthFilter(maxWordCount))

            val editable = mViewBinding.edInput.text
            // An empty or blank field is filled with the template's own text.
            if(editable.isNullOrBlank()) mViewBinding.edInput.setText(template)
            // Text at or over the limit is cut to its first maxWordCount characters. For example,
            // with a limit of 20 and 30 characters, characters 20 to 29 are deleted. This trims
            // text carried over from a template with a larger limit.
            if(editable != null && editable.length >= maxWordCount) {
                editable.delete(maxWordCount, editable.length)
                mViewBinding.edInput.setText(editable)
            }

            val format = "%s/$maxWordCount"
            val limit = minOf(maxWordCount, mViewBinding.edInput.length())
            mViewBinding.tvLimit.text = String.format(format, limit)

            GlideUtils.loadRoundImage(
                mViewBinding.ivInputBg,
                textBoxUrl,
                GlideUtils.optionNoPlaceholder
            )

            // Color.parseColor throws IllegalArgumentException if textBoxColor is not a recognised
            // colour string.
            mViewBinding.tvChange.setTextColor(Color.parseColor(textBoxColor))
            mViewBinding.ivChange.imageTintList = ColorStateList.valueOf(Color.parseColor(textBoxColor))

        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ivSend -> {
                val loveLetterBean = loveLettersBean
                if (loveLetterBean != null) {

                    val post = mViewBinding.edInput.text.toString()
                    // Blank or whitespace-only input is refused with a toast that names the
                    // template's limit, and no request is made.
                    if(StringUtils.isBlank(post)) {
                        ToastUtils.show("请输入「${loveLetterBean.maxWordCount}」字以内告白内容")
                        return
                    }
                    // The text is stored on the bean before sending so the success event posted
                    // later carries it.
                    loveLetterBean.content = post
                    presenter.sendLoveLetter(loveLetterBean.code, loveLetterBean.content, userId)
                }
            }
            R.id.llChange -> {
                val letterBean = loveLettersBean ?: return
                // Asks for a random template for the selected code. The reply replaces the field
                // text in the CODE_LOVE_LETTER_RANDOM branch.
                presenter.getRandomTemplate(letterBean.code)
            }
        }
    }

    override fun onDestroyView() {
        ViewUtils.cancel()
        super.onDestroyView()
    }

    /**
     * This fragment handles results only in the requestCode-based callbacks above. These overloads
     * are left empty.
     */
    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }
}
