package com.fenlenia.logger;

/**
 * Sends log lines to logcat through the given format.
 */
public class AndroidLogAdapter implements LogAdapter {
    private final PrettyFormatStrategy mStrategy;

    public AndroidLogAdapter(PrettyFormatStrategy strategy) {
        mStrategy = strategy;
    }

    @Override
    public void log(int priority, String tag, String message) {
        mStrategy.log(priority, tag, message);
    }
}
