/*
 * Holds an optional type string and content string and makes the pair Parcelable.
 */
package com.selsano.www.web.js

import android.os.Parcel
import android.os.Parcelable

data class JsResponse(
    val type: String? = null,
    val content: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JsResponse> {
            // Reads back in the order writeToParcel writes, type then content; swapping the reads
            // would exchange the two fields.
            override fun createFromParcel(parcel: Parcel) = JsResponse(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<JsResponse?> = arrayOfNulls(size)
        }
    }
}
