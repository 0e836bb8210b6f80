/*
 * Draws a count badge at the top-right corner of a target view. bindTarget swaps the target in its
 * parent for a BadgeContainer that takes over the target's index and layout params, then puts the
 * target and this badge inside it. The container measures the target and stretches the badge to
 * exactly the same size, so onDraw can place the badge against its own right edge. setBadgeNumber
 * and setExactMode recompute the text, and a null text means nothing is drawn.
 */
package com.obmetia.songfu.ui.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * 角标: bindTarget 后在目标 View 的右上角画一个红底白字的数字标记, 数字为 0 时不显示。
 * 目标 View 在原位置被一个同尺寸的容器替换, 目标与角标都放在容器内。
 */
public class QBadgeView extends View {
    private static final int BADGE_COLOR = 0xFFE84E40;

    private int mBadgeNumber;
    /**
     * Null when the number is zero or negative; onDraw returns early in that case.
     */
    private String mBadgeText;
    /**
     * Defaults to false, so an unconfigured badge shows "99+" for any number above 99.
     */
    private boolean mExact;
    private float mBadgeTextSize;
    private float mBadgePadding;
    /**
     * Inset of the badge from the container's top and right edges.
     */
    private float mGravityOffset;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(BADGE_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Defaults are 11dp text, 5dp padding and a 1dp inset, all converted to pixels for the
        // current screen density.
        mBadgeTextSize = dp2px(11);
        mBadgePadding = dp2px(5);
        mGravityOffset = dp2px(1);
        mTextPaint.setTextSize(mBadgeTextSize);
    }

    /**
     * 把角标挂到目标 View 上; 目标已挂过角标时替换原来的角标
     */
    public QBadgeView bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        // Detaches the badge from any earlier target, so one badge instance sits on at most one
        // target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof ViewGroup) {
            // When the target is already wrapped, no new container is made: older badges are
            // removed and this one is added.
            if (targetParent instanceof BadgeContainer) {
                BadgeContainer badgeContainer = (BadgeContainer) targetParent;
                // The loop runs backwards because removeViewAt shifts the indices of the children
                // after the removed one.
                for (int i = badgeContainer.getChildCount() - 1; i >= 0; i--) {
                    if (badgeContainer.getChildAt(i) instanceof QBadgeView) {
                        badgeContainer.removeViewAt(i);
                    }
                }
                badgeContainer.addView(this);
            } else {
                ViewGroup targetContainer = (ViewGroup) targetParent;
                // Taking the index and params before removal lets the container take the target's
                // exact slot in its parent.
                int index = targetContainer.indexOfChild(targetView);
                ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
                targetContainer.removeView(targetView);
                BadgeContainer badgeContainer = new BadgeContainer(getContext());
                //RelativeLayout 中其他 View 按 id 相对目标排列, 容器沿用目标的 id
                if (targetContainer instanceof RelativeLayout) {
                    badgeContainer.setId(targetView.getId());
                }
                targetContainer.addView(badgeContainer, index, targetParams);
                // The target is added before the badge, and children draw in order, so the badge
                // is painted over the target.
                badgeContainer.addView(targetView);
                badgeContainer.addView(this);
            }
        } else {
            // Thrown when the target is not attached to any ViewGroup.
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        updateText();
        return this;
    }

    /**
     * @param exact false 时超过 99 显示为 99+
     */
    public QBadgeView setExactMode(boolean exact) {
        mExact = exact;
        updateText();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isDpValue) {
        mBadgeTextSize = isDpValue ? dp2px(size) : size;
        mTextPaint.setTextSize(mBadgeTextSize);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        mBadgePadding = isDpValue ? dp2px(padding) : padding;
        invalidate();
        return this;
    }

    private void updateText() {
        // For example, 120 gives "99+" when exact is off and "120" when it is on; 0 or -3 hides
        // the badge.
        if (mBadgeNumber <= 0) {
            mBadgeText = null;
        } else if (!mExact && mBadgeNumber > 99) {
            mBadgeText = "99+";
        } else {
            mBadgeText = String.valueOf(mBadgeNumber);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBadgeText == null) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float textWidth = mTextPaint.measureText(mBadgeText);
        float height = textHeight + mBadgePadding * 2;
        //一位数画圆, 多位数画两端为半圆的圆角矩形
        float width = mBadgeText.length() == 1 ? height : Math.max(height, textWidth + mBadgePadding * 2);
        // getWidth() equals the target's width because BadgeContainer measures the badge to the
        // target's size.
        float right = getWidth() - mGravityOffset;
        float top = mGravityOffset;
        mBadgeRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBackgroundPaint);
        // Ascent is negative, so with ascent -10 and descent 3 the baseline is centerY + 3.5,
        // which centres the glyphs vertically.
        float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
    }

    private float dp2px(float dp) {
        // At density 2, for example, 11dp becomes 22px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 取代目标 View 的容器: 尺寸与目标相同, 角标铺满容器画在目标之上
     */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The last child that is not a badge counts as the target.
            View targetView = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (!(getChildAt(i) instanceof QBadgeView)) {
                    targetView = getChildAt(i);
                }
            }
            if (targetView == null) {
                // Without a target, the default ViewGroup measuring is used.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            // The container holds the target's former layout params, so the specs it receives are
            // passed straight on to the target.
            targetView.measure(widthMeasureSpec, heightMeasureSpec);
            int width = targetView.getMeasuredWidth();
            int height = targetView.getMeasuredHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof QBadgeView) {
                    // EXACTLY specs force each badge to the target's measured size.
                    child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Every child is laid out at the origin with its measured size, so the badge
                // covers the target exactly.
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
