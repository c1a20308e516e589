/*
 * Reads and writes the system clipboard for invite codes: clip text that starts with
 * INVITE_CODE_PREFIX is found and returned either whole or with the prefix stripped. copy puts
 * plain text on the clipboard, getClipContent only logs what is there, and clearClipboard replaces
 * the current clip through the application instance. Every method catches its own exceptions,
 * except getClipContent, and reports failure as false or an empty string.
 */
package com.selsano.www.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.selsano.www.app.LoveApplication;
import com.fenlenia.comm.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

public class ClipboardUtil {
    public final static String INVITE_CODE_PREFIX = "loveyInviteCode=";
    /**
     * Returns true only when a clipboard service was found and the clip was set. A null service or
     * any exception gives false.
     */
    public static boolean copy(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scans at most the first five clip items and returns the first text that starts with the
     * prefix, with the prefix still included. Null item text becomes the string "null" through
     * String.valueOf, so it never matches.
     */
    public static String getInviteCodeFromClip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                //判断剪切板是否有内容
                if (clipboard.getPrimaryClip() != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                    //获取剪切板中的内容，最多检查前5条
                    int maxSize = clipboard.getPrimaryClip().getItemCount();
                    if (maxSize > 5) maxSize = 5;
                    for (int i = 0; i < maxSize; i++) {
                        String result = String.valueOf(clipboard.getPrimaryClip().getItemAt(i).getText());
                        LogUtils.debug("==clip==", "" + result);
                        if (!TextUtils.isEmpty(result) && result.startsWith(INVITE_CODE_PREFIX)) {
                            return result;
                        }
                    }
                }
            }catch (Exception e){
                // A failure while reading the clip is reported the same way as no code found.
                return "";
            }
        }
        return "";
    }

    /**
     * Checks only items 0 and 1 of the primary clip and returns the text with every occurrence of
     * the prefix removed, so "loveyInviteCode=AB12" gives "AB12". No service, no clip, a clip with
     * one item reaching index 1, or null text on item 1 all throw into the catch and yield an
     * empty string.
     */
    public static String getInviteCode(Context context){
        try {
            ClipboardManager cm = (ClipboardManager) context.getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // 获取剪切板的内容
            ClipData data = cm.getPrimaryClip();
            ClipData.Item item = data.getItemAt(0);
            String content = String.valueOf(item.getText());
            if (!StringUtils.isBlank(content) && content.startsWith(INVITE_CODE_PREFIX)) {
                return content.replace(INVITE_CODE_PREFIX, "");
            }

            ClipData.Item item2 = data.getItemAt(1);
            String content2 = item2.getText().toString();
            if (!StringUtils.isBlank(content2) && content2.startsWith(INVITE_CODE_PREFIX)) {
                return content2.replace(INVITE_CODE_PREFIX, "");
            }
        }catch (Exception e){
            return "";
        }
        return "";
    }

    /**
     * Logs the item count and each item's text when a clip exists, then returns an empty string in
     * every case.
     */
    public static String getClipContent(){
        ClipboardManager clipboardManager = (ClipboardManager) LoveApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                LogUtils.debug("==clip==", "size:" + clipboardManager.getPrimaryClip().getItemCount());
                for (int i = 0; i < clipboardManager.getPrimaryClip().getItemCount(); i++) {
                    LogUtils.debug("==clip==", "" + clipboardManager.getPrimaryClip().getItemAt(i).getText());
                }
            }
        }
        return "";
    }

    //删除剪切版内容
    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) LoveApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // The current clip is set back before setText(null) replaces it. Any exception is
                // swallowed, so the caller gets no sign of whether the clipboard changed.
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
            } catch (Exception e) {

            }
        }
    }
}
