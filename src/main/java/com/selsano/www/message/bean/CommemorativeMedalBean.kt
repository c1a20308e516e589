/*
 * Holds a three-level badge summary: overall counts at the top, named groups each with a progress
 * string, and the badges inside each group with their own counts and dates.
 */
package com.selsano.www.message.bean

class CommemorativeMedalBean {
    var completeNum = 0
    var total = 0
    var commemorativeBadgeGroupList: List<MedalOneBean>? = null

    class MedalOneBean {
        var name: String? = null
        var progress: String? = null
        var commemorativeBadgeList: List<MedalTwoBean>? = null

        class MedalTwoBean {
            var icon: String? = null
            var completeNum: String? = null
            var completeDate: String? = null

        }
    }
}
