/*
 * Pairs any object with a check flag; data is set only by the constructor, so toggling check never
 * changes what the item wraps.
 */
package com.obmetia.songfu.bean;

/**
 * 可勾选的列表项，data 为被包装的数据（调用方自行转换类型）。
 */
public class CheckListItemBean {

    private Object data;
    private boolean check; //是否选中

    public CheckListItemBean(Object data, boolean check) {
        this.data = data;
        this.check = check;
    }

    public Object getData() {
        return data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
