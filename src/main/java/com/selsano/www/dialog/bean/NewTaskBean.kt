/*
 * Task data: an all-complete flag, a url and text, and a list of task entries, each with a
 * completion flag, icon, name and reward text.
 */
package com.selsano.www.dialog.bean

class NewTaskBean {
    var allComplete: Boolean = false


    var url: String = ""


    var text: String = ""

    var eventTasksVOS: ArrayList<NewerTaskListBean> = arrayListOf<NewerTaskListBean>()

    companion object

    class NewerTaskListBean {
        var complete: Boolean = false
        var icon: String = ""
        var name: String = ""
        var reward: String = ""
    }

}
