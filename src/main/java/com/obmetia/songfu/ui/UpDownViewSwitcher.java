/*
 * Shows an endless upward-scrolling ticker made of two views inflated from one layout.
 * setContentLayout builds both children, fills the first one and starts mRollRunnable. Each run
 * fills the hidden child, animates it in with showNext and posts itself again. Attaching to and
 * detaching from the window pause and resume that loop, and isRolling records whether it should be
 * running.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;

/**
 * 上下滚动的公告栏: setContentLayout 后由两个同布局的 View 轮流显示, 每隔 ROLL_INTERVAL
 * 向上切换一次; 每次切换前用 SwitchNextViewListener 为将要显示的 View 填充内容 (index 从 0 递增)
 */
public class UpDownViewSwitcher extends ViewSwitcher {
    /**
     * Delay in milliseconds between switches; each new delay is counted from the end of the
     * previous run.
     */
    private static final long ROLL_INTERVAL = 3000;
    /**
     * At 500 ms, each slide finishes well inside the 3000 ms interval.
     */
    private static final long ANIM_DURATION = 500;

    private SwitchNextViewListener mSwitchNextViewListener;
    /**
     * Counts switches and never wraps: after five switches the listener gets 5, so mapping the
     * count onto a data list (for example index % size) is the listener's job.
     */
    private int mIndex;
    /**
     * Set by setContentLayout and cleared only by stopRolling; onAttachedToWindow reads it to
     * decide whether to restart the loop.
     */
    private boolean isRolling;

    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            showNextView();
            // Reposting from inside run is what makes the loop repeat; removeCallbacks with this
            // same Runnable breaks it.
            postDelayed(this, ROLL_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming view starts one of its own heights below (1f) and the outgoing view ends
        // one height above (-1f), so content moves upward.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
    }

    private Animation createAnim(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    /**
     * 显示下一个View的回调监听
     */
    public UpDownViewSwitcher setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.mSwitchNextViewListener = listener;
        return this;
    }

    /**
     * 设置每一条的布局并从第 0 条开始滚动; 重复调用会重建两个子 View
     */
    public void setContentLayout(@LayoutRes final int layoutId) {
        // Cancels any pending switch from a previous layout before the children are rebuilt.
        stopRolling();
        // ViewSwitcher refuses a third child, so both old children must go before the factory adds
        // two new ones.
        removeAllViews();
        // Setting the factory makes ViewSwitcher create and add both children at once.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                // Passing the switcher as parent keeps the layout params of the XML root, and
                // attachToRoot false leaves adding the view to ViewSwitcher.
                return LayoutInflater.from(getContext()).inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        mIndex = 0;
        if (mSwitchNextViewListener != null) {
            // Right after the factory runs, the current view is child 0, so index 0 goes to the
            // view that is visible first.
            mSwitchNextViewListener.switchTONextView(getCurrentView(), mIndex);
        }
        isRolling = true;
        // When the view is not yet attached, isRolling being true lets onAttachedToWindow start
        // the loop instead.
        if (isAttachedToWindow()) {
            postDelayed(mRollRunnable, ROLL_INTERVAL);
        }
    }

    private void showNextView() {
        mIndex++;
        if (mSwitchNextViewListener != null) {
            //即将显示的是当前显示之外的另一个子 View
            mSwitchNextViewListener.switchTONextView(getChildAt(getDisplayedChild() == 0 ? 1 : 0), mIndex);
        }
        // The next child is filled before showNext so that it already holds its new content when
        // the slide-in starts.
        showNext();
    }

    private void stopRolling() {
        isRolling = false;
        removeCallbacks(mRollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isRolling) {
            // Removing first keeps repeated attaches from queueing two loops that would switch
            // twice per interval.
            removeCallbacks(mRollRunnable);
            postDelayed(mRollRunnable, ROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        //离开窗口时暂停滚动, 重新显示时继续
        removeCallbacks(mRollRunnable);
        super.onDetachedFromWindow();
    }

    public interface SwitchNextViewListener {
        void switchTONextView(View nextView, int index);
    }
}
