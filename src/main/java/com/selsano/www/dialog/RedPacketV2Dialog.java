/*
 * Shows a full-screen red-packet dialog that plays a chain of alpha-video animations and claims a
 * reward, either through a network request or from reward data it already holds. show() picks the
 * bean to present, and setData records the job type and name, then starts the looping "before"
 * clip. A tap on the background, or on the "dianji" region of that clip, calls taskReceive. That
 * plays the looping "start" clip and either requests the reward through TaskViewModel (JOB) or
 * uses the stored TaskReceiveBean. setRedPacketReceiveData posts an EventBus event and plays the
 * one-shot "end" clip, which starts the looping "after" clip at frame 48. mIsRequest blocks
 * duplicate claims, and dismiss stops all five AnimViews.
 */
package com.selsano.www.dialog;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.TaskViewModel;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.databinding.DialogRedPacketV2Binding;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.listener.OnSimpleVapAnimListener;
import com.selsano.www.listener.OnSimpleVapResourceListener;
import com.selsano.www.message.bean.MsgRedPacketBean;
import com.selsano.www.task.bean.TaskReceiveBean;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Observes the host activity's lifecycle so the dialog closes when the activity pauses; clicks on
 * the close and background views arrive through onClick.
 */
public class RedPacketV2Dialog extends BaseAppCompatDialog<DialogRedPacketV2Binding> implements View.OnClickListener, DefaultLifecycleObserver {

    private static final String TAG = "RedPacketV2Dialog";
    /**
     * Each clip name is looked up first in the app's external "vap" files directory, then under
     * "vap/" in assets; see play().
     */
    private static final String MP4_RED_PACKET_OPEN_BEFORE = "red_packet_open_before.mp4";
    private static final String MP4_RED_PACKET_PARTICLE = "red_packet_particle.mp4";
    private static final String MP4_RED_PACKET_OPEN_START = "red_packet_open_start.mp4";
    private static final String MP4_RED_PACKET_OPEN_END = "red_packet_open_end.mp4";
    private static final String MP4_RED_PACKET_OPEN_AFTER = "red_packet_open_after.mp4";
    /**
     * Host activity: it supplies the ViewModel scope, the lifecycle, assets, the external files
     * directory and the UI thread for the animation callbacks.
     */
    private final FragmentActivity mActivity;
    /**
     * Set only by the TaskReceiveBean constructor; show() uses it only when mRedPacketBean is
     * null.
     */
    private TaskReceiveBean mTaskReceiveBean;
    /**
     * Set by setData(TaskReceiveBean) and handed straight to setRedPacketReceiveData on non-JOB
     * claims, with no request made.
     */
    private TaskReceiveBean receiveBean;
    private MsgRedPacketBean mRedPacketBean;
    private TaskViewModel mTaskViewModel;
    /**
     * Set when a claim starts and cleared only in the request's onComplete. On the AdvertReward
     * path no request runs, so it stays true and later taps return early.
     */
    private boolean mIsRequest;
    /**
     * A blank value makes taskReceive show a failure toast and dismiss instead of claiming.
     */
    private String mJobName;
    /**
     * "JOB" selects the network claim; any other value uses receiveBean directly.
     */
    private String mJobType;

    /**
     * Use when the reward is already known; a claim from this dialog makes no request.
     */
    public RedPacketV2Dialog(@NonNull FragmentActivity activity,TaskReceiveBean receiveBean) {
        super(activity);
        mRedPacketBean = null;
        mActivity = activity;
        mTaskReceiveBean = receiveBean;
    }

    /**
     * Use when the reward must be claimed with a redPacketReceive request built from the bean's
     * name.
     */
    public RedPacketV2Dialog(@NonNull FragmentActivity activity,MsgRedPacketBean redPacketBean) {
        super(activity);
        mTaskReceiveBean = null;
        mActivity = activity;
        mRedPacketBean = redPacketBean;
    }

    /**
     * mOnDialogListener comes from the base class; its onCancel result decides whether the close
     * button dismisses.
     */
    public void setOnDialogListener(OnDialogListener dialogListener) {
        mOnDialogListener = dialogListener;
    }

    @Override
    protected DialogRedPacketV2Binding getViewBinding() {
        return DialogRedPacketV2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.redPacketClose,
                mViewBinding.redPacketBg
        };
    }

    @Override
    protected void initView() {
        // The dim, full-screen and translucent values are written to the object getInstance()
        // returns, not to a field of this dialog.
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.dimAmount = 0.6F;
        config.full = true;
        config.translucent = 1;
        addOnClickListener(this);
        // Scoped to the activity, so the dialog shares the activity's TaskViewModel instance.
        mTaskViewModel = new ViewModelProvider(mActivity).get(TaskViewModel.class);
        // Registration lets onPause below close the dialog when the activity pauses.
        mActivity.getLifecycle().addObserver(this);
    }

    @Override
    public void onClick(View v) {
        // A background tap claims. The close button asks the listener first, and a false return
        // keeps the dialog open; with no listener it always dismisses.
        switch (v.getId()){
            case R.id.redPacketBg:
                taskReceive();
                break;
            case R.id.redPacketClose:
                if(mOnDialogListener != null){
                    boolean closeDialog = mOnDialogListener.onCancel(this);
                    if(closeDialog){
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        // The observer is removed only while the activity is alive, but the dialog is dismissed
        // either way.
        if(!AppUtils.isDestroy(mActivity)){
            mActivity.getLifecycle().removeObserver(this);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The parent dismisses first, then every AnimView is stopped. Most clips loop
        // Integer.MAX_VALUE times and would otherwise keep playing. The null check covers a
        // dismiss that comes before the binding exists.
        super.dismiss();
        if(null != mViewBinding){
            mViewBinding.redPacketAnimParticle.stopPlay();
            mViewBinding.redPacketAnimBefore.stopPlay();
            mViewBinding.redPacketAnimStart.stopPlay();
            mViewBinding.redPacketAnimEnd.stopPlay();
            mViewBinding.redPacketAnimAfter.stopPlay();
        }
    }

    @Override
    public void show() {
        // setData runs after super.show() so the clips start once the dialog is up. mRedPacketBean
        // wins if both beans are set, and if neither is set no animation starts.
        super.show();
        if(mRedPacketBean != null){
            setData(mRedPacketBean);
        }else if(mTaskReceiveBean != null){
            setData(mTaskReceiveBean);
        }
    }

    private void setData(MsgRedPacketBean bean) {
        // The bean's name is what the claim request sends, and its title is shown in the "before"
        // clip.
        mJobType = "JOB";
        mJobName = bean.getName();
        startAnimaOpenBefore(bean.getTitle());
    }

    private void setData(TaskReceiveBean bean) {
        // A fixed non-blank name lets taskReceive's blank check pass; the same text serves as the
        // title.
        mJobType = "AdvertReward";
        receiveBean = bean;
        mJobName = "观看视频奖励";
        startAnimaOpenBefore("观看视频奖励");
    }

    /**
     * The blank check runs before the mIsRequest guard, so a blank name dismisses even during a
     * request. The guard is set before the animation and claim, so tapping the background and then
     * the "dianji" region starts only one claim.
     */
    private void taskReceive() {
        if(StringUtils.isBlank(mJobName)){
            ToastUtils.show("领取失败");
            dismiss();
            return;
        }
        if(mIsRequest){
            return;
        }
        mIsRequest = true;
        startAnimaOpenStart();
        if("JOB".equals(mJobType)){
            redPacketReceive(mJobType,mJobName);
        }else {
            setRedPacketReceiveData(receiveBean);
        }

    }

    /**
     * onComplete clears mIsRequest after success or failure, so the user can tap again. Only a
     * success for CODE_RED_PACKET_RECEIVE is handled. A failure stops the "start" loop and leaves
     * the dialog open.
     */
    private void redPacketReceive(String jobType, String jobName) {
        mTaskViewModel.redPacketReceive(mActivity, jobType, jobName, new ResultCallBack() {
            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                mIsRequest = false;
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int from, String code, String msg, T data, K extraData) {
                super.onSuccess(requestCode, requestType, from, code, msg, data, extraData);
                if(requestCode == RequestCode.CODE_RED_PACKET_RECEIVE){
                    // The data is cast to TaskReceiveBean for this request code; a null result
                    // reaches the null branch of setRedPacketReceiveData.
                    TaskReceiveBean receiveBean = (TaskReceiveBean) data;
                    setRedPacketReceiveData(receiveBean);
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int from, String code, String msg, T data, K extraData) {
                super.onFailed(requestCode, requestType, from, code, msg, data, extraData);
                mViewBinding.redPacketAnimStart.stopPlay();
            }
        });
    }

    private void setRedPacketReceiveData(TaskReceiveBean data) {
        // The event is posted before the null check, so subscribers are notified even when no
        // reward details came back.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setEventCode(MessageEventCode.CODE_OPEN_RED_PACKET);
        EventBus.getDefault().post(messageEvent);

        // Without data the text callbacks below would have no reward to read, so a success toast
        // and close take the place of the "end" clip.
        if(data == null){
            ToastUtils.show("领取成功");
            dismiss();
            return;
        }
        startAnimaOpenEnd(data);
    }

    /**
     * Sets video mode 3, version-1 config support, center crop and the loop count.
     * Integer.MAX_VALUE loops until stopPlay, while 1 makes the "end" clip play once so it can
     * hand over to "after".
     */
    private void initAnimConfig(AnimView animView, int loop){
        animView.setVideoMode(3);
        animView.enableVersion1(true);
        animView.setScaleType(ScaleType.CENTER_CROP);
        animView.setLoop(loop);
    }

    /**
     * Prefers a file in the external "vap" directory and falls back to assets when the directory
     * is null or the file is missing. For example, if red_packet_particle.mp4 is absent there,
     * assets "vap/red_packet_particle.mp4" plays.
     */
    private void play(AnimView animView, String fileName, String assetsName){
        File file = mActivity.getExternalFilesDir("vap");
        if(file != null){
            File mp4 = new File(file, fileName);
            if (mp4.exists()) {
                Log.d(TAG, "play file：" + mp4.getAbsolutePath());
                animView.startPlay(mp4);
            } else {
                animView.startPlay(mActivity.getAssets(), assetsName);
            }
        } else {
            animView.startPlay(mActivity.getAssets(), assetsName);
        }
    }

    /**
     * 播放微粒子动画
     */
    public void startAnimaParticle() {
        // Loops behind the other clips; it is started from both the start and the failure
        // callbacks of the "before" clip, so it runs whether or not that clip plays.
        initAnimConfig(mViewBinding.redPacketAnimParticle, Integer.MAX_VALUE);
        play(mViewBinding.redPacketAnimParticle, MP4_RED_PACKET_PARTICLE, "vap/" + MP4_RED_PACKET_PARTICLE);
    }

    /**
     * 播放开始前动画
     */
    public void startAnimaOpenBefore(String title) {
        initAnimConfig(mViewBinding.redPacketAnimBefore, Integer.MAX_VALUE);
        // These callbacks touch views, so each posts its work with runOnUiThread and skips it once
        // the activity is destroyed.
        mViewBinding.redPacketAnimBefore.setAnimListener(new OnSimpleVapAnimListener() {

            @Override
            public void onVideoStart() {
                super.onVideoStart();
                Log.d(TAG, "AnimBefore onVideoStart");
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Once the video plays, the static group is hidden; the clip shows the
                            // title itself through the "dsmv" text region.
                            mViewBinding.redPacketGroup.setVisibility(View.INVISIBLE);
                            startAnimaParticle();
                        }
                    });
                }
            }

            @Override
            public void onVideoDestroy() {
                super.onVideoDestroy();
                Log.d(TAG, "AnimBefore onVideoDestroy");
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFailedLog("AnimBefore", errorType, errorMsg);
                            // If the video fails, the static group is shown with the title set, in
                            // place of the animation.
                            mViewBinding.redPacketGroup.setVisibility(View.VISIBLE);
                            mViewBinding.redPacketTitle.setText(title);
                            startAnimaParticle();
                        }
                    });
                }
            }

        });
        mViewBinding.redPacketAnimBefore.setFetchResource(new OnSimpleVapResourceListener() {

            @Override
            public void fetchImage(Resource resource, Function1<? super Bitmap, Unit> imageFinish) {
                super.fetchImage(resource, imageFinish);
                String tag = resource.getTag();
                Log.d(TAG, "AnimBefore image tag：" + tag);

                // The "dianji" image request completes with a null bitmap; the same tag is the
                // tappable region handled at 332.
                if ("dianji".equals(tag)) { //"区域融合点击指令 H5：dianji"
                    imageFinish.invoke(null);
                }
            }

            @Override
            public void fetchText(Resource resource, Function1<? super String, Unit> textFinished) {
                super.fetchText(resource, textFinished);
                String tag = resource.getTag();
                Log.d(TAG, "AnimBefore text tag：" + tag);

                // Only the "dsmv" text region receives the title; every other text tag gets null.
                if ("dsmv".equals(tag)) { //区域融合动画打赏指令（数字）H5：dsmv
                    textFinished.invoke(title);
                } else {
                    textFinished.invoke(null);
                }
            }

        });
        mViewBinding.redPacketAnimBefore.setOnResourceClickListener(new OnResourceClickListener() {

            @Override
            public void onClick(Resource resource) {
                String tag = resource.getTag();
                Log.d(TAG, "AnimBefore click tag：" + tag);
                if ("dianji".equals(tag)) { //"区域融合点击指令 H5：dianji"
                    // Tapping this region claims just as a background tap does, including the
                    // mIsRequest guard.
                    taskReceive();
                }
            }

        });
        play(mViewBinding.redPacketAnimBefore, MP4_RED_PACKET_OPEN_BEFORE, "vap/" + MP4_RED_PACKET_OPEN_BEFORE);
    }

    /**
     * 播放开始中动画
     */
    private void startAnimaOpenStart() {
        // Loops while the claim is pending. The "end" clip's onVideoStart stops it, and so does a
        // failed request.
        initAnimConfig(mViewBinding.redPacketAnimStart, Integer.MAX_VALUE);
        mViewBinding.redPacketAnimStart.setAnimListener(new OnSimpleVapAnimListener() {

            @Override
            public void onVideoStart() {
                super.onVideoStart();
                Log.d(TAG, "AnimStart onVideoStart");
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fades the view in from transparent to opaque over 80 ms once
                            // playback begins.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(mViewBinding.redPacketAnimStart, "alpha", 0f, 1f);
                            animator.setDuration(80L);
                            animator.start();
                        }
                    });
                }
            }

            @Override
            public void onVideoDestroy() {
                super.onVideoDestroy();
                Log.d(TAG, "AnimStart onVideoDestroy");
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFailedLog("AnimStart", errorType, errorMsg);
                        }
                    });
                }
            }

        });
        play(mViewBinding.redPacketAnimStart, MP4_RED_PACKET_OPEN_START, "vap/" + MP4_RED_PACKET_OPEN_START);
    }

    /**
     * 播放开始完成动画
     */
    private void startAnimaOpenEnd(TaskReceiveBean data) {
        // A loop count of 1 plays the clip a single time.
        initAnimConfig(mViewBinding.redPacketAnimEnd, 1);
        mViewBinding.redPacketAnimEnd.setAnimListener(new OnSimpleVapAnimListener() {

            @Override
            public void onVideoStart() {
                super.onVideoStart();
                Log.d(TAG, "AnimEnd onVideoStart");
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the "end" clip starts, the "start" and "before" loops are
                            // stopped and the static group is hidden, so only "end" and the
                            // particle layer remain visible.
                            mViewBinding.redPacketAnimStart.stopPlay();
                            mViewBinding.redPacketAnimBefore.stopPlay();
                            mViewBinding.redPacketGroup.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onVideoRender(int frameIndex, AnimConfig config) {
                super.onVideoRender(frameIndex, config);
                Log.d(TAG, "AnimEnd onVideoRender：" + frameIndex);
                // This check runs on every rendered frame, so the "after" clip starts when frame
                // 48 renders. A clip shorter than 49 frames never starts it.
                if(frameIndex == 48){
                    startAnimaOpenAfter(data);
                }
            }

            @Override
            public void onVideoDestroy() {
                super.onVideoDestroy();
                Log.d(TAG, "AnimEnd onVideoDestroy");
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFailedLog("AnimEnd", errorType, errorMsg);
                            // The reward has already been claimed at this point, so a success
                            // toast and close take the place of the animation.
                            ToastUtils.show("领取成功");
                            dismiss();
                        }
                    });
                }
            }

        });
        // Fills text regions from the reward: "jb" gets the number, "mc" the name, "cqnl" the
        // description and "an" a fixed button label. data.getReward() is read here without a null
        // check.
        mViewBinding.redPacketAnimEnd.setFetchResource(new OnSimpleVapResourceListener() {

            @Override
            public void fetchText(Resource resource, Function1<? super String, Unit> textFinished) {
                super.fetchText(resource, textFinished);
                String tag = resource.getTag();
                Log.d(TAG, "AnimEnd text tag：" + tag);
                if ("jb".equals(tag)) { //"区域融合动画jb指令（金币）H5：jb"
                    // For example, a rewardNum of 50 is passed to the clip as "50" through
                    // String.valueOf.
                    textFinished.invoke(String.valueOf(data.getReward().getRewardNum()));
                } else if ("mc".equals(tag)) { //"区域融合动画mc指令（名称）H5：mc"
                    textFinished.invoke(data.getReward().getRewardName());
                } else if ("cqnl".equals(tag)) { //"区域融合动画cqnl指令（文案）H5：cqnl"
                    textFinished.invoke(data.getReward().getRewardDesc());
                } else if ("an".equals(tag)) { //"区域融合动画an指令（按钮）H5：an"
                    textFinished.invoke("开心收下");
                } else {
                    textFinished.invoke(null);
                }
            }

        });
        mViewBinding.redPacketAnimEnd.setOnResourceClickListener(new OnResourceClickListener() {

            @Override
            public void onClick(Resource resource) {
                String tag = resource.getTag();
                Log.d(TAG, "AnimEnd click tag：" + tag);
                // The "an" region acts as the close button of this clip.
                if ("an".equals(tag)) { //"区域融合点击指令 H5：an"
                    dismiss();
                }
            }

        });
        play(mViewBinding.redPacketAnimEnd, MP4_RED_PACKET_OPEN_END, "vap/" + MP4_RED_PACKET_OPEN_END);
    }

    /**
     * 播放开始结束后动画
     */
    private void startAnimaOpenAfter(TaskReceiveBean data) {
        // Loops until dismiss. It repeats the "end" clip's text and click handling, so the reward
        // values and the "an" button stay the same when it takes over.
        initAnimConfig(mViewBinding.redPacketAnimAfter, Integer.MAX_VALUE);
        mViewBinding.redPacketAnimAfter.setAnimListener(new OnSimpleVapAnimListener() {

            @Override
            public void onVideoStart() {
                super.onVideoStart();
                Log.d(TAG, "AnimAfter onVideoStart");
            }

            @Override
            public void onVideoDestroy() {
                super.onVideoDestroy();
                Log.d(TAG, "AnimAfter onVideoDestroy");
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                super.onFailed(errorType, errorMsg);
                if (!AppUtils.isDestroy(mActivity)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As with the "end" clip, the claim has already succeeded, so failure
                            // becomes a success toast and close.
                            onFailedLog("AnimAfter", errorType, errorMsg);
                            ToastUtils.show("领取成功");
                            dismiss();
                        }
                    });
                }
            }

        });
        mViewBinding.redPacketAnimAfter.setFetchResource(new OnSimpleVapResourceListener() {

            @Override
            public void fetchText(Resource resource, Function1<? super String, Unit> textFinished) {
                super.fetchText(resource, textFinished);
                String tag = resource.getTag();
                Log.d(TAG, "AnimAfter text tag：" + tag);
                if ("jb".equals(tag)) { //"区域融合动画jb指令（金币）H5：jb"
                    textFinished.invoke(String.valueOf(data.getReward().getRewardNum()));
                } else if ("mc".equals(tag)) { //"区域融合动画mc指令（名称）H5：mc"
                    textFinished.invoke(data.getReward().getRewardName());
                } else if ("cqnl".equals(tag)) { //"区域融合动画cqnl指令（文案）H5：cqnl"
                    textFinished.invoke(data.getReward().getRewardDesc());
                } else if ("an".equals(tag)) { //"区域融合动画an指令（按钮）H5：an"
                    textFinished.invoke("开心收下");
                } else {
                    textFinished.invoke(null);
                }
            }

        });
        mViewBinding.redPacketAnimAfter.setOnResourceClickListener(new OnResourceClickListener() {

            @Override
            public void onClick(Resource resource) {
                String tag = resource.getTag();
                Log.d(TAG, "AnimAfter click tag：" + tag);
                if ("an".equals(tag)) { //"区域融合点击指令 H5：an"
                    dismiss();
                }
            }

        });
        play(mViewBinding.redPacketAnimAfter, MP4_RED_PACKET_OPEN_AFTER, "vap/" + MP4_RED_PACKET_OPEN_AFTER);
    }

    /**
     * Maps playback error codes 10001 to 10008 to fixed messages, each prefixed with the action in
     * the log and also shown as a debug toast. Any other code logs both the code and the message.
     * For example, "AnimEnd" with 10005 logs the config-parse message prefixed by "AnimEnd
     * onFailed". Every caller invokes it inside runOnUiThread.
     */
    private void onFailedLog(String action, int errorType, String errorMsg) {
        switch (errorType){
            case 10001:
                Log.d(TAG, action + " onFailed：MediaExtractor exception");
                ToastUtils.debugShow("MediaExtractor exception");
                break;
            case 10002:
                Log.d(TAG, action + " onFailed：MediaCodec exception");
                ToastUtils.debugShow("MediaCodec exception");
                break;
            case 10003:
                Log.d(TAG, action + " onFailed：线程创建失败");
                ToastUtils.debugShow("线程创建失败");
                break;
            case 10004:
                Log.d(TAG, action + " onFailed：render创建失败");
                ToastUtils.debugShow("render创建失败");
                break;
            case 10005:
                Log.d(TAG, action + " onFailed：配置解析失败");
                ToastUtils.debugShow("配置解析失败");
                break;
            case 10006:
                Log.d(TAG, action + " onFailed：vapx融合动画资源获取失败");
                ToastUtils.debugShow("vapx融合动画资源获取失败");
                break;
            case 10007:
                Log.d(TAG, action + " onFailed：文件无法读取");
                ToastUtils.debugShow("文件无法读取");
                break;
            case 10008:
                Log.d(TAG, action + " onFailed：不支持H265");
                ToastUtils.debugShow("不支持H265");
                break;
            default:
                Log.d(TAG, action + " onFailed：code" + errorType + "，message：" + errorMsg);
                ToastUtils.debugShow(errorMsg);
                break;
        }
    }

}
