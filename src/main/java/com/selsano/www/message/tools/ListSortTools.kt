/*
 * Sorts chat list entries into new lists with Java stream comparators. AppUserManager's sort
 * setting decides whether intimacy value ranks ahead of recency. listSort first groups by topType
 * and then by type; listSortFriend applies only intimacy and time. A null list yields an empty
 * list.
 */
package com.selsano.www.message.tools

import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.entity.MsgChatBean
import java.util.ArrayList
import java.util.Comparator
import java.util.stream.Collectors
import kotlin.jvm.JvmStatic

object ListSortTools {

    @JvmStatic
    fun listSort(list: List<MsgChatBean>?): List<MsgChatBean> {
        if (list == null) {
            return ArrayList();
        }
        // topType and type sort ascending, so lower values come first. msgTime is reversed so
        // newer messages lead.
        val topComparator = Comparator.comparing<MsgChatBean, Int> { it.topType }
        val typeComparator = Comparator.comparing<MsgChatBean, Int> { it.type }
        val timeComparator = Comparator.comparing<MsgChatBean, Long> { it.msgTime }.reversed()
        // When sort == 1, intimacy is inserted before time, highest first. Within one topType and
        // type, an entry with intimacy 5.0 precedes one with 2.0 whatever their msgTime.
        if (AppUserManager.getInstance().sort == 1) {
            val degreeComparator = Comparator.comparing<MsgChatBean, Double> { it.intimacyValue }.reversed()
            val comparator = topComparator.thenComparing(typeComparator).thenComparing(degreeComparator)
                .thenComparing(timeComparator)
            return list.stream().sorted(comparator).collect(Collectors.toList())
        } else {
            val comparator = topComparator.thenComparing(typeComparator).thenComparing(timeComparator)
            return list.stream().sorted(comparator).collect(Collectors.toList())
        }
    }

    /**
     * 友友聊天消息排序
     * 1.按时间排序
     * 2.靠谱亲密度排序
     */
    @JvmStatic
    fun listSortFriend(list: List<MsgChatBean>?): List<MsgChatBean> {
        if (list == null) {
            return ArrayList();
        }
        val timeComparator = Comparator.comparing<MsgChatBean, Long> { it.msgTime }.reversed()
        // Here intimacy is the first key, so a high-intimacy old chat outranks a recent
        // low-intimacy one. Other sort values order by time alone.
        if (AppUserManager.getInstance().sort == 1) {
            val degreeComparator = Comparator.comparing<MsgChatBean, Double> { it.intimacyValue }.reversed()
            val comparator = degreeComparator.thenComparing(timeComparator)
            return list.stream().sorted(comparator).collect(Collectors.toList())
        } else {
            return list.stream().sorted(timeComparator).collect(Collectors.toList())
        }
    }
}
