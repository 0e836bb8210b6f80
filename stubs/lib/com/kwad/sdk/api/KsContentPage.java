// Stand-in for the Kuaishou content SDK (not served in a matching version): only the members this app calls.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/**
 * A content page. The service cannot be reached, so its fragment is empty and no page or video
 * event ever comes; the listeners are only kept.
 */
public class KsContentPage {
    private Fragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;

    /** The same empty fragment on every call. */
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /** Would open the content named by the schema; there is no content to open. */
    public void refreshBySchema(String schema) {
    }

    public static class ContentItem {
        public int materialType;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }
}
