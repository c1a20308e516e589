/*
 * A singleton that shares one OkHttpClient. download enqueues the request, and the callback runs
 * on an OkHttp worker thread, not the main thread. It streams the body into directory/fileName,
 * reporting progress, then success. On any error it deletes the file and reports failure. mCall
 * holds only the most recently started call, which is the one release cancels.
 */
package com.selsano.www.utils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time into a directory, reporting progress in percent; release cancels it.
 */
public class DownloadUtils {
    private static final DownloadUtils INSTANCE = new DownloadUtils();
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Replaced on every download call and cleared by release.
     */
    private Call mCall;

    public static DownloadUtils getInstance() {
        return INSTANCE;
    }

    public void download(String url, String directory, String fileName, OnDownloadListener listener) {
        mCall = mClient.newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(directory, fileName);
                // try-with-resources closes the body on every path, including the IOException
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or missing body jumps to the catch, which deletes the
                        // file and reports failure with a message such as "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server gives no length.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // With an unknown length, no progress is reported and the listener
                            // only hears success or failure.
                            if (total > 0) {
                                // done * 100 is computed in long, so large files don't overflow
                                // int. For example, total 3,000,000,000 and done 750,000,000 gives
                                // 25.
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Runs on any exception, including a read aborted by release or an exception
                    // thrown by a listener callback, so no truncated file is left behind.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }

    public void release() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
