/*
 * Fans each log call out to every registered LogAdapter under the tag chosen with t(tag). The
 * adapters live in one static list shared by all Logger instances, so addLogAdapter also affects
 * loggers created earlier. The copy-on-write list lets an adapter be added while another thread is
 * logging.
 */
package com.fenlenia.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each line to every adapter added with addLogAdapter; Logger.t(tag) picks the tag.
 */
public final class Logger {
    private static final List<LogAdapter> sAdapters = new CopyOnWriteArrayList<>();
    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static void addLogAdapter(LogAdapter adapter) {
        sAdapters.add(adapter);
    }

    public static Logger t(String tag) {
        return new Logger(tag);
    }

    public void d(String message) {
        log(Log.DEBUG, message);
    }

    public void i(String message) {
        log(Log.INFO, message);
    }

    public void e(Throwable throwable, String message) {
        if (throwable != null) {
            // The trace follows " : "; a null message leaves only the trace, and a null throwable
            // leaves the message unchanged.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        log(Log.ERROR, message);
    }

    /**
     * Indents the JSON by 2; text that does not parse is logged as an error.
     */
    public void json(String header, String json) {
        String body;
        try {
            // Only a leading '[' after trimming selects JSONArray; anything else must parse as an
            // object.
            body = json.trim().startsWith("[") ? new JSONArray(json).toString(2) : new JSONObject(json).toString(2);
        } catch (JSONException e) {
            e(null, "Invalid Json: " + json);
            return;
        }
        log(Log.DEBUG, header == null || header.isEmpty() ? body : header + "\n" + body);
    }

    private void log(int priority, String message) {
        // Adapters never receive null or empty text from here; such messages become a fixed
        // placeholder.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : sAdapters) {
            adapter.log(priority, mTag, message);
        }
    }
}
