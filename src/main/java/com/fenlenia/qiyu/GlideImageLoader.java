package com.fenlenia.qiyu;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loader handed to the customer-service SDK at init.
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context mContext;

    public GlideImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }
}
