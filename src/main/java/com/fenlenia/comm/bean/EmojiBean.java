/*
 * Holds one emoji as a name plus an integer code point. It is filled from JSON by Gson using the
 * serialized keys, or built directly, and passed between Android components as a Parcelable.
 */
package com.fenlenia.comm.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmojiBean implements Parcelable {

    @SerializedName("name")
    private String mName;
    @SerializedName("unicode")
    private int mUnicode;

    public EmojiBean(String name, int unicode) {
        mName = name;
        mUnicode = unicode;
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so the two orders must change
     * together.
     */
    protected EmojiBean(Parcel in) {
        mName = in.readString();
        mUnicode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeInt(mUnicode);
    }

    public static final Creator<EmojiBean> CREATOR = new Creator<EmojiBean>() {

        @Override
        public EmojiBean createFromParcel(Parcel parcel) {
            return new EmojiBean(parcel);
        }

        @Override
        public EmojiBean[] newArray(int size) {
            return new EmojiBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    /**
     * Turns the stored code point into text. A point above 0xFFFF, such as 0x1F600, gives a
     * two-char surrogate pair, and an invalid point makes Character.toChars throw.
     */
    public String getUnicode() {
        return String.valueOf(Character.toChars(mUnicode));
    }

    public void setUnicode(final int unicode) {
        mUnicode = unicode;
    }
}
