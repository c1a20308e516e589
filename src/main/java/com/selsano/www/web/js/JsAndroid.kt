/*
 * Bridges page scripts in a WebView to the app: scripts read user, app and screen values and send
 * messages or close requests. WebView calls these methods on a background thread, so any work that
 * touches the UI goes through launchMain onto the main dispatcher of the given scope. After
 * release(), the listener is dropped and no further blocks start or run.
 */
package com.selsano.www.web.js

import android.util.Log
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.fenlenia.comm.manager.AppChannelManager
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class JsAndroid @JvmOverloads constructor(private val mCoroutineScope: CoroutineScope, private var mListener: MyOperationListener? = null) {

    /**
     * Volatile because release() writes it while the bridge thread and the main thread read it.
     */
    @Volatile
    private var isReleased = false

    companion object {
        const val JS_NAME = "JsAndroid"
        private const val TAG = "JsAndroid"
        private const val UNBALANCE = "unbalance"
        private const val TIPS = "tips"
        private const val CHARGE = "chargeClose()"
    }

    interface MyOperationListener {
        fun closeView()
        fun finishAct()
    }

    /**
     * A no-op base, so a caller overrides only the callbacks it needs.
     */
    open class MyOperationListenerImpl : MyOperationListener {
        override fun closeView() {}
        override fun finishAct() {}
    }

    @JavascriptInterface
    fun postMessage(msg: String?) {
        // A null message or JSON that fails to parse ends the call without doing anything.
        val response = (try { Gson().fromJson(msg, JsResponse::class.java) } catch (e: Exception) { null }) ?: return
        // Types not listed are ignored; CHARGE matches the literal text "chargeClose()".
        when (response.type) {
            UNBALANCE -> launchMain { handleUnbalance() }
            TIPS -> launchMain { ToastUtils.show(response.content) }
            CHARGE -> launchMain { handleCharge(response) }
        }
    }

    private fun handleUnbalance() {
    }

    private fun handleCharge(response: JsResponse) {
    }

    @JavascriptInterface
    fun onEvent(eventJson: String?) {
        val jsEvent = try { Gson().fromJson(eventJson, JsEvent::class.java) } catch (e: Exception) { null }
    }

    @JavascriptInterface
    fun getUid(): String {
        // Numbers reach the script as strings; e.g. a uid of 42 becomes "42".
        return AppUserManager.getInstance().myUid.toString()
    }

    @JavascriptInterface
    fun getToken(): String {
        return AppUserManager.getInstance().token
    }

    @JavascriptInterface
    fun getVersion(): String{
        return AppUserManager.getInstance().versionCode.toString()
    }

    @JavascriptInterface
    fun getChannel() :String{
        return AppChannelManager.getInstance().appChannel
    }

    @JavascriptInterface
    fun getStatusBarHeight() :Int{
        return AppManager.getInstance().statusBarHeight
    }

    @JavascriptInterface
    fun getNavigationBarHeight() :Int{
        return AppManager.getInstance().navigationBarHeight
    }

    @JavascriptInterface
    fun getTid() :String{
        return AppUserManager.getInstance().tid.toString()
    }

    @JavascriptInterface
    fun finishAct() {
        if (LogUtils2.mEnabled && "finishAct".isNotBlank()) {
            Log.d(TAG, "finishAct")
        }
        // Runs on the main thread; after release the listener is null and nothing happens.
        launchMain {
            mListener?.finishAct()
        }
    }

    @JavascriptInterface
    fun closeView() {
        launchMain {
            mListener?.closeView()
        }
    }

    /**
     * The flag is set before the listener is cleared, and queued blocks check it again before
     * running.
     */
    fun release() {
        isReleased = true
        mListener = null
    }


    private fun launchMain(block: () -> Unit) {
        // Checked twice: here to skip launching after release, and inside to cover a release
        // between launch and run. Main.immediate runs the block at once when already on the main
        // thread.
        if (isReleased) return
        mCoroutineScope.launch(Dispatchers.Main.immediate) {
            if (!isReleased) block()
        }
    }
}
