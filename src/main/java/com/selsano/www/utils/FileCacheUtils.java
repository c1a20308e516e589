/*
 * Downloads a remote file into the app cache's file_cache folder through DownloadUtils2 and hands
 * the resulting File to the caller's callback. The download's success callback packs the file and
 * the caller's callback into a FileCacheBean and posts it to a main-looper Handler, which unpacks
 * it and calls back. Start, progress, failure and completion events are ignored here.
 */
package com.selsano.www.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenlenia.comm.app.BaseApp;
import com.selsano.www.bean.FileCacheBean;

import java.io.File;

/**
 * Gives the local copy of a remote file, downloading it into the cache once; the callback runs on
 * the main thread and only when the file is there.
 */
public class FileCacheUtils {
    private static final FileCacheUtils INSTANCE = new FileCacheUtils();
    /**
     * Bound to the main looper, so onCallBack runs on the UI thread whatever thread DownloadUtils2
     * reports success on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            FileCacheBean bean = (FileCacheBean) msg.obj;
            bean.getCallBack().onCallBack(bean.getFile());
        }
    };

    public static FileCacheUtils getInstance() {
        return INSTANCE;
    }

    public void getFile(String url, CallBack callBack) {
        File dir = new File(BaseApp.getInstance().getCacheDir(), "file_cache");
        // mkdirs returns false when the folder already exists; the result is not checked, so later
        // calls just reuse the folder.
        dir.mkdirs();
        DownloadUtils2.INSTANCE.download(DownloadUtils2.NORMAL, url, url, dir, new DownloadUtils2.OnDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(int type, String key, File file) {
                FileCacheBean bean = new FileCacheBean();
                bean.setFile(file);
                bean.setCallBack(callBack);
                // The message's what value is 0, and handleMessage never reads it; only obj, the
                // bean, matters.
                mHandler.obtainMessage(0, bean).sendToTarget();
            }

            @Override
            public void onFailed(Exception e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public interface CallBack {
        void onCallBack(File file);
    }
}
