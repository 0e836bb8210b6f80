/*
 * Single-method callback that receives a current position as an int.
 */
package com.obmetia.songfu.common;

public abstract interface PositionChangedListener {
    public abstract void currentPosition(int paramInt);
}
