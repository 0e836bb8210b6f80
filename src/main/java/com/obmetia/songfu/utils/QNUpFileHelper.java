/*
 * Uploads local files to Qiniu cloud storage through one shared helper and reports each result to
 * a single listener. The constructor builds the UploadManager with resumable-upload v2, concurrent
 * resume upload and four concurrent tasks. upFile stores each file under a random UUID key that
 * keeps the file's extension, and on success the server's JSON reply is parsed into an UpFileBean.
 */
package com.obmetia.songfu.utils;

import com.obmetia.songfu.bean.UpFileBean;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.UUID;

import org.json.JSONObject;

public class QNUpFileHelper {

    private static QNUpFileHelper mHelper;

    public static QNUpFileHelper getInstance() {
        if (mHelper == null) {
            mHelper = new QNUpFileHelper();
        }

        return mHelper;
    }

    private IUpFileListener mIUpFileListener;

    /**
     * Static, so each new instance replaces the manager that all instances use.
     */
    private static UploadManager mUploadManager;


    /**
     * 初始化七牛云相关内容
     */
    private void initQNiu() {
        Configuration config = new Configuration.Builder()
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .useConcurrentResumeUpload(true)
                .concurrentTaskCount(4)
                .build();
        mUploadManager = new UploadManager(config);
    }

    public QNUpFileHelper() {
        initQNiu();
    }


    public void upFile(String token, final String filePath) {
        final String uuid = UUID.randomUUID().toString();
        int i = filePath.lastIndexOf(".");
        String newPath = null;
        // The extension is kept only when the last dot comes after the last slash: "/a/photo.jpg"
        // gives the UUID plus ".jpg", while "/a.b/file" gives the bare UUID.
        if (StringUtil.isNotEmpty(filePath) && i > filePath.lastIndexOf("/")) {
            newPath = uuid + filePath.substring(i, filePath.length());
        } else {
            newPath = uuid;
        }
        String finalNewPath = newPath;
        mUploadManager.put(filePath, finalNewPath, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // With no listener set, the result is dropped.
                        if (mIUpFileListener == null) {
                            return;
                        }
                        // On success the response JSON is mapped to UpFileBean; any failed
                        // ResponseInfo calls onUpFileFail.
                        if (info.isOK()) {
                            UpFileBean upFileBean = new Gson().fromJson(res.toString(), UpFileBean.class);
                            mIUpFileListener.onUpFileSuccess(upFileBean);
                        } else {
                            mIUpFileListener.onUpFileFail();
                        }
                    }

                }, null);
    }

    /**
     * Replaces the previous listener; because the helper is shared, the latest caller receives
     * every later result, including results of uploads started earlier.
     */
    public void setIUpFileListener(IUpFileListener listener) {
        mIUpFileListener = listener;
    }


    public interface IUpFileListener {
        public void onUpFileSuccess(UpFileBean result);

        public void onUpFileFail();
    }
}
