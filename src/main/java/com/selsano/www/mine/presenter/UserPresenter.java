/*
 * Drives the user-related requests for a view. Each public method checks that a view is attached,
 * usually shows the loading indicator, takes a LiveData request from the model, and observes it
 * against the lifecycle owner given at construction. Each arriving response goes to the inherited
 * resultData with a RequestCode constant and two integers; some methods use these integers to
 * carry context such as a list position. callBoyDial is the only method that inspects the response
 * itself: it records the call type on the application object and sends a busy-call result to an
 * invite prompt instead. When no view is attached, nothing is requested.
 */
package com.selsano.www.mine.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.enums.CallType;
import com.selsano.www.base.BaseSimplePresenter;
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
import com.selsano.www.mine.contract.UserContract;
import com.selsano.www.mine.model.UserModel;
import com.selsano.www.utils.CommTool;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public class UserPresenter extends BaseSimplePresenter implements UserContract.IUserPresenter {
    /**
     * Created in the constructor and never replaced; from then on every request goes through the
     * IUserModel contract.
     */
    private final UserContract.IUserModel mModel;
    /**
     * Every observer registered below is bound to this owner. Responses are delivered only while
     * the owner is active and stop once it is destroyed.
     */
    private final LifecycleOwner mLifecycleOwner;

    public UserPresenter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        mModel = new UserModel();
    }

    @Override
    public void getUserInfo(boolean isShowLoading,long targetUserId, boolean isSelf) {
        // The view check guards the whole call. When getView() returns null, neither the loading
        // indicator nor the network request happens, so the call is dropped without any notice.
        if (getView() != null) {
            // When isShowLoading is false, the request still runs and its response still reaches
            // resultData; only the loading indicator is skipped.
            if(isShowLoading){
                getView().showLoading(true);
            }
            // Both integer slots are 0 here, whereas other methods below use them to carry context
            // back with the response.
            mModel.getUserInfo(targetUserId,isSelf).observe(mLifecycleOwner, (Observer<BaseResponse<UserInfoBean, EmptyBean>>) response -> {
                        resultData(RequestCode.CODE_USER_INFO, 0,0, response);
                    }
            );
        }
    }


    @Override
    public void updateUserInfo(int type , String nickname, String gender, long birthday, String bio,
                               String marriage, String location, String height, String weight,
                               double lat, double lng, List<String> photos, String city, long id, int minAge, int maxAge) {
        if (getView() != null) {
            getView().showLoading(true);
            // type is used twice: it goes to the model as part of the request and comes back in
            // resultData's first integer slot. For example, type 3 is reported as
            // CODE_UPDATE_USER_INFO with 3. The error data for this call is typed DeleteImgBean
            // rather than EmptyBean.
            mModel.updateUserInfo(type,nickname, gender, birthday, bio, marriage, location, height,
                    weight, lat, lng, photos, city, id,minAge,maxAge).observe(mLifecycleOwner, (Observer<BaseResponse<UserInfoBean, DeleteImgBean>>) response -> {
                        resultData(RequestCode.CODE_UPDATE_USER_INFO, type,0, response);
                    }
            );
        }
    }

    @Override
    public void addLike(boolean isShowLoading,boolean isLike, long targetUserId,int requestCode,int position, String source) {
        if (getView() != null) {
            if(isShowLoading){
                getView().showLoading(true);
            }
            // The caller's own requestCode and position come back in the two integer slots, so
            // several callers that share CODE_ADD_LIKE can match a response to their item.
            mModel.addLike(isLike, targetUserId,source)
                    .observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response ->
                            resultData(RequestCode.CODE_ADD_LIKE, requestCode, position,response));
        }
    }

    @Override
    public void addBlack(boolean isBlack, long targetUserId, String source) {
        if (getView() != null) {
            getView().showLoading(true);
            // Both values of isBlack are reported under CODE_ADD_BLACK with both slots 0, so the
            // response does not show which one was requested.
            mModel.addBlack(isBlack, targetUserId,source)
                    .observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_ADD_BLACK, 0,0, response));
        }
    }

    @Override
    public void logout(String source) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.logout(source).observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_ACCOUNT_LOGOUT, 0,0, response));
        }
    }

    @Override
    public void getLikeList(int page, long targetUserId, String like) {
        if (getView() != null) {
            getView().showLoading(true);
            // getLikeList and getFanList take the same arguments and differ only in the model call
            // and the result code: CODE_LIKE_LIST versus CODE_FAN_LIST.
            mModel.getLikeList(page, targetUserId, like).observe(mLifecycleOwner, (Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>) response -> resultData(RequestCode.CODE_LIKE_LIST, 0,0, response));
        }
    }

    @Override
    public void getFanList(int page, long targetUserId, String like) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getFanList(page, targetUserId, like).observe(mLifecycleOwner, (Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>) response -> resultData(RequestCode.CODE_FAN_LIST, 0,0, response));
        }
    }

    @Override
    public void getBlackList(int page) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getBlackList(page).observe(mLifecycleOwner, (Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>) response -> resultData(RequestCode.CODE_BLACK_LIST, 0,0, response));
        }
    }

    @Override
    public void getBoyList(int pageNum, String source, HomeFilterBean filterUid) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getBoyList(pageNum, source, filterUid).observe(mLifecycleOwner, (Observer<BaseResponse<HomeBoyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_HOME_LIST_BOY, 0,0, response));
        }
    }

    @Override
    public void getGirlList(int pageNum, String source, HomeFilterBean filterUid) {
        if (getView() != null) {
            getView().showLoading(true);
            // Same shape as getBoyList, but it calls getGirlList on the model and reports under
            // CODE_HOME_LIST_GIRL.
            mModel.getGirlList(pageNum, source, filterUid).observe(mLifecycleOwner, (Observer<BaseResponse<HomeBoyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_HOME_LIST_GIRL, 0,0, response));
        }
    }

    @Override
    public void callBoyDial(long targetUserId, boolean isAudio,int position) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.callBoyDial(targetUserId, isAudio).observe(mLifecycleOwner, (Observer<BaseResponse<CallDialBean, EmptyBean>>) response -> {
                // 1 = voice call, 2 = video call
                if (isAudio) {
                    // This runs for every response, failures included, so the application's call
                    // type reflects the last dial attempt, whatever its outcome.
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                } else {
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }
                // An "F_CALL_LIVING" code skips resultData entirely. Loading is hidden here and
                // CommTool.showInvite receives the target, the mode and the full response, so this
                // case never goes through resultData.
                if ("F_CALL_LIVING".equals(response.getCode())) {
                    getView().hideLoading();
                    CommTool.showInvite(targetUserId, isAudio ,response);
                } else {
                    // Here position goes in the first integer slot, whereas addLike puts it in the
                    // second. Audio maps to CODE_CALL_DIAL_BOY and video maps to
                    // CODE_CALL_VIDEO_DIAL_BOY.
                    resultData(isAudio?RequestCode.CODE_CALL_DIAL_BOY:RequestCode.CODE_CALL_VIDEO_DIAL_BOY,position,0, response);
                }
            });
        }
    }

    @Override
    public void callGirlDial(long targetUserId, boolean isAudio,int position) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.callGirlDial(targetUserId, isAudio).observe(mLifecycleOwner, (Observer<BaseResponse<CallDialBean, EmptyBean>>) response -> {
                // Unlike callBoyDial, this path leaves the application's call type unchanged and
                // has no busy-call branch, so every response goes to resultData.
                resultData(isAudio?RequestCode.CODE_CALL_DIAL_GIRL:RequestCode.CODE_CALL_VIDEO_DIAL_GIRL,position,0, response);
            });
        }
    }

    @Override
    public void dynamicList(long uid, int pageNum) {
        if (getView() != null) {
            // This is the only request method here that never calls showLoading.
            mModel.dynamicList(uid, pageNum).observe(mLifecycleOwner, (Observer<BaseResponse<ProviderMultiEntity, EmptyBean>>) response -> resultData(RequestCode.CODE_DYNAMIC_LIST, 0, 0,response));
        }
    }

    @Override
    public void upLoadVideoCover(int preIndex, String url) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.upLoadVideoCover(preIndex, url).observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_VIDEO_COVER, 0, 0,response));
        }
    }

    @Override
    public void getPreviewVideo() {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getPreviewVideo().observe(mLifecycleOwner, (Observer<BaseResponse<VideoCoverBean, EmptyBean>>) response -> resultData(RequestCode.CODE_VIDEO_COVER_PREVIEW, 0, 0,response));
        }
    }

    @Override
    public void deleteVideo() {
        if (getView() != null) {
            getView().showLoading(true);
            // The public deleteVideo maps to the model's deleteVideoCover and is reported under
            // CODE_DELETE_VIDEO_COVER.
            mModel.deleteVideoCover().observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_DELETE_VIDEO_COVER, 0, 0,response));
        }
    }

    @Override
    public void getCreditInfo() {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getCreditInfo().observe(mLifecycleOwner, (Observer<BaseResponse<CreditInfoBean, EmptyBean>>) response -> resultData(RequestCode.CODE_CREDIT_INFO, 0, 0,response));
        }
    }

    @Override
    public void getNearGirl(int pageNum, String source, HomeFilterBean filterUid) {
        if (getView() != null) {
            getView().showLoading(true);
            // getNearGirl and getNearBoy both report under CODE_NEAR_LIST with both slots 0. The
            // values given to resultData therefore differ only in the response itself.
            mModel.getNearGirl(pageNum, source, filterUid).observe(mLifecycleOwner, (Observer<BaseResponse<HomeBoyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_NEAR_LIST, 0,0, response));
        }
    }

    @Override
    public void getNearBoy(int pageNum, String source, HomeFilterBean filterUid) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getNearBoy(pageNum, source, filterUid).observe(mLifecycleOwner, (Observer<BaseResponse<HomeBoyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_NEAR_LIST, 0,0, response));
        }
    }

    @Override
    public void getSuperLikeCount() {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getSuperLikeListCount().observe(mLifecycleOwner, (Observer<BaseResponse<SuperLikeCountBean, EmptyBean>>) response -> resultData(RequestCode.CODE_SUPER_LIKE_COUNT, 0,0, response));
        }
    }

    @Override
    public void getVideoGirl(boolean isShow, int page, String source, long uid) {
        if (getView() != null) {
            // isShow only decides whether the loading indicator appears; the request runs either
            // way.
            if(isShow) {
                getView().showLoading(true);
            }
            mModel.getVideoGirl(page, source, uid).observe(mLifecycleOwner, (Observer<BaseResponse<VideoDataListBean, EmptyBean>>) response -> resultData(RequestCode.CODE_VIDEO_DATA_LIST, 0,0, response));
        }
    }

    @Override
    public void saveSelf(List<String> images, int type, String content, long videoUrl) {
        if (getView()!=null){
            getView().showLoading(true);
            mModel.saveSelf(images, type, content, videoUrl).observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response -> resultData(RequestCode.CODE_SAVE_SELF, 0,0, response));
        }

    }

    @Override
    public void inviteCall(long uid, boolean isAudio) {
        if (getView()!=null){
            getView().showLoading(true);
            // Both integer slots are 0, so isAudio is not returned with the response, and a caller
            // that needs it must keep it separately.
            mModel.inviteCall(uid, isAudio).observe(mLifecycleOwner, (Observer<BaseResponse<EmptyBean, EmptyBean>>) response ->
                    resultData(RequestCode.CODE_INVITE_CALL, 0,0, response));
        }

    }

}
