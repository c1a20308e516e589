/*
 * Tag entry whose equality uses only id, so tags with the same id match whatever their name or
 * isSelect flag.
 */
package com.selsano.www.dynamic.bean

import java.io.Serializable

class HeadTagBean(var id:Int):Serializable{
    var backgroundImg: String = ""
    var deeplink: String = ""
    var description: String = ""
    var enable:Boolean=false
    var hotIcon: String = ""
    var name: String = ""
    var participantNum:Int=0
    var isSelect:Boolean=false //标记是否选中

    override fun equals(other: Any?): Boolean {
        if (other is HeadTagBean)
            return other.id == this.id
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Returns the id itself, in line with equals comparing only id.
        return id
    }
}
