/*
 * Mutable holder for header strings, a title pair and two nullable nested lists of benefits and
 * menu options; unlike GuardListBean, it does not implement Serializable.
 */
package com.selsano.www.mine.bean

class GuardPopBean {
    var head: String = ""
    var name: String = ""
    var desc: String = ""

    var title: String = ""
    var subTitle: String = ""

    /**
     * Both lists default to null, so callers must check for null before iterating.
     */
    var guardBenefitList: List<GuardBenefitBean>? = null
    var guardMenuList: List<GuardMenuBean>? = null

    /** 守护菜单 */
    class GuardMenuBean {
        var code: Int = 0
        var originalPrice: Int = 0      //折扣原价
        var guardDayDesc: String = ""   //守护天数
        var valueDesc: String = ""
        var discount: String = ""       //折扣（如:8.5 折）
    }

    /** 守护权益 */
    class GuardBenefitBean{
        var icon: String = ""
        var title: String = ""
        var content: String = ""
    }
}
