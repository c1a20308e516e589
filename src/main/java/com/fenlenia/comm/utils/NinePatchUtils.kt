/*
 * Downloads an image through Glide as a file and installs it as a view's nine-patch background.
 * The untyped entry point sorts the caller into an activity or fragment overload. Each overload
 * checks its inputs, binds the Glide request to that owner and, once the file arrives, hands it to
 * parseNinePatch, which decodes it with NinePatchChunk at a fixed density. A null owner, null view
 * or blank URL in those overloads, or a decoding failure, leaves the view with no background,
 * while a destroyed owner leaves it untouched.
 */
package com.fenlenia.comm.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import ua.anatolii.graphics.ninepatch.NinePatchChunk

//                  *** 九宫格加载 ***

object NinePatchUtils {
    private const val TAG: String = "NinePatchUtils"
    //图片像素密度
    private const val IMAGE_DENSITY: Int = 480

    private fun isDebug() = AppUtils.isDebug()

    private fun d(msg: String) = LogUtils.debug(TAG, msg)

    fun loadNinePatch(
        context: Any?,
        tag: String?,
        view: View?,
        url: String?
    ) {
         // FragmentActivity is tested before ContextWrapper because an activity is itself a
         // ContextWrapper and would otherwise take the unwrapping branch; a null context reaches
         // the else branch and only logs, leaving the view's background as it was.
         when (context) {
            is FragmentActivity -> {
                d("$tag：context is FragmentActivity")
                // The smart cast selects the FragmentActivity overload rather than calling this
                // method again.
                loadNinePatch(
                    context,
                    tag,
                    view,
                    url
                )
            }

            is Fragment -> {
                d("$tag：context is Fragment")
                loadNinePatch(
                    context,
                    tag,
                    view,
                    url
                )
            }

            is ContextWrapper -> {
                d("$tag：context is ContextWrapper")
                //从baseContext中获取Activity
                val baseContext = context.baseContext
                // Only one level of wrapping is unwrapped, so a wrapper around another wrapper
                // ends in the error log.
                if (baseContext is FragmentActivity) {
                    d("$tag：baseContext is FragmentActivity")
                    loadNinePatch(
                        baseContext,
                        tag,
                        view,
                        url
                    )
                } else {
                    d("$tag：baseContext error")
                }
            }

            else -> {
                d("$tag：context error")
            }
        }
    }

    fun loadNinePatch(
        activity: FragmentActivity?,
        tag: String?,
        view: View?,
        url: String?
    ) {
        // With a blank or null URL the current background is cleared, so no earlier image remains
        // on the view.
        if (activity == null || view == null || url.isNullOrBlank()) {
            d("$tag：activity == null || view == null || url.isNullOrBlank()")
            view?.background = null
            return
        }

        if (activity.isDestroy()) {
            d("$tag：activity isDestroy：" + activity.javaClass.simpleName)
            return
        }

        d("$tag：loadNinePatch：" + activity.javaClass.simpleName)
        // Passing the activity to Glide ties the request to that activity's lifecycle; asFile
        // delivers the downloaded file rather than a decoded bitmap, because the nine-patch parser
        // reads the raw stream.
        Glide.with(activity)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                // Nothing is drawn from this target, so a cleared request leaves the current
                // background in place.
                override fun onLoadCleared(placeholder: Drawable?) {
                    d("$tag：onLoadCleared")
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    parseNinePatch(
                        activity,
                        tag,
                        resource,
                        view,
                        IMAGE_DENSITY
                    )
                }
            })
    }

    fun loadNinePatch(
        fragment: Fragment?,
        tag: String?,
        view: View?,
        url: String?
    ) {
        if (fragment == null || view == null || url.isNullOrBlank()) {
            d("$tag：fragment == null || view == null || url.isNullOrBlank()")
            view?.background = null
            return
        }

        if (fragment.isDestroy()) {
            d("$tag：fragment isDestroy：" + fragment.javaClass.simpleName)
            return
        }

        d("$tag：loadNinePatch：" + fragment.javaClass.simpleName)
        Glide.with(fragment)
            .asFile()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    d("$tag：onLoadCleared")
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // fragment.context can be null if the fragment has detached by the time the
                    // file arrives; parseNinePatch then logs and returns without changing the
                    // view.
                    parseNinePatch(
                        fragment.context,
                        tag,
                        resource,
                        view,
                        IMAGE_DENSITY
                    )
                }
            })
    }

    fun parseNinePatch(
        context: Context?,
        tag: String?,
        resource: File?,
        view: View?,
        imageDensity: Int
    ) {
        // Each null input only logs and returns, leaving the view's background unchanged, unlike
        // the failure path below, which clears it.
        context ?: let {
            d("$tag：context is null")
            return
        }
        resource ?: let {
            d("$tag：File is null")
            return
        }
        view ?: let {
            d("$tag：view is null")
            return
        }

        try {
            // use closes the stream whether decoding succeeds or throws.
            FileInputStream(resource).use { inputStream ->
                val ninePatchDrawable = NinePatchChunk.create9PatchDrawable(
                    context, inputStream, imageDensity, null
                )
                view.background = ninePatchDrawable
                if (isDebug()) {
                    val padding = Rect()
                    // The padding read here is the drawable's padding region, which the view
                    // applies to its content once the drawable is its background.
                    ninePatchDrawable.getPadding(padding)
                    d("$tag：${padding.left}，${padding.top}，${padding.right}，${padding.bottom}")
                }
            }
        } catch (e: Exception) {
            // Any exception from opening or decoding the file ends here and removes whatever
            // background the view had.
            d("$tag：FileInputStream Exception：${e.message}")
            view.background = null
        }
    }
}
