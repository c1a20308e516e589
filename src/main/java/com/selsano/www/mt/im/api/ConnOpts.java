/*
 * Holds where IM settings are fetched from and how many fetch retries are allowed, with chaining
 * setters for both.
 */
package com.selsano.www.mt.im.api;

import org.apache.commons.lang3.StringUtils;

public final class ConnOpts {

    /**
     * The retry limit used when setImSettingMaxFetchRetry is never called; that setter accepts any
     * int.
     */
    public static final int DEFAULT_MAX_RETRY = 127;

    private String imSettingRequestUrl;
    private int imSettingMaxFetchRetry = DEFAULT_MAX_RETRY;

    public ConnOpts(String imSettingRequestUrl) {
        this.imSettingRequestUrl = imSettingRequestUrl;
    }

    public int getImSettingMaxFetchRetry() {
        return imSettingMaxFetchRetry;
    }

    public ConnOpts setImSettingMaxFetchRetry(int imSettingMaxFetchRetry) {
        this.imSettingMaxFetchRetry = imSettingMaxFetchRetry;
        return this;
    }

    public String getImSettingRequestUrl() {
        return imSettingRequestUrl;
    }

    public ConnOpts setImSettingRequestUrl(String imSettingRequestUrl) {
        // A null, empty or whitespace-only URL is ignored and the current value is kept; the
        // constructor has no such check.
        if(StringUtils.isNotBlank(imSettingRequestUrl)){
            this.imSettingRequestUrl = imSettingRequestUrl;
        }
        return this;
    }
}
