package com.selsano.www.home.bean;

/**
 * The guide banner of the home list; a null guide means no banner.
 */
public class HomeGuideBean {

    private BannersBean guide;

    public BannersBean getGuide() {
        return guide;
    }

    public void setGuide(BannersBean guide) {
        this.guide = guide;
    }
}
