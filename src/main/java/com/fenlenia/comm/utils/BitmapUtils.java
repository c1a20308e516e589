package com.fenlenia.comm.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap helpers for sharing: byte arrays for thumbnails, and a snapshot of a view.
 */
public class BitmapUtils {

    public interface OnBitmapListener {
        void onBitmap(boolean success, Bitmap bitmap);
    }

    /**
     * Copies what the window shows inside the view's bounds; before Android 8 the view is drawn
     * into a bitmap instead. The listener is called on the main thread.
     */
    public static void getBitmapFromView(Window window, View view, OnBitmapListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.draw(new android.graphics.Canvas(bitmap));
            listener.onBitmap(true, bitmap);
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        PixelCopy.request(window, rect, bitmap,
                result -> listener.onBitmap(result == PixelCopy.SUCCESS, bitmap), new Handler(Looper.getMainLooper()));
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        return imgQualityCompress(bitmap, 100);
    }

    /**
     * JPEG bytes at the given quality (0-100).
     */
    public static byte[] imgQualityCompress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * Decodes the image at a power-of-two sample size that keeps it at least reqWidth x reqHeight.
     */
    public static Bitmap imgSampleCompress(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = BitmapUtils2.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The image file sampled down to about width x height, as JPEG bytes; null when there is no
     * such file.
     */
    public static byte[] bitmapToByteArray(String path, int width, int height) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapUtils2.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : imgQualityCompress(bitmap, 100);
    }

    /**
     * Downloads the image (call it off the main thread) and returns it sampled down and
     * JPEG-compressed; null when it cannot be fetched.
     */
    public static byte[] compressImage(String imgUrl, int quality, int width, int height) {
        try (InputStream in = new URL(imgUrl).openStream()) {
            return imgQualityCompress(imgSampleCompress(ResourceUtil.readBytes(in), width, height), quality);
        } catch (Exception e) {
            return null;
        }
    }
}
