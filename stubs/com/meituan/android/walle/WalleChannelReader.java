// Stand-in for Walle (not served by any registry): written from this app's calls. Reads the channel that Walle's
// packer writes into the APK Signing Block (id 0x71777777, JSON with "channel"); without one, the caller's default.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            byte[] value = signingBlockValue(apk, 0x71777777);
            return value == null ? defaultChannel
                    : new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", defaultChannel);
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    /** The APK Signing Block ends right before the central directory: pairs, its size, then its magic. */
    private static byte[] signingBlockValue(RandomAccessFile apk, int id) throws IOException {
        long eocd = apk.length() - 22;
        while (eocd > 0 && little(apk, eocd, 4) != 0x06054b50L) {
            eocd--;
        }
        long centralDirectory = little(apk, eocd + 16, 4);
        byte[] magic = new byte[16];
        apk.seek(centralDirectory - 16);
        apk.readFully(magic);
        if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        long end = centralDirectory - 24;
        for (long pair = centralDirectory - little(apk, end, 8); pair < end; pair += 8 + little(apk, pair, 8)) {
            if (little(apk, pair + 8, 4) == id) {
                byte[] value = new byte[(int) little(apk, pair, 8) - 4];
                apk.seek(pair + 12);
                apk.readFully(value);
                return value;
            }
        }
        return null;
    }

    private static long little(RandomAccessFile apk, long at, int bytes) throws IOException {
        apk.seek(at);
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value |= (long) apk.read() << (8 * i);
        }
        return value;
    }
}
