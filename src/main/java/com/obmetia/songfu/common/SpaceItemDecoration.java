/*
 * Adds gaps to grid RecyclerView items whose span size is 2, giving each a top gap of space and a
 * half-space side gap that alternates right and left, so paired items end up one full space apart.
 */
package com.obmetia.songfu.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int firstPosition = -1;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cached on the first call; the layout manager must be a GridLayoutManager or the cast
        // throws.
        if (spanSizeLookup == null) {
            spanSizeLookup = ((GridLayoutManager) (parent.getLayoutManager())).getSpanSizeLookup();
        }
        if (spanSizeLookup.getSpanSize(parent.getChildLayoutPosition(view)) == 2) {
            if (firstPosition == -1) {
                firstPosition = parent.getChildLayoutPosition(view);
            }
            // Parity is counted from the first span-2 item seen: with firstPosition 3 and space
            // 20, item 5 gets right 10 and item 6 gets left 10.
            int diff = parent.getChildLayoutPosition(view) - firstPosition;
            // 偶数
            if (diff % 2 == 0) {
                outRect.right = space/2;
                outRect.top = space;
            }else{
                outRect.left = space/2;
                outRect.top = space;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
