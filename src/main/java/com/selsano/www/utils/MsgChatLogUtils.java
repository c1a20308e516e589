/*
 * Appends timestamped message log lines to receive_message.txt in the app's external logger
 * directory, with one background writer thread at a time. addLog either starts a writer thread or,
 * while one runs, queues the text in list. After each successful write the thread takes the oldest
 * queued entry and starts the next writer, so lines are written in arrival order. running and list
 * are guarded by the instance monitor, used both by addLog and by the writer's synchronized
 * blocks. If the constructor can't set up the path, filePath is empty and every addLog call does
 * nothing.
 */
package com.selsano.www.utils;

import android.text.TextUtils;

import com.selsano.www.app.LoveApplication;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 将消息日志按顺序追加写入本地文件
 */
public class MsgChatLogUtils {

    public List<String> list = new ArrayList<>();
    public String filePath;
    public boolean running;

    public MsgChatLogUtils() {
        try {
            // getExternalFilesDir can return null; the catch then leaves filePath empty, which
            // turns logging off.
            filePath = LoveApplication.getInstance().getExternalFilesDir("logger").getAbsolutePath() + File.separator + "receive_message.txt";
            File file = new File(filePath);
            // 如果文件不存在，则创建文件
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            filePath = "";
        }
    }

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    private static volatile MsgChatLogUtils mInstance;

    public static MsgChatLogUtils getInstance() {
        if (mInstance == null) {
            synchronized (MsgChatLogUtils.class) {
                if (mInstance == null) {
                    mInstance = new MsgChatLogUtils();
                }
            }
        }
        return mInstance;
    }

    public synchronized void addLog(String content) {
        if (TextUtils.isEmpty(filePath)) return;
        // While a writer is active, entries wait in list, and the writer takes them one per
        // thread.
        if (running) {
            list.add(content);
        } else {
            addLogToFile(content);
        }
    }

    private void addLogToFile(final String content) {
        // Set before the thread starts and while addLog still holds the lock, so a concurrent
        // addLog queues its entry instead of starting a second writer.
        running = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    if (file.exists()) {
                        //随机读写
                        RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");
                        // 获取文件长度
                        long fileLength = file.length();
                        //将写文件指针偏移到文件尾。
                        randomFile.seek(fileLength);
                        // Each line is the timestamp, "---", the content and a newline; getBytes()
                        // uses the platform default charset.
                        randomFile.write((getCurrentdate() + "---" + content + "\n").getBytes());
                        randomFile.close();
                        // running is cleared before the nested addLog call so that call starts a
                        // new writer thread instead of putting the entry back in the queue.
                        synchronized (MsgChatLogUtils.this) {
                            if (list.size() > 0) {
                                running = false;
                                addLog(list.remove(0));
                            } else {
                                running = false;
                            }
                        }
                    } else {
                        synchronized (MsgChatLogUtils.this) {
                            running = false;
                        }
                    }
                } catch (Exception e) {
                    // A failure only clears running; the line being written is not retried.
                    synchronized (MsgChatLogUtils.this) {
                        running = false;
                    }
                }
            }
        }.start();
    }

    public String getCurrentdate() {
        // A new formatter is made on each call because SimpleDateFormat isn't thread-safe and this
        // runs on writer threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }
}
