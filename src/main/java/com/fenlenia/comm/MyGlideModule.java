/*
 * Sets up the app-wide Glide instance with a disk cache in the app's internal cache directory,
 * capped at 1,073,741,824 bytes (1024 × 1024 × 1024). It also sets default request options that
 * every load starts from unless a request overrides them. Manifest module parsing is off, so only
 * this annotated module configures Glide.
 */
package com.fenlenia.comm;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.fenlenia.comm.R;

/**
 * glideName sets the name of the class Glide's annotation processor generates, so callers use
 * MyGlide as the entry point.
 */
@GlideModule(glideName = "MyGlide")
public class MyGlideModule extends AppGlideModule {
    private static final long DISK_CACHE_SIZE = 1024 * 1024 * 1024L;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        //缓存设置在内部目录
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE));

        builder.setDefaultRequestOptions(getRequestOptions());
    }

    private RequestOptions getRequestOptions() {
        // Every load starts from these defaults. RGB_565 uses 2 bytes per pixel instead of 4,
        // halving bitmap memory at the cost of alpha. Hardware bitmaps are disallowed, and ALL
        // caches both the source data and the transformed result.
        return new RequestOptions()
                .placeholder(R.mipmap.pic_head_rec_small)
                .centerCrop()
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .disallowHardwareConfig()
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

    }

    @Override
    public boolean isManifestParsingEnabled() {
        //不进行manifest解析
        return false;
    }
}
