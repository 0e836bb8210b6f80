// Stand-in for the GSYVideoPlayer library (not served in a matching version): only the members this app calls.
package com.shuyu.gsyvideoplayer.model;

/**
 * One player option: category, name and int value (e.g. (4, "enable-accurate-seek", 1)). Nothing decodes
 * media here, so it keeps none of them.
 */
public class VideoOptionModel {

    public VideoOptionModel(int category, String name, int valueInt) {
    }
}
