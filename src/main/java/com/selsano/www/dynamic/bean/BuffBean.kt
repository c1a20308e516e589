/*
 * Holds one user's text entry tied to a story, with its author's id, name and avatar.
 */
package com.selsano.www.dynamic.bean

class BuffBean(//背景描述
        var content: String, var createTime: String,
        var id: Long,
        var loveStoryId: Long,//故事id
        var userHead: String,
        var userId: Long,
        var userName: String)
