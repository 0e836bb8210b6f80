/*
 * The simplest of the video row holders: a cover video player with a fullscreen button, and no
 * mute control or position registration. The constructor sets the start button size. onBind loads
 * the URL and cover, hides the title and back button, and wires the fullscreen button.
 */
package com.obmetia.songfu.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoHolder extends RecyclerView.ViewHolder {
    public SampleCoverVideo player;
    private Context mContext;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public VideoHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        player = itemView.findViewById(R.id.player);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, 80), AutoSizeUtils.mm2px(mContext, 80));//开始健大小
    }

    public void setmStartButton(int playBabelPic, int buttonPlayPic) {
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, playBabelPic), AutoSizeUtils.mm2px(mContext, buttonPlayPic));//开始健大小
    }

    public void onBind(int pos, String url, String thumb) {
        // The true argument turns on caching while playing; no title is given, which fits with the
        // title view being hidden below.
        player.setUp(url, true, null);
        player.loadCoverImage(thumb, R.drawable.logo);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // The listener is set again on every bind; taps that isDoubleClick reports are dropped
        // before fullscreen starts.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                resolveFullBtn(player);
            }
        });

    }

    /**
     * 全屏
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Both true flags hide the action bar and the status bar in fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
