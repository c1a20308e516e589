package com.fenlenia.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends every line to folderPath/logs_yyyyMMdd.txt as "time level/tag: message", one file a day.
 */
public class DiskLogAdapter implements LogAdapter {
    private static final String LEVELS = "??VDIWEA";
    private final File mFolder;

    public DiskLogAdapter(String folderPath) {
        mFolder = new File(folderPath);
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        Date now = new Date();
        File file = new File(mFolder, "logs_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".txt");
        mFolder.mkdirs();
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                    + LEVELS.charAt(priority) + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }
}
