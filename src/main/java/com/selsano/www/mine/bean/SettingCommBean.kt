/*
 * Five read-only boolean settings, each initialized to true.
 */
package com.selsano.www.mine.bean

class SettingCommBean {
    val isAnonymity = true
    val isHideLevel = true
    val recommend = true
    val activeLikeNotify = true
    val fateMatching = true
}
