/*
 * A blank View that sizes itself to the status bar height plus extra padding, acting as a spacer
 * at the top of a layout.
 */
package com.obmetia.songfu.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.obmetia.songfu.utils.ScreenUtil;
import com.obmetia.songfu.utils.StatusBarUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Above API 18 it takes the full screen width and the status bar height plus 17 mm
        // converted to pixels, ignoring the parent's measure specs; on older versions, or if that
        // sum is not positive, default View measuring applies.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext()) + AutoSizeUtils.mm2px(this.getContext(),17);
            if(statusBarHeight > 0){
                setMeasuredDimension(ScreenUtil.getWidth(this.getContext()),statusBarHeight);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
