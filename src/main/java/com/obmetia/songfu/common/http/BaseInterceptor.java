/*
 * Adds authorization and location headers to each outgoing OkHttp request after first checking
 * connectivity, and holds a helper that logs request and response bodies for calls to the
 * configured base URL. When the device is offline, the request is stopped before it is sent by
 * throwing NoNetWorkException. The observers in the rxjava package look for that exception type to
 * show a network-error toast.
 */
package com.obmetia.songfu.common.http;

import android.content.Context;

import com.obmetia.songfu.MyApplication;
import com.obmetia.songfu.MyConfig;
import com.obmetia.songfu.utils.MyUtil;
import com.obmetia.songfu.utils.NetworkUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class BaseInterceptor<T> implements Interceptor {
    private Context context;
    private HashMap<String, Object> headers;
    /**
     * Default charset, used whenever a body's content type declares none.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    public BaseInterceptor(Context context) {
        this.context = context;
        headers = new HashMap<>();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Failing here means nothing is sent while offline; the unchecked exception reaches the
        // subscriber's onError, where it is recognised by its type.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            throw new NoNetWorkException();
        }
        Response response;
        // Header values are read from application-wide state on each call, so a changed token or
        // location applies from the next request on; header() replaces any same-named header
        // already present.
        Request.Builder request = chain.request().newBuilder()
                .header("Authorization", MyApplication.getAuthorization()).header("City", MyApplication.getCity())
                .header("Longitude", MyApplication.getLongitude()).header("Latitude", MyApplication.getLatitude());
            response = chain.proceed(request.build());
        return response;
    }

    /**
     * skipRequestLog suppresses only the request entry; the response is still logged. Any
     * exception thrown while logging is passed to MyApplication.setErrorNotHit instead of
     * propagating to the HTTP call.
     */
    private void showLog(Response response, Chain chain,boolean skipRequestLog) {
        try {
            Request request = chain.request();
            RequestBody body = request.body();
            String requestBody = null;
            // Calls whose URL does not contain BASE_URL are not logged at all.
            if (!request.url().toString().contains(MyConfig.BASE_URL)) {
                return;
            }
            if (body != null) {
                Buffer requestbuffer = new Buffer();
                // Writing the body into a separate buffer lets it be read as text while the
                // request itself is left as it was.
                body.writeTo(requestbuffer);

                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // Yields the charset declared in the content type, or UTF-8 when none is
                    // declared.
                    charset = contentType.charset(UTF8);
                }
                requestBody = requestbuffer.readString(charset);
            }

            if (!skipRequestLog) {
                Logger.e("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s", request.method(), request.url(), request.headers(), new String(requestBody.getBytes(UTF8.name()), UTF8.name()));
            }


            long startNs = System.nanoTime();

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            String responseStr = null;
            if (response.body() != null) {
                BufferedSource source = responseBody.source();
                // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer;
                // reading a clone below leaves that buffer intact for the real consumer.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // On an unknown charset the value stays UTF-8, so logging still proceeds.
                        e.printStackTrace();
                    }
                }
                responseStr = buffer.clone().readString(charset);

                Logger.e("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s", response.code(), response.message(), tookMs,
                        response.request().url(), requestBody, MyUtil.uniDecode(responseStr));
            }
        } catch (Exception e) {
            MyApplication.setErrorNotHit(e);
        }

    }
}
