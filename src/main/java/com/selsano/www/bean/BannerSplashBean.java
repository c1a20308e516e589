/*
 * Wraps a single banner so it can be passed between Android components as a Parcelable. Writing
 * nests BannerBean's own parcel form inside this one, and reading rebuilds it through BannerBean's
 * CREATOR, found through that class's loader. BannerBean writes its five strings in a fixed order
 * that its Parcel constructor reads back in the same order.
 */
package com.selsano.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerSplashBean implements Parcelable {

    private BannerBean banner;

    /**
     * This is the only constructor, so every instance is built from a Parcel, normally through
     * CREATOR.
     */
    protected BannerSplashBean(Parcel in) {
        // The class loader lets the parcel resolve BannerBean by the class name stored in it when
        // reading.
        banner = in.readParcelable(BannerBean.class.getClassLoader());
    }

    public static final Creator<BannerSplashBean> CREATOR = new Creator<BannerSplashBean>() {
        @Override
        public BannerSplashBean createFromParcel(Parcel in) {
            return new BannerSplashBean(in);
        }

        @Override
        public BannerSplashBean[] newArray(int size) {
            return new BannerSplashBean[size];
        }
    };

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes 0 rather than the received flags to the nested write.
        dest.writeParcelable(banner, 0);
    }

    public static class BannerBean implements Parcelable {
        private String deeplink = "";

        public String getDeeplink() {
            return deeplink;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        private String h5Url = "";

        private String image = "";

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title = "";

        public String getJumpButton() {
            return jumpButton;
        }

        public void setJumpButton(String jumpButton) {
            this.jumpButton = jumpButton;
        }

        private String jumpButton = "";

        /**
         * Reads must follow writeToParcel's order exactly, since swapping any two lines would
         * shift every later field. This body overwrites the "" initializers, so a null stored
         * through a setter comes back as null.
         */
        protected BannerBean(Parcel in) {
            deeplink = in.readString();
            h5Url = in.readString();
            image = in.readString();
            title = in.readString();
            jumpButton = in.readString();
        }

        public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
            @Override
            public BannerBean createFromParcel(Parcel in) {
                return new BannerBean(in);
            }

            @Override
            public BannerBean[] newArray(int size) {
                return new BannerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract with the Parcel constructor, so a new field must be added
            // at the same position in both.
            dest.writeString(deeplink);
            dest.writeString(h5Url);
            dest.writeString(image);
            dest.writeString(title);
            dest.writeString(jumpButton);
        }
    }

}
