/*
 * Holds one avatar frame's data; most fields can be set only inside the class, but the selection
 * flag and the worn flag can be changed from outside.
 */
package com.selsano.www.mine.bean

/**
 * 头像框
 */
class VipHeadWearBean {
    var id: Int = 0
        private set
    var imgUrl: String? = null
        private set
    var name: String? = null
        private set
    var type: String? = null
        private set
    var expired: String? = null
        private set
    private var isDefault: Int = 0 //是否是当前佩戴的头像 1是 0否
    private var isOwner: Int = 0 //是否拥有
    var isSelect: Boolean = false //是否选中

    /**
     * Reads the stored 1/0 worn flag as a Boolean, so any stored value other than 1 reads as
     * false; setting true stores 1 and setting false stores 0.
     */
    var hasDefault: Boolean
        get() = isDefault == 1
        set(hasDefault) {
            isDefault = (if (hasDefault) 1 else 0)
        }

    val hasOwner: Boolean
        get() = isOwner == 1

    var linkUrl: String? = null
        private set

}
