/*
 * Passes all four constructor arguments straight to GridLayoutManager and adds no behaviour, so it
 * lays out exactly like its parent.
 */
package com.obmetia.songfu.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager of the app's lists.
 */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
