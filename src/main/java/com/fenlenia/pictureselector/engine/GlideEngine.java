/*
 * Keeps one shared, stateless instance that createGlideEngine always returns. Each load and each
 * pause or resume starts from Glide.with(context), so Glide ties the request to that context. Grid
 * cells and album covers share one 200 by 200 centre-cropped path with a placeholder.
 */
package com.fenlenia.pictureselector.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Loads the picker's images with Glide; every call is skipped once the picker's activity is gone.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Built eagerly when the class loads. There are no fields, so sharing the instance across
     * pickers carries no state.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Glide decodes to at most maxWidth by maxHeight, so a large photo is not loaded at full
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers go through the grid path, so they get the same 200 by 200 crop and
        // placeholder.
        loadGridImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // The image is decoded at 200 by 200 px and centre-cropped to fill the cell. The picker's
        // placeholder shows until the load finishes.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
