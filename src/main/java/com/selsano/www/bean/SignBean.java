/*
 * Holds a user's sign-in state: the number of days signed, whether today is done, and a list of
 * per-entry items. Each SignInListBean carries an icon, a text, signed and selected flags and two
 * integer indexes, all plain mutable fields with getters and setters.
 */
package com.selsano.www.bean;

import java.util.ArrayList;
import java.util.List;

public class SignBean {
    private List<SignInListBean> signInList;
    private int signInDay;
    private boolean signInToday;

    public List<SignInListBean> getSignInList() {
        // A null field yields a new empty list each call without storing it, so adding to that
        // result leaves the bean unchanged. Calling setSignInList(null) brings this case back.
        return signInList == null ? new ArrayList<>() : signInList;
    }

    public void setSignInList(List<SignInListBean> signInList) {
        this.signInList = signInList;
    }

    public int getSignInDay() {
        return signInDay;
    }

    public void setSignInDay(int signInDay) {
        this.signInDay = signInDay;
    }

    public boolean isSignInToday() {
        return signInToday;
    }

    public void setSignInToday(boolean signInToday) {
        this.signInToday = signInToday;
    }

    /**
     * Every field keeps its Java default (null strings, false, 0) until a setter runs.
     */
    public static class SignInListBean {

        private String signInIcon;
        private String signInText;
        private boolean isSign;
        private boolean isSelect;
        private int todayIndex;
        private int tomorrowIndex;

        public String getSignInIcon() {
            return signInIcon;
        }

        public void setSignInIcon(String signInIcon) {
            this.signInIcon = signInIcon;
        }

        public String getSignInText() {
            return signInText;
        }

        public void setSignInText(String signInText) {
            this.signInText = signInText;
        }

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getTodayIndex() {
            return todayIndex;
        }

        public void setTodayIndex(int todayIndex) {
            this.todayIndex = todayIndex;
        }

        public int getTomorrowIndex() {
            return tomorrowIndex;
        }

        public void setTomorrowIndex(int tomorrowIndex) {
            this.tomorrowIndex = tomorrowIndex;
        }
    }

}
