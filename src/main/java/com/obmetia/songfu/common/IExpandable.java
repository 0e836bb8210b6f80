/*
 * Tree node contract: expansion flag, nesting level and typed child list.
 */
package com.obmetia.songfu.common;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    int getLevel();
    List<T> getSubItems();
}
