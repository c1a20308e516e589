package com.selsano.www.api.adapter;

import androidx.annotation.NonNull;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Hands each request to the client; one marked with the BaseUrlName header goes to the URL that
 * getNewUrl gives for that name, without the marker.
 */
public abstract class CallFactoryProxy implements Call.Factory {
    private static final String BASE_URL_NAME = "BaseUrlName";

    private final Call.Factory delegate;

    public CallFactoryProxy(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Call newCall(@NonNull Request request) {
        String baseUrlName = request.header(BASE_URL_NAME);
        if (baseUrlName != null) {
            HttpUrl newUrl = getNewUrl(baseUrlName, request);
            Request.Builder builder = request.newBuilder().removeHeader(BASE_URL_NAME);
            if (newUrl != null) {
                builder.url(newUrl);
            }
            request = builder.build();
        }
        return delegate.newCall(request);
    }

    /**
     * The URL for a request marked with domainName, or null to keep its own.
     */
    protected abstract HttpUrl getNewUrl(String domainName, Request request);
}
