// Stand-in for FaceUnity core FaceBeauty (not served by any registry): written from this app's calls.
package com.faceunity.core.model.facebeauty;

import java.util.HashMap;
import java.util.Map;

/**
 * Values land in a map and fields that no rendering reads, whereas the SDK's FaceBeauty forwards
 * each set value to its loaded beauty bundle; getParam gives null for a key never set.
 */
public class FaceBeauty {
    private final Map<String, Double> params = new HashMap<>();
    private String filterName;
    private double filterIntensity;
    private int blurType;

    public Double getParam(String key) {
        return params.get(key);
    }

    public void setParam(String key, double value) {
        params.put(key, value);
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterIntensity(double intensity) {
        this.filterIntensity = intensity;
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public void setBlurIntensity(double v) {
        setParam("blur_level", v);
    }

    public void setCheekThinningIntensity(double v) {
        setParam("cheek_thinning", v);
    }

    public void setEyeEnlargingIntensity(double v) {
        setParam("eye_enlarging", v);
    }

    public void setColorIntensity(double v) {
        setParam("color_level", v);
    }

    public void setRedIntensity(double v) {
        setParam("red_level", v);
    }

    public void setEyeBrightIntensity(double v) {
        setParam("eye_bright", v);
    }

    public void setRemovePouchIntensity(double v) {
        setParam("remove_pouch_strength", v);
    }

    public void setRemoveLawPatternIntensity(double v) {
        setParam("remove_nasolabial_folds_strength", v);
    }

    public void setSharpenIntensity(double v) {
        setParam("sharpen", v);
    }

    public void setToothIntensity(double v) {
        setParam("tooth_whiten", v);
    }

    public void setMouthIntensity(double v) {
        setParam("intensity_mouth", v);
    }

    public void setCheekSmallIntensity(double v) {
        setParam("cheek_small", v);
    }

    public void setCheekNarrowIntensity(double v) {
        setParam("cheek_narrow", v);
    }

    public void setCheekVIntensity(double v) {
        setParam("cheek_v", v);
    }

    public void setChinIntensity(double v) {
        setParam("intensity_chin", v);
    }

    public void setForHeadIntensity(double v) {
        setParam("intensity_forehead", v);
    }

    public void setNoseIntensity(double v) {
        setParam("intensity_nose", v);
    }
}
