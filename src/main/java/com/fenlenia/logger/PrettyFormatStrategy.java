/*
 * Formats a message for logcat as a framed block, under a tag built from the builder's base tag
 * plus an optional per-call tag. Instances come from newBuilder(), and the base tag keeps its
 * default when tag() is not called.
 */
package com.fenlenia.logger;

import android.util.Log;

/**
 * Writes a message to logcat inside a box, one logcat line per message line, under
 * "globalTag-tag".
 */
public class PrettyFormatStrategy {
    private static final String TOP = "┌────────────────────────────────────────────────────────";
    private static final String BOTTOM = "└────────────────────────────────────────────────────────";
    /** logcat cuts entries longer than about 4000 bytes */
    private static final int CHUNK = 3000;
    private final String mTag;

    private PrettyFormatStrategy(Builder builder) {
        mTag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void log(int priority, String onceOnlyTag, String message) {
        // A null, empty or base-equal tag uses the base alone; "net" with base "APP" gives
        // "APP-net".
        String tag = onceOnlyTag == null || onceOnlyTag.isEmpty() || onceOnlyTag.equals(mTag) ? mTag : mTag + "-" + onceOnlyTag;
        Log.println(priority, tag, TOP);
        for (String line : message.split("\n")) {
            // A 7000-char line prints as slices 0-3000, 3000-6000 and 6000-7000; the i == 0 term
            // still prints an empty line as a bare "│ ".
            for (int i = 0; i < line.length() || i == 0; i += CHUNK) {
                Log.println(priority, tag, "│ " + line.substring(i, Math.min(line.length(), i + CHUNK)));
            }
        }
        Log.println(priority, tag, BOTTOM);
    }

    public static class Builder {
        private String tag = "PRETTY_LOGGER";

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
