/*
 * A bottom-sheet dialog that, once created, sizes its window to full screen width and to the
 * screen height minus the status bar. It also keeps a reference to the view passed to
 * setContentView.
 */
package com.obmetia.songfu.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.StyleRes;

import com.obmetia.songfu.utils.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    /**
     * Holds the view most recently passed to setContentView(View).
     */
    private View mContentView;

    public BaseBottomSheetDialog(Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口高度设为屏幕高度减去状态栏高度，为0时填满屏幕
        int height = ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.getStatusBarHeight(getContext());
        Window window = getWindow();
        // The layout is applied only when a window exists; without one the dialog keeps the size
        // its theme gives it.
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT: height);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
