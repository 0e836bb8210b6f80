/*
 * Supplies the animators to play on a given view.
 */
package com.obmetia.songfu.common.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator [] getAnimators(View view);
}
