// Stand-in for the ScrollableLayout library (not served in a matching version): only the members this app calls.
package com.scrollablelayout;

import android.view.View;

/**
 * Knows the inner scrolling view of a ScrollableLayout, so the layout can tell whether that view
 * is at its top.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    public void setCurrentScrollableContainer(final View scrollableView) {
        this.mCurrentScrollableContainer = new ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return scrollableView;
            }
        };
    }

    /** True when there is no inner view or it cannot scroll further up. */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
