/*
 * Sets up edge-to-edge drawing for a window. Content is laid out under the system bars, and the
 * bar icon appearance and colours are set. Contrast scrims and cutout mode are configured on newer
 * versions, and an insets listener pads the decor view. insetsType names the bars that content may
 * draw under. A null window or an unsupported type returns early with a debug log.
 */
package com.fenlenia.comm.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import kotlin.jvm.JvmStatic

object WindowInsetsControllerUtils {

    private const val TAG = "WindowInsetsUtils"

    /**
     * @param window                            Window
     * @param insetsType                        视图类型,{@link WindowInsetsCompat.Type#systemBars()}为系统栏，{@link WindowInsetsCompat.Type#statusBars()}状态栏，{@link WindowInsetsCompat.Type#navigationBars()}为导航栏
     * @param statusBarBlack                    是否是黑色状态栏（背景色是黑色的可以不加，背景色是白色或者别的深色要加）
     * @param navigationBarBlack                是否是黑色导航栏
     * @param statusBarContrastEnforced         状态栏对比度 默认是Android Q 默认的那种屏幕上方有层灰色背景，
     * @param navigationBarContrastEnforced     导航栏对比度 默认是Android Q 默认的那种灰色背景
     * @param color                             状态栏和导航栏的颜色
     */
    @JvmStatic
    fun enable(
        window: Window?,
        insetsType: Int = WindowInsetsCompat.Type.systemBars(),
        statusBarBlack: Boolean = true,
        navigationBarBlack: Boolean = true,
        statusBarContrastEnforced: Boolean = false,
        navigationBarContrastEnforced: Boolean = false,
        color: Int = Color.TRANSPARENT,
    ) {
        if (window == null) {
            LogUtils.debug(TAG, "window is null")
            return
        }

        // Combined masks, such as statusBars() or navigationBars(), fail this check and return
        // before the window is changed.
        if (insetsType != WindowInsetsCompat.Type.systemBars()
            && insetsType != WindowInsetsCompat.Type.statusBars()
            && insetsType != WindowInsetsCompat.Type.navigationBars()
        ) {
            LogUtils.debug(TAG, "insetsType not is systemBars or statusBars or navigationBars")
            return
        }

        // Lets content draw behind both bars; the listener below restores padding only where
        // insetsType requires it.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Setting isAppearanceLight…Bars to true draws dark bar icons, so the Black flags pick
        // dark icons for light backgrounds.
        val insetsControllerCompat = WindowCompat.getInsetsController(window, window.decorView)
        //是否是黑色状态栏
        insetsControllerCompat?.isAppearanceLightStatusBars = statusBarBlack
        //是否是黑色导航栏
        insetsControllerCompat?.isAppearanceLightNavigationBars = navigationBarBlack
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view: View, insets: WindowInsetsCompat ->
            val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            LogUtils.debug(
                TAG,
                "Insets: ${insetsCompat.left}，${insetsCompat.top}，${insetsCompat.right}，${insetsCompat.bottom}"
            )
            if (insetsType == WindowInsetsCompat.Type.systemBars()) {
                LogUtils.debug(TAG, "systemBars")
                view.setPadding(0, 0, 0, 0)
            } else if (insetsType == WindowInsetsCompat.Type.statusBars()) {
                LogUtils.debug(TAG, "statusBars")
                view.setPadding(0, 0, 0, insetsCompat.bottom)
            } else if (insetsType == WindowInsetsCompat.Type.navigationBars()) {
                LogUtils.debug(TAG, "navigationBars")
                view.setPadding(0, insetsCompat.top, 0, 0)
            } else {
                view.setPadding(
                    insetsCompat.left,
                    insetsCompat.top,
                    insetsCompat.right,
                    insetsCompat.bottom
                )
            }
            // Returns insets unconsumed so child views still receive them.
            insets
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android Q默认是灰色状态导航栏，此步关闭
            window.isStatusBarContrastEnforced = statusBarContrastEnforced
            window.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }

        // Transparent by default so the content beneath shows through both bars; the divider
        // colour can be set only from P.
        window.statusBarColor = color
        window.navigationBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = color
        }

        val lp: WindowManager.LayoutParams = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // ALWAYS, from R, lets content extend into cutouts on every edge; SHORT_EDGES, on P
            // and Q, covers only the short edges; earlier versions keep the default.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Reassigning attributes applies the changed cutout mode to the window.
        window.attributes = lp
    }
}
