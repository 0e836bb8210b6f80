/*
 * Holds one tracking step, a date and a remark, and implements Parcelable so lists of steps can
 * travel in an Intent. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, date then remark, and a new field must be added to both.
 */
package com.obmetia.songfu.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条物流轨迹，可放入 Intent 的列表传递。
 */
public class LogisticsItemBean implements Parcelable {

    private String date;
    private String remark; //轨迹说明

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would swap
     * date and remark.
     */
    protected LogisticsItemBean(Parcel in) {
        date = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<LogisticsItemBean> CREATOR = new Creator<LogisticsItemBean>() {
        @Override
        public LogisticsItemBean createFromParcel(Parcel in) {
            return new LogisticsItemBean(in);
        }

        @Override
        public LogisticsItemBean[] newArray(int size) {
            return new LogisticsItemBean[size];
        }
    };
}
