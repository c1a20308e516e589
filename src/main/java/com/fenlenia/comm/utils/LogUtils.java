/*
 * Gates all output behind a static flag that init takes from the debug build state or the
 * TestManager setting, and that setLog can change later. debug, info and error write straight to
 * android.util.Log, while d, e and json go through the Logger library with the pretty-format
 * adapter that init adds.
 */
package com.fenlenia.comm.utils;

import android.text.TextUtils;
import android.util.Log;

import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.logger.AndroidLogAdapter;
import com.fenlenia.logger.Logger;
import com.fenlenia.logger.PrettyFormatStrategy;

public class LogUtils {
	private static final String TAG = "LOG_DEFAULT";
	private static boolean mLog = false;

	public static void init(){
		if (AppUtils.isDebug()) {
			mLog = true;
		} else {
			mLog = TestManager.getInstance().isLog();
		}
		final PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder()
				.tag(TAG)
				.build();
		Logger.addLogAdapter(new AndroidLogAdapter(strategy));
	}

	public static void setLog(boolean log) {
		mLog = log;
	}

	public static void debug(String tag, String msg) {
		if (!mLog) return;
		if (TextUtils.isEmpty(msg))
			return;
		// Long messages are split into 3000-character pieces tagged with their start offset, since
		// logcat cuts off long entries: 7000 characters log as tag0, tag3000 and tag6000, the last
		// holding 1000.
		if (msg.length() > 3000) {
			for (int i = 0; i < msg.length(); i += 3000) {//分段打印
				if (i + 3000 < msg.length())
					Log.d(tag + i, msg.substring(i, i + 3000));
				else
					Log.d(tag + i, msg.substring(i, msg.length()));
			}
		} else
			Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (!mLog) return;
		if (TextUtils.isEmpty(msg))
			return;
		if (msg.length() > 3000) {
			for (int i = 0; i < msg.length(); i += 3000) {//分段打印
				if (i + 3000 < msg.length())
					Log.i(tag + i, msg.substring(i, i + 3000));
				else
					Log.i(tag + i, msg.substring(i, msg.length()));
			}
		} else
			Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		error(tag, msg, null);
	}

	public static void error(String tag, String msg, Throwable throwable) {
		if (!mLog) return;
		if (TextUtils.isEmpty(msg))
			return;

		Log.e(tag, msg, throwable);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	/**
	 * Unlike debug, this does not filter out empty messages.
	 */
	public static void d(String tag, String msg) {
		if (!mLog) return;
		Logger.t(tag).d(msg);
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
		// Only text that starts and ends with matching braces or brackets goes to Logger's JSON
		// formatter; anything else, such as "ok", is logged through d.
		if ((json.startsWith("{") && json.endsWith("}"))
				|| (json.startsWith("[") && json.endsWith("]"))) {
			Logger.t(tag).json(header, json);
		} else {
			LogUtils.d(tag, json);
		}
	}
}
