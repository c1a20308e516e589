/*
 * Logs each request body and response body with the request URL, method and elapsed time, and
 * passes the response on unchanged. Request bodies are copied into a separate buffer for logging.
 * Response bodies are fully buffered and read from a clone, so downstream code still reads the
 * complete body. The text reaches LogUtils2.json as a lambda over an effectively final copy.
 */
package com.selsano.www.api.interceptor;

import com.fenlenia.comm.utils.LogUtils2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 描述：日志拦截器
 */
public class HttpLogInterceptor implements Interceptor {
    private final static String TAG = "LOG_OKHTTP";

    private final Charset UTF8 = StandardCharsets.UTF_8;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Any URL whose text ends in "online" bypasses logging entirely, for both the request and
        // the response.
        if (request.url().toString().endsWith("online")) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        String reqData = null;
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // Writes the body into a throwaway buffer; the request itself is passed on untouched.
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (charset != null) {
                reqData = buffer.readString(charset);
            }
        }
        // Lambdas can capture only effectively final locals, hence this copy.
        String finalReqData = reqData;
        LogUtils2.json(TAG, "Request：" + request.url() + "\t(" + request.method() + ")", () -> finalReqData);

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        BufferedSource source = responseBody.source();
        // Asks for the whole body, so the buffer holds all of it before the clone is read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.getBuffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        String resData = "";
        if (charset != null) {
            // Reading the clone consumes only the copy, so the response body returned below is
            // still unread.
            resData = buffer.clone().readString(charset);
        }

        String finalResData = resData;
        LogUtils2.json(TAG, "Response：" + response.request().url() + "\t(" + tookMs + "ms)", () -> finalResData);
        return response;
    }
}
