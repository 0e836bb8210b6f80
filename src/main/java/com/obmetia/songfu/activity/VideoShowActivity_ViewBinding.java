/*
 * Binds mPlayer to R.id.player under the activity's decor view, failing if that view is absent or
 * is not a SampleCoverVideo. unbind clears the field once and throws if called again.
 */
package com.obmetia.songfu.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetia.songfu.R;
import com.obmetia.songfu.ui.SampleCoverVideo;

public class VideoShowActivity_ViewBinding implements Unbinder {
  private VideoShowActivity target;

  @UiThread
  public VideoShowActivity_ViewBinding(VideoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoShowActivity_ViewBinding(VideoShowActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mPlayer = null;
  }
}
