// Stand-in for FaceUnity nama module AbstractFaceBeautyDataFactory (not served by any registry): written from this app's calls.
package com.faceunity.nama.infe;

import com.faceunity.nama.entity.FaceBeautyBean;
import com.faceunity.nama.entity.FaceBeautyFilterBean;
import com.faceunity.nama.entity.ModelAttributeData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractFaceBeautyDataFactory {
    public abstract ArrayList<FaceBeautyBean> getSkinAndShapeBeauty();

    public abstract ArrayList<FaceBeautyFilterBean> getBeautyFiltersNew();

    public abstract HashMap<String, ModelAttributeData> getModelAttributeRange();

    public abstract int getCurrentFilterIndex();

    public abstract void setCurrentFilterIndex(int index);

    public abstract double getParamIntensity(String key);

    public abstract void updateParamIntensity(String key, double value);

    public abstract void updateFilterIntensity(double intensity);

    public abstract void onFilterSelected(String key, double intensity, int desRes);

    public abstract void enableFaceBeauty(boolean enable);
}
