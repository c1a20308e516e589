/*
 * Wraps each story-related StoryModel request: it shows loading on the attached view, observes the
 * model's result and passes each response to resultData together with a RequestCode that names the
 * request. Each method sends a different code, and that code is how a view such as
 * StoryRecommendFragment tells the results apart in its callbacks. The second and third arguments
 * to resultData are always 0. A call made while no view is attached does nothing.
 */
package com.selsano.www.dynamic.presenter

import androidx.lifecycle.LifecycleOwner

import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.StoryModel
import com.selsano.www.base.BaseSimplePresenter

/**
 * @description: 故事的后台接口Presenter可以查看模块下的所有接口请求
 */
class StoryPresenter(private val mLifecycleOwner: LifecycleOwner) : BaseSimplePresenter() {

    /**
     * One model instance serves every request this presenter makes.
     */
    private var mModel: StoryModel = StoryModel()

    /**
     * 查看故事列表
     * @param lastId 上一页最后一条数据的Id(第一页使用null)
     * @param my 是否是我的投稿
     */
    fun listLoveStory(lastId: Long?, my: Boolean) {
        // With no view attached, no loading is shown and no request is made.
        if (view != null) {
            view.showLoading(true)
            // Each call adds a new observer bound to mLifecycleOwner. Every response it emits is
            // reported under CODE_STORY_LIST, the code StoryRecommendFragment matches.
            mModel.listLoveStory(lastId, my).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_LIST, 0, 0, response)
            })
        }
    }

    /**
     * 查看故事详情
     * @param id 故事ID
     */
    fun getLoveStory(id: Long) {
        if (view != null) {
            view.showLoading(true)
            // Responses are reported as CODE_STORY_DETAILS.
            mModel.getLoveStory(id).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_DETAILS, 0, 0, response)
            })
        }
    }

    /**
     * 查看故事祝福列表
     * @param lastId 上一页最后一条数据的Id(第一页使用null)
     * @param loveStoryId 故事ID
     */
    fun listLoveStoryBless(lastId: Long?, loveStoryId: Long) {
        if (view != null) {
            view.showLoading(true)
            // Paged by cursor like listLoveStory: pass null first, then the last bless id
            // received. Results are reported as CODE_STORY_DETAILS_BLESS_LIST.
            mModel.listLoveStoryBless(lastId, loveStoryId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_DETAILS_BLESS_LIST, 0, 0, response)
            })
        }
    }

    /**
     * 给故事发送祝福
     * @param loveStoryId 故事ID
     */
    fun bless(loveStoryId: Long) {
        if (view != null) {
            view.showLoading(true)
            // Results are reported as CODE_STORY_DETAILS_BLESS, so the view can tell them apart
            // from the bless list.
            mModel.bless(loveStoryId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_DETAILS_BLESS, 0, 0, response)
            })
        }
    }

    /**
     * 获取故事列表信息
     */
    fun loveStoryListInfo() {
        if (view != null) {
            view.showLoading(true)
            // The list-info result is reported under CODE_STORY_DETAILS_BLESS_TOTAL.
            mModel.loveStoryListInfo().observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_DETAILS_BLESS_TOTAL, 0, 0, response)
            })
        }
    }
    /**
     * 同意或不同意
     * @param agree 是否同意
     * @param storyId 故事ID
     */
    fun agreeOrDisagree(agree: Boolean, storyId:Long) {
        if (view != null) {
            view.showLoading(true)
            // One request covers both answers. The agree flag is passed on, and both results come
            // back as CODE_AGREE_REJECT_CONTRIBUTE.
            mModel.agreeOrDisagree(agree,storyId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_AGREE_REJECT_CONTRIBUTE, 0, 0, response)
            })
        }
    }
    /**
     * 保存故事
     * @param content 故事内容
     * @param image 图片的URL
     * @param loveStatus 故事状态
     * @param targetUserShortId 目标用户的shortId
     */
    fun saveLoveStory(content: String, image:List<String>, loveStatus: String, targetUserShortId:Long) {
        if (view != null) {
            view.showLoading(true)
            // All four fields are passed to the model unchanged, and the result is reported as
            // CODE_SUBMIT_STORY.
            mModel.saveLoveStory(content,image,loveStatus,targetUserShortId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_SUBMIT_STORY, 0, 0, response)
            })
        }
    }


    /**
     * 发送提醒
     * @param storyId 故事Id
     */
    fun sendReminder(storyId: Long) {
        if (view != null) {
            view.showLoading(true)
            // Responses are reported as CODE_SEND_CONTRIBUTE_TIPS.
            mModel.sendReminder(storyId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_SEND_CONTRIBUTE_TIPS, 0, 0, response)
            })
        }
    }
    /**
     * 获取用户基本信息
     * @param shortId 用户id
     */
    fun getUserBase(shortId: Long) {
        if (view != null) {
            view.showLoading(true)
            // Looks up a user by shortId and reports the result as CODE_USER_BASE.
            mModel.getUserBase(shortId)
                .observe(mLifecycleOwner, { response ->
                    resultData(RequestCode.CODE_USER_BASE, 0, 0, response)
                })
        }
    }

    /**
     * 删除故事
     * @param storyId 故事Id
     */
    fun removeLoveStory(storyId: Long) {
        if (view != null) {
            view.showLoading(true)
            // Responses are reported as CODE_DELETE_STORY.
            mModel.removeLoveStory(storyId).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_DELETE_STORY, 0, 0, response)
            })
        }
    }

    /**
     * 校验
     * @param targetUserShortId 目标用户的shortId
     * @param loveStatus 故事状态
     */
    fun check(targetUserShortId: Long, loveStatus: String) {
        if (view != null) {
            view.showLoading(true)
            // The arguments come in the reverse order of saveLoveStory, and the result is reported
            // as CODE_STORY_STATE_CHECK.
            mModel.check(targetUserShortId,loveStatus).observe(mLifecycleOwner, { response ->
                resultData(RequestCode.CODE_STORY_STATE_CHECK, 0, 0, response)
            })
        }
    }

}
