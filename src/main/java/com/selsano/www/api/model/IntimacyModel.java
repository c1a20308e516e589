/*
 * Sends three edits about another user to IntimacyService: setting a remark name, setting a chat
 * background and removing it. Each method calls onStart, wraps a parameter object in BaseParam,
 * observes the returned LiveData under the caller's LifecycleOwner and passes each emitted
 * response to resultSuccess. Only the remark call changes local state: on an S_OK code it writes
 * the new name into the local store through RoomTool2. callBack must be non-null in all three
 * methods, because onStart is called on it without a check.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.ChatBgParam;
import com.selsano.www.api.params.NickNameParam;
import com.selsano.www.api.service.IntimacyService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.api.BaseResponse;

/**
 * 亲密度相关接口调用
 */
public class IntimacyModel extends BaseViewModel {

    /**
     * 添加备注
     * @param nickName 备注
     * @param theirUserId 用户ID
     */
    public void addNickName(LifecycleOwner owner, String nickName, long theirUserId, ResultCallBack callBack) {
        callBack.onStart();
        NickNameParam nickNameParam = new NickNameParam(nickName, theirUserId);
        BaseParam<NickNameParam> baseParam = new BaseParam<>(nickNameParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(IntimacyService.class).addNickName(baseParam);
        // The observer is bound to owner, so LiveData delivers responses only while the owner is
        // active and drops the observer once the owner is destroyed. Each emission runs onChanged
        // again.
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
                // The local name is updated only when the server reports S_OK, and only after the
                // callback has received the response. The constant-first equals also returns false
                // on a null code.
                if("S_OK".equals(tBaseResponse.getCode())) {
                    RoomTool2.Companion.instance().updateNickName(theirUserId, nickName);
                }
            }
        });
    }
    /**
     * 设置聊天背景
     * @param chatBg 背景URL
     * @param theirUserId 用户ID
     */
    public void addChatBg(LifecycleOwner owner, String chatBg, long theirUserId, ResultCallBack callBack) {
        callBack.onStart();
        ChatBgParam chatBgParam = new ChatBgParam(chatBg, theirUserId);
        BaseParam<ChatBgParam> baseParam = new BaseParam<>(chatBgParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(IntimacyService.class).addChatBg(baseParam);
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }
    /**
     * 删除聊天背景
     * @param theirUserId 用户ID
     */
    public void deleteChatBg(LifecycleOwner owner, long theirUserId, ResultCallBack callBack) {
        callBack.onStart();
        // This parameter is built from the user ID alone, because removing a background sends no
        // URL.
        ChatBgParam chatBgParam = new ChatBgParam(theirUserId);
        BaseParam<ChatBgParam> baseParam = new BaseParam<>(chatBgParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(IntimacyService.class).deleteChatBg(baseParam);
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }
}
