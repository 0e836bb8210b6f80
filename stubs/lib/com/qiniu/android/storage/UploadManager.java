// Stand-in for the Qiniu Android SDK (not served in a matching version): only the members this app calls.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.obmetia.songfu.MyConfig;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Uploads a file to the app's backend instead of the cloud storage: one multipart/form-data POST
 * to MyConfig.BASE_URL + "upload" with the fields "key", "token" and "file", on a background
 * thread. The handler is called on the main thread with the HTTP status (OK when 200) and the
 * reply parsed as a JSON object.
 */
public final class UploadManager {
    /** Path of the upload endpoint under MyConfig.BASE_URL. */
    public static final String UPLOAD_PATH = "upload";

    private final Configuration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /**
     * The options argument is never read here, unlike Qiniu, whose UploadOptions carries extra
     * parameters, a MIME type and progress and cancel callbacks that change the upload.
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler complete, final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                File file = new File(filePath);
                if (!file.isFile() || !file.canRead()) {
                    info = new ResponseInfo(ResponseInfo.InvalidFile, "file not readable: " + filePath);
                } else {
                    try {
                        HttpURLConnection connection = post(file, key, token);
                        int status = connection.getResponseCode();
                        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                        String body = in == null ? "" : read(in);
                        connection.disconnect();
                        info = new ResponseInfo(status, status == 200 ? null : body);
                        response = parse(body);
                    } catch (IOException e) {
                        info = new ResponseInfo(ResponseInfo.NetworkError, e.toString());
                    }
                }
                final ResponseInfo result = info;
                final JSONObject reply = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        complete.complete(key, result, reply);
                    }
                });
            }
        }, "upload-" + key).start();
    }

    private static HttpURLConnection post(File file, String key, String token) throws IOException {
        String boundary = "----upload" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(MyConfig.BASE_URL + UPLOAD_PATH).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(60000);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setChunkedStreamingMode(0);
        OutputStream out = connection.getOutputStream();
        try {
            writeField(out, boundary, "key", key);
            writeField(out, boundary, "token", token);
            write(out, "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            write(out, "\r\n--" + boundary + "--\r\n");
        } finally {
            out.close();
        }
        return connection;
    }

    private static void writeField(OutputStream out, String boundary, String name, String value) throws IOException {
        write(out, "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + (value == null ? "" : value) + "\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** The reply as a JSON object, or null when it is not one. */
    private static JSONObject parse(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
