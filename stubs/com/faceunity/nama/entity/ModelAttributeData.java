// Stand-in for FaceUnity nama module ModelAttributeData (not served by any registry): written from this app's calls.
package com.faceunity.nama.entity;

public class ModelAttributeData {
    private double defaultV;
    private final double standV;
    private final double maxRange;

    public ModelAttributeData(double defaultV, double standV, double maxRange) {
        this.defaultV = defaultV;
        this.standV = standV;
        this.maxRange = maxRange;
    }

    public double getDefaultV() {
        return defaultV;
    }

    public void setDefaultV(double defaultV) {
        this.defaultV = defaultV;
    }

    public double getStandV() {
        return standV;
    }

    public double getMaxRange() {
        return maxRange;
    }
}
