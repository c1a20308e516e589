/*
 * Builds love-story requests and returns the unobserved LiveData from StoryService, taken from the
 * RetrofitClient singleton. Each method wraps a params object in BaseParam, and the caller must
 * observe the result. The two list calls page by cursor: they pass the last ID already loaded, or
 * null, with a fixed count of 20. getLoveStory, sendReminder and removeLoveStory all send the same
 * GetLoveStoryParam built from one story ID; only the service method differs. The class keeps no
 * state between calls.
 */
package com.selsano.www.api.model

import androidx.lifecycle.LiveData

import com.selsano.www.api.client.RetrofitClient
import com.selsano.www.api.params.AgreeOrDisagreeParam
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.BlessParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.GetLoveStoryParam
import com.selsano.www.api.params.GetUserBaseParam
import com.selsano.www.api.params.ListLoveStoryBlessParam
import com.selsano.www.api.params.ListLoveStoryParam
import com.selsano.www.api.params.SaveLoveStoryParam
import com.selsano.www.api.params.StoryCheckParam
import com.selsano.www.api.service.StoryService
import com.selsano.www.bean.EmptyBean
import com.selsano.www.dynamic.bean.BuffBean
import com.selsano.www.dynamic.bean.StoryBean
import com.selsano.www.dynamic.bean.StoryListInfoBean
import com.selsano.www.dynamic.bean.UserBaseBean
import com.selsano.www.message.bean.MsgStoryBean
import com.selsano.www.api.BaseResponse

class StoryModel : BaseViewModel() {
    /**
     * 列表
     *
     * @param lastId 最后一个值ID
     * @param my     true:我的故事，false:所有故事
     */
    fun listLoveStory(lastId: Long?, my: Boolean): LiveData<BaseResponse<List<StoryBean>, EmptyBean>> {
        // lastId is a cursor, not a page number. The caller passes the ID of the last story it
        // holds, or null, and null is forwarded unchanged. 20 is the fixed count. my selects the
        // caller's own stories when true and all stories when false.
        val listLoveStoryParam = ListLoveStoryParam(lastId, 20, my)
        val baseParams: BaseParam<ListLoveStoryParam> = BaseParam(listLoveStoryParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).listLoveStory(baseParams)
    }

    /**
     * 详情
     *
     * @param id 爱情故事ID:（主键）
     */
    fun getLoveStory(id: Long): LiveData<BaseResponse<StoryBean, EmptyBean>> {
        // id is the story's primary key; the same param type serves sendReminder and
        // removeLoveStory.
        val getLoveStoryParam = GetLoveStoryParam(id)
        val baseParams: BaseParam<GetLoveStoryParam> = BaseParam(getLoveStoryParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).getLoveStory(baseParams)
    }

    /**
     * 送祝福列表
     */
    fun listLoveStoryBless(lastId: Long?, loveStoryId: Long): LiveData<BaseResponse<List<BuffBean>, EmptyBean>> {
        // Uses the same cursor scheme as listLoveStory, with lastId forwarded as given and a fixed
        // 20, scoped to one story by loveStoryId.
        val listLoveStoryBlessParam = ListLoveStoryBlessParam(lastId, 20, loveStoryId)
        val baseParams: BaseParam<ListLoveStoryBlessParam> = BaseParam(listLoveStoryBlessParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).listLoveStoryBless(baseParams)
    }

    /**
     * 送祝福点赞
     */
    fun bless(loveStoryId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // The body holds only the story ID; there is no flag here to undo a bless.
        val blessParam = BlessParam(loveStoryId)
        val baseParams: BaseParam<BlessParam> = BaseParam(blessParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).bless(baseParams)
    }

    /**
     * 爱情故事列表信息
     */
    fun loveStoryListInfo(): LiveData<BaseResponse<StoryListInfoBean, EmptyBean>> {
        // This endpoint takes no arguments, so an EmptyParam fills the BaseParam envelope.
        val emptyParam = EmptyParam()
        val baseParams: BaseParam<EmptyParam> = BaseParam(emptyParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).loveStoryListInfo(baseParams)
    }

    /**
     * 同意或拒绝
     */
    fun agreeOrDisagree(agree: Boolean, storyId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // agree comes before storyId, matching the AgreeOrDisagreeParam constructor order.
        val agreeOrDisagreeParam = AgreeOrDisagreeParam(agree, storyId)
        val baseParams: BaseParam<AgreeOrDisagreeParam> = BaseParam(agreeOrDisagreeParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).agreeOrDisagree(baseParams)
    }

    /**
     * 保存（发布、编辑）爱情故事
     */
    fun saveLoveStory(
        content: String,
        image: List<String>,
        loveStatus: String,
        targetUserShortId: Long,
    ): LiveData<BaseResponse<MsgStoryBean, EmptyBean>> {
        // The image list is passed as given, and the response type is MsgStoryBean rather than
        // EmptyBean. loveStatus precedes targetUserShortId in the param, as it does in
        // StoryCheckParam.
        val saveLoveStoryParam = SaveLoveStoryParam(content, image, loveStatus, targetUserShortId)
        val baseParams: BaseParam<SaveLoveStoryParam> = BaseParam(saveLoveStoryParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).saveLoveStory(baseParams)
    }

    /**
     * 发送提醒
     */
    fun sendReminder(storyId: Long): LiveData<BaseResponse<MsgStoryBean, EmptyBean>> {
        // Sends the same GetLoveStoryParam as getLoveStory. The reply is typed MsgStoryBean, like
        // saveLoveStory.
        val getLoveStoryParam = GetLoveStoryParam(storyId)
        val baseParams: BaseParam<GetLoveStoryParam> = BaseParam(getLoveStoryParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).sendReminder(baseParams)
    }

    /**
     * 用户基本信息
     */
    fun getUserBase(shortId: Long): LiveData<BaseResponse<UserBaseBean, EmptyBean>> {
        // Takes a short ID, the same kind of identifier saveLoveStory and check use for the target
        // user.
        val getUserBaseParam = GetUserBaseParam(shortId)
        val baseParams: BaseParam<GetUserBaseParam> = BaseParam(getUserBaseParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).getUserBase(baseParams)
    }

    /**
     * 移除爱情故事
     */
    fun removeLoveStory(storyId: Long): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // Same single-ID body as getLoveStory and sendReminder; only the endpoint changes.
        val getLoveStoryParam = GetLoveStoryParam(storyId)
        val baseParams: BaseParam<GetLoveStoryParam> = BaseParam(getLoveStoryParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).removeLoveStory(baseParams)
    }

    /**
     * 发表前检查
     */
    fun check(targetUserShortId: Long, loveStatus: String): LiveData<BaseResponse<EmptyBean, EmptyBean>> {
        // The method takes targetUserShortId first, but StoryCheckParam takes loveStatus first.
        // Keep that swap in mind when editing either signature, since a mismatched order would
        // pass the wrong values.
        val storyCheckParam = StoryCheckParam(loveStatus, targetUserShortId)
        val baseParams: BaseParam<StoryCheckParam> = BaseParam(storyCheckParam)
        return RetrofitClient.getInstance().getService(StoryService::class.java).check(baseParams)
    }


}
