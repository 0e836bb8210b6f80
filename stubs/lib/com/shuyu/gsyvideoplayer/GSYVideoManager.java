// Stand-in for the GSYVideoPlayer library (not served in a matching version): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.List;

/**
 * The one shared playback slot: at most one player plays at a time, and the static calls act on it.
 * No media is decoded here; the players only keep their state.
 */
public class GSYVideoManager {
    /** Tag of the player added over the activity content by startWindowFullscreen. */
    public static final String FULLSCREEN_TAG = "gsy_video_fullscreen";

    private static GSYVideoManager videoManager;

    private GSYVideoView listener;
    private GSYVideoView lastListener;
    private boolean needMute = false;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** The player that owns the playback slot, or null. */
    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    /** The inline player whose playback moved into the fullscreen player, or null. */
    public GSYVideoView lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYVideoView lastListener) {
        this.lastListener = lastListener;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Player options (see VideoOptionModel): not kept, as nothing decodes media here. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    /** Stops and releases whatever is playing. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener != null) {
            manager.listener.onCompletion();
        }
        manager.listener = null;
        manager.lastListener = null;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (instance().listener != null) {
            instance().listener.onVideoResume(seek);
        }
    }

    /**
     * Leaves fullscreen if a fullscreen player is shown in this context's activity.
     *
     * @return true when a fullscreen player was removed
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return false;
        }
        View full = findFullscreen(activity);
        if (!(full instanceof GSYVideoView)) {
            return false;
        }
        ((GSYVideoView) full).clearFullscreenLayout();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return findFullscreen(activity) != null;
    }

    public static View findFullscreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.findViewWithTag(FULLSCREEN_TAG);
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
