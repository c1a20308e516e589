/*
 * Source-only IntDef limiting annotated Int values to READ_NO (0) or READ_YES (1).
 */
package com.selsano.www.message.type

import androidx.annotation.IntDef

@IntDef(ChatReadState.READ_NO, ChatReadState.READ_YES)
@Retention(AnnotationRetention.SOURCE)
annotation class ChatReadState {
    companion object {
        const val READ_NO = 0

        const val READ_YES = 1
    }
}
