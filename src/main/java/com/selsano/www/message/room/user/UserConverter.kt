/*
 * Room type converters that store a BaseUserBean column as a JSON string through GsonUtils2 and
 * parse it back when read.
 */
package com.selsano.www.message.room.user

import androidx.room.TypeConverter
import com.selsano.www.base.BaseUserBean
import com.fenlenia.comm.utils.GsonUtils2

class UserConverter {

    @TypeConverter
    fun objectToStringUser(data: BaseUserBean?) : String? {
        return GsonUtils2.toJson(data);
    }
    @TypeConverter
    fun stringToObjectUser(data: String?) : BaseUserBean? {
        return GsonUtils2.fromJson(data, BaseUserBean::class.java);
    }
}
