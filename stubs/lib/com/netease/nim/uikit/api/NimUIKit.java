// Stand-in for the NetEase IM UIKit (not served in a matching version): only the members this app calls.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Login and chat entry of the in-memory IM (see NIMClient).
 */
public final class NimUIKit {
    private static final String TAG = "NimUIKit";
    /** Code of a refused login (no account). */
    public static final int LOGIN_REFUSED = 302;

    private NimUIKit() {
    }

    /** Logs in with the account: an empty account fails with 302, any other succeeds. */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        if (loginInfo == null || loginInfo.getAccount() == null || loginInfo.getAccount().length() == 0) {
            callback.onFailed(LOGIN_REFUSED);
            return;
        }
        LogUtil.d(TAG, "login " + loginInfo.getAccount());
        callback.onSuccess(loginInfo);
    }

    /**
     * Opens the chat screen with the account (P2PMessageActivity): the conversation, with its last
     * message, becomes the newest recent contact.
     *
     * @param anchor message to show first, may be null
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        LogUtil.d(TAG, "startP2PSession " + account);
        List<String> messages = NIMClient.queryMessages(account);
        NIMClient.saveRecentContact(account, messages.isEmpty() ? "" : messages.get(messages.size() - 1), System.currentTimeMillis());
        context.startActivity(new Intent(context, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, account));
    }
}
