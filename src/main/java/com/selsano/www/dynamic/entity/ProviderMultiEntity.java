/*
 * Carries one page of the moments feed as a Serializable object graph: the page holds ListBean
 * rows, and each row holds a MomentBean, its author and a list of GuessUserBean. Every list getter
 * here creates an empty list when its field is null and stores it, so callers can iterate and add
 * without null checks and their additions stay in the object. Java serialization of the whole
 * graph needs the UserBean, GuessUserBean and HeadTagBean values to be serializable too, or
 * writing it throws NotSerializableException.
 */
package com.selsano.www.dynamic.entity;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dynamic.bean.GuessUserBean;
import com.selsano.www.dynamic.bean.HeadTagBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of moments: the rows, the paging cursor for the next page and whether publishing is
 * limited for the viewed user.
 */
public class ProviderMultiEntity implements Serializable {

    /**
     * Null until set or first read through getList.
     */
    private List<ListBean> list;
    /**
     * Kept as a string and passed through unchanged; this class does not parse it.
     */
    private String index;
    /**
     * false when never set.
     */
    private boolean isPublishLimit;

    public List<ListBean> getList() {
        // Storing the new list, rather than returning a fresh one each time, means items a caller
        // adds are still there on the next call.
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * A null here is allowed; the next getList replaces it with an empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isPublishLimit() {
        return isPublishLimit;
    }

    public void setPublishLimit(boolean publishLimit) {
        isPublishLimit = publishLimit;
    }

    /**
     * One feed row: a moment with its author, or (with likes set) a guess-you-like block.
     */
    public static class ListBean implements Serializable {

        /**
         * A plain int set from outside; nothing here ties its value to which of moment, user or
         * likes is filled.
         */
        private int type;
        private MomentBean moment;
        private UserInfoBean.UserBean user;
        private List<GuessUserBean> likes;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public MomentBean getMoment() {
            return moment;
        }

        public void setMoment(MomentBean moment) {
            this.moment = moment;
        }

        public UserInfoBean.UserBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean.UserBean user) {
            this.user = user;
        }

        public List<GuessUserBean> getLikes() {
            // Same lazy default as getList: a row without likes reads as an empty list, never
            // null.
            if (likes == null) likes = new ArrayList<>();
            return likes;
        }

        public void setLikes(List<GuessUserBean> likes) {
            this.likes = likes;
        }

        public static class MomentBean implements Serializable {
            /**
             * A long, so ids beyond the int range survive a round trip through this object.
             */
            private long id;
            private String content;
            private String fileType;
            /**
             * Replaced by a stored empty list in getFileList, so a moment with no files reads as
             * empty.
             */
            private List<String> fileList;
            /**
             * imgWidth and imgHeight default to 0 when never set, so a ratio computed from them
             * has to allow a zero height.
             */
            private int imgWidth;
            private int imgHeight;
            private long publishTime;
            private String ipLocation;
            private String recommendTag;
            private HeadTagBean activeSubject;
            /**
             * Read through isIsLike and written through setIsLike; likeCount is a separate int
             * that setIsLike does not change.
             */
            private boolean isLike;
            private int likeCount;
            private boolean isTopping;
            private boolean newUserLikeFlag;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public List<String> getFileList() {
                if (fileList == null) fileList = new ArrayList<>();
                return fileList;
            }

            public void setFileList(List<String> fileList) {
                this.fileList = fileList;
            }

            public int getImgWidth() {
                return imgWidth;
            }

            public void setImgWidth(int imgWidth) {
                this.imgWidth = imgWidth;
            }

            public int getImgHeight() {
                return imgHeight;
            }

            public void setImgHeight(int imgHeight) {
                this.imgHeight = imgHeight;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public String getIpLocation() {
                return ipLocation;
            }

            public void setIpLocation(String ipLocation) {
                this.ipLocation = ipLocation;
            }

            public String getRecommendTag() {
                return recommendTag;
            }

            public void setRecommendTag(String recommendTag) {
                this.recommendTag = recommendTag;
            }

            public HeadTagBean getActiveSubject() {
                return activeSubject;
            }

            public void setActiveSubject(HeadTagBean activeSubject) {
                this.activeSubject = activeSubject;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public boolean isTopping() {
                return isTopping;
            }

            public void setTopping(boolean topping) {
                isTopping = topping;
            }

            public boolean isNewUserLikeFlag() {
                return newUserLikeFlag;
            }

            public void setNewUserLikeFlag(boolean newUserLikeFlag) {
                this.newUserLikeFlag = newUserLikeFlag;
            }
        }
    }
}
