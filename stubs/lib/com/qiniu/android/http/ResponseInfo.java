// Stand-in for the Qiniu Android SDK (not served in a matching version): only the members this app calls.
package com.qiniu.android.http;

/**
 * Outcome of one upload: the HTTP status, or a negative code when no answer was had.
 */
public final class ResponseInfo {
    /** The request could not be sent or answered. */
    public static final int NetworkError = -1;
    /** The file to upload could not be read. */
    public static final int InvalidFile = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{ResponseInfo statusCode:" + statusCode + ", error:" + error + "}";
    }
}
