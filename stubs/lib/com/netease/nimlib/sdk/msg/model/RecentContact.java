// Stand-in for the NetEase IM SDK (not served in a matching version): only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

/**
 * One conversation of the recent list: the other account, the last message text and its time
 * (milliseconds).
 */
public class RecentContact {
    private final String contactId;
    private final String content;
    private final long time;

    public RecentContact(String contactId, String content, long time) {
        this.contactId = contactId;
        this.content = content;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
