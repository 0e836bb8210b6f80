/*
 * Draws a fixed two-layer bar inside the padding: a rounded grey track across the full width, and
 * a rounded accent-coloured thumb over its left half. The paint and rectangle are reused for every
 * draw. No code here moves the thumb, so it always covers exactly half of the track.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向指示条: 灰色圆角底条, 左侧一段主题色滑块
 */
public class HIndicators extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public HIndicators(Context context) {
        this(context, null);
    }

    public HIndicators(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HIndicators(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room. For example, a 20 px wide view with 10
        // px padding on each side has right equal to left.
        if (right <= left || bottom <= top) {
            return;
        }
        // The radius is half the inner height, so both ends are full semicircles. For example, an
        // inner height of 8 px gives a radius of 4.
        float radius = (bottom - top) / 2;
        //底条
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        //滑块, 占底条一半
        mPaint.setColor(Color.parseColor("#F27626"));
        // The thumb ends at the midpoint of the inner width. For inner bounds 10 to 110 px, it
        // ends at 60.
        mRect.set(left, top, left + (right - left) / 2, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
