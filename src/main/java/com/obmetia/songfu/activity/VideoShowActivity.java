/*
 * Plays one video given by the "url" intent extra. init prepares the embedded player and its cover
 * image. It then opens a separate fullscreen player at once and starts playback there. The
 * fullscreen back button and the hardware back key both finish the activity. Pause and resume are
 * passed to GSYVideoManager, and finishing releases all players.
 */
package com.obmetia.songfu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.R;
import com.obmetia.songfu.common.BaseActivity;
import com.obmetia.songfu.common.BasePresenter;
import com.obmetia.songfu.common.IBaseView;
import com.obmetia.songfu.ui.SampleCoverVideo;
import com.obmetia.songfu.utils.NoDoubleClickUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoShowActivity extends BaseActivity implements IBaseView {
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @BindView(R.id.player)
    SampleCoverVideo mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception from creating the activity or setting its layout goes to
        // MyApplication.setError instead of propagating.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_videoshow);
        } catch (Exception e) {
            MyApplication.setError(e);
        }
    }

    @Override
    protected void init() throws Exception {
        super.init();
        // The caller must put the video address under the "url" key.
        String videoUrl = getIntent().getStringExtra("url");
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        mPlayer.setUp(videoUrl, true, null);
        // The cover address is the video address with ?vframe/jpg/offset/1 appended as a query.
        mPlayer.loadCoverImage(videoUrl + "?vframe/jpg/offset/1", R.drawable.logo);//封面
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        mPlayer.setShowFullAnimation(false);//设置全屏无动画
        resolveFullBtn(mPlayer);

    }

    /**
     * 全屏播放
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer videoPlayer) {
        // Returns a different player instance for fullscreen; every setting below applies to that
        // instance, not to mPlayer.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = videoPlayer.startWindowFullscreen(mContext, true, true);
        gsyBaseVideoPlayer.setShowFullAnimation(false);//设置全屏无动画
        // With the fullscreen button hidden, the user cannot drop back to the small player; the
        // back button is the only way out.
        gsyBaseVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        gsyBaseVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // The back button finishes the whole activity instead of leaving fullscreen.
        gsyBaseVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finishActivity();
            }
        });
        gsyBaseVideoPlayer.startPlayLogic();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the screen. If finishActivity throws, the exception
        // is dropped and default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finishActivity();
                return true;
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void showErrorMessage(String errorCode, String msg) {

    }

    @Override
    protected void refreshAfterLogin() {

    }

    @Override
    protected void onResume_BaseActivity() throws Exception {
        super.onResume_BaseActivity();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onPause_BaseActivity() throws Exception {
        super.onPause_BaseActivity();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy_BaseActivity() throws Exception {
        super.onDestroy_BaseActivity();
    }

    @Override
    protected void finish_BaseActivity() throws Exception {
        super.finish_BaseActivity();
        // Runs after the base finish step, so every player is released when the screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
