package com.selsano.www.dynamic.bean;

import com.selsano.www.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Users who liked a moment (one page) and the total like count.
 */
public class DynamicLikeBean {

    private int count;
    private List<UserInfoBean.UserBean> users;

    public int getCount() {
        return count;
    }

    public List<UserInfoBean.UserBean> getUsers() {
        return users == null ? new ArrayList<>() : users;
    }
}
