// Stand-in for the GSYVideoPlayer library (not served in a matching version): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Debug log switch of the player. Off until enable() is called.
 */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean DEBUG_TAG = false;

    public static void enable() {
        DEBUG_TAG = true;
    }

    public static void printfLog(String log) {
        if (DEBUG_TAG && log != null) {
            Log.i(TAG, log);
        }
    }
}
