/*
 * Carries one batch of video profiles: an index string and a list of VideoDataBean entries. Each
 * entry is a full UserInfoBean.UserBean, so it inherits every profile field and fallback getter.
 * On top of that it adds a video cover id, a URL, like state and count, and two playback flags.
 */
package com.selsano.www.bean;

import java.io.Serializable;
import java.util.List;

public class VideoDataListBean implements Serializable {
    private String index;
    private List<VideoDataBean> videoGirlList;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Returned unchanged, so null while unset.
     */
    public List<VideoDataBean> getVideoGirlList() {
        return videoGirlList;
    }

    public void setVideoGirlList(List<VideoDataBean> videoGirlList) {
        this.videoGirlList = videoGirlList;
    }

    /**
     * Inherits UserBean's fallback getters, such as getName preferring the nickname. Its videoUrl
     * is a separate field from VideoCoverBean's.
     */
    public static class VideoDataBean extends UserInfoBean.UserBean implements Serializable {

        private long videoCoverId;
        private String videoUrl;
        private boolean videoLike;
        private int videoLikeNum;
        private boolean isPlay;
        private boolean isFirst;
        public long getVideoCoverId() {
            return videoCoverId;
        }

        public void setVideoCoverId(long videoCoverId) {
            this.videoCoverId = videoCoverId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isVideoLike() {
            return videoLike;
        }

        public void setVideoLike(boolean videoLike) {
            this.videoLike = videoLike;
        }

        public int getVideoLikeNum() {
            return videoLikeNum;
        }

        public void setVideoLikeNum(int videoLikeNum) {
            this.videoLikeNum = videoLikeNum;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public void setFirst(boolean first) {
            isFirst = first;
        }
    }
}
