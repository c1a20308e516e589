/*
 * Pairs one url string with a list of LoveLettersBean entries. Each entry is a selectable item
 * with a price, a word limit, artwork urls and a default flag. Neither class validates or derives
 * anything; every getter returns the stored value, so lists and strings may be null.
 */
package com.selsano.www.bean;

import java.util.List;

public class LoveLetterListBean {
    private String loveLetterPlayingMethodUrl;
    /**
     * The list reference is stored and returned as is, so a caller that changes it also changes
     * this bean's list.
     */
    private List<LoveLettersBean> loveLetters;

    public String getLoveLetterPlayingMethodUrl() {
        return loveLetterPlayingMethodUrl;
    }

    public void setLoveLetterPlayingMethodUrl(String loveLetterPlayingMethodUrl) {
        this.loveLetterPlayingMethodUrl = loveLetterPlayingMethodUrl;
    }

    public List<LoveLettersBean> getLoveLetters() {
        return loveLetters;
    }

    public void setLoveLetters(List<LoveLettersBean> loveLetters) {
        this.loveLetters = loveLetters;
    }

    /**
     * Static nested, so entries exist without an outer instance. Nothing here enforces a single
     * isDefault entry or unique ids.
     */
    public static class LoveLettersBean {
        private int id;
        private int code;
        private String name;
        private String iconUrl;
        private String aniUrl;
        private String content;
        /**
         * price and maxWordCount are ints read as given; there is no range check, so 0 or negative
         * values pass through unchanged.
         */
        private int price;
        private int maxWordCount;
        private boolean isDefault;
        /**
         * template, textBoxUrl and textBoxColor have getters only, so without deserialization or
         * reflection they stay null. textBoxColor is kept as text, so turning it into a color, and
         * handling bad text, falls to the caller.
         */
        private String template;
        private String textBoxUrl;
        private String textBoxColor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getAniUrl() {
            return aniUrl;
        }

        public void setAniUrl(String aniUrl) {
            this.aniUrl = aniUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getMaxWordCount() {
            return maxWordCount;
        }

        public void setMaxWordCount(int maxWordCount) {
            this.maxWordCount = maxWordCount;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getTemplate() {
            return template;
        }

        public String getTextBoxUrl() {
            return textBoxUrl;
        }

        public String getTextBoxColor() {
            return textBoxColor;
        }
    }
}
