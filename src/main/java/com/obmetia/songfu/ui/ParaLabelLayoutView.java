/*
 * A ViewGroup lays its children out left to right and wraps to a new row whenever the next child
 * would pass the width inside the padding, sizing itself to fit the rows unless a measure spec is
 * EXACTLY. onMeasure computes the total width and height with that wrapping rule. onLayout then
 * repeats the rule on the measured child sizes, groups children into rows in mAllViews and
 * mLineHeight, and places each row below the previous one. setData fills the group with one
 * single-line CheckBox per bean, keeps the checked state single-choice by text, and reports each
 * click's bean id and the caller's index to the registered OnTagClickListener.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obmetia.songfu.R;
import com.obmetia.songfu.bean.GoodsDetailBean;
import com.obmetia.songfu.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ParaLabelLayoutView extends ViewGroup {
    /**
     * Parallel lists filled by onLayout: entry i of mAllViews holds the children of row i, and
     * entry i of mLineHeight holds that row's height including vertical margins.
     */
    private ArrayList<ArrayList<View>> mAllViews = new ArrayList<>();
    private ArrayList<Integer> mLineHeight = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater = LayoutInflater.from(getContext());
    private boolean isColorful;
    private OnTagClickListener onTagClickListener;

    public ParaLabelLayoutView(Context context) {
        this(context, null);
    }

    public ParaLabelLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParaLabelLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    //第一步测量大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//自己给予的宽度 整个区域
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);//自己给予的高度高度
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        //通过layoutParams拿到内部宽度 setMargins设置的外边距
        MarginLayoutParams layoutParams;
        int linewidth = 0;//统计计算宽度
        int lineHeight = 0;//统计计算高度
        int cMeasuredWidth = 0;//子view的控件宽度
        int cMeasureHeight = 0;//子view的控件高度
        int cCount = getChildCount();//内部控件元素个数
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            //测量子view
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            //拿到子view的layoutParams
            layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //子view视图间隔
            cMeasuredWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            cMeasureHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // Example: with 300 px inside the padding and children 120, 120 and 100 px wide
            // including margins, the first two fill a 240 px row. The third child wraps because
            // 240 + 100 > 300, so width keeps 240 and height gains the first row's tallest child.
            if (linewidth + cMeasuredWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {//到末尾进行换行操作
                width = Math.max(width, linewidth);//这一行已经结束
                linewidth = cMeasuredWidth;
                height += lineHeight;//行高累加
                lineHeight = cMeasureHeight;
            } else {
                //叠加行宽
                linewidth += cMeasuredWidth;
                lineHeight = Math.max(lineHeight, cMeasureHeight);
            }
            // The last child closes the final row. With no children the loop never runs and width
            // and height stay 0, so a non-exact spec measures to just the padding.
            if (i == cCount - 1) {//表示最后一行的高度
                width = Math.max(linewidth, width);
                height += lineHeight;
            }
        }
        int measureWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : width + getPaddingLeft() + getPaddingRight();//当宽度为MatchParent的时候
        int measureHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : height + getPaddingTop() + getPaddingBottom();//当高度为MatchParent的时候
        setMeasuredDimension(measureWidth, measureHeight);
    }

    //第二部布局
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, and without clearing, rows from earlier passes would be
        // placed again.
        mAllViews.clear();
        mLineHeight.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        ArrayList<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        //开始行的循环
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            //如果需要换行
            if (cWidth + lineWidth + layoutParams.leftMargin + layoutParams.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                mLineHeight.add(lineHeight);
                mAllViews.add(lineViews);
                lineWidth = 0;
                lineHeight = cHeight + layoutParams.topMargin + layoutParams.bottomMargin;
                lineViews = new ArrayList<>();
            }
            lineWidth += cWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            lineViews.add(childView);
        }
        //记录最后一行
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);
        //设置子view的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        //行数
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            //当前行的所有view
            ArrayList<View> allViews = mAllViews.get(i);
            //当前行的最大高度
            lineHeight = mLineHeight.get(i);
            //遍历当前以行所有view
            for (int j = 0; j < allViews.size(); j++) {
                View childView = allViews.get(j);
                // Children that are GONE get no layout call and do not advance left.
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                int childViewWidth = childView.getMeasuredWidth();
                int childViewHeight = childView.getMeasuredHeight();
                int child_left = left + layoutParams.leftMargin;
                int child_top = top + layoutParams.topMargin;
                int child_right = child_left + childViewWidth;
                int child_bottom = child_top + childViewHeight;
                //进行子view的布局
                childView.layout(child_left, child_top, child_right, child_bottom);
                //将left 只想 下一个child左侧
                left += layoutParams.leftMargin + childViewWidth + layoutParams.rightMargin;
            }
            //一行结束 重置left  和 top
            left = getPaddingLeft();
            // Rows stack by their recorded height, which already includes the top and bottom
            // margins of their tallest child.
            top += lineHeight;
        }
    }

    /**
     * Inflated children get MarginLayoutParams, so the casts in onMeasure and onLayout succeed.
     * setData also passes MarginLayoutParams to addView.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Appends one CheckBox per bean without removing existing children, so call cleanTag first to
     * replace the set instead of extending it. index plays no part in layout and is only handed
     * back through TagClick.
     */
    public void setData(List<GoodsDetailBean.SkuBean.AttrsBean.ChildBean> listBean, final int index) {
        // Every CheckBox shares this one params object: 60 high, with a 30 top margin and a 20
        // right margin, all in AutoSize mm units converted by mm2px. The top margin spaces the
        // rows and the right margin spaces tags within a row.
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                AutoSizeUtils.mm2px(mContext, 60f));
        params.setMargins(0, AutoSizeUtils.mm2px(mContext, 30f), AutoSizeUtils.mm2px(mContext, 20f),
                0);


        for (int i = 0; i < listBean.size(); i++) {
            final GoodsDetailBean.SkuBean.AttrsBean.ChildBean bean = listBean.get(i);
            final CheckBox tv = new CheckBox(mContext);

            // An empty ColorDrawable replaces the check mark, so checked state shows only through
            // the brand_selector background and the brand_text color list.
            tv.setButtonDrawable(new ColorDrawable());

            tv.setBackground(mContext.getDrawable(R.drawable.brand_selector));
            tv.setGravity(Gravity.CENTER);
            tv.setMinWidth(AutoSizeUtils.mm2px(mContext, 136f));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // The click handler casts this tag back with (int), which requires the tag to be an
            // Integer.
            tv.setTag(bean.getId());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_MM, 24);
            tv.setText(MyUtil.isNotEmptyString(bean.getName()));
            tv.setPadding(AutoSizeUtils.mm2px(mContext, 30f), 0,
                    AutoSizeUtils.mm2px(mContext, 30f), 0);
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.brand_text);
            if (colorStateList != null) {
                tv.setTextColor(colorStateList);
            }

            tv.setChecked(false);
            addView(tv, params);

            // CheckBox toggles itself before this listener runs, so tapping an already checked box
            // first unchecks it. The loop below then checks it again.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The tag id arrives as a string, so tag 12 is passed as "12" in the
                        // parameter that TagClick calls name.
                        onTagClickListener.TagClick(String.valueOf((int) v.getTag()), index);
                    }
                    final CheckBox tvTemp = (CheckBox) v;
                    // Selection is matched by text, not by view: every child whose text equals the
                    // clicked one is checked and all others are unchecked, so two beans with the
                    // same name are checked together.
                    for (int i = 0; i < getChildCount(); i++) {
                        final CheckBox tv = (CheckBox) getChildAt(i);
                        if (tvTemp.getText().toString().equals(tv.getText().toString())) {
                            tv.setChecked(true);
                        } else {
                            tv.setChecked(false);
                        }
                    }
                }
            });
        }
    }


    public void setColorful(boolean isColorful) {
        this.isColorful = isColorful;
    }

    /**
     * Removes every tag, and the next layout pass rebuilds the row lists from the remaining
     * children.
     */
    public void cleanTag() {
        removeAllViews();
    }

    /**
     * Converts dp with the display density and truncates toward zero. At density 2.0, 10 dp gives
     * 20 px, and at 1.5, 3 dp gives 4 px because 4.5 is truncated.
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * The first argument carries the clicked tag's id as a string, and the second is the index
     * that was passed to setData.
     */
    public interface OnTagClickListener {
        void TagClick(String name, int index);
    }
}
