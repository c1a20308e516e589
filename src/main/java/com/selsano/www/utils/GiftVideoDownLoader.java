/*
 * Stores gift videos under a named folder of the app cache and reports each finished download to
 * one GiftVideoListener. getFilePath only looks on disk, while downloadHttp starts a
 * DownloadUtils2 download into the same folder and passes the absolute path and the original URL
 * to loadSuccess, or the URL alone to loadFail.
 */
package com.selsano.www.utils;

import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.utils.FileUtils;

import java.io.File;

/**
 * Keeps downloaded gift videos in a cache folder of their own, one file per URL.
 */
public class GiftVideoDownLoader {
    private final GiftVideoListener mListener;
    private final File mDir;

    public GiftVideoDownLoader(GiftVideoListener listener, String dirName) {
        mListener = listener;
        // Only the path is built here; the folder itself is created by downloadHttp, so
        // getFilePath before any download simply finds no file.
        mDir = new File(BaseApp.getInstance().getCacheDir(), dirName);
    }

    /**
     * The local path of a URL already downloaded, or "" when there is none.
     */
    public String getFilePath(String url) {
        File file = new File(mDir, FileUtils.getFileName(url));
        return file.exists() ? file.getAbsolutePath() : "";
    }

    public void downloadHttp(String url) {
        mDir.mkdirs();
        DownloadUtils2.INSTANCE.download(DownloadUtils2.NORMAL, url, url, mDir, new DownloadUtils2.OnDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(int type, String key, File file) {
                // The original URL is passed along with the local path, so one listener can match
                // each result to its request.
                mListener.loadSuccess(file.getAbsolutePath(), url);
            }

            @Override
            public void onFailed(Exception e) {
                mListener.loadFail(url);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public interface GiftVideoListener {
        void loadSuccess(String localUrl, String url);

        void loadFail(String url);
    }
}
