/*
 * Holds two public unread counters, and sum() returns their total.
 */
package com.selsano.www.bean;

public class SuperLikeCountBean {
    public int unreadLikeCount;   //蜜友点赞次数
    public int unreadSuperLikeCount; //超级点赞次数

    public int sum() {
        return unreadLikeCount + unreadSuperLikeCount;
    }
}
