/*
 * Wraps the system message list as SysMsgBean items.
 */
package com.obmetia.songfu.bean;

import java.util.List;

/**
 * 系统消息列表。
 */
public class MsgListBean {

    private List<SysMsgBean> items;

    public List<SysMsgBean> getItems() {
        return items;
    }
}
