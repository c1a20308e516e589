/*
 * Declares the two halves of a request flow: a presenter side whose methods return nothing and
 * report results later, and a model side whose same-named methods each return a LiveData of
 * BaseResponse carrying a typed payload. A presenter implementation calls the matching model
 * method, observes the returned LiveData and hands the reply on. Every response here uses
 * EmptyBean as its second type argument.
 */
package com.selsano.www.dynamic.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dynamic.bean.DynamicLikeBean;
import com.selsano.www.dynamic.bean.GuessUserBean;
import com.selsano.www.dynamic.bean.HeadTagBean;
import com.selsano.www.dynamic.bean.LikeBean;
import com.selsano.www.dynamic.bean.TagBean;
import com.selsano.www.dynamic.entity.ProviderMultiEntity;
import com.selsano.www.api.BaseResponse;

import java.util.List;

public interface DynamicContract {

    /**
     * Calls are fire-and-forget: results arrive asynchronously, so none of these methods returns
     * data to the caller.
     */
    interface IDynamicPresenter {

        void addDynamic(int publishType, String content, List<String> picList, String videoUrl, Integer subjectId);

        void dynamicRecommendList(int page, String index);

        void dynamicLikeList(int page);

        /**
         * position appears only on this side; the model's dynamicAddLike takes dynamicId, isLike
         * and uid, so position stays with the presenter for handling the reply.
         */
        void dynamicAddLike(long dynamicId, boolean isLike, int position, long uid);

        void dynamicLikeNoticeList(int page);

        void dynamicList(long uid, int page);

        void dynamicDetail(long dynamicId);

        void dynamicLikeUserList(long dynamicId);

        void deleteDynamic(long dynamicId);

        void dynamicUnread();

        void listActiveSubject();
        void activeSubjectIndex();
        void activeSubjectDetail(Integer subjectId);
        /**
         * Paged by lastId rather than by a page number; both arguments are boxed types, so null is
         * allowed at the type level.
         */
        void subjectMomentList(Long lastId, Integer subjectId);

        void guessList();
    }

    /**
     * Each method starts one request and hands back its LiveData; the result is reachable only by
     * observing that LiveData.
     */
    interface IDynamicModel {

        LiveData<BaseResponse<EmptyBean,EmptyBean>> addDynamic(int publishType, String content, List<String> picList, String videoUrl, Integer subjectId);

        LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicRecommendList(int page, String index);

        LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicLikeList(int page);

        LiveData<BaseResponse<LikeBean,EmptyBean>> dynamicAddLike(long dynamicId, boolean isLike, long uid);

        LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicLikeNoticeList(int page);

        LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> dynamicList(long uid, int page);

        LiveData<BaseResponse<ProviderMultiEntity.ListBean,EmptyBean>> dynamicDetail(long dynamicId);

        LiveData<BaseResponse<DynamicLikeBean,EmptyBean>> dynamicLikeUserList(long dynamicId);

        LiveData<BaseResponse<EmptyBean,EmptyBean>> deleteDynamic(long dynamicId);

        LiveData<BaseResponse<DynamicLikeBean,EmptyBean>> dynamicUnread();

        LiveData<BaseResponse<List<HeadTagBean>,EmptyBean>> listActiveSubject();
        LiveData<BaseResponse<TagBean,EmptyBean>> activeSubjectIndex();
        LiveData<BaseResponse<HeadTagBean,EmptyBean>> activeSubjectDetail(Integer subjectId);
        LiveData<BaseResponse<ProviderMultiEntity,EmptyBean>> subjectMomentList(Long lastId, Integer subjectId);

        LiveData<BaseResponse<List<GuessUserBean>,EmptyBean>> guessList();

    }

}
