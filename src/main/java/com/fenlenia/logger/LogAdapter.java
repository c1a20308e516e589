package com.fenlenia.logger;

/**
 * One output of Logger: logcat, a file, ...
 */
public interface LogAdapter {
    void log(int priority, String tag, String message);
}
