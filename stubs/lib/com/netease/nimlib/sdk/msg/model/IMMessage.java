// Stand-in for the NetEase IM SDK (not served in a matching version): only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

/**
 * A chat message. The app only passes null where one is expected.
 */
public interface IMMessage {
}
