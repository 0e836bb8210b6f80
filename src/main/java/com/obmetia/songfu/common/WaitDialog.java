/*
 * Shows a modal loading dialog built from R.layout.wait_dialog, with an optional wait message, an
 * optional description line and an animated image. The constructor, onCreate, the text setters and
 * show, dismiss and cancel each catch any exception and hand it to MyApplication.setError instead
 * of throwing. The text setters only take effect after onCreate has bound the views, and show and
 * cancel act only while the owning Activity is not finishing.
 */
package com.obmetia.songfu.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;

public class WaitDialog extends Dialog {
    private Context mContext;

    private TextView mWaitTv = null;
    private AnimationDrawable animationDrawable;

    private String mWaitingTxt = null;
    private TextView describe_tv;
    private ImageView mLoadingIv;

    /**
     * Touches outside the dialog do not close it; the context must be an Activity, since show and
     * cancel cast it.
     */
    public WaitDialog(@NonNull Context context, int theme) {
        super(context, theme);
        try {
            mContext = context;
            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.wait_dialog);
            mWaitTv = findViewById(R.id.wait_tv);
            describe_tv = findViewById(R.id.describe_tv);
            mLoadingIv = findViewById(R.id.loading_iv);
            // If the image's drawable is not an AnimationDrawable the cast fails, the error is
            // reported and animationDrawable stays null, so attach and detach skip the animation.
            animationDrawable = (AnimationDrawable) mLoadingIv.getDrawable();
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs the loading animation on every show; onDetachedFromWindow stops it.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

    }

    /**
     * Before onCreate mWaitTv is null, so the call only records the text in mWaitingTxt; null or
     * empty text hides the view.
     */
    public void setWaitText(String waitTxt) {
        try {
            mWaitingTxt = waitTxt;
            if (mWaitTv == null) return;
            if (mWaitingTxt == null || mWaitingTxt.isEmpty()) {
                mWaitTv.setVisibility(View.GONE);
            } else {
                mWaitTv.setVisibility(View.VISIBLE);
                mWaitTv.setText(waitTxt);
            }
        } catch (Exception e) {

            MyApplication.setError(e);
        }
    }

    public void setDescribeText(String describeText, int tag) {
        try {
            if (describe_tv == null) return;
            if (describeText == null || describeText.isEmpty()) {
                describe_tv.setVisibility(View.GONE);
            } else {
                describe_tv.setVisibility(View.VISIBLE);
                if (!"".equals(describeText)) {
                    describe_tv.setText(describeText);
                }
            }
            // Applied last, tag overrides the visibility chosen above, so passing View.GONE hides
            // even non-empty text and View.VISIBLE shows an empty view.
            describe_tv.setVisibility(tag);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void show() {
        try {
            // A second show while visible is only logged; a finishing Activity is skipped because
            // adding a window to it can fail.
            if (isShowing()) {
                Log.d("dialog", "showing>>>>>");
            } else {
                if (mContext != null && !((Activity) mContext).isFinishing()) {
                    super.show();
                }
            }
        } catch (Exception e) {

            MyApplication.setError(e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Runs even when the Activity is finishing, so the window is removed before destroy.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    public void cancel() {
        try {
            // Unlike dismiss, cancel does nothing once the Activity is finishing.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                super.cancel();
            }
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }
}
