// Stand-in for the GSYVideoPlayer library (not served in a matching version): only the members this app calls.
package com.shuyu.gsyvideoplayer.builder;

/**
 * Option builder of the player. The app only creates it and sets nothing on it.
 */
public class GSYVideoOptionBuilder {

    public GSYVideoOptionBuilder() {
    }
}
