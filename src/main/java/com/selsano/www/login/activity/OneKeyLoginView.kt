/*
 * Drives a one-key login flow on top of the ShanYan SDK's OneKeyLoginManager and reports each
 * stage to a OneKeyLoginListener. getPhoneInfo starts number pre-fetch. Its callback forwards the
 * result and then, whatever the code, builds the authorization page: a custom bottom bar for other
 * login options, the full UI config and an action listener, before opening it. The open callback
 * either shows an agreement bubble or closes the page, and a second callback reports login-button
 * and back presses. The bubble view and its auto-hide Runnable are shared state, so destroy should
 * be called to drop a pending hide.
 */
package com.selsano.www.login.activity

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.selsano.www.R
import com.selsano.www.web.UrlConfig
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import org.json.JSONObject

class OneKeyLoginView(private val mContext: Context, private val mOneKeyLoginListener: OneKeyLoginListener) {

    /**
     * Set from the inflated bar on every addOneLoginView call; null before the first call, which
     * turns the bubble methods into no-ops.
     */
    private var loginBubble: AppCompatImageView? = null
    /**
     * Always returns Unit at once; the pre-fetch result arrives later in the callback, which is
     * also what builds and opens the authorization page.
     */
    fun getPhoneInfo(): Unit? {
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            LogUtils.debug(TAG, "预取号：code：$code，result：$result")
            // The listener hears the pre-fetch code first, then the page is built and opened even
            // when pre-fetch reported a failure code.
            mOneKeyLoginListener.getPhoneInfo(code, result)

            addOneLoginView()
        }
        return Unit
    }

    fun addOneLoginView() {
        LogUtils.debug(TAG, "addView")

        //自己创建View
        val iconDrawable = ContextCompat.getDrawable(mContext, com.fenlenia.comm.R.mipmap.ic_launcher)
        val loginBtnDrawable = ContextCompat.getDrawable(mContext, com.fenlenia.comm.R.drawable.btn_confirm_comm)
        val checkedImgDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_select_14)
        val uncheckedImgDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_unselect_14)
        val backImgDrawable = ContextCompat.getDrawable(mContext, com.fenlenia.comm.R.drawable.btn_back_black)
        // Inflated with no parent, so the layout root's params are dropped; the RelativeLayout
        // params below pin the bar to the bottom at full width instead.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.tong_other, null)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        inflate.layoutParams = layoutParams
        val login_other_phone = inflate.findViewById<AppCompatTextView>(R.id.login_other_phone)
        val login_wechat = inflate.findViewById<AppCompatImageView>(R.id.login_wechat)
        loginBubble = inflate.findViewById(R.id.login_bubble)
        // Both options share mOnClickListener, which maps them to onLoginOther(1) and
        // onLoginOther(2).
        login_other_phone.setOnClickListener(mOnClickListener)
        login_wechat.setOnClickListener(mOnClickListener)

        // Both agreement pages get the same channel query appended to their base URL.
        val serviceProtocolUrl = UrlConfig.HTML_SERVICE_PROTOCOL + "?channel=yl"
        val privacyUrl = UrlConfig.HTML_PRIVATE_PROTOCOL + "?channel=yl"

        //更详细的授权页设置
        val builder = ShanYanUIConfig.Builder()
                .setAuthNavHidden(true)
                .setActivityTranslateAnim("tong_fade_enter", "tong_fade_exit")
                .setTextSizeIsdp(true)
                .setLoadingView(RelativeLayout(mContext))
                .setLogoHidden(false)
                .setLogoImgPath(iconDrawable)
                .setLogoWidth(100)//设置应用logo宽度
                .setLogoHeight(100)//设置应用logo高度
                .setLogoOffsetY(140)
                .setSloganHidden(false)
                .setSloganTextColor(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_FFC6BED1))
                .setSloganTextSize(12)
                .setSloganOffsetBottomY(349)
                .setSloganTextBold(false)
                .setNumberColor(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_FF3C3447))//设置手机号码字体颜色
                .setNumberSize(38)//设置手机号码字体大小
                .setNumFieldWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()))
                .setNumFieldHeight(45)
                .setNumberBold(true)
                .setNumFieldOffsetBottomY(298)
                .setLogBtnText(mContext.getString(R.string.login_one_key))
                .setLogBtnTextColor(ContextCompat.getColor(mContext, R.color.white))
                .setLogBtnTextSize(18)
                .setLogBtnTextBold(true)
                .setLogBtnWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth()) - 56)
                .setLogBtnHeight(56)
                .setLogBtnImgPath(loginBtnDrawable)
                .setLogBtnOffsetBottomY(234)
                .setAppPrivacyOne("服务协议", serviceProtocolUrl)
                .setAppPrivacyTwo("隐私政策", privacyUrl)
                .setPrivacySmhHidden(false)
                .setPrivacyText("登录/注册即同意", "和", "和", "", "并授权本平台获取手机号码")
                .setPrivacyTextSize(11)
                .setPrivacyOffsetX(28)
                .setPrivacyOffsetBottomY(16)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.color_FF20A0FF), ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_FF20A0FF))
                .setOperatorPrivacyAtLast(true)
                .setPrivacyOffsetGravityLeft(false)
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                .setUncheckedImgPath(uncheckedImgDrawable)
                .setCheckedImgPath(checkedImgDrawable)
                .setCheckBoxWH(14, 14)
                .setPrivacyGravityHorizontalCenter(true)
                .setcheckBoxOffsetXY(0, 6)
                .setCheckBoxMargin(5, 5, 1, 5)
                .setPrivacyNavTextBold(true)
                .setPrivacyNavTextColor(ContextCompat.getColor(mContext, R.color.color_FF1D152D))
                .setPrivacyNavTextSize(17)
                .setPrivacyNavReturnImgPath(backImgDrawable)
                .setPrivacyNavReturnBtnWidth(24)
                .setPrivacyNavReturnBtnHeight(24)
                .setPrivacyNavReturnBtnOffsetX(16)
                .addCustomView(inflate, false, false, null)
                .setPrivacyCustomToast(initToast())
                .build()
        // Every page action is logged and forwarded to the listener, and only type 2 with code 1
        // also hides the bubble; for example a type 2, code 1 event hides it and then reaches
        // onActionListener, while type 2, code 0 only reaches the listener.
        OneKeyLoginManager.getInstance().setActionListener { type, code, message ->
            LogUtils.debug(TAG, "授权页点击事件监听：type：$type，code：$code，message：$message")
            if (type == 2 && code == 1) {
                hideAgreementBubble()
            }
            mOneKeyLoginListener.onActionListener(type, code, message)
        }
        // The theme config is applied before the page is opened in the next step; the second
        // argument is left null.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(builder, null)
        openLoginAuthActivity()
    }

    private fun openLoginAuthActivity() {
        // The first callback reports whether the authorization page opened, and the second reports
        // login-button and back-key presses on it; both pass code and result to the listener
        // unchanged.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
            LogUtils.debug(TAG, "授权页是否拉起成功监听：code：$code，result：$result")
            // Only a result shaped like a JSON object is parsed, and any parse error is swallowed,
            // so the debug toast never stops the status handling below.
            if (!result.isNullOrBlank() && result.startsWith("{") && result.endsWith("}")) {
                try {
                    val jsonObject = JSONObject(result)
                    val message = jsonObject.optString("message")
                    ToastUtils.debugShow("一键登录：$message")
                } catch (ignored: Exception) {
                }
            }
            // Code 1000 shows the agreement bubble on the opened page; any other code closes the
            // authorization activity before the listener is told the status.
            if (code == 1000) {
                showAgreementBubble()
            } else {
                OneKeyLoginManager.getInstance().finishAuthActivity()
            }
            mOneKeyLoginListener.getOpenLoginAuthStatus(code, result)
        }) { code, result ->
            LogUtils.debug(TAG, "点击授权页登录按钮及返回键监听：code：$code，result：$result")
            mOneKeyLoginListener.getOneKeyLoginStatus(code, result)
        }
    }

    /**
     * Builds a short, centered toast from dialog_toast whose message view is android.R.id.message;
     * it is handed to the SDK through setPrivacyCustomToast.
     */
    private fun initToast(): Toast {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_toast, null)
        val messageView = view.findViewById<AppCompatTextView>(android.R.id.message)
        messageView.setText(R.string.login_agree_toast)
        val toast = Toast(mContext)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        // 设置toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    //设置注册点击监听
    private val mOnClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            // Clicks from any other id fall through the when and are ignored.
            R.id.login_other_phone -> mOneKeyLoginListener.onLoginOther(1)
            R.id.login_wechat -> mOneKeyLoginListener.onLoginOther(2)
        }
    }

    /**
     * Clears any pending hide first, so repeated calls restart the 3000 ms timer instead of an
     * older post hiding the bubble early; a call at 0 ms and another at 2000 ms hide it at 5000
     * ms.
     */
    fun showAgreementBubble() {
        removeBubbleCallbacks()
        loginBubble?.visibility = View.VISIBLE
        loginBubble?.postDelayed(mRunnable, 3000L)
    }

    private fun hideAgreementBubble() {
        // INVISIBLE keeps the bubble's space in the layout, so the surrounding bar does not shift
        // when it hides.
        loginBubble?.visibility = View.INVISIBLE
    }

    private fun removeBubbleCallbacks() {
        // This works because mRunnable is one shared instance; removeCallbacks matches the
        // Runnable that was posted, so a fresh lambda here would not cancel it.
        loginBubble?.removeCallbacks(mRunnable)
    }

    private val mRunnable = Runnable { hideAgreementBubble() }

    /**
     * Call when the host goes away, to drop a hide still pending on the bubble view.
     */
    fun destroy() {
        removeBubbleCallbacks()
    }

    /**
     * Each callback matches one stage: pre-fetch, page open, login button or back press, page
     * actions, plus the custom bar's alternative options.
     */
    interface OneKeyLoginListener {
        fun getPhoneInfo(code: Int, result: String)
        fun getOpenLoginAuthStatus(code: Int, result: String)
        fun getOneKeyLoginStatus(code: Int, result: String)
        fun onActionListener(type: Int, code: Int, result: String)

        /**
         * @param type 1：其他登录方式  2：微信登录
         */
        fun onLoginOther(type: Int)
    }

    companion object {
        const val TAG = "OneKeyLogin"
    }
}
