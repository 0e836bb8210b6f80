/*
 * Implements a row that slides horizontally to reveal a right-side action area with id
 * rightRow_ll. The menu width is read after each layout change, and every scroll offset is
 * mirrored into a translation of that area. On release the row snaps fully open or closed. isOpen
 * tracks the snapped state for openMenu and closeMenu, and the listener hears about each touch
 * down or move and each opening.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.obmetia.songfu.R;

public class SlidingLayoutView extends HorizontalScrollView {


    // 删除按钮
    private LinearLayout rightRow_ll;
    /**
     * The snapped state, set only by changeScrollx, openMenu and closeMenu and not while dragging.
     */
    private Boolean isOpen;

    /**
     * Width of rightRow_ll, which is also the scroll distance at which the menu is fully shown.
     */
    private int mScrollWidth;

    private Boolean once;



    public SlidingLayoutView(Context context) {
        this(context, null);
    }

    public SlidingLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        once = isOpen = false;
        setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);//去除滑到尽头后的阴影
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 只查找一次菜单布局
        if (!once) {
            // Looked up only on the first measure pass, and later passes reuse the reference that
            // onLayout and onScrollChanged read.
            rightRow_ll = (LinearLayout) findViewById(R.id.rightRow_ll);
            once = true;
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // On a layout change the row returns to closed and the menu width is read again.
        if (changed) {
            //将菜单隐藏
            this.scrollTo(0, 0);

            //获取水平方向滚动的距离，即我们的menu的宽度
            mScrollWidth = rightRow_ll.getWidth();

            Log.i("asd", "mScrollWidth:" + mScrollWidth);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps the row and consumes the event without calling the
                // superclass, so HorizontalScrollView does not start a fling away from the snapped
                // position.
                changeScrollx();
                return true;
        }
        return super.onTouchEvent(ev);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.e("显示记录", l + "=====" + mScrollWidth);
        // At scroll 0 the menu sits one menu width to the left, and at full scroll it is in its
        // laid-out place. Example: width 200 and scroll 50 give a translation of -150.
        rightRow_ll.setTranslationX(l - mScrollWidth);

    }

    /**
     * 手指抬起，遵循以下两个规则 1.的如果右滑的距离大于删除按钮的一半距离，则展开按钮 2.的如果右滑的距离小于删除按钮的一半距离，则关闭按钮
     */
    public void changeScrollx() {

        //如果手指离开屏幕时，菜单滚动距离大于菜单一半长度，则显示出菜单
        if (SlidingLayoutView.this.getScrollX() >= (mScrollWidth / 2)) {

            // Example: with a menu width of 200, a release at scroll 100 or more opens the menu
            // and 99 closes it. Only opening notifies the listener.
            this.smoothScrollTo(mScrollWidth, 0);
            isOpen = true;

            if (mIonSlidingButtonListener != null) {
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            //关闭菜单
            this.smoothScrollTo(0, 0);
            isOpen = false;

        }
    }

    /**
     * 打开子侧边栏
     */
    public void openMenu() {
        // Returns early when already open, so the listener hears of an opening once per change of
        // state.
        if (isOpen) {
            return;
        }
        this.smoothScrollTo(mScrollWidth, 0);
        isOpen = true;

        if (mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onMenuIsOpen(this);
        }
    }

    /**
     * 关闭子侧边栏
     */
    public void closeMenu() {
        if (!isOpen) {
            return;
        }
        this.smoothScrollTo(0, 0);
        isOpen = false;
    }


    private IonSlidingButtonListener mIonSlidingButtonListener;

    public void setSlidingButtonListener(IonSlidingButtonListener iSlidingButtonListener) {
        mIonSlidingButtonListener = iSlidingButtonListener;
    }

    /**
     * 单击或滑动的监听器
     */
    public interface IonSlidingButtonListener {
        /**
         * onMenuIsOpen follows each snap or call that opens the menu, and onDownOrMove follows
         * every down and move event on this row.
         */
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingLayoutView slidingLayoutView);
    }

}
