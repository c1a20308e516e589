// Stand-in for ShanYan one-key login ShanYanUIConfig (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/** The authorization page is never shown, so the settings are not kept. */
public class ShanYanUIConfig {
    /**
     * Every setter ignores its arguments and returns the same builder, and build returns a new
     * empty ShanYanUIConfig. No logo, number, button, privacy or checkbox setting reaches
     * anything, whereas the ShanYan SDK's builder keeps them for its authorization page.
     */
    public static class Builder {
        public Builder setAuthNavHidden(boolean p0) {
            return this;
        }

        public Builder setTextSizeIsdp(boolean p0) {
            return this;
        }

        public Builder setLogoHidden(boolean p0) {
            return this;
        }

        public Builder setLogoImgPath(Drawable p0) {
            return this;
        }

        public Builder setLogoWidth(int p0) {
            return this;
        }

        public Builder setLogoHeight(int p0) {
            return this;
        }

        public Builder setLogoOffsetY(int p0) {
            return this;
        }

        public Builder setSloganHidden(boolean p0) {
            return this;
        }

        public Builder setSloganTextColor(int p0) {
            return this;
        }

        public Builder setSloganTextSize(int p0) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int p0) {
            return this;
        }

        public Builder setSloganTextBold(boolean p0) {
            return this;
        }

        public Builder setNumberColor(int p0) {
            return this;
        }

        public Builder setNumberSize(int p0) {
            return this;
        }

        public Builder setNumFieldWidth(int p0) {
            return this;
        }

        public Builder setNumFieldHeight(int p0) {
            return this;
        }

        public Builder setNumberBold(boolean p0) {
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int p0) {
            return this;
        }

        public Builder setLogBtnText(String p0) {
            return this;
        }

        public Builder setLogBtnTextColor(int p0) {
            return this;
        }

        public Builder setLogBtnTextSize(int p0) {
            return this;
        }

        public Builder setLogBtnTextBold(boolean p0) {
            return this;
        }

        public Builder setLogBtnWidth(int p0) {
            return this;
        }

        public Builder setLogBtnHeight(int p0) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable p0) {
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int p0) {
            return this;
        }

        public Builder setPrivacySmhHidden(boolean p0) {
            return this;
        }

        public Builder setPrivacyTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyOffsetX(int p0) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int p0) {
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean p0) {
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean p0) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean p0) {
            return this;
        }

        public Builder setPrivacyState(boolean p0) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable p0) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable p0) {
            return this;
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean p0) {
            return this;
        }

        public Builder setPrivacyNavTextBold(boolean p0) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int p0) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyNavReturnImgPath(Drawable p0) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnWidth(int p0) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnHeight(int p0) {
            return this;
        }

        public Builder setPrivacyNavReturnBtnOffsetX(int p0) {
            return this;
        }

        public Builder setLoadingView(View p0) {
            return this;
        }

        public Builder setPrivacyCustomToast(Toast p0) {
            return this;
        }

        public Builder setActivityTranslateAnim(String p0, String p1) {
            return this;
        }

        public Builder setAppPrivacyOne(String p0, String p1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String p0, String p1) {
            return this;
        }

        public Builder setPrivacyText(String p0, String p1, String p2, String p3, String p4) {
            return this;
        }

        public Builder setAppPrivacyColor(int p0, int p1) {
            return this;
        }

        public Builder setCheckBoxWH(int p0, int p1) {
            return this;
        }

        public Builder setcheckBoxOffsetXY(int p0, int p1) {
            return this;
        }

        public Builder setCheckBoxMargin(int p0, int p1, int p2, int p3) {
            return this;
        }

        public Builder addCustomView(View p0, boolean p1, boolean p2, ShanYanCustomInterface p3) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
