// Stand-in for the NetEase IM UIKit (not served in a matching version): only the members this app calls.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Login and chat entry of the in-memory IM (see NIMClient).
 */
public final class NimUIKit {
    private static final String TAG = "NimUIKit";
    /** Code of a refused login (no account). */
    public static final int LOGIN_REFUSED = 302;

    private static String account;

    private NimUIKit() {
    }

    /** Logs in with the account: an empty account fails with 302, any other succeeds. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        if (loginInfo == null || loginInfo.getAccount() == null || loginInfo.getAccount().length() == 0) {
            callback.onFailed(LOGIN_REFUSED);
            return;
        }
        account = loginInfo.getAccount();
        LogUtil.d(TAG, "login " + account);
        callback.onSuccess(loginInfo);
    }

    /** The logged-in account, or null. */
    public static String getAccount() {
        return account;
    }

    /**
     * Opens a one-to-one chat with the account: the conversation becomes the newest recent
     * contact.
     *
     * @param anchor message to show first, may be null
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        LogUtil.d(TAG, "startP2PSession " + account);
        NIMClient.saveRecentContact(account, "", System.currentTimeMillis());
    }
}
