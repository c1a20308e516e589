/*
 * Builds a minimal APK whose signing block holds a channel pair, points the application's
 * `sourceDir` at it and calls the private `initAppChannel` by reflection. The channel read from
 * that file must then be what `AppChannelManager` reports, and `AppChannelConfig` must classify
 * it.
 */
package com.selsano.www.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlenia.comm.app.AppChannelConfig;
import com.fenlenia.comm.manager.AppChannelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LoveApplicationTest {

    /** A zip with Walle's channel pair in an APK Signing Block before its central directory. */
    private static File apkWithChannel(String channel) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // A one-entry zip with no archive comment, so the end-of-central-directory record is
        // exactly its last 22 bytes.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        ByteBuffer bytes = ByteBuffer.wrap(zip.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = bytes.capacity() - 22;
        // Offset 16 in that record holds the start of the central directory, where the block is
        // inserted.
        int centralDirectory = bytes.getInt(eocd + 16);
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // 8 bytes leading size, 12 for one pair (8 length plus 4 ID), the value, then 8 bytes
        // trailing size and the 16-byte magic. For "yl_hw" the value `{"channel":"yl_hw"}` is 19
        // bytes, so the block is 63 bytes.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count the block without the leading size (63 - 8 = 55); the pair length
        // covers ID and value (4 + 19 = 23).
        block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The central directory moves down by the block's length, so its recorded offset must move
        // too, or a reader would not find the block directly before it.
        bytes.putInt(eocd + 16, centralDirectory + block.capacity());
        File apk = File.createTempFile("channel", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Writes the entries, then the block, then the central directory and end record.
            out.write(bytes.array(), 0, centralDirectory);
            out.write(block.array());
            out.write(bytes.array(), centralDirectory, bytes.capacity() - centralDirectory);
        }
        return apk;
    }

    @Test
    public void channelWrittenIntoTheApkIsTheAppsChannel() throws Exception {
        LoveApplication app = LoveApplication.getInstance();
        // The channel is read from the file named here, so the generated APK stands in for the
        // installed one.
        app.getApplicationInfo().sourceDir = apkWithChannel("yl_hw").getPath();
        Method initAppChannel = LoveApplication.class.getDeclaredMethod("initAppChannel");
        initAppChannel.setAccessible(true);
        initAppChannel.invoke(app);

        assertEquals("yl_hw", AppChannelManager.getInstance().getAppChannel());
        assertTrue(AppChannelConfig.isHuawei());
    }
}
