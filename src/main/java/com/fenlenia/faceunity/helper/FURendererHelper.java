/*
 * Wraps the FaceUnity renderer, render kit and AI kit behind one process-wide instance so that
 * callers share a single beauty pipeline. bindCurrentRenderer sets face-tracking options by device
 * level. It then applies filter and beauty values read through MMKVUtils, each read with its own
 * fallback. Frame, orientation and camera calls are forwarded straight to FURenderer. Props go
 * into the render kit's prop container through four cached slots: anchor effect, anchor gesture,
 * gift and PK. A gift or PK prop hides the cached anchor effect, which is added back only once
 * both of those slots are empty.
 */
package com.fenlenia.faceunity.helper;

import android.content.Context;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.core.model.prop.arMask.ARMask;
import com.faceunity.core.model.prop.expression.ExpressionRecognition;
import com.faceunity.core.model.prop.faceWarp.FaceWarp;
import com.faceunity.core.model.prop.gesture.GestureRecognition;
import com.faceunity.core.model.prop.sticker.Sticker;
import com.faceunity.nama.FUConfig;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.data.FaceUnityDataFactory;
import com.faceunity.nama.listener.FURendererListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.faceunity.dialog.BeautySimpleDialog;
import com.fenlenia.faceunity.listener.BeautyDialogListener;

/**
 * 美颜助手
 */
public class FURendererHelper {
    private static final String TAG = "FURendererHelper";

    /**
     * volatile lets a thread that reads INSTANCE outside the lock in getInstance see a fully built
     * object, which the double-checked locking there depends on.
     */
    private volatile static FURendererHelper INSTANCE;

    private final FURenderer mFURenderer = FURenderer.getInstance();
    private final FURenderKit mFURenderKit = FURenderKit.getInstance();
    private final FUAIKit mFUAIKit = FUAIKit.getInstance();
    /**
     * This one factory instance supplies the default FaceBeauty in bindCurrentRenderer and is also
     * handed to the beauty dialog.
     */
    private final FaceUnityDataFactory mFaceUnityDataFactory = new FaceUnityDataFactory(0);

    /**
     * Each cached field holds the prop most recently built for its slot, so a later set can
     * replace it and a remove can take it out. The anchor effect can stay cached while it is off
     * the container, hidden by a gift or PK prop.
     */
    private Prop mAnchorEffectProp;//主播特效道具
    private Prop mAnchorGestureProp;//主播手势道具
    private Prop mGiftEffectProp;//礼物道具
    private Prop mPKEffectProp;//pk道具
    private boolean mFromLive;//是否为直播场景

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each building an instance.
     */
    public static FURendererHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (FURendererHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FURendererHelper();
                }
            }
        }
        return INSTANCE;
    }

    public FURenderKit getFURenderKit() {
        return mFURenderKit;
    }

    public FUAIKit getFUAIKit() {
        return mFUAIKit;
    }

    public String getVersion() {
        return mFURenderer.getVersion();
    }

    public FaceUnityDataFactory getFaceUnityDataFactory() {
        return mFaceUnityDataFactory;
    }

    /**
     * Tracking options depend on FUConfig.DEVICE_LEVEL. With level 2, landmark quality is 2,
     * dynamic quality control is off and small-face detection is turned on. With level 1, quality
     * is 1, dynamic control is on and small-face detection is left untouched.
     */
    public void bindCurrentRenderer() {
        // 设置算法 人脸点位质量
        FUAIKit.getInstance().faceProcessorSetFaceLandmarkQuality(FUConfig.DEVICE_LEVEL >= 2 ? 2 : 1);
        // 设置 高精模式 是否开启嘴部遮挡优化
        FUAIKit.getInstance().fuFaceProcessorSetFaceLandmarkHpOccu(0);
        // 低端设备开启动态质量控制
        FURenderKit.getInstance().setDynamicQualityControl(FUConfig.DEVICE_LEVEL <= 1);
        // 设置是否启用小脸检测，耗性能
        if (FUConfig.DEVICE_LEVEL > 1) {
            FUAIKit.getInstance().fuFaceProcessorSetDetectSmallFace(true);
        }

        // Every stored value is read with a fallback as its second argument; for example, the
        // filter key falls back to "bailiang2" and its intensity to 0.7.
        FaceBeauty faceBeauty = mFaceUnityDataFactory.getDefaultFaceBeauty();
        String filterKey = MMKVUtils.decodeBeautyString("mmkv_filter_key", "bailiang2");
        double filterLevel = MMKVUtils.decodeBeautyDouble("mmkv_filter_level", 0.7);
        faceBeauty.setFilterName(filterKey);
        faceBeauty.setFilterIntensity(filterLevel);

        double beautyMopi = MMKVUtils.decodeBeautyDouble("mmkv_beauty_mopi", 4.5);
        double beautyShoulian = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoulian", 0.6);
        double beautyDayan = MMKVUtils.decodeBeautyDouble("mmkv_beauty_dayan", 0.3);
        double beautyMeibai = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meibai", 0.75);
        double beautyHongrun = MMKVUtils.decodeBeautyDouble("mmkv_beauty_hongrun", 0.5);
        double beautyLiangyan = MMKVUtils.decodeBeautyDouble("mmkv_beauty_liangyan", 0.3);
        double beautyBlack = MMKVUtils.decodeBeautyDouble("mmkv_beauty_black", 0.3);
        double beautyLing = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ling", 0.3);
        double beautyRuihua = MMKVUtils.decodeBeautyDouble("mmkv_beauty_ruihua", 0.3);
        double beautyMeiya = MMKVUtils.decodeBeautyDouble("mmkv_beauty_meiya", 0.3);
        double beautyZuixing = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zuixing", 0.5);
        double beautyXiaolian = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaolian", 0.3);
        double beautyZhailian = MMKVUtils.decodeBeautyDouble("mmkv_beauty_zhailian", 0.3);
        double beautyVlian = MMKVUtils.decodeBeautyDouble("mmkv_beauty_vlian", 0.2);
        double beautyXiaba = MMKVUtils.decodeBeautyDouble("mmkv_beauty_xiaba", 0.3);
        double beautyEtou = MMKVUtils.decodeBeautyDouble("mmkv_beauty_etou", 0.5);
        double beautyShoubi = MMKVUtils.decodeBeautyDouble("mmkv_beauty_shoubi", 0.1);
        LogUtils.debug(TAG, "加载美颜：");
        //磨皮
        faceBeauty.setBlurType(2);
        faceBeauty.setBlurIntensity(beautyMopi);
        //瘦脸
        faceBeauty.setCheekThinningIntensity(beautyShoulian);
        //大眼
        faceBeauty.setEyeEnlargingIntensity(beautyDayan);
        //美白
        faceBeauty.setColorIntensity(beautyMeibai);
        //红润
        faceBeauty.setRedIntensity(beautyHongrun);
        //亮眼
        faceBeauty.setEyeBrightIntensity(beautyLiangyan);
        //黑眼圈
        faceBeauty.setRemovePouchIntensity(beautyBlack);
        //法令纹
        faceBeauty.setRemoveLawPatternIntensity(beautyLing);
        //锐化
        faceBeauty.setSharpenIntensity(beautyRuihua);
        //亮牙
        faceBeauty.setToothIntensity(beautyMeiya);
        //嘴型
        faceBeauty.setMouthIntensity(beautyZuixing);
        //小脸
        faceBeauty.setCheekSmallIntensity(beautyXiaolian);
        //窄脸
        faceBeauty.setCheekNarrowIntensity(beautyZhailian);
        //V脸
        faceBeauty.setCheekVIntensity(beautyVlian);
        //下巴
        faceBeauty.setChinIntensity(beautyXiaba);
        //额头
        faceBeauty.setForHeadIntensity(beautyEtou);
        //鼻子
        faceBeauty.setNoseIntensity(beautyShoubi);

        // The FaceBeauty is handed to the kit only after every setter has run, so the kit receives
        // the complete set of values in one call.
        mFURenderKit.setFaceBeauty(faceBeauty);

        // Limits face tracking to at most four faces at once.
        mFURenderKit.getFUAIController().setMaxFaces(4);
        // 算法模式 人体或人脸
        mFURenderer.setAIProcessTrackType(FUAIProcessorEnum.FACE_PROCESSOR);
    }

    /**
     * Only the renderer is released here; the cached prop fields keep their values, and
     * removeAllProp is the method that clears them.
     */
    public void release() {
        LogUtils.debug(TAG, "释放美颜");
        mFURenderer.release();
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing) {
        mFURenderer.setCameraFacing(cameraFacing);
    }

    public CameraFacingEnum getCameraFacing() {
        return mFURenderer.getCameraFacing();
    }

    public void prepareRenderer(FURendererListener rendererListener) {
        mFURenderer.prepareRenderer(rendererListener);
    }

    /**
     * Passes the byte buffer and the texture id together and returns the renderer's int result
     * unchanged.
     */
    public int onDrawFrameDualInput(byte[] img, int tex, int w, int h) {
        return mFURenderer.onDrawFrameDualInput(img, tex, w, h);
    }

    public int onDrawFrameSingleInput(int tex, int w, int h) {
        return mFURenderer.onDrawFrameSingleInput(tex, w, h);
    }

    /**
     * A byte[] argument selects this overload over the texture one, which takes an int in the same
     * position.
     */
    public int onDrawFrameSingleInput(byte[] img, int w, int h) {
        // -1 表示无纹理输入
        return onDrawFrameDualInput(img, -1, w, h);
    }

    public void setDeviceOrientation(int deviceOrientation) {
        mFURenderer.setDeviceOrientation(deviceOrientation);
    }

    public void setInputOrientation(int inputOrientation) {
        mFURenderer.setInputOrientation(inputOrientation, true);
    }

    public void setInputTextureType(FUInputTextureEnum inputTextureType) {
        // inputTextureType must not be null, because name() is called for the log before the
        // renderer receives it.
        LogUtils.debug(TAG, "纹理类型：" + inputTextureType.name());
        mFURenderer.setInputTextureType(inputTextureType);
    }

    public void setInputInfo(CameraFacingEnum cameraFacing) {
        mFURenderer.setInputInfo(cameraFacing);
    }

    /**
     * 移除所有prop
     */
    public boolean removeAllProp() {
        // The caches are cleared before the container, so that no later load call or gift/PK
        // restore can re-add a prop the container no longer holds. Returns the container's result.
        mAnchorEffectProp = null;
        mAnchorGestureProp = null;
        mGiftEffectProp = null;
        mPKEffectProp = null;
        return mFURenderKit.getPropContainer().removeAllProp();
    }

    public boolean addProp(Prop prop) {
        return mFURenderKit.getPropContainer().addProp(prop);
    }

    public boolean removeProp(Prop prop) {
        return mFURenderKit.getPropContainer().removeProp(prop);
    }

    public boolean replaceProp(Prop propOld, Prop propNew) {
        return mFURenderKit.getPropContainer().replaceProp(propOld, propNew);
    }

    /**
     * 设置主播特效道具
     */
    public void setAnchorEffectProp(String effectType, String effectPath) {
        // Null, empty and whitespace-only paths all lead to removal with the cache cleared, so
        // loadAnchorEffectProp cannot bring that effect back afterwards.
        if (effectPath != null && effectPath.trim().length() != 0) {
            LogUtils.debug("==prop==", "AnchorEffectProp type：" + effectType + "，AnchorEffectProp path：" + effectPath);
            // buildProp returns null for an unknown type. That null is still stored as the cached
            // prop, so the helper then stops tracking the earlier anchor effect.
            Prop propNew = buildProp(effectType, effectPath);
            replaceProp(mAnchorEffectProp, propNew);
            mAnchorEffectProp = propNew;
        } else {
            removeAnchorEffectProp(true);
        }
    }

    /**
     * 移除主播特效道具
     */
    public void removeAnchorEffectProp(boolean removeCache) {
        // With removeCache false, the prop leaves the container but stays cached, which is how
        // gift and PK hide the anchor effect and later restore it through loadAnchorEffectProp.
        // With true, the prop is forgotten.
        if (mAnchorEffectProp != null) {
            LogUtils.debug("==prop==", "removeAnchorEffectProp：" + mAnchorEffectProp.getPropId());
            removeProp(mAnchorEffectProp);
            if (removeCache) {
                mAnchorEffectProp = null;
            }
        }
    }

    public void loadAnchorEffectProp() {
        // Re-adds the cached prop as it is and does nothing when none is cached.
        if (mAnchorEffectProp != null) {
            addProp(mAnchorEffectProp);
        }
    }

    /**
     * 设置主播手势道具
     */
    public void setAnchorGestureProp(String gestureType, String gesturePath) {
        // The gesture slot is independent of gift and PK: neither one hides it, and its removal
        // always clears the cache.
        if (gesturePath != null && gesturePath.trim().length() != 0) {
            LogUtils.debug("==prop==", "AnchorGestureProp type：" + gestureType + "，AnchorGestureProp path：" + gesturePath);
            Prop propNew = buildProp(gestureType, gesturePath);
            replaceProp(mAnchorGestureProp, propNew);
            mAnchorGestureProp = propNew;
        } else {
            removeAnchorGestureProp();
        }
    }

    /**
     * 移除主播手势道具
     */
    public void removeAnchorGestureProp() {
        if (mAnchorGestureProp != null) {
            LogUtils.debug("==prop==", "removeAnchorGestureProp：" + mAnchorGestureProp.getPropId());
            removeProp(mAnchorGestureProp);
            mAnchorGestureProp = null;
        }
    }

    public void loadAnchorGestureProp() {
        if (mAnchorGestureProp != null) {
            addProp(mAnchorGestureProp);
        }
    }

    /**
     * 设置礼物特效道具
     */
    public void setGiftEffectProp(String giftEffectType, String giftEffectPath) {
        if (giftEffectPath != null && giftEffectPath.trim().length() != 0) {
            // The anchor effect is taken off the container but kept cached before the gift is
            // installed, so the two are not added together.
            removeAnchorEffectProp(false);
            LogUtils.debug("==prop==", "GiftEffectProp type：" + giftEffectType + "，GiftEffectProp path：" + giftEffectPath);
            Prop propNew = buildProp(giftEffectType, giftEffectPath);
            replaceProp(mGiftEffectProp, propNew);
            // As with the anchor slot, an unknown type leaves null cached here.
            mGiftEffectProp = propNew;
        } else {
            removeGiftEffectProp();
        }
    }

    /**
     * 移除礼物特效道具
     */
    public void removeGiftEffectProp() {
        if (mGiftEffectProp != null) {
            LogUtils.debug("==prop==", "removeGiftEffectProp：" + mGiftEffectProp.getPropId());
            removeProp(mGiftEffectProp);
            mGiftEffectProp = null;
            // Restore the anchor effect that setGiftEffectProp hid. This does nothing if no anchor
            // effect was cached or the cache was cleared, and it is skipped while a PK prop is shown.
            if (mPKEffectProp == null) {
                loadAnchorEffectProp();
            }
        }
    }

    /**
     * Returns null when no gift is cached, including after a set with an unknown type.
     */
    public Prop getGiftEffectProp() {
        return mGiftEffectProp;
    }

    /**
     * 设置pk道具
     */
    public void setPKEffectProp(String pkEffectType, String pkEffectPath) {
        if (pkEffectPath != null && pkEffectPath.trim().length() != 0) {
            // Example: with anchor effect A shown, setting gift G removes A from the container,
            // and setting PK P runs the same removal again. Removing G then leaves A hidden
            // because P is still cached. Removing P afterwards finds no gift and re-adds A.
            removeAnchorEffectProp(false);
            LogUtils.debug("==prop==", "PKEffectProp type：" + pkEffectType + "，PKEffectProp path：" + pkEffectPath);
            Prop propNew = buildProp(pkEffectType, pkEffectPath);
            replaceProp(mPKEffectProp, propNew);
            mPKEffectProp = propNew;
        } else {
            removePKEffectProp();
        }
    }

    /**
     * 移除pk道具
     */
    public void removePKEffectProp() {
        // Nothing happens when no PK prop is cached, so the anchor effect is not restored by a
        // stray call.
        if (mPKEffectProp != null) {
            LogUtils.debug("==prop==", "removePKEffectProp：" + mPKEffectProp.getPropId());
            removeProp(mPKEffectProp);
            mPKEffectProp = null;
            // Restore the anchor effect hidden by setPKEffectProp, unless a gift prop is still
            // shown.
            if (mGiftEffectProp == null) {
                loadAnchorEffectProp();
            }
        }
    }

    /**
     * 根据道具类型构造对应的Prop，未知类型返回null
     */
    private Prop buildProp(String type, String path) {
        // type must not be null, since a switch on a null String throws NullPointerException. The
        // two AR mask names build the same ARMask, and both decal names build a Sticker; any other
        // string gives null.
        Prop prop;
        switch (type) {
            case "AR_MASK":
            case "HIGH_PRECISION_AR_MASK":
                prop = new ARMask(new FUBundleData(path));
                break;
            case "GESTURE":
                prop = new GestureRecognition(new FUBundleData(path));
                break;
            case "FACE_DEFORMATION":
                prop = new FaceWarp(new FUBundleData(path));
                break;
            case "FACE_EXPRESSION":
                prop = new ExpressionRecognition(new FUBundleData(path));
                break;
            case "THREE_DIMENSIONAL_DECAL":
            case "TWO_DIMENSIONAL_DECAL":
                prop = new Sticker(new FUBundleData(path));
                break;
            default:
                prop = null;
                break;
        }
        return prop;
    }

    /**
     * setData runs after show(). The dialog receives mFromLive as it stands at this call, so
     * setFromLive has to be called before the dialog is opened for the flag to reach it.
     */
    public BeautySimpleDialog showBeautySimpleDialog(Context context, BeautyDialogListener listener) {
        BeautySimpleDialog beautyDialog = new BeautySimpleDialog(context);
        beautyDialog.show();
        beautyDialog.setData(getFaceUnityDataFactory(), listener, mFromLive);
        return beautyDialog;
    }

    public void setFromLive(boolean fromLive) {
        mFromLive = fromLive;
    }
}
