/*
 * Tests two loggers. LoggerUtils writes to a single day file under the given directory only after
 * logging is enabled, including throwables and pretty-printed JSON. LogUtils sends boxed
 * multi-line messages to logcat and splits long debug text into tagged chunks, which the test
 * reads back through ShadowLog.
 */
package com.fenlenia.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.LoggerUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoggerTest {
    /**
     * Gives each test a fresh directory, deleted when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void diskAdapterWritesEnabledLinesToTheDayFile() throws Exception {
        File dir = new File(folder.getRoot(), "logs");
        LoggerUtils.init(dir.getPath());
        // Logged before setLog(true), so this line must be absent from the file.
        LoggerUtils.d("call", "before enable");
        LoggerUtils.setLog(true);
        LoggerUtils.d("call", "enter room");
        LoggerUtils.e("call", "failed", new IllegalStateException("boom"));
        LoggerUtils.json("http", "response", "{\"code\":0}");
        // Text that is not JSON is written as a plain debug line showing the text itself, without
        // the "response" message.
        LoggerUtils.json("http", "response", "not json");

        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        // Exactly one file is expected, named logs_ followed by eight digits and .txt.
        assertTrue(files[0].getName().matches("logs_\\d{8}\\.txt"));
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertFalse(text.contains("before enable"));
        assertTrue(text.contains(" D/call: enter room\n"));
        assertTrue(text.contains(" E/call: failed : java.lang.IllegalStateException: boom"));
        // The JSON is re-indented with two spaces and placed on the lines after the message.
        assertTrue(text.contains(" D/http: response\n{\n  \"code\": 0\n}\n"));
        assertTrue(text.contains(" D/http: not json\n"));
    }

    @Test
    public void logcatGetsBoxedLinesAndLongDebugTextInChunks() {
        // MMKV is set up before LogUtils.init is called.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LogUtils.init();
        LogUtils.setLog(true);
        LogUtils.d("room", "line1\nline2");
        // The logcat tag is "LOG_DEFAULT-" plus the given tag. Entries 0 and 3 are the box
        // borders, and entries 1 and 2 are the two lines, each prefixed with "│ ".
        List<String> boxed = ShadowLog.getLogsForTag("LOG_DEFAULT-room").stream().map(l -> l.msg).collect(Collectors.toList());
        assertEquals("│ line1", boxed.get(1));
        assertEquals("│ line2", boxed.get(2));
        assertTrue(boxed.get(0).startsWith("┌") && boxed.get(3).startsWith("└"));

        StringBuilder msg = new StringBuilder();
        // 7000 characters split into chunks of 3000, 3000 and 1000. Each chunk is tagged with the
        // given tag plus its start offset: long0, long3000 and long6000.
        for (int i = 0; i < 7000; i++) msg.append('x');
        LogUtils.debug("long", msg.toString());
        assertEquals(3000, ShadowLog.getLogsForTag("long0").get(0).msg.length());
        assertEquals(3000, ShadowLog.getLogsForTag("long3000").get(0).msg.length());
        assertEquals(1000, ShadowLog.getLogsForTag("long6000").get(0).msg.length());
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("long6000").get(0).type);
    }
}
