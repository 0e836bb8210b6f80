/*
 * Extends the standard video player with its own cover ImageView, which init installs as the thumb
 * view. It remembers the last cover URL and placeholder so a fullscreen copy can load the same
 * cover. A tap on the start button first lets the parent change the play state, then reads the new
 * state to report play or pause to an optional listener.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带封面的视频播放器: loadCoverImage 用 Glide 把封面图加载到封面区域; 可调整开始按钮大小;
 * 点击开始按钮开始/继续播放时回调 onPlay, 暂停时回调 onPause
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;
    private String mCoverOriginUrl;
    private int mDefaultRes;
    private onPlayerClickListener mOnPlayerClickListener;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The cover view is centre-cropped, and setThumbImageView places it in the player's thumb
        // area, where loadCoverImage later fills it.
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * 加载封面
     *
     * @param url 封面地址
     * @param res 加载中及加载失败时显示的图片
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // Using the application context ties this Glide request to the application's lifecycle
        // rather than to the hosting screen.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(res).error(res))
                .into(mCoverImage);
    }

    /**
     * 设置开始按钮的宽高(px)
     */
    public void setmStartButton(int width, int height) {
        // The button's existing layout params are changed in place, so the button must already
        // have params from its parent layout.
        ViewGroup.LayoutParams params = mStartButton.getLayoutParams();
        params.width = width;
        params.height = height;
        mStartButton.setLayoutParams(params);
    }

    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();
        if (mOnPlayerClickListener != null) {
            // The state is read after super.clickStartIcon has run, so it reflects the result of
            // this tap. States other than playing or paused report nothing.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mOnPlayerClickListener.onPlay();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                mOnPlayerClickListener.onPause();
            }
        }
    }

    /**
     * 全屏播放器沿用封面和点击监听
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast assumes the player returned by the parent is an instance of this class.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        // The cover is loaded into the fullscreen player only if one was ever set; the placeholder
        // goes with it.
        if (mCoverOriginUrl != null) {
            sampleCoverVideo.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        }
        sampleCoverVideo.setOnPlayerClickListener(mOnPlayerClickListener);
        return gsyBaseVideoPlayer;
    }

    public void setOnPlayerClickListener(onPlayerClickListener onPlayerClickListener) {
        this.mOnPlayerClickListener = onPlayerClickListener;
    }

    public interface onPlayerClickListener {
        void onPlay();

        void onPause();
    }
}
