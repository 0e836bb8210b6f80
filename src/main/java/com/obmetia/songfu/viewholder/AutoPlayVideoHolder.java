/*
 * Binds a list row to a cover video player with a mute toggle and a fullscreen button. The
 * constructor wires the views, starts the row muted, and may record the player in a
 * caller-supplied map keyed by position. onBind then loads the URL and cover for each item. The
 * mute flag lives in this holder but only takes effect through the shared GSYVideoManager
 * singleton, so it is pushed there on every tap and again whenever this player starts.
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
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.HashMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AutoPlayVideoHolder extends RecyclerView.ViewHolder {
    public SampleCoverVideo player;
    public ImageView mute;
    private Context mContext;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private boolean isMute;

    public AutoPlayVideoHolder(View itemView, Context mContext, int pos, HashMap<Integer, GSYBaseVideoPlayer> playerMap) {
        super(itemView);
        this.mContext = mContext;
        player = itemView.findViewById(R.id.player);
        mute = itemView.findViewById(R.id.mute);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Sizes are given in mm and converted to pixels by AutoSizeUtils, on the same scale that
        // setmStartButton takes.
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, 80), AutoSizeUtils.mm2px(mContext, 80));//开始健大小
        // Only the flag and icon are set here; the shared manager is not touched until a tap or
        // onPlay.
        isMute(true);
        //点击静音按钮
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMute(!isMute);
                GSYVideoManager.instance().setNeedMute(isMute);
            }
        });
        player.setOnPlayerClickListener(new SampleCoverVideo.onPlayerClickListener() {
            @Override
            public void onPlay() {
                // The manager is shared by every player, so another row may have changed it; this
                // re-applies this row's setting each time playback starts.
                GSYVideoManager.instance().setNeedMute(isMute);
            }

            @Override
            public void onPause() {

            }
        });
        if (playerMap != null) {
            // Only the first player seen for a position is kept, and a later holder for the same
            // position does not replace it; a null map skips registration entirely.
            if (playerMap.get(pos) == null) {
                playerMap.put(pos, player);
            }
        }
    }

    private void isMute(boolean b) {
        this.isMute = b;
        // voice_open means sound is on, and horn means muted.
        if (!isMute) {
            mute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.voice_open));
        } else {
            mute.setImageDrawable(mContext.getResources().getDrawable(R.drawable.horn));
        }
    }

    public void setmStartButton(int playBabelPic, int buttonPlayPic) {
        player.setmStartButton(AutoSizeUtils.mm2px(mContext, playBabelPic), AutoSizeUtils.mm2px(mContext, buttonPlayPic));//开始健大小
    }

    public void onBind(int pos, String url, String thumb) {
        // The true argument enables caching while playing; no title is passed.
        player.setUp(url, true, null);
        player.setPlayPosition(pos);
        player.loadCoverImage(thumb, R.drawable.logo);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);

        //全屏按钮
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
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
