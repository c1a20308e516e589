/*
 * Plain data for one chat row, with nested UserBean and GiftBean holders. Nothing is validated or
 * derived: each getter returns what was last set, so object and string fields may be null and
 * numbers may be 0. replaceGiftIcon and spannableString are transient, so serialisation skips
 * them; they carry display state kept only in memory alongside the message.
 */
package com.fenlenia.live.chat.bean;

import android.text.SpannableStringBuilder;

/**
 * One live chat row. type: 1 system, 2 user text, 3 gift (see LiveChatType).
 */
public class LiveChatBean {

    /**
     * Any int is accepted; nothing here checks it against the listed types.
     */
    private int type;
    private UserBean fromUser;
    private UserBean toUser;
    private GiftBean gift;
    private String give;
    private String content;
    /**
     * Shown in the bottom banner instead of the list.
     */
    private boolean isBottom;
    private transient boolean replaceGiftIcon;
    /**
     * The getter hands back the stored builder itself, so edits made through it change the cached
     * text of this row.
     */
    private transient SpannableStringBuilder spannableString;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserBean fromUser) {
        this.fromUser = fromUser;
    }

    public UserBean getToUser() {
        return toUser;
    }

    public void setToUser(UserBean toUser) {
        this.toUser = toUser;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public String getGive() {
        return give;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * The setter is setBottom though the field is isBottom, which follows bean naming for a
     * boolean whose getter is isBottom().
     */
    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public boolean isReplaceGiftIcon() {
        return replaceGiftIcon;
    }

    public void setReplaceGiftIcon(boolean replaceGiftIcon) {
        this.replaceGiftIcon = replaceGiftIcon;
    }

    public SpannableStringBuilder getSpannableString() {
        return spannableString;
    }

    public void setSpannableString(SpannableStringBuilder spannableString) {
        this.spannableString = spannableString;
    }

    /**
     * One user in a row; its fields hold 0, null or false until set.
     */
    public static class UserBean {
        private long userId;
        private long shortId;
        private String head;
        private String gender;
        private String name;
        private int wealthLevel;
        private int charmLevel;
        private boolean isHideLevel;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getShortId() {
            return shortId;
        }

        public void setShortId(long shortId) {
            this.shortId = shortId;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(int wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public boolean isHideLevel() {
            return isHideLevel;
        }

        public void setHideLevel(boolean hideLevel) {
            isHideLevel = hideLevel;
        }
    }

    /**
     * The gift of a row; count is an int with no lower bound, so 0 or a negative number passes
     * through unchanged.
     */
    public static class GiftBean {
        private int gid;
        private String icon;
        private String name;
        private String mp4Url;
        private int count;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMp4Url() {
            return mp4Url;
        }

        public void setMp4Url(String mp4Url) {
            this.mp4Url = mp4Url;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
