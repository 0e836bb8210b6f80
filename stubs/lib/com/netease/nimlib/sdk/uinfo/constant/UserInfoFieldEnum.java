// Stand-in for the NetEase IM SDK (not served in a matching version): only the members this app calls.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Fields of the own user profile.
 */
public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
