/*
 * Turns each user-feature request into a parameter object, wraps it in BaseParam and passes it to
 * a Retrofit service interface fetched from RetrofitClient. It returns that service's LiveData
 * without observing it. Most calls go to UserService, dialing goes to CallService and the dynamic
 * list goes to DynamicService. Paged requests use a fixed size of 20 and an offset of 20 times the
 * zero-based page. The four home-list methods read a HomeFilterBean and copy its marriage texts
 * into one shared list field, and the two nearby variants add the current location when
 * AppUserManager has one.
 */
package com.selsano.www.mine.model;

import androidx.lifecycle.LiveData;

import com.baidu.location.BDLocation;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BlackListParam;
import com.selsano.www.api.params.CallDialParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.GetUserInfoParam;
import com.selsano.www.api.params.HomeListParam;
import com.selsano.www.api.params.InviteCallParam;
import com.selsano.www.api.params.LikeBlackParam;
import com.selsano.www.api.params.LikeListParam;
import com.selsano.www.api.params.ListUidParam;
import com.selsano.www.api.params.LogoutParam;
import com.selsano.www.api.params.SelfParam;
import com.selsano.www.api.params.UpdateUserInfoParam;
import com.selsano.www.api.params.UploadVideoCoverParam;
import com.selsano.www.api.params.VideoListParam;
import com.selsano.www.api.service.CallService;
import com.selsano.www.api.service.DynamicService;
import com.selsano.www.api.service.UserService;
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
import com.selsano.www.home.bean.MarriageBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.bean.DeleteImgBean;
import com.selsano.www.mine.contract.UserContract;
import com.selsano.www.api.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UserModel implements UserContract.IUserModel {
    /**
     * Shared scratch list for getBoyList, getGirlList, getNearGirl and getNearBoy. Each of them
     * clears it, refills it with the text of every MarriageBean in its filter and passes this same
     * instance to HomeListParam.
     */
    private final List<String> mMarriageList = new ArrayList<>();
    /**
     * Values 0 to 11 pick which single field updateUserInfo sets, and a type outside this range
     * matches no branch.
     */
    public static final int TYPE_EDIT_INFO_HEAD = 0;
    public static final int TYPE_EDIT_INFO_PHOTO = 1;
    public static final int TYPE_EDIT_INFO_BIO = 2;
    public static final int TYPE_EDIT_INFO_NAME = 3;
    public static final int TYPE_EDIT_INFO_BIRTHDAY = 4;
    public static final int TYPE_EDIT_INFO_MARRIAGE = 5;
    public static final int TYPE_EDIT_INFO_HEIGHT = 6;
    public static final int TYPE_EDIT_INFO_INCOME = 7;
    public static final int TYPE_EDIT_INFO_EDUCATION = 8;
    public static final int TYPE_EDIT_INFO_AIM = 9;
    public static final int TYPE_EDIT_INFO_AGE_RANGE = 10;
    public static final int TYPE_EDIT_INFO_CITY = 11;


    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> getUserInfo(long uid, boolean isVisit) {
        // isVisit is forwarded unchanged beside uid, and the result is whatever LiveData
        // UserService returns.
        GetUserInfoParam getUserInfoParam = new GetUserInfoParam(uid, isVisit);
        BaseParam<GetUserInfoParam> baseParam = new BaseParam<>(getUserInfoParam);
        return RetrofitClient.getInstance().getService(UserService.class).getUserInfo(baseParam);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, DeleteImgBean>> updateUserInfo(int type, String head, String name, long birthday, String bio, String marriage,
                                                                              String cm, String income, String education, double latitude, double longitude, List<String> photoList,
                                                                              String city, long id, int min, int max) {
        // A new, empty param is made on each call, so only the branch that matches type sets
        // anything. For example, type 10 with min 18 and max 30 sends just the two expectation
        // ages and drops head, name and the rest. An unmatched type still sends the empty param.
        UpdateUserInfoParam param = new UpdateUserInfoParam();
        if (type == TYPE_EDIT_INFO_HEAD) {
            param.setHead(head);
        } else if (type == TYPE_EDIT_INFO_PHOTO) {
            param.setPhotoList(photoList);
        } else if (type == TYPE_EDIT_INFO_BIO) {
            param.setBio(bio);
        } else if (type == TYPE_EDIT_INFO_NAME) {
            param.setName(name);
        } else if (type == TYPE_EDIT_INFO_BIRTHDAY) {
            param.setBirthday(birthday);
        } else if (type == TYPE_EDIT_INFO_MARRIAGE) {
            param.setMarriage(marriage);
        } else if (type == TYPE_EDIT_INFO_HEIGHT) {
            // Height travels as the String cm, unlike the numeric birthday and age values.
            param.setCm(cm);
        } else if (type == TYPE_EDIT_INFO_INCOME) {
            param.setIncome(income);
        } else if (type == TYPE_EDIT_INFO_EDUCATION) {
            param.setEducation(education);
        } else if (type == TYPE_EDIT_INFO_AIM) {
            // The aim edit reuses the generic id argument as the socialize goal id.
            param.setSocializeGoalId(id);
        } else if (type == TYPE_EDIT_INFO_AGE_RANGE) {
            param.setExpectationMinAge(min);
            param.setExpectationMaxAge(max);
        } else if (type == TYPE_EDIT_INFO_CITY) {
            // City and both coordinates are set together, and latitude and longitude are read only
            // for this type.
            param.setCity(city);
            param.setLatitude(latitude);
            param.setLongitude(longitude);
        }
        // Every request body is wrapped in BaseParam before it reaches the service, as in all the
        // other methods.
        BaseParam<UpdateUserInfoParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).updateUserInfo(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(boolean onoff, long uid, String source) {
        // addBlack below builds the same LikeBlackParam from the same three arguments, and only
        // the UserService endpoint differs.
        LikeBlackParam likeBlackParam = new LikeBlackParam(onoff, uid, source);
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(likeBlackParam);
        return RetrofitClient.getInstance().getService(UserService.class).addLike(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addBlack(boolean onoff, long uid, String source) {
        LikeBlackParam likeBlackParam = new LikeBlackParam(onoff, uid, source);
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(likeBlackParam);
        return RetrofitClient.getInstance().getService(UserService.class).addBlack(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> logout(String smsCode) {
        LogoutParam logoutParam = new LogoutParam();
        // The SMS code is the only field set on the logout request.
        logoutParam.setSmsCode(smsCode);
        BaseParam<LogoutParam> baseParam = new BaseParam<>(logoutParam);
        return RetrofitClient.getInstance().getService(UserService.class).logout(baseParam);
    }

    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getLikeList(int page, long uid, String type) {
        // Page size is fixed at 20 and the offset is 20 * page, so page 0 starts at 0 and page 3
        // starts at 60. The product is int arithmetic and wraps to a negative number once page
        // exceeds 107374182.
        LikeListParam param = new LikeListParam(20, 20 * page, uid, type);
        BaseParam<LikeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getLikeList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFanList(int page, long uid, String type) {
        // Uses the same paging and parameter type as getLikeList; only the endpoint changes.
        LikeListParam param = new LikeListParam(20, 20 * page, uid, type);
        BaseParam<LikeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getFanList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getBlackList(int page) {
        // The block list request has no uid or type and carries only size 20 and offset 20 * page.
        BlackListParam param = new BlackListParam(20, 20 * page);
        BaseParam<BlackListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getBlackList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getBoyList(int page, String index, HomeFilterBean homeFilterBean) {
        HomeFilterBean filterBean;
        // A null filter is replaced by a default HomeFilterBean so the getters below can run.
        // getMarriages on the chosen bean must not return null, or the loop throws.
        if (homeFilterBean == null) {
            filterBean = new HomeFilterBean();
        } else {
            filterBean = homeFilterBean;
        }
        // Clearing first keeps marriage texts from the previous list call out of this request.
        mMarriageList.clear();
        for (MarriageBean marriage : filterBean.getMarriages()) {
            mMarriageList.add(marriage.getText());
        }
        // isSearch becomes 1 or 0, and the age and height bounds pass through as the filter holds
        // them.
        HomeListParam param = new HomeListParam(20, 20 * page, index, filterBean.isSearch() ? 1 : 0, filterBean.getStartAge(), filterBean.getEndAge()
                , filterBean.getStartHigh(), filterBean.getEndHigh(), mMarriageList);
        BaseParam<HomeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getBoyList(baseParam);
    }

    /**
     * Identical to getBoyList except that it calls the getGirlList endpoint.
     */
    @Override
    public LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getGirlList(int page, String index, HomeFilterBean homeFilterBean) {
        HomeFilterBean filterBean;
        if (homeFilterBean == null) {
            filterBean = new HomeFilterBean();
        } else {
            filterBean = homeFilterBean;
        }
        // Clears the same field getBoyList uses, so entries from one call do not carry into the
        // next.
        mMarriageList.clear();
        for (MarriageBean marriage : filterBean.getMarriages()) {
            mMarriageList.add(marriage.getText());
        }
        HomeListParam param = new HomeListParam(20, 20 * page, index, filterBean.isSearch() ? 1 : 0, filterBean.getStartAge(), filterBean.getEndAge()
                , filterBean.getStartHigh(), filterBean.getEndHigh(), mMarriageList);
        BaseParam<HomeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getGirlList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyDial(long tid, boolean voiceOnly) {
        // Dialing goes through CallService, not UserService, and tid and voiceOnly are passed
        // unchanged.
        CallDialParam param = new CallDialParam(tid, voiceOnly);
        BaseParam<CallDialParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callBoyDial(baseParam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlDial(long tid, boolean voiceOnly) {
        CallDialParam param = new CallDialParam(tid, voiceOnly);
        BaseParam<CallDialParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callGirlDial(baseParam);
    }

    @Override
    public LiveData<BaseResponse<ProviderMultiEntity, EmptyBean>> dynamicList(long userId, int page) {
        // ListUidParam takes the user id first, then size 20 and offset 20 * page, an order unlike
        // LikeListParam's. The request goes to DynamicService.
        ListUidParam logoutParam = new ListUidParam(userId, 20, 20 * page);
        BaseParam<ListUidParam> baseParam = new BaseParam<>(logoutParam);
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicList(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> upLoadVideoCover(int videoTime, String videoUrl) {
        UploadVideoCoverParam param = new UploadVideoCoverParam(videoTime, videoUrl);
        BaseParam<UploadVideoCoverParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).uploadVideoCover(baseParam);
    }

    @Override
    public LiveData<BaseResponse<VideoCoverBean, EmptyBean>> getPreviewVideo() {
        // Even with no arguments, an EmptyParam is wrapped in BaseParam, as in deleteVideoCover,
        // getCreditInfo and getSuperLikeListCount.
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).previewVideoCover(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> deleteVideoCover() {
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).deleteVideoCover(baseParam);
    }

    @Override
    public LiveData<BaseResponse<CreditInfoBean, EmptyBean>> getCreditInfo() {
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getCreditInfo(baseParam);
    }

    /**
     * Builds the same filter request as getGirlList, then adds a location before calling
     * getNearGirl.
     */
    @Override
    public LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearGirl(int page, String index, HomeFilterBean homeFilterBean) {
        HomeFilterBean filterBean;
        if (homeFilterBean == null) {
            filterBean = new HomeFilterBean();
        } else {
            filterBean = homeFilterBean;
        }
        mMarriageList.clear();
        for (MarriageBean marriage : filterBean.getMarriages()) {
            mMarriageList.add(marriage.getText());
        }
        HomeListParam param = new HomeListParam(20, 20 * page, index, filterBean.isSearch() ? 1 : 0, filterBean.getStartAge(), filterBean.getEndAge()
                , filterBean.getStartHigh(), filterBean.getEndHigh(), mMarriageList);
        // The location comes from AppUserManager. When it is null, setLocation is skipped and the
        // request goes out with only the filter fields.
        BDLocation location = AppUserManager.getInstance().getLocation();
        if (location != null) {
            param.setLocation(location.getCity(), location.getLatitude(), location.getLongitude());
        }
        BaseParam<HomeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getNearGirl(baseParam);
    }

    @Override
    public LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getNearBoy(int page, String index, HomeFilterBean homeFilterBean) {
        HomeFilterBean filterBean;
        // getNearBoy repeats getNearGirl's null-filter fallback, so the same getMarriages
        // precondition holds.
        if (homeFilterBean == null) {
            filterBean = new HomeFilterBean();
        } else {
            filterBean = homeFilterBean;
        }
        // Same clear-and-refill of the shared list as in getBoyList.
        mMarriageList.clear();
        for (MarriageBean marriage : filterBean.getMarriages()) {
            mMarriageList.add(marriage.getText());
        }
        HomeListParam param = new HomeListParam(20, 20 * page, index, filterBean.isSearch() ? 1 : 0, filterBean.getStartAge(), filterBean.getEndAge()
                , filterBean.getStartHigh(), filterBean.getEndHigh(), mMarriageList);

        // As in getNearGirl, city and coordinates are added only when a location is known.
        BDLocation location = AppUserManager.getInstance().getLocation();
        if (location != null) {
            param.setLocation(location.getCity(), location.getLatitude(), location.getLongitude());
        }
        BaseParam<HomeListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getNearBoy(baseParam);
    }

    @Override
    public LiveData<BaseResponse<SuperLikeCountBean, EmptyBean>> getSuperLikeListCount() {
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getSuperLikeCount(baseParam);
    }

    @Override
    public LiveData<BaseResponse<VideoDataListBean, EmptyBean>> getVideoGirl(int page, String index, long uid) {
        // VideoListParam takes uid and index before size 20 and offset 20 * page.
        VideoListParam param = new VideoListParam(uid, index, 20, 20 * page);
        BaseParam<VideoListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getVideoGirl(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> saveSelf(List<String> media, int index, String text, long videoTime) {
        SelfParam selfParam;
        // Only a videoTime of exactly 0 selects the constructor without a duration, and any other
        // value, negative included, is sent as the duration.
        if (videoTime == 0) {
            selfParam = new SelfParam(text, media, index);
        } else {
            selfParam = new SelfParam(text, media, index, videoTime);
        }
        BaseParam<SelfParam> baseParam = new BaseParam<>(selfParam);
        return RetrofitClient.getInstance().getService(UserService.class).saveSelf(baseParam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> inviteCall(long targetUserId, boolean isVoice) {
        // targetUserId and isVoice are forwarded unchanged to UserService's inviteCall.
        InviteCallParam param = new InviteCallParam(targetUserId, isVoice);
        BaseParam<InviteCallParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).inviteCall(baseParam);
    }
}
