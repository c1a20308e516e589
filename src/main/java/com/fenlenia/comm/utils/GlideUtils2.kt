/*
 * Wraps Glide image loading for ImageViews in one object that holds prebuilt RequestOptions and
 * loader overloads chosen by host (FragmentActivity, Fragment or the view itself) and by source
 * (URL string or resource id). Each loader first drops the call when the view or host is null or
 * the host reports destroyed. It then builds a Glide request bound to that host's lifecycle and
 * applies an options set. The request goes either straight into the view or into a custom view
 * target that resizes the view to the image's aspect ratio before showing it. The circle, banner
 * and blur loaders only swap in a different default options set and delegate to loadRoundImage,
 * while the public loadImage entry points dispatch on the runtime type of their context to private
 * per-host workers; clear, clearMemory and trimMemory release requests and Glide's memory caches.
 */
package com.fenlenia.comm.utils

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.fenlenia.comm.R
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Description: Glide 封装
 */
object GlideUtils2 {

    /**
     * Shared base options: no transition, prefer 16-bit RGB_565 decoding (half the memory of
     * ARGB_8888 for opaque images), downscale only to fit inside the target, no hardware bitmaps
     * so pixels stay readable in software, and disk caching of both source data and transformed
     * result. It is the default for the loadImage family and is reachable from outside only
     * through OptionComm().
     */
    private val OPTION_COMM: RequestOptions = RequestOptions()
        .dontAnimate()
        .format(DecodeFormat.PREFER_RGB_565)
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .disallowHardwareConfig()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Same decode and cache settings as OPTION_COMM plus the small square placeholder and
     * centerCrop, so the image fills the view and the overflow is cut off; exposed through
     * OptionRecSmall().
     */
    private val OPTION_REC_SMALL: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_rec_small)
        .centerCrop()
        .dontAnimate()
        .format(DecodeFormat.PREFER_RGB_565)
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .disallowHardwareConfig()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Banner counterpart of OPTION_REC_SMALL: banner placeholder with centerCrop and the same
     * decode and cache settings; exposed through OptionBanner().
     */
    private val OPTION_BANNER: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_banner)
        .centerCrop()
        .dontAnimate()
        .format(DecodeFormat.PREFER_RGB_565)
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .disallowHardwareConfig()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * SIZE_ORIGINAL asks for the source's own dimensions instead of the view's measured size, so a
     * large image is decoded at full size; exposed through OptionOriginal().
     */
    private val OPTION_ORIGINAL: RequestOptions = RequestOptions()
        .override(Target.SIZE_ORIGINAL)
        .dontAnimate()
        .format(DecodeFormat.PREFER_RGB_565)
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .disallowHardwareConfig()
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 对外公开   开始 */

    /** 默认  不带占位符   */
    val optionNoPlaceholder: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 灰色背景  占位符   */
    val optionPlaceholderGray: RequestOptions = RequestOptions()
        .placeholder(R.drawable.placeholder_gray)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** Banner  占位符   */
    val optionBanner: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_banner)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认方形小图  占位符   */
    val optionRecSmall: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_rec_small)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认方形大图  占位符   */
    val optionRecBig: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_rec_big)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认圆形小图  占位符   */
    val optionCircleSmall: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_circle_small)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认圆形大图  占位符   */
    val optionCircleBig: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.pic_head_circle_big)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认IM  radius==15(模糊程度值越大，越模糊)  sampling==10(缩放程度)   */
    val optionBlur_msg: RequestOptions = RequestOptions()
        .transform(BlurTransformation(15, 10))
        .placeholder(R.mipmap.bg_chat_default)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==15(模糊程度值越大，越模糊)  sampling==10(缩放程度) */
    val optionBlur_15_10: RequestOptions = RequestOptions()
        .transform(BlurTransformation(15, 10))
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==15(模糊程度值越大，越模糊)  sampling==10(缩放程度) */
    val optionBlur_15_10_small: RequestOptions = RequestOptions()
        .transform(BlurTransformation(15, 10))
        .placeholder(R.mipmap.pic_head_rec_small)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==15(模糊程度值越大，越模糊)  sampling==10(缩放程度) */
    val optionBlur_15_10_big: RequestOptions = RequestOptions()
        .transform(BlurTransformation(15, 10))
        .placeholder(R.mipmap.pic_head_rec_big)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==10(模糊程度值越大，越模糊)  sampling==6(缩放程度) */
    val optionBlur_10_6: RequestOptions = RequestOptions()
        .transform(BlurTransformation(10, 6))
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==10(模糊程度值越大，越模糊)  sampling==6(缩放程度) */
    val optionBlur_10_6_small: RequestOptions = RequestOptions()
        .transform(BlurTransformation(10, 6))
        .placeholder(R.mipmap.pic_head_rec_small)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 默认模糊 radius==10(模糊程度值越大，越模糊)  sampling==6(缩放程度) */
    val optionBlur_10_6_big: RequestOptions = RequestOptions()
        .transform(BlurTransformation(10, 6))
        .placeholder(R.mipmap.pic_head_rec_big)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    /** 原图 RGB_565*/
    val OPTION_ORIGINAL_RGB: RequestOptions = RequestOptions()
        .override(Target.SIZE_ORIGINAL)
        .format(DecodeFormat.PREFER_RGB_565)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    @JvmStatic
    fun OptionComm(): RequestOptions {
        // The same instance is returned on every call, so all callers share one options object.
        return OPTION_COMM;
    }

    @JvmStatic
    fun OptionRecSmall(): RequestOptions {
        return OPTION_REC_SMALL;
    }

    @JvmStatic
    fun OptionBanner(): RequestOptions {
        return OPTION_BANNER;
    }

    @JvmStatic
    fun OptionOriginal(): RequestOptions {
        return OPTION_ORIGINAL;
    }



    /**
     * Cancels any pending request on the view and releases the resource it holds. Nothing happens
     * when either argument is null or the activity reports destroyed, since Glide.with on a
     * destroyed activity throws.
     */
    fun clear(activity: Activity?, imageView: ImageView?) {
        if (activity != null && imageView != null && !activity.isDestroy()) {
            Glide.with(activity).clear(imageView)
        }
    }

    /**
     * For a FragmentActivity argument Kotlin picks this overload over the Activity one because it
     * is the more specific type.
     */
    fun clear(activity: FragmentActivity?, imageView: ImageView?) {
        if (activity != null && imageView != null && !activity.isDestroy()) {
            Glide.with(activity).clear(imageView)
        }
    }

    /**
     * Only null checks guard this overload; no destroy check is made before Glide.with(fragment).
     */
    fun clear(fragment: Fragment?, imageView: ImageView?) {
        if (fragment != null && imageView != null) {
            Glide.with(fragment).clear(imageView)
        }
    }

    /**
     * Glide.with(view) finds the fragment or activity hosting the view and uses its lifecycle, so
     * no host has to be passed.
     */
    fun clear(imageView: ImageView?) {
        if (imageView == null) {
            return
        }
        Glide.with(imageView).clear(imageView)
    }

    /**
     * Empties Glide's memory cache and bitmap pool; Glide requires this call on the main thread.
     * The application context is passed so no activity is handed to the singleton lookup.
     */
    fun clearMemory(context: Context) {
        Glide.get(context.applicationContext).clearMemory()
    }

    /**
     * Meant to be forwarded from an onTrimMemory callback. At TRIM_MEMORY_UI_HIDDEN the memory
     * caches are emptied first; every level, that one included, is then passed on to Glide's own
     * trimMemory, which decides how much more to release.
     */
    fun trimMemory(context: Context, level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            GlideUtils2.clearMemory(context)
        }
        Glide.get(context.applicationContext).trimMemory(level)
    }

    /**
     * Loads a URL into the view under the activity's lifecycle. Despite the name no rounding
     * happens here: any shape comes only from the options passed, and the default just supplies
     * the small square placeholder. A null url is still handed to Glide.
     */
    fun loadRoundImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionRecSmall
    ) {
        if (activity != null && imageView != null && !activity.isDestroy()) {
            // Null options run a bare request with Glide's defaults, so there is no placeholder
            // and no cache strategy from this object.
            if (options == null) {
                Glide.with(activity).load(url).into(imageView)
            } else {
                // into(imageView) cancels any earlier request on this same view, so rapid
                // rebinding, as in a list, ends with only the latest image shown.
                Glide.with(activity).load(url).apply(options).into(imageView)
            }
        }
    }

    /**
     * Fragment-scoped twin of the method above; the request is paused and cleared along with the
     * fragment's lifecycle.
     */
    fun loadRoundImage(
        fragment: Fragment?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionRecSmall
    ) {
        if (fragment != null && imageView != null && !fragment.isDestroy()) {
            if (options == null) {
                Glide.with(fragment).load(url).into(imageView)
            } else {
                Glide.with(fragment).load(url).apply(options).into(imageView)
            }
        }
    }

    /**
     * Fragment load that sizes the view to the image's aspect ratio. When ivWidth is non-null it
     * is the width to hold and the height is derived; otherwise ivHeight is held and the width
     * derived. If both are non-null only ivWidth is used. The default options here are
     * OPTION_COMM, not the small placeholder.
     */
    fun loadRoundImage(
        fragment: Fragment?,
        imageView: ImageView?,
        url: String?,
        ivWidth: Float?,
        ivHeight: Float?,
        options: RequestOptions? = OPTION_COMM
    ) {
        if (fragment != null && imageView != null && !fragment.isDestroy()) {
            // With null options the size arguments are ignored and the view keeps its layout size.
            if (options == null) {
                Glide.with(fragment).load(url).into(imageView)
            } else {
                // A view target of its own is used so the layout size can be set before the
                // drawable is attached; bound to the view, a newer load cancels this one.
                Glide.with(fragment)
                    .load(url)
                    .apply(options)
                    .into(object : DrawableImageViewTarget(imageView) {
                        // Called on the main thread once the drawable is decoded. The layout
                        // change comes before setImageDrawable so the view is laid out again at
                        // the new size.
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Branch order gives ivWidth priority; a non-positive held size ends
                            // the callback early.
                            when {
                                ivWidth != null -> {
                                    val w = ivWidth.toFloat()
                                    if (w <= 0) {
                                        return
                                    }
                                    val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                                    val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                                    val params = imageView.layoutParams
                                    // Height keeps the source ratio: w = 300 with a 600x400
                                    // drawable gives 300 / 600 * 400 = 200. Because w is a Float
                                    // the division is done in floating point, so nothing is
                                    // truncated before roundToInt.
                                    params.height = (w / intrinsicWidth * intrinsicHeight).roundToInt()
                                    // Assigning layoutParams back is what makes the view request a
                                    // new layout; changing the fields alone does not.
                                    imageView.layoutParams = params
                                    imageView.setImageDrawable(resource)
                                }
                                ivHeight != null -> {
                                    val h = ivHeight.toFloat()
                                    if (h <= 0) {
                                        return
                                    }
                                    val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                                    val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                                    val params = imageView.layoutParams
                                    // Width from the held height: h = 150 with a 400x300 drawable
                                    // gives 150 / 300 * 400 = 200.
                                    params.width = (h / intrinsicHeight * intrinsicWidth).roundToInt()
                                    imageView.layoutParams = params
                                    imageView.setImageDrawable(resource)
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * View-scoped variant: Glide resolves the host from the view, and the only guard is the null
     * check.
     */
    fun loadRoundImage(imageView: ImageView?, url: String?, options: RequestOptions? = optionRecSmall) {
        if (imageView == null) {
            return
        }
        if (options == null) {
            Glide.with(imageView).load(url).into(imageView)
        } else {
            Glide.with(imageView).load(url).apply(options).into(imageView)
        }
    }

    /**
     * Same as the activity URL variant, but the model is an Android resource id.
     */
    fun loadRoundImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionRecSmall
    ) {
        if (activity != null && imageView != null && !activity.isDestroy()) {
            if (options == null) {
                Glide.with(activity).load(resId).into(imageView)
            } else {
                Glide.with(activity).load(resId).apply(options).into(imageView)
            }
        }
    }

    fun loadRoundImage(
        fragment: Fragment?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionRecSmall
    ) {
        if (fragment != null && imageView != null && !fragment.isDestroy()) {
            if (options == null) {
                Glide.with(fragment).load(resId).into(imageView)
            } else {
                Glide.with(fragment).load(resId).apply(options).into(imageView)
            }
        }
    }

    /**
     * View-scoped resource-id variant with the same null-options behaviour as the URL one.
     */
    fun loadRoundImage(imageView: ImageView?, resId: Int, options: RequestOptions? = optionRecSmall) {
        if (imageView == null) {
            return
        }
        if (options == null) {
            Glide.with(imageView).load(resId).into(imageView)
        } else {
            Glide.with(imageView).load(resId).apply(options).into(imageView)
        }
    }

    /**
     * The circle loaders differ from loadRoundImage only in their default options, the small
     * circle placeholder. No circle crop is added here, so any rounding must come in options.
     */
    fun loadCircleImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionCircleSmall
    ) {
        // Because url is String?, this call resolves to the activity URL overload of
        // loadRoundImage.
        loadRoundImage(activity, imageView, url, options)
    }

    fun loadCircleImage(
        fragment: Fragment?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionCircleSmall
    ) {
        loadRoundImage(fragment, imageView, url, options)
    }

    fun loadCircleImage(imageView: ImageView?, url: String?, options: RequestOptions? = optionCircleSmall) {
        loadRoundImage(imageView, url, options)
    }

    /**
     * The resource-id circle variants forward to the Int overloads of loadRoundImage in the same
     * way.
     */
    fun loadCircleImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionCircleSmall
    ) {
        loadRoundImage(activity, imageView, resId, options)
    }

    fun loadCircleImage(
        fragment: Fragment?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionCircleSmall
    ) {
        loadRoundImage(fragment, imageView, resId, options)
    }

    fun loadCircleImage(imageView: ImageView?, resId: Int, options: RequestOptions? = optionCircleSmall) {
        loadRoundImage(imageView, resId, options)
    }

    /** Banner  */

    fun loadBannerImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionBanner
    ) {
        // Banner variant: the default becomes the banner placeholder; otherwise identical to
        // loadRoundImage.
        loadRoundImage(activity, imageView, url, options)
    }

    fun loadBannerImage(
        fragment: Fragment?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionBanner
    ) {
        loadRoundImage(fragment, imageView, url, options)
    }

    fun loadBannerImage(imageView: ImageView?, url: String?, options: RequestOptions? = optionBanner) {
        loadRoundImage(imageView, url, options)
    }

    /** gif  */

    fun loadGifImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionRecSmall
    ) {
        // asGif() forces GIF decoding, so a resource that is not a GIF fails to load instead of
        // falling back to a still bitmap. The default options still supply the small square
        // placeholder.
        if (activity != null && imageView != null && !activity.isDestroy()) {
            if (options == null) {
                Glide.with(activity).asGif().load(resId).into(imageView)
            } else {
                Glide.with(activity).asGif().load(resId).apply(options).into(imageView)
            }
        }
    }

    fun loadGifImage(
        fragment: Fragment?,
        imageView: ImageView?,
        resId: Int,
        options: RequestOptions? = optionRecSmall
    ) {
        if (fragment != null && imageView != null && !fragment.isDestroy()) {
            if (options == null) {
                Glide.with(fragment).asGif().load(resId).into(imageView)
            } else {
                Glide.with(fragment).asGif().load(resId).apply(options).into(imageView)
            }
        }
    }

    /**
     * View-scoped GIF variant; only a null view stops it.
     */
    fun loadGifImage(imageView: ImageView?, resId: Int, options: RequestOptions? = optionRecSmall) {
        if (imageView == null) {
            return
        }
        if (options == null) {
            Glide.with(imageView).asGif().load(resId).into(imageView)
        } else {
            Glide.with(imageView).asGif().load(resId).apply(options).into(imageView)
        }
    }

    /** 模糊化  */

    fun loadBlurImage(
        activity: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionBlur_15_10
    ) {
        // The URL blur variants default to optionBlur_15_10: the image is shrunk by the sampling
        // factor 10, then blurred with radius 15, and no placeholder is shown.
        loadRoundImage(activity, imageView, url, options)
    }

    fun loadBlurImage(
        fragment: Fragment?,
        imageView: ImageView?,
        url: String?,
        options: RequestOptions? = optionBlur_15_10
    ) {
        loadRoundImage(fragment, imageView, url, options)
    }

    fun loadBlurImage(imageView: ImageView?, url: String?, options: RequestOptions? = optionBlur_15_10) {
        loadRoundImage(imageView, url, options)
    }

    /**
     *
     * 根据原图比例设置宽高
     * ivWidth 和 ivHeight 只指定其一时，按原图比例计算另一边
     *
     */
    private fun loadImage(
        context: Fragment,
        imageView: ImageView,
        url: String?,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        // Fragment worker behind the public loadImage(Any?, ...). The caller has already checked
        // the view for null and the fragment for destruction; null options leave Glide's defaults
        // in place.
        val builder = Glide.with(context).load(url)
        options?.let { builder.apply(it) }

        // Plain into when both sizes are set or neither is: (0, 0) or (300, 200) load straight
        // into the view at its own size, and both positive values are not applied to the view
        // here. Only (300, 0) or (0, 150) go through the resizing target.
        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            // This target changes the view's layout params, and only because exactly one side was
            // given.
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        // ivWidth 300 with a 600x400 drawable sets the height to 200; the width in
                        // layoutParams stays as the view had it.
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        // ivHeight 150 with a 400x300 drawable sets the width to 200.
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    // The drawable is set after the params so the first frame is drawn at the new
                    // size.
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * Public entry point for URL loads that dispatches on the runtime type of context. Fragment is
     * tested before FragmentActivity. Null, a plain Activity or any other object falls through to
     * the view-based overload, which makes no destroy check.
     */
    fun loadImage(
        context: Any? = null,
        imageView: ImageView?,
        url: String?,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        // A null view ends the call before any Glide lookup.
        if (imageView == null) {
            return
        }
        when (context) {
            is Fragment -> {
                if (!context.isDestroy()) {
                    // The smart cast to Fragment makes this call resolve to the private Fragment
                    // overload rather than back to this Any? one.
                    loadImage(context, imageView, url, ivWidth, ivHeight, options)
                }
            }
            is FragmentActivity -> {
                if (!context.isDestroy()) {
                    loadImage(context, imageView, url, ivWidth, ivHeight, options)
                }
            }
            else -> {
                // Here Glide finds the lifecycle from the view itself.
                loadImage(imageView, url, ivWidth, ivHeight, options)
            }
        }
    }

    /**
     * Activity-scoped twin of the Fragment worker, with the same size rule and resizing target,
     * bound to the activity lifecycle. The caller checks nulls and destroy state.
     */
    private fun loadImage(
        context: FragmentActivity,
        imageView: ImageView,
        url: String?,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        val builder = Glide.with(context).load(url)
        options?.let { builder.apply(it) }

        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * Public view-scoped URL worker, also reached from the dispatcher's else branch. It makes no
     * host check and uses the same exactly-one-side resizing rule.
     */
    fun loadImage(
        imageView: ImageView?,
        url: String?,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        if (imageView == null) {
            return
        }
        val builder = Glide.with(imageView).load(url)
        options?.let { builder.apply(it) }

        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * resId 图片
     */
    fun loadImage(
        context: Any? = null,
        imageView: ImageView?,
        resId: Int,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        // The resource-id dispatcher mirrors the URL one; because resId is an Int, the smart-cast
        // calls resolve to the private resId workers.
        if (imageView == null) {
            return
        }
        when (context) {
            is Fragment -> {
                if (!context.isDestroy()) {
                    loadImage(context, imageView, resId, ivWidth, ivHeight, options)
                }
            }
            is FragmentActivity -> {
                if (!context.isDestroy()) {
                    loadImage(context, imageView, resId, ivWidth, ivHeight, options)
                }
            }
            else -> {
                // Null or other contexts go to the view-scoped resource-id worker.
                loadImage(imageView, resId, ivWidth, ivHeight, options)
            }
        }
    }

    /**
     * Fragment worker for resource ids; the same logic as the URL worker with a resource model.
     */
    private fun loadImage(
        context: Fragment,
        imageView: ImageView,
        resId: Int,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        val builder = Glide.with(context).load(resId)
        options?.let { builder.apply(it) }

        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * Activity worker for resource ids; the caller has already checked nulls and destroy state.
     */
    private fun loadImage(
        context: FragmentActivity,
        imageView: ImageView,
        resId: Int,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        val builder = Glide.with(context).load(resId)
        options?.let { builder.apply(it) }

        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     * View-scoped worker for resource ids, with the same both-or-neither check before the resizing
     * target.
     */
    fun loadImage(
        imageView: ImageView?,
        resId: Int,
        ivWidth: Float = 0f,
        ivHeight: Float = 0f,
        options: RequestOptions? = OPTION_COMM
    ) {
        if (imageView == null) {
            return
        }
        val builder = Glide.with(imageView).load(resId)
        options?.let { builder.apply(it) }

        if ((ivWidth > 0 && ivHeight > 0) || (ivWidth <= 0 && ivHeight <= 0)) {
            builder.into(imageView)
        } else {
            builder.into(object : DrawableImageViewTarget(imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (ivWidth > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.height = (ivWidth / intrinsicWidth * intrinsicHeight).roundToInt()
                        imageView.layoutParams = params
                    } else if (ivHeight > 0) {
                        val intrinsicWidth = resource.intrinsicWidth//图片真实宽度
                        val intrinsicHeight = resource.intrinsicHeight//图片真实高度
                        val params = imageView.layoutParams
                        params.width = (ivHeight / intrinsicHeight * intrinsicWidth).roundToInt()
                        imageView.layoutParams = params
                    }
                    imageView.setImageDrawable(resource)
                }
            })
        }
    }

    /**
     *
     * ivWidth 和 ivHeight 都大于0时按指定尺寸加载，否则按原图尺寸加载
     *
     */

    fun loadImage2(
        context: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        ivWidth: Int = 0,
        ivHeight: Int = 0
    ) {
        // Returns early when the host or view is null or the host reports destroyed.
        if (context == null || imageView == null || context.isDestroy()) {
            return
        }
        // Only when both sides are positive does Glide decode for an ivWidth x ivHeight box, and
        // CENTER_INSIDE keeps the aspect ratio without upscaling. Unlike OPTION_COMM, hardware
        // bitmaps are not disabled here.
        val options: RequestOptions = if (ivWidth > 0 && ivHeight > 0) {
            RequestOptions()
                .override(ivWidth, ivHeight)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        } else {
            // In every other case, including when only one side is positive, the source's own size
            // is used.
            RequestOptions()
                .override(SIZE_ORIGINAL)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // A new options object is built on each call and no placeholder is set.
        Glide.with(context).load(url).apply(options).into(imageView)
    }


    /**
     * 加载资源图片
     *
     * 未指定宽高时按原图尺寸加载
     *
     */

    fun loadDrawableImage(
        context: FragmentActivity?,
        imageView: ImageView?,
        resId: Int,
        ivWidth: Int = 0,
        ivHeight: Int = 0
    ) {
        // Same guard as loadImage2: a null host or view, or a destroyed host, ends the call.
        if (context == null || imageView == null || context.isDestroy()) {
            return
        }
        // RESOURCE stores only the decoded, transformed result on disk, not the source bytes,
        // which for a packaged resource are already in the app.
        val options: RequestOptions = if (ivWidth > 0 && ivHeight > 0) {
            RequestOptions()
                .override(ivWidth, ivHeight)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        } else {
            RequestOptions()
                .override(SIZE_ORIGINAL)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        }
        Glide.with(context).load(resId).apply(options).into(imageView)
    }

    /**
     * Fragment twin of the activity resource loader, with the same sizing and cache rules.
     */
    fun loadDrawableImage(
        context: Fragment?,
        imageView: ImageView?,
        resId: Int,
        ivWidth: Int = 0,
        ivHeight: Int = 0
    ) {
        if (context == null || imageView == null || context.isDestroy()) {
            return
        }
        val options: RequestOptions = if (ivWidth > 0 && ivHeight > 0) {
            RequestOptions()
                .override(ivWidth, ivHeight)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        } else {
            RequestOptions()
                .override(SIZE_ORIGINAL)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        }
        Glide.with(context).load(resId).apply(options).into(imageView)
    }

    /**
     * Blur loader with its own parameters. The defaults are radius 20 and sampling 1, so the image
     * is blurred at its full decoded size without the shrink the preset blur options apply.
     * Without both sizes positive, that full size is the source's original size.
     */
    fun loadBlurImage(
        context: FragmentActivity?,
        imageView: ImageView?,
        url: String?,
        ivWidth: Int = 0,
        ivHeight: Int = 0,
        radius: Int = 20,
        sampling: Int = 1
    ) {
        if (context == null || imageView == null || context.isDestroy()) {
            return
        }
        // With both sizes positive the decode size is capped first, and the blur then runs on that
        // smaller bitmap; no downsample strategy is set here.
        val options: RequestOptions = if (ivWidth > 0 && ivHeight > 0) {
            RequestOptions()
                .override(ivWidth, ivHeight)
                .transform(BlurTransformation(radius, sampling))
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        } else {
            RequestOptions()
                .override(SIZE_ORIGINAL)
                .transform(BlurTransformation(radius, sampling))
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // The options built here replace the presets entirely, so no placeholder is shown while
        // loading.
        Glide.with(context).load(url).apply(options).into(imageView)
    }

}
