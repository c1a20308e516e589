/*
 * Pairs a moment ID with the ID of the user it targets.
 */
package com.selsano.www.api.params

class DynamicShareIntoParam(
        val momentId: Long,//动态ID
        val targetUserId: Long//分享目标用户id
)
