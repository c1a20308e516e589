/*
 * Plays a local animation file in a dialog. The animation's image slot gets a network avatar, and
 * its two text slots get the current user's name and the given name. initView registers a
 * lifecycle observer that closes the dialog when the host activity finishes, then calls initAnim.
 * initAnim sets the player's completion, resource-fetch and release callbacks before it starts
 * playback. The player asks for each tagged resource through fetchImage and fetchText, which pass
 * null to the callback for tags they do not fill. dismiss can be reached from completion, a
 * missing file or a finishing activity, and it removes the observer and stops the player.
 */
package com.selsano.www.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selsano.www.databinding.DialogGuardAnimBinding;
import com.selsano.www.listener.OnSimpleVapAnimListener;
import com.selsano.www.listener.OnSimpleVapResourceListener;
import com.selsano.www.manager.AppUserManager;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUtils;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;

public class GuardAnimationDialog extends BaseAppCompatDialog<DialogGuardAnimBinding> {

    /**
     * Used for Glide, for the isFinishing check and for adding and removing the lifecycle
     * observer.
     */
    private final FragmentActivity mActivity;

    /**
     * Avatar source given to Glide for the "touxiang" slot, or "" when the caller passed a blank
     * value.
     */
    private final String head;
    private final String name;
    /**
     * Local path of the animation file, checked for existence in initAnim before playback.
     */
    private final String mAnimaPath;
    /**
     * Chooses which side each name goes to: true puts the current user's name on the left and the
     * given name on the right, and false swaps them.
     */
    private final boolean mActive;

    /**
     * Set in initView and removed in dismiss; while it is still null, dismiss skips the removal.
     */
    private DefaultLifecycleObserver mFinishObserver;

    public GuardAnimationDialog(FragmentActivity context, String head,
                                String name, String animaPath, boolean active) {
        super(context);
        mActivity = context;
        // Blank or null input becomes "", so fetchImage can decide with one blank check and
        // getName never sees a null given name.
        this.head = StringUtils.isBlank(head) ? "" : head;
        this.name = StringUtils.isBlank(name) ? "" : name;
        mAnimaPath = animaPath;
        mActive = active;
    }

    @Override
    protected DialogGuardAnimBinding getViewBinding() {
        return DialogGuardAnimBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1;
        config.canceledOutside = false;

        mFinishObserver = new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
                // Dismissing while the activity finishes keeps the dialog from outliving the
                // window it is attached to.
                if (mActivity.isFinishing()) {
                    LogUtils.debug( "GuardAnimationDialog", "isFinishing");
                    dismiss();
                }
            }
        };
        mActivity.getLifecycle().addObserver(mFinishObserver);

        initAnim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The lambda captures this local copy, so the observer it removes is the one that was
        // registered.
        final DefaultLifecycleObserver observer = mFinishObserver;
        if (observer != null) {
            // Lifecycle observers must be changed on the main thread, and dismiss can be reached
            // from player callbacks, so the removal goes through runOnUiThread, which runs it at
            // once when already on the UI thread.
            mActivity.runOnUiThread(() -> mActivity.getLifecycle().removeObserver(observer));
        }
        // Runs on every dismiss, including the missing-file path where playback never started.
        mViewBinding.playerView.stopPlay();
    }

    private void initAnim() {
        mViewBinding.playerView.setVideoMode(3);
        mViewBinding.playerView.enableVersion1(true);
        // 图片缩放方式
        mViewBinding.playerView.setScaleType(ScaleType.CENTER_CROP);
        // 播放动画回调
        mViewBinding.playerView.setAnimListener(new OnSimpleVapAnimListener() {

            @Override
            public void onVideoComplete() {
                super.onVideoComplete();
                // 播放完成，退出该弹窗
                dismiss();
            }

        });
        // 获取资源回调
        mViewBinding.playerView.setFetchResource(new OnSimpleVapResourceListener() {

            @Override
            public void fetchImage(@NonNull Resource resource,
                                   @NonNull Function1<? super Bitmap, Unit> callback) {
                super.fetchImage(resource, callback);
                // The tag names the slot in the animation that is asking for content.
                String tag = resource.getTag();
                // Only the "touxiang" slot gets an image; every other image slot is answered with
                // null.
                if ("touxiang".equals(tag)) {
                    /* 头像 */
                    LogUtils.info("playerView", "头像：" + head);
                    // 读取网络头像，并且将加载进来的图片放入view中
                    if (StringUtils.isBlank(head)) {
                        callback.invoke(null);
                    } else {
                        // The target is 80dp on both sides, so at density 3 it is 240x240 px.
                        // disallowHardwareConfig keeps the bitmap in ordinary memory, where the
                        // player can read its pixels. With both caches skipped, the bitmap that
                        // releaseResource later recycles is not one Glide's memory cache still
                        // holds.
                        Glide.with(mActivity)
                                .asBitmap()
                                .load(head)
                                .override(SizeUtils.dp2px(80))
                                .placeholder(2131756070)
                                .centerCrop()
                                .dontAnimate()
                                .format(DecodeFormat.PREFER_RGB_565)
                                .downsample(DownsampleStrategy.CENTER_INSIDE)
                                .disallowHardwareConfig()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap,
                                                                @Nullable Transition<? super Bitmap> transition) {
                                        LogUtils.info("playerView", "加载头像：" + bitmap + "，" + bitmap.getWidth() + "x" + bitmap.getHeight());
                                        callback.invoke(bitmap);
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        // The callback is not invoked here, so a cleared load
                                        // leaves the slot without an answer.
                                        LogUtils.info("playerView", "onLoadCleared");
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        LogUtils.info("playerView", "onLoadFailed");
                                        // On a failed load the slot is answered with null, so the
                                        // player still gets a reply.
                                        callback.invoke(null);
                                    }
                                });
                    }
                } else {
                    callback.invoke(null);
                }
            }

            @Override
            public void fetchText(@NonNull Resource resource,
                                  @NonNull Function1<? super String, Unit> callback) {
                super.fetchText(resource, callback);
                String tag = resource.getTag();
                String name1;
                String name2;
                // The names are chosen before the tag is checked, so both orders go through the
                // same tag branches below.
                if (mActive) {
                    name1 = AppUserManager.getInstance().getName();
                    name2 = name;
                } else {
                    name1 = name;
                    name2 = AppUserManager.getInstance().getName();
                }

                // "zuobian1" is the left slot and "youbian" the right; both names are shortened by
                // getName, and other text tags get null.
                if ("zuobian1".equals(tag)) {
                    /* 左边昵称 */
                    callback.invoke(getName(name1));
                } else if ("youbian".equals(tag)) {
                    /* 右边昵称 */
                    callback.invoke(getName(name2));
                } else {
                    callback.invoke(null);
                }
            }

            @Override
            public void releaseResource(@NonNull List<Resource> resources) {
                super.releaseResource(resources);
                // 这里可以对bitmap进行回收
                for (Resource res : resources) {
                    Bitmap bitmap = res.getBitmap();
                    if (bitmap != null) {
                        LogUtils.info("playerView", "recycle：" + bitmap);
                        bitmap.recycle();
                    }
                }
            }
        });

        File file = new File(mAnimaPath);
        // If the file is missing, the dialog closes at once without playing.
        if (file.exists()) {
            mViewBinding.playerView.startPlay(file);
        } else {
            dismiss();
        }
    }

    /**
     * Names of up to 5 characters are returned whole; longer ones keep the first 4 and gain "...",
     * so "abcde" stays as is and "abcdefg" becomes "abcd...". Length counts UTF-16 units.
     */
    private String getName(String name) {
        if (name.length() <= 5) {
            return name;
        }
        return name.substring(0, 4).concat("...");
    }

}
