/*
 * Holds a question with its options and the answer each of two users chose, and finds which answer
 * is the current user's by comparing fromUserId with AppUserManager's myUid.
 */
package com.selsano.www.message.bean

import com.selsano.www.manager.AppUserManager
import java.io.Serializable

class TalkBean : Serializable {
    var id: Int = 0
    var subject: String = ""
    var subjectOption: Array<String> = arrayOf()
    var fromUserId: Long = 0
    var toUserId: Long = 0
    var fromUserOption: String = ""
    var toUserOption: String = ""

    /**
     * When the current user is not fromUserId, toUserOption is taken as theirs; indexOf gives -1
     * if the text matches no option, e.g. options [A, B] with my answer B gives 1.
     */
    val mySelectIndex: Int
        get() = if (fromUserId == AppUserManager.getInstance().myUid) {
            subjectOption.indexOf(fromUserOption)
        } else {
            subjectOption.indexOf(toUserOption)
        }
    val otherSelectIndex:Int
        get() = if (fromUserId == AppUserManager.getInstance().myUid) {
            subjectOption.indexOf(toUserOption)
        } else {
            subjectOption.indexOf(fromUserOption)
        }

    /**
     * contentToString prints the array's elements instead of its identity hash.
     */
    override fun toString(): String {
        return "TalkBean(id=$id, subject='$subject', subjectOption=${subjectOption.contentToString()}, fromUserId=$fromUserId, toUserId=$toUserId, fromUserOption='$fromUserOption', toUserOption='$toUserOption')"
    }
}
