// Stand-in for the Qiniu Android SDK (not served in a matching version): only the members this app calls.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /**
     * Called on the main thread when an upload ends.
     *
     * @param key      the key the file was uploaded under
     * @param info     the outcome
     * @param response the server's JSON reply, or null when there is none
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
