/*
 * Reads an asset into a String: getAsset opens it through the context's AssetManager and closes it
 * with try-with-resources, readBytes copies the stream in 8192-byte chunks, and the bytes are
 * decoded as UTF-8.
 */
package com.fenlenia.comm.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResourceUtil {

    /**
     * The asset file as UTF-8 text; null when it cannot be read.
     */
    public static String getAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readBytes(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception, a missing file included, becomes null.
            return null;
        }
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
