/*
 * Defines the two sides of the user feature. IUserModel's methods each return LiveData of a
 * BaseResponse that carries a data type and an extra type. IUserPresenter's matching methods
 * return nothing. In UserModel, each model method maps to one remote request, covering profile
 * reads and edits, like and block toggles, paged user lists, home and nearby feeds, call dialing
 * and invites, video cover handling, credit info and self-introduction saving. Several presenter
 * methods take extra arguments that the model never receives, such as isOnlyReFresh, isSuper,
 * position and type.
 */
package com.selsano.www.mine.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.CreditInfoBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.SuperLikeCountBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.VideoCoverBean;
import com.selsano.www.bean.VideoDataListBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.home.bean.HomeFilterBean;
import com.selsano.www.mine.bean.DeleteImgBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public interface UserContract {
    /**
     * UserModel implements this interface, and its paged methods treat page as zero-based by
     * sending an offset of 20 * page.
     */
    interface IUserModel {
        LiveData<BaseResponse<UserInfoBean, EmptyBean>> getUserInfo(long uid, boolean isVisit);

        /**
         * Only the arguments that match type are used, and UserModel ignores the rest, so callers
         * may pass placeholders for them. The extra type DeleteImgBean differs from the EmptyBean
         * extra that every other method here uses.
         */
        LiveData<BaseResponse<UserInfoBean, DeleteImgBean>> updateUserInfo(int type, String head, String name, long birthday, String bio, String marriage,
                                                                           String cm, String income, String education, double latitude, double longitude, List<String> photoList,
                                                                           String city, long id, int min, int max);

        /**
         * onoff, uid and source go into the request unchanged; addBlack builds the identical
         * parameter and differs only in its endpoint.
         */
        LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(boolean onoff, long uid, String source);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> addBlack(boolean onoff, long uid, String source);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> logout(String smsCode);

        /**
         * Page 0 is the first page, and type is forwarded as given.
         */
        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getLikeList(int page, long uid, String type);

        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFanList(int page, long uid, String type);

        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getBlackList(int page);

        LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getBoyList(int page, String index, HomeFilterBean homeFilterBean);

        LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getGirlList(int page, String index, HomeFilterBean homeFilterBean);

        /**
         * In UserModel the CallDialBean comes from CallService rather than UserService.
         */
        LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyDial(long tid, boolean voiceOnly);

        LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlDial(long tid, boolean voiceOnly);

        LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicList(long userId, int page);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> upLoadVideoCover(int videoTime, String videoUrl);

        LiveData<BaseResponse<VideoCoverBean, EmptyBean>> getPreviewVideo();

        LiveData<BaseResponse<EmptyBean, EmptyBean>> deleteVideoCover();

        LiveData<BaseResponse<CreditInfoBean, EmptyBean>> getCreditInfo();

        LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearGirl(int page, String index, HomeFilterBean homeFilterBean);

        LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearBoy(int page, String index, HomeFilterBean homeFilterBean);

        LiveData<BaseResponse<SuperLikeCountBean, EmptyBean>> getSuperLikeListCount();

        LiveData<BaseResponse<VideoDataListBean, EmptyBean>> getVideoGirl(int page, String index, long uid);

        /**
         * A videoTime of exactly 0 makes UserModel build the request without a video duration.
         */
        LiveData<BaseResponse<EmptyBean, EmptyBean>> saveSelf(List<String> media, int index, String text, long videoTime);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> inviteCall(long targetUserId, boolean isVoice);
    }

    interface IUserPresenter {
        void getUserInfo(boolean isOnlyReFresh, long uid, boolean isVisit);

        void updateUserInfo(int type, String head, String name, long birthday, String bio, String marriage,
                            String cm, String income, String education, double latitude, double longitude, List<String> photoList,
                            String city, long id, int min, int max);

        /**
         * isSuper, type and position stay on the presenter side, because the model's addLike takes
         * only onoff, uid and source.
         */
        void addLike(boolean onoff, boolean isSuper, long uid, int type, int position, String source);

        void addBlack(boolean onoff, long uid, String source);

        void logout(String smsCode);

        void getLikeList(int page, long uid, String type);

        void getFanList(int page, long uid, String type);

        void getBlackList(int page);

        void getBoyList(int page, String index, HomeFilterBean homeFilterBean);

        void getGirlList(int page, String index, HomeFilterBean homeFilterBean);

        /**
         * type stays on the presenter side, and the model call receives only tid and voiceOnly.
         */
        void callBoyDial(long tid, boolean voiceOnly, int type);

        void callGirlDial(long tid, boolean voiceOnly, int type);

        void dynamicList(long userId, int page);

        void upLoadVideoCover(int videoTime, String videoUrl);

        void getPreviewVideo();

        void deleteVideo();

        void getCreditInfo();

        void getNearGirl(int page, String index, HomeFilterBean homeFilterBean);

        void getNearBoy(int page, String index, HomeFilterBean homeFilterBean);

        void getSuperLikeCount();

        /**
         * isRefresh stays on the presenter side, while page, index and uid match the model's
         * getVideoGirl.
         */
        void getVideoGirl(boolean isRefresh, int page, String index, long uid);

        void saveSelf(List<String> media, int index, String text, long videoTime);

        void inviteCall(long targetUserId, boolean isVoice);
    }
}
