/*
 * Holds one page event as two optional strings and makes it Parcelable by hand. writeToParcel and
 * the Parcel constructor must use the same field order, eventType then eventValues, and CREATOR
 * rebuilds each instance through that constructor.
 */
package com.selsano.www.web.js

import android.os.Parcel
import android.os.Parcelable

data class JsEvent(val eventType: String? = null, val eventValues: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType)
        parcel.writeString(eventValues)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsEvent> {
        override fun createFromParcel(parcel: Parcel): JsEvent {
            return JsEvent(parcel)
        }

        override fun newArray(size: Int): Array<JsEvent?> {
            return arrayOfNulls(size)
        }
    }
}
