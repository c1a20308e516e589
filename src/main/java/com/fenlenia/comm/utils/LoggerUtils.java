package com.fenlenia.comm.utils;

import android.text.TextUtils;

import com.fenlenia.logger.DiskLogAdapter;
import com.fenlenia.logger.Logger;

/**
 * Disk logging through Logger. Nothing is written until setLog(true) is called, since mLog starts
 * false and is independent of LogUtils.
 */
public class LoggerUtils {
	private static final String TAG = "LOG_DEFAULT";
	private static boolean mLog = false;

	/**
	 * A null folderPath adds no disk adapter, so later calls reach only whatever adapters are
	 * already registered.
	 */
	public static void init(String folderPath){
		if (folderPath != null)
			Logger.addLogAdapter(new DiskLogAdapter(folderPath));
	}

	public static void setLog(boolean log) {
		mLog = log;
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		if (!mLog) return;
		Logger.t(tag).d(msg);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (!mLog) return;
		Logger.t(tag).i(msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg){
		e(tag, msg, null);
	}

	public static void e(String tag, String msg, Throwable throwable) {
		if (!mLog) return;
		Logger.t(tag).e(throwable, msg);
	}

	/**
	 * @param header Optional message in front of the JSON string
	 * @param json   The JSON string
	 */
	public static void json(String header, String json) {
		json(TAG, header, json);
	}

	/**
	 * @param tag    Custom tag
	 * @param header Optional message in front of the JSON string
	 * @param json   The JSON string
	 */
	public static void json(String tag, String header, String json) {
		if (!mLog) return;
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// Non-bracketed input falls back to a plain debug entry instead of JSON formatting.
		if ((json.startsWith("{") && json.endsWith("}"))
				|| (json.startsWith("[") && json.endsWith("]"))) {
			Logger.t(tag).json(header, json);
		} else {
			LoggerUtils.d(tag, json);
		}
	}
}
