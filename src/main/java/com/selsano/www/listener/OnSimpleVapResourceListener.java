/*
 * Default IFetchResource for the VAP player. Neither fetch method ever invokes its function1
 * callback, so no image or text is supplied to the animation and only the resource tag is logged.
 * releaseResource recycles every bitmap that the given resources still hold.
 */
package com.selsano.www.listener;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.fenlenia.comm.utils.LogUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OnSimpleVapResourceListener implements IFetchResource {

    @Override
    public void fetchImage(Resource resource, Function1<? super Bitmap, Unit> function1) {
        LogUtils.debug("IFetchResource", "fetchImage：" + resource.getTag());
    }

    @Override
    public void fetchText(Resource resource, Function1<? super String, Unit> function1) {
        LogUtils.debug("IFetchResource", "fetchText：" + resource.getTag());
    }

    @Override
    public void releaseResource(List<Resource> resources) {
        // 释放素材，避免内存泄露
        for (Resource resource : resources) {
            // The null check skips resources that never received a bitmap, since recycle() is only
            // called on a non-null bitmap. After recycle() frees the pixel memory, that bitmap
            // must not be drawn again.
            if (resource.getBitmap() != null) {
                LogUtils.debug("IFetchResource", "releaseResource：" + resource.getBitmap());
                resource.getBitmap().recycle();
            }
        }
    }
}
