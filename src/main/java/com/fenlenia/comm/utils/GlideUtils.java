/*
 * Wraps Glide image loading for ImageViews around shared, immutable RequestOptions presets, each
 * pairing a placeholder or transformation with full disk caching. Every load method returns early
 * on a null view and starts its request from the BaseApp application instance, so requests follow
 * the application lifecycle instead of an activity's. Most methods hand the drawable straight to
 * the view. Two custom targets first set the scale type or resize the view from the image's
 * intrinsic size, and a nested BitmapTransformation crops to a bordered circle. The memory helpers
 * forward clear and trim calls to Glide's singleton.
 */
package com.fenlenia.comm.utils;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenlenia.comm.app.BaseApp;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    /**
     * DiskCacheStrategy.ALL, used by every preset here, keeps both the source data and the
     * transformed result on disk, so a repeat load can skip the network and reuse the transformed
     * image.
     */
    public final static RequestOptions optionNoPlaceholder = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    // predefined image placeholder
    public final static RequestOptions optionPlaceholderGray = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.drawable.placeholder_gray)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionBanner = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_banner)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionRec = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_rec_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL);//占位图
    /**
     * Decodes at the source's own pixel size instead of the view's and prefers RGB_565, two bytes
     * per pixel instead of four, so a 1000×1000 image takes about 2 MB rather than 4 MB; images
     * with transparency may still be decoded as ARGB_8888.
     */
    public final static RequestOptions OPTION_ORIGINAL_RGB = new RequestOptions()
            .override(Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionRecBig = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_rec_big)
            .diskCacheStrategy(DiskCacheStrategy.ALL);//占位图

    public final static RequestOptions optionCircle = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_circle_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionCircle1 = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_circle_small)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionCircleBig = new RequestOptions()
            .placeholder(com.fenlenia.comm.R.mipmap.pic_head_circle_big)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Blurs the decoded bitmap with the wasabeef BlurTransformation, whose arguments are blur
     * radius and downsampling factor; optionBlur_10_6 below uses a smaller radius and less
     * downsampling, and both show bg_chat_default while loading.
     */
    public final static RequestOptions optionBlur_15_10 = new RequestOptions()
            .transform(new BlurTransformation(15, 10))
            .placeholder(com.fenlenia.comm.R.mipmap.bg_chat_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    public final static RequestOptions optionBlur_10_6 = new RequestOptions()
            .transform(new BlurTransformation(10, 6))
            .placeholder(com.fenlenia.comm.R.mipmap.bg_chat_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL);


    /**
     * Cancels any pending load for the view and releases the resource Glide holds for it.
     */
    public static void clear(final ImageView imageView) {
        Glide.with(BaseApp.getInstance()).clear(imageView);
    }

    /**
     * this method should be called in the main thread.
     */
    public static void clearMemory(Context context) {
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    /**
     * Drops the whole memory cache when the UI has just become hidden, then still passes the level
     * to Glide so it applies its own trimming for that level.
     */
    public static void trimMemory(Context context, int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearMemory(context);
        }

        Glide.get(context.getApplicationContext()).trimMemory(level);
    }

    public static void loadBannerImage(ImageView imageView, String url) {
        loadBannerImage(imageView, url, optionBanner);
    }

    /**
     * Only the given options are applied, so passing a different RequestOptions replaces the
     * banner placeholder rather than adding to it.
     */
    public static void loadBannerImage(ImageView imageView, String url, RequestOptions option) {
        if (imageView == null) return;
        Glide.with(BaseApp.getInstance()).load(url).apply(option).into(imageView);
    }

    /**
     * OriginalSize(VTFHZ):Vertical:fitHorizontal scaleType= fitCenter
     * Horizontal:centerCrop
     *
     * @param iv
     * @param url
     */
    public static void loadImageScaleVtFitHz(final ImageView iv, String url,
                                             RequestOptions options) {
        if (iv == null)
            return;
        // The overridden onResourceReady replaces the target's default, so the scale type is
        // chosen before the drawable is shown and the transition argument is not run.
        Glide.with(BaseApp.getInstance()).load(url).apply(options)
                .into(new DrawableImageViewTarget(iv) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // 获得图片的宽高
                        int drawableWidth = resource.getIntrinsicWidth();
                        int drawableHeight = resource.getIntrinsicHeight();
                        //横向比 竖向长
                        boolean isWide = drawableWidth > drawableHeight;
                        // A 1200×800 image is wide and gets FIT_CENTER, showing it whole; an
                        // 800×1200 or square image gets CENTER_CROP, filling the view and cropping
                        // the overflow.
                        if (isWide)
                            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        else
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Width = ScaleHeight
     *
     * @param iv
     * @param url
     * @param scaleHeight
     */
    public static void loadImageScaleHeight(final ImageView iv, String url, final int scaleHeight) {
        if (iv == null)
            return;
        // Always uses the optionRec placeholder.
        Glide.with(BaseApp.getInstance()).load(url).apply(optionRec)
                .into(new DrawableImageViewTarget(iv) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // 获得图片的宽高
                        int drawableWidth = resource.getIntrinsicWidth();
                        int drawableHeight = resource.getIntrinsicHeight();
                        // The float multiply avoids integer division: with scaleHeight 200 and a
                        // 450×300 image, scale is 0.667 and the width becomes (int) 300.00002 =
                        // 300, keeping the aspect ratio.
                        float scale = scaleHeight * 1.0f / drawableHeight;
                        // Requires the view to already have layout params, that is, to sit inside
                        // a layout; the same params object is changed and set again so the new
                        // size is laid out.
                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        params.width = (int) (drawableWidth * scale);
                        params.height = scaleHeight;
                        iv.setLayoutParams(params);
                        iv.setImageDrawable(resource);
                    }
                });
    }


    public static void loadRoundImage(ImageView imageView, String url) {
        loadRoundImage(imageView, url, optionRec);
    }

    public static void loadRoundImage(ImageView imageView, int resId) {
        loadRoundImage(imageView, resId, optionRec);
    }

    /**
     * Any rounding comes from the supplied options; this method adds no transformation of its own,
     * and the default optionRec sets only a placeholder.
     */
    public static void loadRoundImage(ImageView imageView, String url, RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance()).load(url).apply(option).into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, int resId, RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance()).load(resId).apply(option).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        loadCircleImage(imageView, url, optionCircle);
    }

    public static void loadCircleImage(ImageView imageView, int resId) {
        loadCircleImage(imageView, resId, optionCircle);
    }

    public static void loadCircleImage(ImageView imageView, String url, RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance())
                .load(url).apply(option).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, int resId, RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance())
                .load(resId).apply(option).into(imageView);
    }

    /**
     * below is gif image.
     *
     * @param imageView
     * @param url
     */
    public static void loadGifImage(ImageView imageView, String url) {
        loadGifImage(imageView, url, optionRec);
    }

    public static void loadGifImage(ImageView imageView, int resId) {
        loadGifImage(imageView, resId, optionRec);
    }

    public static void loadGifImage(ImageView imageView, String url, RequestOptions option) {
        if (imageView == null)
            return;
        // asGif decodes to an animated GifDrawable; a source that is not a GIF makes the load fail
        // rather than show a still image.
        Glide.with(BaseApp.getInstance()).asGif()
                .load(url).apply(option).into(imageView);
    }

    public static void loadGifImage(ImageView imageView, int resId, RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance()).asGif()
                .load(resId).apply(option).into(imageView);
    }

    public static void loadBlurImage(ImageView imageView, String url) {
        loadBlurImage(imageView, url, optionBlur_15_10);
    }

    /**
     * Unlike the url overload, this one always applies optionBlur_15_10.
     */
    public static void loadBlurImage(ImageView imageView, int resId) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance()).load(resId).apply(optionBlur_15_10).into(imageView);
    }

    public static void loadBlurImage(ImageView imageView, String url,
                                     RequestOptions option) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance()).load(url).apply(option).into(imageView);
    }

    public static void loadCircleBorderWhite(ImageView imageView, String url) {
        if (imageView == null)
            return;
        // Requests a center crop and the circle transform with a 1 dp white stroke, then merges in
        // optionCircle's placeholder and disk caching.
        Glide.with(BaseApp.getInstance())
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(1, Color.parseColor("#FFFFFF")))
                .apply(optionCircle).into(imageView);
    }

    /**
     * borderWidth is in dp, and borderColor is any string Color.parseColor accepts, such as
     * "#RRGGBB"; an unparseable color throws IllegalArgumentException before any request starts.
     */
    public static void loadCircleBorder(ImageView imageView, String url, int borderWidth, String borderColor) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance())
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(borderWidth, Color.parseColor(borderColor)))
                .apply(optionCircle).into(imageView);
    }

    public static void loadCircleBorderWhite(ImageView imageView, String url, RequestOptions options) {
        if (imageView == null)
            return;
        Glide.with(BaseApp.getInstance())
                .load(url)
                .centerCrop()
                .transform(new GlideCircleTransform(1, Color.parseColor("#FFFFFF")))
                .apply(options).into(imageView);
    }

    /**
     * Crops a bitmap to a centered square, paints it as a circle and strokes a ring over its edge.
     */
    static class GlideCircleTransform extends BitmapTransformation {

        private float mBorderWidth;
        private Paint mBorderPaint;

        public GlideCircleTransform(int borderWidth, int borderColor) {
            // Converts the dp border width to pixels with the device density, so 1 dp on a
            // density-3 screen becomes a 3 px stroke.
            mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            mBorderPaint = new Paint();
            mBorderPaint.setDither(true);
            mBorderPaint.setAntiAlias(true);
            mBorderPaint.setColor(borderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // Half the stroke width is taken off the shorter side and the square is centered: a
            // 200×300 source with a 3 px border gives size (int) 198.5 = 198, x = 1 and y = 51.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // Reuses a pooled bitmap of that size when one is available; ARGB_8888 keeps the
            // corners outside the circle transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the square's pixels at matching coordinates, so drawing a circle
            // of radius size/2 at its center shows only the inscribed circle of the image.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (mBorderPaint != null) {
                // A stroke is centered on its path, so pulling the radius in by half the width
                // keeps the ring inside the bitmap: size 198 with a 3 px stroke gives radius 97.5,
                // painting from 96 to 99.
                float borderRadius = r - mBorderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, mBorderPaint);
            }

            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }


}
