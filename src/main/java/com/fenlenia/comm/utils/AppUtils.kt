/*
 * AppUtils is a single shared object of app and device helpers. It holds a debug flag that init
 * sets and caches package details and Build fields in private vars, each filled on the first call
 * that gets a non-blank or positive value. It also launches system screens, the installer, the
 * dialer, and the QQ and WeChat clients, and it finds process names. The remaining helpers check
 * the thread, the URL scheme, the navigation bar, CardView padding and random ranges. The
 * manufacturer checks all go through getManufacturer, and the QQ and WeChat launchers first call
 * checkAppInstalled.
 */
package com.fenlenia.comm.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.random.Random

/**
 * 功能描述: 应用工具类
 */
object AppUtils {
    /**
     * Stays false until init runs, so isDebug() returns false for any call made before init.
     */
    private var isDebug = false

    @JvmStatic
    fun init(context: Context) {
        // Reads the FLAG_DEBUGGABLE bit of the installed application's flags; if reading it
        // throws, the flag falls back to false.
        isDebug = try {
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * Returns only the value stored by init and never reads the flags again.
     */
    @JvmStatic
    fun isDebug() = isDebug

    /**
     * True for a click that comes within a second of the last one let through (AntiShake).
     */
    @JvmStatic
    fun isFastClick() = com.fenlenia.comm.utils.antishake.AntiShake.check("AppUtils.isFastClick")

    /**
     * Opens this app's own details page in the system settings.
     */
    @JvmStatic
    fun toSetting(context: Context) {
        val intent = Intent()
        // NEW_TASK is required because the activity is started from the application context, which
        // is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds a URI with the package scheme and this app's package name, the form the
        // details-settings action expects.
        val uri = Uri.fromParts("package", context.applicationContext.packageName, null)
        intent.data = uri
        context.applicationContext.startActivity(intent)
    }

    /**
     * 安装Apk
     */
    @JvmStatic
    fun installApk(context: Context, filePath: String) {
        // From API 24, passing a file URI to another app throws FileUriExposedException, so those
        // versions share the APK through a FileProvider content URI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installApk7(context, filePath)
        } else {
            installApk6(context, filePath)
        }
    }

    private fun installApk7(context: Context, filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a provider declared as the package name plus ".fileprovider".
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        val fileUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".fileprovider",
            File(filePath)
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Without this grant the installer cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * Below API 24 a raw file URI is still allowed, so no provider or grant is needed.
     */
    private fun installApk6(context: Context, filePath: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setDataAndType(Uri.fromFile(File(filePath)), "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    /**
     * A value of 0 means not yet known; a failed lookup also stores 0, so the next call queries
     * the package manager again.
     */
    private var mVersionCode: Long = 0

    /**
     * 获取当 vcode
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long {
        if (mVersionCode > 0) return mVersionCode

        mVersionCode = try {
            val packageManager = context.applicationContext.packageManager
            val packageName = context.applicationContext.packageName
            // API 33 added the PackageInfoFlags overload; older versions use the deprecated
            // int-flag overload.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                (packageManager.getPackageInfo(packageName, 0))
            }
            // PackageInfoCompat joins versionCode and versionCodeMajor into one long on every API
            // level.
            PackageInfoCompat.getLongVersionCode(packageInfo)
        } catch (e: Exception) {
            0L
        }

        return mVersionCode
    }

    /**
     * A blank value means not cached; a null versionName or a failure is stored as "", so it is
     * looked up again on the next call.
     */
    private var mVersionName: String = ""

    /**
     * 获取当前的版本号
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        if (mVersionName.isNotBlank()) return mVersionName

        mVersionName = try {
            val packageManager = context.applicationContext.packageManager
            val packageName = context.applicationContext.packageName
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                (packageManager.getPackageInfo(packageName, 0))
            }
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        return mVersionName
    }

    /**
     * Uses the same blank-means-not-cached rule as mVersionName.
     */
    private var mAppChannel = ""

    /**
     * 获取渠道名称
     */
    fun getChannel(context: Context): String {
        if (mAppChannel.isNotBlank()) return mAppChannel

        mAppChannel = try {
            val packageManager = context.applicationContext.packageManager
            val packageName = context.applicationContext.packageName
            val metaData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // GET_META_DATA is needed, otherwise metaData is not filled in.
                packageManager.getApplicationInfo(
                    packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }.metaData
            // metaData is null when the manifest has no meta-data. getString returns null when the
            // key is absent or its value isn't a string, and both cases give "".
            metaData?.getString("UMENG_CHANNEL") ?: ""
        } catch (ignore: Exception) {
            ""
        }

        return mAppChannel
    }

    private var mAppModel = ""

    /**
     * 设备型号
     */
    @JvmStatic
    fun getModel(): String {
        // Build fields do not change while the process runs, so the cache only avoids reading them
        // again; a blank field is read again on each call.
        if (mAppModel.isNotBlank()) return mAppModel

        mAppModel = Build.MODEL

        return mAppModel
    }

    private var mAppBrand = ""

    /**
     * 设备品牌
     */
    @JvmStatic
    fun getBrand(): String {
        if (mAppBrand.isNotBlank()) return mAppBrand

        mAppBrand = Build.BRAND

        return mAppBrand
    }

    private var mAppManufacturer = ""

    /**
     * 设备制造商
     */
    @JvmStatic
    fun getManufacturer(): String {
        // Every device-maker check compares this value to its own string, ignoring case.
        if (mAppManufacturer.isNotBlank()) return mAppManufacturer

        mAppManufacturer = Build.MANUFACTURER

        return mAppManufacturer
    }

    private var mAppOSVersion = ""

    /**
     * 操作系统版本
     */
    @JvmStatic
    fun getOSVersion(): String {
        if (mAppOSVersion.isNotBlank()) return mAppOSVersion

        mAppOSVersion = Build.VERSION.RELEASE

        return mAppOSVersion
    }

    /**
     * 判断当前手机是华为手机
     */
    @JvmStatic
    val isHuaweiDevice: Boolean
        get() = "HUAWEI".equals(getManufacturer(), true)

    /**
     * 判断当前手机是荣耀手机
     */
    @JvmStatic
    val isHonorDevice: Boolean
        get() = "HONOR".equals(getManufacturer(), true)

    /**
     * 判断当前手机是小米手机
     */
    fun isXiaomiDevice() = "Xiaomi".equals(getManufacturer(), true)

    /**
     * 判断当前手机是OPPO手机
     */
    fun isOppoDevice() = "OPPO".equals(getManufacturer(), true)

    /**
     * 判断当前手机是OnePlus手机
     */
    fun isOnePlusDevice() = "OnePlus".equals(getManufacturer(), true)

    /**
     * 判断当前手机是realme手机
     */
    fun isRealmeDevice() = "realme".equals(getManufacturer(), true)

    /**
     * 判断当前手机是vivo手机
     */
    fun isVivoDevice() = "vivo".equals(getManufacturer(), true)

    /**
     * 检查APP是否已安装
     *
     * @return true 已安装
     */
    @JvmStatic
    fun checkAppInstalled(context: Context, pkgName: String?): Boolean {
        // Lists the installed packages and compares their names exactly; on API 30+ only packages
        // visible to this app under package-visibility rules can match.
        try {
            // A null or blank name returns false before the package manager is touched.
            if (pkgName.isNullOrBlank()) return false
            val packageManager = context.applicationContext.packageManager
            val pinfo: List<PackageInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstalledPackages(0)
            }
            if (pinfo.isEmpty()) {
                return false
            }
            for (i in pinfo.indices) {
                if (pkgName == pinfo[i].packageName) {
                    return true
                }
            }
        } catch (ignored: Exception) {
        }
        // Reached on no match, on an empty list, or when the lookup throws.
        return false
    }

    /**
     * 拨打电话
     */
    @JvmStatic
    fun startPhone(context: Context, phone: String) {
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * 打开腾讯QQ
     */
    @JvmStatic
    fun openQQ(context: Context) {
        // Every exception, including one from starting the launch intent, is swallowed, so a
        // failed launch shows nothing.
        try {
            if (!checkAppInstalled(context, "com.tencent.mobileqq")) {
                ToastUtils.show("您的设备未安装QQ客户端")
                return
            }
            context.startActivity(
                context.applicationContext.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * 打开微信
     */
    @JvmStatic
    fun openWechat(context: Context) {
        try {
            if (!checkAppInstalled(context, "com.tencent.mm")) {
                ToastUtils.show("您的设备未安装微信客户端")
                return
            }
            context.startActivity(
                context.applicationContext.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * 打开QQ客户端并开启临时会话
     */
    @JvmStatic
    fun startQQ(context: Context, qq: String) {
        // Unlike openQQ there is no try/catch here, so errors from startActivity reach the caller.
        if (!checkAppInstalled(context, "com.tencent.mobileqq")) {
            ToastUtils.show("您的设备未安装QQ客户端")
            return
        }
        // An empty qq just opens the app. Otherwise qq is put unescaped into the uin parameter of
        // the mqqwpa chat URI.
        if (TextUtils.isEmpty(qq)) {
            val intent = context.applicationContext.packageManager
                .getLaunchIntentForPackage("com.tencent.mobileqq")
            // A missing launch intent gets the same not-installed toast as the install check.
            if (intent == null) {
                ToastUtils.show("您的设备未安装QQ客户端")
            } else {
                context.startActivity(intent)
            }
        } else {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1")
                )
            )
        }
    }

    /**
     * 打开微信客户端
     */
    @JvmStatic
    fun startWechat(context: Context) {
        if (!checkAppInstalled(context, "com.tencent.mm")) {
            ToastUtils.show("您的设备未安装微信客户端")
            return
        }
        val intent = Intent()
        // Targets an explicit activity component; if that activity does not exist, startActivity
        // throws ActivityNotFoundException, which is not caught here.
        val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = comp
        context.startActivity(intent)
    }

    /**
     * 获取当前进程的名称
     */
    fun getProcessName(context: Context): String? {
        // Matches Process.myPid() against the running processes. It returns null if the service or
        // list is unavailable, if no entry matches with a non-blank name, or if anything throws.
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningAppProcesses = activityManager?.runningAppProcesses ?: return null
            for (procInfo in runningAppProcesses) {
                if (procInfo.pid == Process.myPid()) {
                    val processName = procInfo.processName
                    if (!processName.isNullOrBlank()) {
                        return procInfo.processName
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        return null
    }

    /**
     * 获取指定进程的名称
     */
    fun getProcessName(pid: Int): String? {
        // Reads the first line of /proc/<pid>/cmdline, a file of NUL-separated arguments with no
        // newline.
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!processName.isNullOrBlank()) {
                processName = processName.trim { it <= ' ' }
            }
            // An empty file makes readLine return null, which is returned as is; a blank line is
            // returned untrimmed.
            return processName
        } catch (ignored: Exception) {
        } finally {
            try {
                // Always runs, even after the early return; errors from close are ignored.
                reader?.close()
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    /**
     * 该方法已废弃
     */
    @Deprecated("该方法已废弃", ReplaceWith("activity.isDestroy()"))
    @JvmStatic
    fun isDestroy(activity: Activity?) = activity.isDestroy()

    /**
     * 该方法已废弃
     */
    @Deprecated("该方法已废弃", ReplaceWith("fragment.isDestroy()"))
    @JvmStatic
    fun isDestroy(fragment: Fragment?) = fragment.isDestroy()

    /**
     * 是否运行在主线程中
     */
    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.getMainLooper().thread === Thread.currentThread()

    /**
     * 是否是网络连接
     */
    @JvmStatic
    fun isHttp(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        return url.startsWith("http://", true) || url.startsWith("https://", true)
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        // Adds the nav-bar height to the app window height and checks whether the sum still fits
        // in the real screen height.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val barHeight = BarUtils.getNavBarHeight()

        // Example: real height 2400, window 2274 and bar 126 give 2400 <= 2400, so true.
        return metrics.heightPixels + barHeight <= point.y
    }

    /**
     * The vertical padding counts elevation 1.5 times and the horizontal padding counts it once.
     */
    private const val SHADOW_MULTIPLIER = 1.5f
    /**
     * About 0.7071, so (1 - COS_45) is about 0.2929 of the corner radius.
     */
    private val COS_45 = cos(Math.toRadians(45.0))

    /**
     * Card横轴指定边与CardCornerRadius圆角之间的间距
     */
    fun getCardViewHPadding(elevation: Float, cornerRadius: Float): Int {
        // Example: elevation 4 and radius 8 give 4 + 2.343 = 6.343, which rounds up to 7.
        return ceil(elevation + (1 - COS_45) * cornerRadius).toInt()
    }

    /**
     * Card纵轴指定边与CardCornerRadius圆角之间的间距
     */
    fun getCardViewVPadding(elevation: Float, cornerRadius: Float): Int {
        // Example: elevation 4 and radius 8 give 6 + 2.343 = 8.343, which rounds up to 9.
        return ceil(SHADOW_MULTIPLIER * elevation + (1 - COS_45) * cornerRadius).toInt()
    }

    /**
     * 获取一个范围内的随机数
     */
    @JvmStatic
    fun getRandom(from:Int,to:Int,value:Int=0):Int {
        // Random.nextInt throws when its bounds are reversed, so here from > to returns 0 instead.
        if(from > to){
            return 0
        }
        // to + 1 makes the upper bound inclusive, and value shifts the result; from 1, to 3 and
        // value 10 give 11 to 13.
        return Random.nextInt(from, to + 1) + value;
    }

}
