/*
 * Wraps any value with a checked flag and a show-check flag; the fields are public, so direct
 * writes and the setters change the same state.
 */
package com.obmetia.songfu.bean;

public class CheckBean<T> {
    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public boolean isShowCheck;
    public T mData;
    public boolean isCheck;

    public CheckBean(T mData, boolean isCheck, boolean isShowCheck) {
        this.mData = mData;
        this.isCheck = isCheck;
        this.isShowCheck = isShowCheck;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
