/*
 * Lazily builds one process-wide OkHttpClient with 15-second read, write and connect timeouts,
 * adding HttpLogInterceptor and then EncryptionInterceptor in that order. A TestManager flag, read
 * once in the constructor, decides whether the client also gets an explicit TLS socket factory
 * built from the platform's default trust store. Otherwise OkHttp keeps its own TLS defaults. The
 * client is fixed after construction, so changing the flag later does not affect the existing
 * instance.
 */
package com.selsano.www.api.client;

import com.selsano.www.api.interceptor.EncryptionInterceptor;
import com.selsano.www.api.interceptor.HttpLogInterceptor;
import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.comm.utils.LogUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpClientUtils {

    private static final long DEFAULT_CONNECT_TIMEOUT = 15L;

    private final OkHttpClient mOkHttpClient;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private static volatile OkHttpClientUtils mInstance;
    private X509TrustManager mX509TrustManager;
    private SSLSocketFactory mSSLSocketFactory;

    public static OkHttpClientUtils getInstance(){
        if (mInstance == null){
            synchronized (OkHttpClientUtils.class){
                if (mInstance == null){
                    mInstance = new OkHttpClientUtils();
                }
            }
        }
        return mInstance;
    }

    private OkHttpClientUtils(){
        if (TestManager.getInstance().isOkhttpTrustCert()){
            //设置证书校验
            initSSLSocketFactoryAndX509TrustManager();
            OkHttpClient.Builder builder;
            builder = new  OkHttpClient.Builder();
            builder.readTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLogInterceptor())
                    .addInterceptor(new EncryptionInterceptor());

            // Both fields stay null if no X509 trust manager was found or setup threw. In that
            // case the builder keeps OkHttp's default TLS settings instead of failing.
            if(mX509TrustManager != null && mSSLSocketFactory != null){
                //设置证书校验
                LogUtils.d("OkHttpClientUtils","设置证书校验");
                builder.sslSocketFactory(mSSLSocketFactory,mX509TrustManager);
            }
            mOkHttpClient = builder.build();
        }else {
            mOkHttpClient = new  OkHttpClient.Builder()
                    .readTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLogInterceptor())
                    .addInterceptor(new EncryptionInterceptor())
                    .build();

        }
    }

    public OkHttpClient getOkHttpClient(){
        return mOkHttpClient;
    }

    private void initSSLSocketFactoryAndX509TrustManager() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificate
            // authorities.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    mX509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (mX509TrustManager == null) {
                return;
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{mX509TrustManager}, new SecureRandom());
            mSSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ignore) {
        }

    }
}
