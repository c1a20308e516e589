/*
 * Application subclass whose onCreate stores a static instance and then sets up, in order: the
 * AppUtils helper, MMKV storage, two log utilities, StrictMode (only when debug and the test
 * switch agree) and the floating window manager. Toasts and FileDownloader are set up separately
 * in baseAppInit, so they are ready only after some caller invokes it.
 */
package com.fenlenia.comm.app;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.fenlenia.comm.R;
import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.FloatingWindowManager;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.LogUtils2;
import com.fenlenia.comm.utils.ToastUtils;

public class BaseApp extends Application {


    /**
     * Stays null until onCreate runs.
     */
    private static BaseApp sBaseApp;


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any other set-up, so calls made during initialisation can already reach
        // getInstance.
        sBaseApp = this;
        // AppUtils is initialised here, before isDebug is read below.
        AppUtils.init(this);

        //MMKV初始化
        MMKV.initialize(this);
        // Debug-level logging is set whatever the build type.
        MMKV.setLogLevel(MMKVLogLevel.LevelDebug);

        //日志初始化
        LogUtils.init();
        LogUtils2.init();

        //严苛模式
        if (AppUtils.isDebug() && TestManager.getInstance().isStrictMode()) {
            setThreadPolicy();
            setVmPolicy();
        }

        //将浮动框架初始化
        FloatingWindowManager.init(this);
        FloatingWindowManager.enableLog(AppUtils.isDebug());
    }

    public static BaseApp getInstance() {
        return sBaseApp;
    }


    public void baseAppInit() {

        ToastUtils.init(this);
        ToastUtils.setView(R.layout.toast_view_comm);

        //Filer下载配置
        FileDownloader.setupOnApplicationOnCreate(this);

    }


    /**
     * 线程严苛模式
     */
    private void setThreadPolicy() {
        StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();

        // Thread violations are both logged and signalled by a screen flash.
        builder.detectCustomSlowCalls();
        builder.detectResourceMismatches(); //检测是否错误使用resource资源类型
        // detectUnbufferedIo exists only from API 26 (O), hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.detectUnbufferedIo();
        }

        builder.penaltyLog();//违规提醒：在日志中亮红灯
        builder.penaltyFlashScreen();//违规提醒：屏幕闪光

        StrictMode.setThreadPolicy(builder.build());
    }

    private void setVmPolicy() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        //检测对象泄露
        builder.detectActivityLeaks();
        builder.detectLeakedSqlLiteObjects();
        builder.detectLeakedClosableObjects();
        builder.detectLeakedRegistrationObjects();

        builder.detectFileUriExposure();// 检测 file:// 类型的 URI 暴露
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.detectContentUriWithoutPermission();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.detectCredentialProtectedWhileLocked();
        }
        // Both checks exist only from API 31 (S).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.detectIncorrectContextUse();
            builder.detectUnsafeIntentLaunch();
        }
        // VM violations are only logged, with no screen flash.
        builder.penaltyLog();
        StrictMode.setVmPolicy(builder.build());
    }

}
