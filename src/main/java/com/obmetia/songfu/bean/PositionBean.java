/*
 * Holds a raw List, so elements come back as Object and callers must cast them.
 */
package com.obmetia.songfu.bean;

import java.util.List;

public class PositionBean {
    private List positionList;

    public List getPositionList() {
        return positionList;
    }

    public void setPositionList(List positionList) {
        this.positionList = positionList;
    }

}
