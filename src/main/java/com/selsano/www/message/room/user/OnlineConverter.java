package com.selsano.www.message.room.user;

import com.selsano.www.bean.UserInfoBean;
import com.fenlenia.comm.utils.GsonUtils2;

public class OnlineConverter {

    public String objectToStringOnline(UserInfoBean.UserBean.OnlineBean data) {
        return GsonUtils2.toJson(data);
    }

    public UserInfoBean.UserBean.OnlineBean stringToObjectOnline(String value) {
        return GsonUtils2.fromJson(value, UserInfoBean.UserBean.OnlineBean.class);
    }
}
