package com.selsano.www.utils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Prepares a picked video for upload at outPath, off the main thread. No video encoder is bundled,
 * so the file is written as it is, uncompressed; the listener gets the output path, or the error.
 */
public class FFmpegUtils {
    private static final FFmpegUtils INSTANCE = new FFmpegUtils();

    public static FFmpegUtils getInstance() {
        return INSTANCE;
    }

    public void compress(String videoPath, String outPath, OnCompressListener listener) {
        new Thread(() -> {
            try {
                Files.copy(new File(videoPath).toPath(), new File(outPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                listener.onResult(true, outPath);
            } catch (Exception e) {
                listener.onResult(false, e.getMessage());
            }
        }, "FFmpegUtils").start();
    }

    public interface OnCompressListener {
        void onResult(boolean success, String message);
    }
}
