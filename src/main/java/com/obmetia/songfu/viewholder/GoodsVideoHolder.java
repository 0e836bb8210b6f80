/*
 * Binds a list row to a cover video player with mute and fullscreen buttons, and mutes through the
 * shared GSYVideoManager singleton. The constructor sets both the row and the manager to muted.
 * Each mute tap reads the manager's current flag, flips it, and writes the result to both the
 * manager and this holder's field. When playback starts, the holder's flag is pushed back to the
 * manager, so this row's choice overrides any other row's.
 */
package com.obmetia.songfu.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.songfu.R;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodsVideoHolder extends RecyclerView.ViewHolder {
    public SampleCoverVideo player;
    public ImageView mute;
    private Context mContext;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private boolean isMute;

    public GoodsVideoHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        player = itemView.findViewById(R.id.player);
        mute = itemView.findViewById(R.id.mute);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, 80), AutoSizeUtils.mm2px(mContext, 80));//开始健大小
        // Starts muted, like AutoPlayVideoHolder. The shared manager is set to match, not toggled,
        // so a mute tap, which reads the manager, unmutes.
        isMute = true;
        mute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.horn));
        GSYVideoManager.instance().setNeedMute(isMute);
        //点击静音按钮
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMute();
            }
        });
        player.setOnPlayerClickListener(new SampleCoverVideo.onPlayerClickListener() {
            @Override
            public void onPlay() {
                // Re-applies this row's flag, because another row's tap may have changed the
                // shared manager since this row last set it.
                GSYVideoManager.instance().setNeedMute(isMute);
            }

            @Override
            public void onPause() {

            }
        });
    }

    //改变mute的状态
    private void isMute() {
        // The toggle is based on the manager, not on the isMute field, so it flips the state
        // actually in effect; for example, if another row unmuted the manager, a tap here mutes.
        if (GSYVideoManager.instance().isNeedMute()) {
            isMute = false;
            mute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.voice_open));
            GSYVideoManager.instance().setNeedMute(isMute);
        } else {
            isMute = true;
            mute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.horn));
            GSYVideoManager.instance().setNeedMute(isMute);
        }

    }

    public void setmStartButton(int playBabelPic, int buttonPlayPic) {
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, playBabelPic), AutoSizeUtils.mm2px(mContext, buttonPlayPic));//开始健大小
    }

    public void onBind(int pos, String url, String thumb) {
        player.setUp(url, true, null);
        // Records the list position on the player; VideoHolder does not do this.
        player.setPlayPosition(pos);
        player.loadCoverImage(thumb, R.drawable.logo);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        //全屏按钮
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which isDoubleClick returns true are ignored, so rapid repeats do not
                // start fullscreen again.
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
        // The two true flags hide the action bar and the status bar while fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
