// Stand-in for FaceUnity nama module FaceBeautyDataFactory (not served by any registry): written from this app's calls.
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.nama.R;
import com.faceunity.nama.entity.FaceBeautyBean;
import com.faceunity.nama.entity.FaceBeautyFilterBean;
import com.faceunity.nama.entity.ModelAttributeData;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;

import java.util.ArrayList;
import java.util.HashMap;

/** Keeps the beauty and filter values on the shared FaceBeauty; the keys are the ones the app's dialogs use. */
public class FaceBeautyDataFactory extends AbstractFaceBeautyDataFactory {
    private final FaceBeauty faceBeauty;
    private final ArrayList<FaceBeautyBean> beauty = new ArrayList<>();
    private final ArrayList<FaceBeautyFilterBean> filters = new ArrayList<>();
    private final HashMap<String, ModelAttributeData> ranges = new HashMap<>();
    private int currentFilterIndex;

    public FaceBeautyDataFactory(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
        // Each key's default equals its stand value, so every intensity starts neutral (0, or 0.5
        // for mouth, chin and forehead), unlike the SDK's data, which starts several of them above
        // neutral.
        add("blur_level", R.string.beauty_box_heavy_blur_fine, 0, 6);
        add("cheek_thinning", R.string.beauty_box_cheek_thinning, 0, 1);
        add("eye_enlarging", R.string.beauty_box_eye_enlarge, 0, 1);
        add("color_level", R.string.beauty_box_color_level, 0, 1);
        add("red_level", R.string.beauty_box_red_level, 0, 1);
        add("eye_bright", R.string.beauty_box_eye_bright, 0, 1);
        add("remove_pouch_strength", R.string.beauty_micro_pouch, 0, 1);
        add("remove_nasolabial_folds_strength", R.string.beauty_micro_nasolabial, 0, 1);
        add("sharpen", R.string.beauty_box_sharpen, 0, 1);
        add("tooth_whiten", R.string.beauty_box_tooth_whiten, 0, 1);
        add("intensity_mouth", R.string.beauty_box_intensity_mouth, 0.5, 1);
        add("cheek_small", R.string.beauty_box_cheek_small, 0, 1);
        add("cheek_narrow", R.string.beauty_box_cheek_narrow, 0, 1);
        add("cheek_v", R.string.beauty_box_cheek_v, 0, 1);
        add("intensity_chin", R.string.beauty_box_intensity_chin, 0.5, 1);
        add("intensity_forehead", R.string.beauty_box_intensity_forehead, 0.5, 1);
        add("intensity_nose", R.string.beauty_box_intensity_nose, 0, 1);
        filters.add(new FaceBeautyFilterBean("origin", 0, R.string.origin, 0));
        for (String key : new String[]{"bailiang1", "fennen1", "xiaoqingxin1", "lengsediao1", "nuansediao1", "ziran1", "zhiganhui1", "mitao1"}) {
            // Filters after origin carry no image or name resource (0) here, while the SDK's list
            // gives each one a thumbnail and a title.
            filters.add(new FaceBeautyFilterBean(key, 0, 0, 0.7));
        }
    }

    private void add(String key, int desRes, double standV, double maxRange) {
        beauty.add(new FaceBeautyBean(key, desRes));
        ranges.put(key, new ModelAttributeData(standV, standV, maxRange));
    }

    @Override
    public ArrayList<FaceBeautyBean> getSkinAndShapeBeauty() {
        return beauty;
    }

    @Override
    public ArrayList<FaceBeautyFilterBean> getBeautyFiltersNew() {
        return filters;
    }

    @Override
    public HashMap<String, ModelAttributeData> getModelAttributeRange() {
        return ranges;
    }

    @Override
    public int getCurrentFilterIndex() {
        return currentFilterIndex;
    }

    @Override
    public void setCurrentFilterIndex(int index) {
        currentFilterIndex = index;
    }

    @Override
    public double getParamIntensity(String key) {
        Double value = faceBeauty.getParam(key);
        if (value != null) {
            return value;
        }
        ModelAttributeData range = ranges.get(key);
        return range == null ? 0 : range.getDefaultV();
    }

    @Override
    public void updateParamIntensity(String key, double value) {
        faceBeauty.setParam(key, value);
    }

    @Override
    public void updateFilterIntensity(double intensity) {
        faceBeauty.setFilterIntensity(intensity);
    }

    @Override
    public void onFilterSelected(String key, double intensity, int desRes) {
        faceBeauty.setFilterName(key);
        faceBeauty.setFilterIntensity(intensity);
    }

    @Override
    public void enableFaceBeauty(boolean enable) {
        FURenderKit.getInstance().setFaceBeauty(enable ? faceBeauty : null);
    }
}
