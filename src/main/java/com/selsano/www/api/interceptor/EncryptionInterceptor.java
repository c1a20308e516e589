/*
 * Encrypts POST request bodies and decrypts successful JSON responses around an OkHttp chain, but
 * only when isEncryption is true. On the way out, a non-multipart POST body is read as text and
 * encrypted with WebSecurityUtils. The body is then replaced by a JSON object whose single "data"
 * field holds the ciphertext, and the request keeps its original content type. On the way back,
 * the "data" string of a successful response is decrypted. When the result is a JSON object or
 * array, it is put back into the root object in parsed form, and the same token literal is used in
 * both directions.
 */
package com.selsano.www.api.interceptor;

import android.text.TextUtils;

import com.selsano.www.utils.WebSecurityUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：加密data数据
 */
public class EncryptionInterceptor implements Interceptor {
    private static final String TAG = "LOG_ENCRYPTION";

    /**
     * Computed once when the class loads, so debug builds skip both encryption and decryption.
     * Other classes can read it to learn which mode is active.
     */
    public static final boolean isEncryption = !AppUtils.isDebug();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Charset UTF8 = StandardCharsets.UTF_8;

        HttpUrl httpUrl = request.url();
        String scheme = httpUrl.scheme();//http or https
        String host = httpUrl.host();
        int port = httpUrl.port();
        String encodedPath = httpUrl.encodedPath();

        String method = request.method();
        // Only POST is rewritten. GET and other methods go straight to the timing and response
        // handling below with the request unchanged.
        if ("post".equals(method.toLowerCase().trim())) {
            if (isEncryption) {
                RequestBody requestBody = request.body();//将requestBody转成string
                MediaType contentType = requestBody.contentType();//根据类型，判断是否是用文本参数类型传递
                Charset charset = UTF8;

                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                    // Multipart requests return here without reaching the response step, so their
                    // responses are never decrypted either.
                    if (contentType.type().toLowerCase().equals("multipart")) {
                        //multipart 请求不加密，直接放行
                        return chain.proceed(request);
                    }
                }

                Buffer buffer = new Buffer();
                // The body is copied into a separate buffer and replaced below, so the original
                // body object is only read and never sent.
                requestBody.writeTo(buffer);//将requestBody存储到缓冲区
                String string = buffer.readString(charset).trim();

                string = URLDecoder.decode(URLEncoder.encode(string, "UTF-8"), "UTF-8");
                LogUtils.json(TAG, "Request：" + request.url() + "\t(" + request.method() + ")", string);//把请求参数输出，以方便调试

                // Must equal the token used for decryption further down, or a body encrypted with
                // one cannot be read with the other.
                String token = "2.4.7";//加密用的token
                String encrypt = WebSecurityUtils.encrypt(string, token);

                String data = "";
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("data", encrypt);//将加密好的内容存放到一个固定字段里
                    data = jo.toString();
                    LogUtils.debug(TAG, "encryptData：" + data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Example: a body {"uid":5} is sent as {"data":"<ciphertext>"} with the original
                // media type.
                RequestBody body = RequestBody.create(data, contentType);
                Request.Builder builder = request.newBuilder();
                builder.post(body);
                request = builder.build();//新建request，将新生成的字符串添加到request中
            }
        }

        long startNs = System.nanoTime();
        Response response = chain.proceed(request);//用新的request提交
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // Only 2xx responses are decrypted; error responses pass through as the server sent them.
        if (response.isSuccessful() && isEncryption) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                try {
                    BufferedSource source = responseBody.source();
                    // Buffers the whole body, and the clone read below leaves that buffer intact.
                    // If parsing then throws, the original response is returned still readable.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();

                    Charset defaultCharset = StandardCharsets.UTF_8;
                    MediaType contentType = responseBody.contentType();
                    Charset charset = defaultCharset;
                    if (contentType != null) {
                        charset = contentType.charset(defaultCharset);
                    }

                    String data = buffer.clone().readString(charset);

                    JSONObject rootData = new JSONObject(data);

                    // getString throws when "data" is missing or null; the catch below then
                    // returns the original response.
                    String encryptData = rootData.getString("data");
                    LogUtils.debug(TAG, "decryptData：" + encryptData);

                    String token = "2.4.7";//加密用的token
                    String decrypt;
                    // Example: {"code":"S_OK","data":"<cipher>"} that decrypts to {"id":1} becomes
                    // {"code":"S_OK","data":{"id":1}}. A decrypted value starting with neither
                    // brace nor bracket leaves the field holding the ciphertext string. An empty
                    // "data" leaves the raw text as it was.
                    if (!TextUtils.isEmpty(encryptData)) {
                        decrypt = WebSecurityUtils.decrypt(encryptData, token);
                        if (decrypt.startsWith("{")) {
                            rootData.put("data", new JSONObject(decrypt));
                        } else if (decrypt.startsWith("[")) {
                            rootData.put("data", new JSONArray(decrypt));
                        }
                        data = rootData.toString();
                    }

                    LogUtils.json(TAG, "Response：" + response.request().url() + "\t(" + tookMs + "ms)", data.trim());//把返回结果输出以方便调试

                    // The rebuilt body is trimmed and keeps the server's media type. tookMs covers
                    // only the downstream call, not the decryption.
                    ResponseBody body = ResponseBody.create(data.trim(), contentType);
                    response = response.newBuilder().body(body).build();//新建response，将新生成的字符串添加到response中
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return response;
    }
}
