/*
 * Hands a URL to whichever app handles ACTION_VIEW, in a new task. With no such app, startActivity
 * throws ActivityNotFoundException.
 */
package com.selsano.www.web.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page in the phone's own browser.
 */
public class WebExternalJumpUtils {

    public void showServerView(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
