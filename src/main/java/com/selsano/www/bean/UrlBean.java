/*
 * Holds a code string and a nested DataBean with two base url strings, as plain get/set pairs with
 * no checks.
 */
package com.selsano.www.bean;

public class UrlBean {
    private String code;
    /**
     * data may be null, so callers must check it before reading either url.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a UrlBean.
     */
    public static class DataBean {
        private String baseApiUrl;
        private String baseH5Url;

        public String getBaseApiUrl() {
            return baseApiUrl;
        }

        public void setBaseApiUrl(String baseApiUrl) {
            this.baseApiUrl = baseApiUrl;
        }

        public String getBaseH5Url() {
            return baseH5Url;
        }

        public void setBaseH5Url(String baseH5Url) {
            this.baseH5Url = baseH5Url;
        }
    }
}
