/*
 * Supplies ImageWatcher's loading indicator. initialView builds a centred ImageView whose
 * background is an animated drawable, and start and stop show or hide that view while starting or
 * stopping the animation. Both cast the view they are given to ImageView and its background to
 * AnimationDrawable, so they must receive the view that initialView returned.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obmetia.songfu.R;
import com.github.ielse.imagewatcher.ImageWatcher;

public class CustomLoadingUIProvider implements ImageWatcher.LoadingUIProvider {
    /**
     * One params object is shared by every view initialView creates, so setting its gravity to
     * centre affects all of them alike.
     */
    private final FrameLayout.LayoutParams lpCenterInParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

    public CustomLoadingUIProvider() {
    }

    @Override
    public View initialView(Context context) {
        ImageView elasticDotView = new ImageView(context);
        lpCenterInParent.gravity = Gravity.CENTER;
        elasticDotView.setLayoutParams(lpCenterInParent);
        elasticDotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        elasticDotView.setBackgroundResource(R.drawable.dice_action);
        return elasticDotView;
    }

    @Override
    public void start(View loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) loadingView;
        ((AnimationDrawable) iv.getBackground()).start();
    }

    @Override
    public void stop(View loadingView) {
        ((AnimationDrawable) ((ImageView) loadingView).getBackground()).stop();
        loadingView.setVisibility(View.GONE);
    }
}
