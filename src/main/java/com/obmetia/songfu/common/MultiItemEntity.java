/*
 * Exposes an integer item type so mixed items can be told apart.
 */
package com.obmetia.songfu.common;

public interface MultiItemEntity {
    int getItemType();
}
