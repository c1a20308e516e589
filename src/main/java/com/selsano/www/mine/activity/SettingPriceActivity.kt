/*
 * Loads the user's chat, voice and video prices through SettingViewModel, turns the response into
 * three rows for SettingPriceAdapter, and lets the user pick a new price for a row from a
 * CommPickerDialog. initView creates the view model, sets up the list and requests the prices; the
 * success callback fills the adapter via getData and shows the description via setPriceDesc.
 * Confirming the picker turns the chosen index into a price with getChatPrice, getAudioPrice or
 * getVideoPrice, which read rows 0, 1 and 2, and setPriceInfo sends it and updates that row in
 * place. The latest picker is kept in mCommPickerDialog because the save callback reads its
 * selection again.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivitySettingPriceBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.mine.adapter.SettingPriceAdapter
import com.selsano.www.mine.bean.PriceBean
import com.selsano.www.mine.bean.SettingPriceBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.dialog.CommPickerDialog
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.disableItemAnimator
import com.fenlenia.comm.utils.gone
import com.fenlenia.comm.utils.startActivityKtx
import com.fenlenia.comm.utils.visible
import org.apache.commons.lang3.StringUtils
import java.util.ArrayList

/**
 * The IBaseView callbacks at the end have empty bodies, so results reach this screen only through
 * the ResultCallBack objects passed to the view model.
 */
class SettingPriceActivity : BaseAppCompatActivity<ActivitySettingPriceBinding, IBaseView?, UserPresenter?>(), IBaseView {

    private lateinit var mSettingViewModel: SettingViewModel

    private var mAdapter: SettingPriceAdapter? = null

    /**
     * Holds the most recently opened picker; both the confirm handler and the success callback of
     * setPriceInfo read its currentItem, so opening a new picker replaces the selection that a
     * later save will record.
     */
    internal var mCommPickerDialog: CommPickerDialog? = null

    companion object {

        /**
         * Takes the auth flag from the AppUserManager singleton.
         */
        fun openActivity(activity: Activity) {
            openActivity(activity, AppUserManager.getInstance().isAuth)
        }

        /**
         * When auth is false the screen is not opened; a prompt dialog is shown instead, and its
         * confirm button starts AuthActivity.
         */
        fun openActivity(activity: Activity, auth: Boolean) {
            if (auth) {
                activity.startActivityKtx(SettingPriceActivity::class.java)
            } else {
                showCommVDialog(activity)
            }
        }

        private fun showCommVDialog(activity: Activity) {
            CommVerticalDialog(activity).apply {
                show()
                setTitleText("温馨提示")
                setContentText("为保障平台交友真实性，请先完成真人认证与实名认证，才能进行收费设置")
                setConfirmText("去认证")
                setOnDialogListener(object : OnDialogListener() {
                    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                        activity.startActivityKtx(AuthActivity::class.java)
                        return super.onConfirm(dialog, *strings)
                    }
                })
            }
        }
    }


    /**
     * Inflates with attachToParent true into the title layout's root, so this screen's content
     * sits inside the base class's title layout.
     */
    override fun getViewBinding(): ActivitySettingPriceBinding =
            ActivitySettingPriceBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun initView() {
        super.initView()

        setTitleName("收费设置")

        // The view model must be assigned before getPriceInfo runs, because the field is lateinit.
        mSettingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        initRecyclerView()
        getPriceInfo()
    }

    private fun initRecyclerView() {
        mViewBinding?.listRecycler?.disableItemAnimator()
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = SettingPriceAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        // Rows of type SYSTEM_MATCH do not open a picker; for any other row the adapter index i is
        // passed on as the position that later selects which row to update.
        mAdapter?.setOnItemClickListener { _, _, i ->
            mAdapter?.data?.get(i)?.run {
                if ("SYSTEM_MATCH" != type) {
                    showPickerDialog(mAdapter!!.data[i], i)
                }
            }
        }
        // No action runs for any row here; the SYSTEM_MATCH branch has an empty body.
        mAdapter?.setOnItemChildClickListener { _, _, i ->
            mAdapter?.data?.get(i)?.run {
                if ("SYSTEM_MATCH" == type) {
                    //系统推荐
                }
            }
        }
    }

    private fun getPriceInfo() {
        // The loading dialog is shown when the request starts and hidden in onComplete, which
        // receives a success flag; onSuccess acts only when both the request code and the data
        // type match.
        mSettingViewModel.getPriceInfo(this, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K?) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (requestCode == RequestCode.CODE_GET_PRICE_INFO && data is PriceBean) {
                    // A systemMateVideo value of exactly 1 turns the NoticeManager flag on; any
                    // other value turns it off.
                    NoticeManager.getInstance().isNoticeRecommend2 = data.systemMateVideo == 1
                    mAdapter?.setList(getData(data))
                    setPriceDesc(data)
                }
            }
        })
    }

    /**
     * Always builds three rows in the fixed order chat, voice, video, and the price getters depend
     * on those indices 0, 1 and 2. A price of zero or below gets the free label; for example, a
     * chatPrice of 20 gives "20金币/条", while voice and video use the per-minute suffix.
     */
    private fun getData(data: PriceBean): List<SettingPriceBean> {
        val datas: MutableList<SettingPriceBean> = ArrayList()

        val chatPrice = SettingPriceBean()
        val voicePrice = SettingPriceBean()
        val videoPrice = SettingPriceBean()

        chatPrice.type = "CHAT"
        chatPrice.icon = R.mipmap.set_icon_chat_default
        chatPrice.name = "聊天价格设置"
        chatPrice.price = data.chatPrice
        chatPrice.priceText = if (data.chatPrice <= 0) "免费" else data.chatPrice.toString() + "金币/条"
        // desc and list are parallel arrays of the option labels and prices, and curPosition
        // becomes the last index whose price equals the current one; for option prices [0, 10, 20]
        // and a chatPrice of 20 it is 2. When the option list is null, pickerList stays unset and
        // showPickerDialog returns without opening.
        if (data.chatPriceList != null) {
            val desc = arrayOfNulls<String>(data.chatPriceList!!.size)
            val list = arrayOfNulls<Int>(data.chatPriceList!!.size)
            var currentPosition = 0
            for (i in desc.indices) {
                desc[i] = data.chatPriceList!![i].desc
                list[i] = data.chatPriceList!![i].price
                if (data.chatPrice == data.chatPriceList!![i].price) {
                    currentPosition = i
                }
            }
            chatPrice.curPosition = currentPosition
            chatPrice.pickerList = desc
            chatPrice.priceList = list
        }
        voicePrice.type = "VOICE"
        voicePrice.icon = R.mipmap.set_icon_voice_default
        voicePrice.name = "语音价格设置"
        voicePrice.price = data.voicePrice
        voicePrice.priceText = if (data.voicePrice <= 0) "免费" else data.voicePrice.toString() + "金币/分钟"
        if (data.voicePriceList != null) {
            val desc = arrayOfNulls<String>(data.voicePriceList!!.size)
            val list = arrayOfNulls<Int>(data.voicePriceList!!.size)
            var currentPosition = 0
            for (i in desc.indices) {
                desc[i] = data.voicePriceList!![i].desc
                // Here the match check comes before list[i] is filled, which makes no difference
                // because the loop never reads list.
                if (data.voicePrice == data.voicePriceList!![i].price) {
                    currentPosition = i
                }
                list[i] = data.voicePriceList!![i].price
            }
            voicePrice.curPosition = currentPosition
            voicePrice.pickerList = desc
            voicePrice.priceList = list
        }
        videoPrice.type = "VIDEO"
        videoPrice.icon = R.mipmap.set_icon_video_default
        videoPrice.name = "视频价格设置"
        videoPrice.price = data.videoPrice
        videoPrice.priceText = if (data.videoPrice <= 0) "免费" else data.videoPrice.toString() + "金币/分钟"
        if (data.videoPriceList != null) {
            val desc = arrayOfNulls<String>(data.videoPriceList!!.size)
            val list = arrayOfNulls<Int>(data.videoPriceList!!.size)
            // As with chat and voice, this starting index is 0 when no option matches the current
            // video price.
            var currentPosition = 0
            for (i in desc.indices) {
                desc[i] = data.videoPriceList!![i].desc
                list[i] = data.videoPriceList!![i].price
                if (data.videoPrice == data.videoPriceList!![i].price) {
                    currentPosition = i
                }
            }
            videoPrice.curPosition = currentPosition
            videoPrice.pickerList = desc
            videoPrice.priceList = list
        }

        datas.add(chatPrice)
        datas.add(voicePrice)
        datas.add(videoPrice)

        return datas
    }

    /**
     * Returns without showing a dialog when the row has no options, so rows built without a price
     * list cannot be edited.
     */
    private fun showPickerDialog(data: SettingPriceBean?, position: Int) {

        if (data == null || data.pickerList == null || data.pickerList.isNullOrEmpty()) {
            return
        }

        mCommPickerDialog = CommPickerDialog(this)
        mCommPickerDialog?.show()
        mCommPickerDialog?.setPickerData(data.pickerList, data.curPosition)
        mCommPickerDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                // The first string only gates the action; the price sent is looked up from the
                // picker's currentItem index, and a type outside the three branches sends nothing.
                if (strings.isNotEmpty() && !strings[0].isNullOrBlank()) {
                    when (data.type) {
                        "CHAT" ->
                            setPriceInfo(position, getChatPrice(mCommPickerDialog?.currentItem!!), "CHAT")
                        "VIDEO" ->
                            setPriceInfo(position, getVideoPrice(mCommPickerDialog?.currentItem!!), "VIDEO")
                        "VOICE" ->
                            setPriceInfo(position, getAudioPrice(mCommPickerDialog?.currentItem!!), "VOICE")
                    }
                }
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * A negative price is rejected with a toast before any request. position travels with the
     * request and comes back as pos in onSuccess, where it picks the adapter row to patch.
     */
    internal fun setPriceInfo(position: Int, price: Int, type: String) {

        if (price < 0) {
            ToastUtils.show("设置失败")
            return
        }

        mSettingViewModel.setPriceInfo(this, price, type, position, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }

            override fun <T, K> onSuccess(requestCode: Int, requestType: Int, pos: Int, code: String, message: String, data: T, errData: K?) {
                super.onSuccess(requestCode, requestType, pos, code, message, data, errData)
                if (requestCode == RequestCode.CODE_SET_PRICE_INFO) {
                    when (type) {
                        "CHAT" -> ToastUtils.show("聊天价格设置成功")
                        "VIDEO" -> ToastUtils.show("视频价格设置成功")
                        "VOICE" -> ToastUtils.show("语音价格设置成功")
                    }
                    if (mAdapter == null) {
                        return
                    }
                    // A price of zero resets the row to the free label with curPosition 0.
                    // Otherwise the row keeps the new price, for example VOICE at 30 becomes
                    // "30金币/分钟", and curPosition is copied from the picker's current selection.
                    if (price <= 0) {
                        mAdapter?.data?.get(pos)?.price = 0
                        mAdapter?.data?.get(pos)?.priceText = "免费"
                        mAdapter?.data?.get(pos)?.curPosition = 0
                    } else {
                        mAdapter?.data?.get(pos)?.price = price
                        val priceDesc = if ("CHAT" == type) "金币/条" else "金币/分钟"
                        mAdapter?.data?.get(pos)?.priceText = price.toString() + priceDesc
                        mAdapter?.data?.get(pos)?.curPosition = mCommPickerDialog?.currentItem!!
                    }
                    // Passing the NOTIFY_COIN_COUNT payload lets the adapter rebind just that part
                    // of the row instead of the whole item.
                    mAdapter?.notifyItemChanged(pos, SettingPriceAdapter.NOTIFY_COIN_COUNT)
                }
            }
        })
    }

    /**
     * A negative index yields 0, which setPriceInfo treats as a free price; otherwise it returns
     * the chat row's option price, e.g. index 1 of [0, 10, 20] gives 10.
     */
    internal fun getChatPrice(position: Int): Int {
        var price = 0
        if (position >= 0) {
            price = mAdapter?.data?.get(0)?.priceList!![position]
        }

        return price
    }

    /**
     * Same lookup as getChatPrice but reads the voice row at index 1.
     */
    internal fun getAudioPrice(position: Int): Int {
        if (position < 0) {
            return 0
        }
        return mAdapter?.data?.get(1)?.priceList!![position]
    }

    /**
     * Same lookup as getChatPrice but reads the video row at index 2.
     */
    internal fun getVideoPrice(position: Int): Int {
        if (position < 0) {
            return 0
        }
        return mAdapter?.data?.get(2)?.priceList!![position]
    }

    /**
     * Hides the scrolling area when the description is blank. Otherwise it renders the text with
     * clickable spans, drawn in a fixed color without underline, and a tap on a span with a
     * non-blank url goes to PageRouter.jump.
     */
    private fun setPriceDesc(data: PriceBean) {
        if (data.desc.isNullOrBlank()) {
            mViewBinding?.scrollPriceDesc?.gone()
        } else {
            mViewBinding?.scrollPriceDesc?.visible()
            ClickSpanUtils.setClickableSpan(mViewBinding?.tvPriceDesc, data.desc, object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@SettingPriceActivity, url, 0L)
                    }
                }
            })
        }
    }

    override fun hideLoading() {}

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {}

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {}

    override fun showLoading(loading: Boolean) {}

}
