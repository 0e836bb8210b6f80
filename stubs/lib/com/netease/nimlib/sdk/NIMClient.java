// Stand-in for the NetEase IM SDK (not served in a matching version): only the members this app calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A small in-memory IM: the recent conversations (recorded when a chat session is opened) and the
 * messages sent in each. Nothing leaves the device and nothing answers.
 */
public final class NIMClient {
    /** Newest first. */
    private static final List<RecentContact> RECENT_CONTACTS = new ArrayList<>();
    /** The texts sent to each account, oldest first. */
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    private static final MsgService MSG_SERVICE = new MsgService() {
        @Override
        public List<RecentContact> queryRecentContactsBlock(int limit) {
            synchronized (RECENT_CONTACTS) {
                return new ArrayList<>(RECENT_CONTACTS.subList(0, Math.max(0, Math.min(limit, RECENT_CONTACTS.size()))));
            }
        }
    };

    private static final UserService USER_SERVICE = new UserService() {
        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            // Nothing here shows profiles, so the fields are not kept.
            return new InvocationFuture<Void>() {
                @Override
                public void setCallback(RequestCallback<Void> callback) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            };
        }
    };

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) {
            return (T) MSG_SERVICE;
        }
        if (clazz == UserService.class) {
            return (T) USER_SERVICE;
        }
        throw new IllegalArgumentException("no such service: " + clazz);
    }

    /** Records a conversation with this account as the newest one, replacing an older entry. */
    public static void saveRecentContact(String account, String content, long time) {
        synchronized (RECENT_CONTACTS) {
            Iterator<RecentContact> iterator = RECENT_CONTACTS.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next().getContactId();
                if (id == null ? account == null : id.equals(account)) {
                    iterator.remove();
                }
            }
            RECENT_CONTACTS.add(0, new RecentContact(account, content, time));
        }
    }

    /** Keeps a text sent to this account; it becomes the conversation's last message. */
    public static void sendMessage(String account, String text) {
        synchronized (MESSAGES) {
            List<String> messages = MESSAGES.get(account);
            if (messages == null) {
                messages = new ArrayList<>();
                MESSAGES.put(account, messages);
            }
            messages.add(text);
        }
        saveRecentContact(account, text, System.currentTimeMillis());
    }

    /** The texts sent to this account, oldest first. */
    public static List<String> queryMessages(String account) {
        synchronized (MESSAGES) {
            List<String> messages = MESSAGES.get(account);
            return messages == null ? new ArrayList<String>() : new ArrayList<>(messages);
        }
    }
}
