/*
 * Groups a tag's subjects and recommended stories; both lists start empty.
 */
package com.selsano.www.dynamic.bean

/**
 * des:标签下所有数据
 */
class TagBean {
    var activeSubjectList: List<HeadTagBean> = arrayListOf()//标签
    var recommendActiveList: List<HeadStoryBean> = arrayListOf()//故事
}
