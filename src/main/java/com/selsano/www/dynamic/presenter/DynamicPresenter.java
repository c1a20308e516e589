/*
 * Drives the requests of DynamicContract from a screen. Each public method checks for an attached
 * view, usually turns on its loading indicator, asks DynamicModel for a LiveData and observes it
 * with the lifecycle owner given at construction. Every reply is passed to resultData with a
 * RequestCode naming the call and two ints, which are 0 except in the like call. That call also
 * posts an update event and may show a one-time tips dialog. Because LiveData observation is bound
 * to the owner, replies arrive only while it is active and observers are removed once it is
 * destroyed.
 */
package com.selsano.www.dynamic.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseSimplePresenter;
import com.selsano.www.dialog.LikeTipsDialog;
import com.selsano.www.dynamic.contract.DynamicContract;
import com.selsano.www.dynamic.model.DynamicModel;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.comm.mmkv.MMKVUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicPresenter extends BaseSimplePresenter implements DynamicContract.IDynamicPresenter {

    /**
     * Created in the constructor and never replaced; every request goes through this one instance.
     */
    private final DynamicContract.IDynamicModel mModel;
    /**
     * Used for every observe call, so it decides how long replies can be delivered.
     */
    private final LifecycleOwner mLifecycleOwner;

    public DynamicPresenter(LifecycleOwner lifecycleOwner){
        this.mLifecycleOwner = lifecycleOwner;
        mModel = new DynamicModel();
    }

    @Override
    public void addDynamic(int publishType, String content, List<String> picList, String videoUrl, Integer subjectId) {
        // Without a view nothing could show loading or results, so the request is not sent at all;
        // every method opens with this same guard.
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        // A fresh LiveData and observer are made per call, so two quick calls produce two
        // independent replies.
        mModel.addDynamic(publishType,content,picList,videoUrl,subjectId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_ADD,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicRecommendList(int page,String index) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicRecommendList(page,index).observe(mLifecycleOwner, responseBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_RECOMMEND_LIST,0,0,responseBaseResponse);
        });
    }

    @Override
    public void dynamicLikeList(int page) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicLikeList(page).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_LIKE_LIST,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicAddLike(long dynamicId, boolean isLike, int position, long uid) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicAddLike(dynamicId, isLike, uid).observe(mLifecycleOwner, likeBeanBaseResponse -> {

            // Posted on every reply, before resultData, whatever the value of isLike or the
            // content of the response.
            if (AppUserManager.getInstance().isBoy()) {
                EventBus.getDefault().post(new UpdateUIEvent(UpdateUIEvent.HOME_DYNAMIC_TIPS));
            }

            // The first int carries the like direction, 1 for like and 0 for unlike, and the
            // second carries the caller's position unchanged.
            resultData(RequestCode.CODE_DYNAMIC_ADD_LIKE,isLike ? 1 : 0,position,likeBeanBaseResponse);

            // Reads a boolean stored per current uid; together with the dy_like_tips flag below,
            // which defaults to true, it gates the tips dialog.
            boolean openLike = MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(),"setting_isOpenChat");
            // 10000 is the system account; liking its posts shows no tips
            boolean isSys = uid == 10000L ? true : false;
            // All five conditions must hold: isMan, a like rather than an unlike, the setting
            // turned on, a non-system author, and the tip flag still true. For example, an unlike
            // never shows the dialog.
            if(AppUserManager.getInstance().isMan() && isLike && openLike && !isSys &&  MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(),"dy_like_tips",true)){
                Activity activity = LoveApplication.getInstance().getTopActivity();
                // The flag is cleared only after the dialog is shown, so if the top activity is
                // not a FragmentActivity the tip is tried again on the next like that qualifies.
                if(activity instanceof FragmentActivity){
                    new LikeTipsDialog((FragmentActivity) activity).show();
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(),"dy_like_tips",false);
                }
            }
        });
    }

    @Override
    public void dynamicLikeNoticeList(int page) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicLikeNoticeList(page).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_MESSAGE_LIST,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicList(long uid, int page) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicList(uid, page).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_LIST,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicDetail(long dynamicId) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicDetail(dynamicId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_DETAIL,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicLikeUserList(long dynamicId) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicLikeUserList(dynamicId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_DETAIL_LIKE,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void deleteDynamic(long dynamicId) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.deleteDynamic(dynamicId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_DELETE,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void dynamicUnread() {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.dynamicUnread().observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_DYNAMIC_UNREAD,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void listActiveSubject() {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.listActiveSubject().observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_LIST_TAG_PUBLISH,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void activeSubjectIndex() {
        if(getView() == null){
            return;
        }
        // Unlike the other methods, this one does not turn on the loading indicator before
        // observing.
        mModel.activeSubjectIndex().observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_LIST_TAG_LIST_TOP,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void activeSubjectDetail(Integer subjectId) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        mModel.activeSubjectDetail(subjectId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_TAG_DETAILS,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void subjectMomentList(Long lastId, Integer subjectId) {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        // Paging state such as lastId is kept by the caller; this method only forwards it and
        // reports under CODE_TAG_LIST.
        mModel.subjectMomentList(lastId, subjectId).observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_TAG_LIST,0,0,emptyBeanBaseResponse);
        });
    }

    @Override
    public void guessList() {
        if(getView() == null){
            return;
        }
        getView().showLoading(true);
        // As in every method here, the response is passed on without being inspected; only the
        // request code tells the receiver which call replied.
        mModel.guessList().observe(mLifecycleOwner, emptyBeanBaseResponse -> {
            resultData(RequestCode.CODE_GUESS_LIST,0,0,emptyBeanBaseResponse);
        });
    }

}
