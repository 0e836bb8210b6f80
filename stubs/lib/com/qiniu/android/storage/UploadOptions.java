// Stand-in for the Qiniu Android SDK (not served in a matching version): only the members this app calls.
package com.qiniu.android.storage;

/**
 * Optional settings of one upload. The app always passes null.
 */
public final class UploadOptions {
}
