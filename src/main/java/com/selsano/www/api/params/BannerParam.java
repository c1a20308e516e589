/*
 * Request payload holding one location string, fixed at construction with no setter.
 */
package com.selsano.www.api.params;

public class BannerParam {

    private String location;

    public BannerParam(String location) {
        this.location = location;
    }
}
