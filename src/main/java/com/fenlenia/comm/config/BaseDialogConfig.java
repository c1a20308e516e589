/*
 * Keeps dialog display settings in one shared, mutable object reached through getInstance: size,
 * dim, gravity, cancel behavior, offset and a few window flags. getCleanInstance resets that same
 * object to the defaults before returning it, so callers take it, change fields and hand it on. A
 * Parcel round trip through CREATOR builds a separate copy instead of the shared one. The defaults
 * appear twice, in the constructor and in initDefaultValue, and both must stay in step.
 */
package com.fenlenia.comm.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

public class BaseDialogConfig implements Parcelable {
    public float widthRatio; //宽度比例
    public float heightRatio;//高度比例
    public int width; //宽度
    public int height;//高度
    public float dimAmount;//所有背景颜色项的变暗度 0~1
    public int gravity;//重力位置
    public boolean canceledOutside;//点击dialog外围关闭dialog
    public boolean cancelable;//点击dialog返回键
    public int x;//横向偏移坐标
    public int y;//纵向偏移坐标

    //独有设置，可以不设置到公用对象
    public boolean full;
    public int translucent;
    public boolean lightStatusBars;

    /**
     * Lazy holder: the instance is created only when getInstance first touches this class, and JVM
     * class initialization makes that creation happen once even across threads.
     */
    private static final class InstanceHolder {
        private static final BaseDialogConfig INSTANCE = new BaseDialogConfig();
    }

    protected BaseDialogConfig() {
        widthRatio = 0.85f;
        heightRatio = 0;
        width = 318;
        height = 0;
        dimAmount = 0.4f;
        gravity = Gravity.CENTER;
        canceledOutside = true;
        cancelable = true;
        x = 0;
        y = 0;
        full = false;
        translucent = 0;
        lightStatusBars = true;
    }

    /**
     * Field order here must match writeToParcel exactly. Booleans arrive as one byte, and any
     * nonzero byte reads as true.
     */
    protected BaseDialogConfig(Parcel in) {
        widthRatio = in.readFloat();
        heightRatio = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        dimAmount = in.readFloat();
        gravity = in.readInt();
        canceledOutside = in.readByte() != 0;
        cancelable = in.readByte() != 0;
        x = in.readInt();
        y = in.readInt();
        full = in.readByte() != 0;
        translucent = in.readInt();
        lightStatusBars = in.readByte() != 0;
    }

    public static final Creator<BaseDialogConfig> CREATOR = new Creator<BaseDialogConfig>() {
        @Override
        public BaseDialogConfig createFromParcel(Parcel in) {
            return new BaseDialogConfig(in);
        }

        @Override
        public BaseDialogConfig[] newArray(int size) {
            return new BaseDialogConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(widthRatio);
        dest.writeFloat(heightRatio);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(dimAmount);
        dest.writeInt(gravity);
        dest.writeByte((byte) (canceledOutside ? 1 : 0));
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeByte((byte) (full ? 1 : 0));
        dest.writeInt(translucent);
        dest.writeByte((byte) (lightStatusBars ? 1 : 0));
    }

    protected void initDefaultValue() {
        widthRatio = 0.85f;
        heightRatio = 0;
        width = 318;
        height = 0;
        dimAmount = 0.4f;
        gravity = Gravity.CENTER;
        canceledOutside = true;
        cancelable = true;
        x = 0;
        y = 0;

        //独有设置，可以不设置到公用对象
        full = false;
        translucent = 0;
        lightStatusBars = true;
    }

    public static BaseDialogConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Resets the one shared instance rather than making a new one. Anyone still holding a
     * reference from getInstance sees the defaults too, and settings changed before this call are
     * lost.
     */
    public static BaseDialogConfig getCleanInstance() {
        BaseDialogConfig instance = getInstance();
        instance.initDefaultValue();
        return instance;
    }
}
