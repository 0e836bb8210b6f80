/*
 * Callbacks a view implements to receive BasePresenter's file download events, with progress given
 * as a whole percent.
 */
package com.obmetia.songfu.common;

import java.io.File;

public interface DownloadListener extends IBaseView {

    void onDownloadStart();

    void onDownloadProgress(int paramInt);

    void onDownloadError(String paramString);

    void onDownloadFinish(File name);

}
