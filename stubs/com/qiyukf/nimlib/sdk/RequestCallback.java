// Stand-in for QiYu (Unicorn) SDK RequestCallback (not served by any registry): written from this app's calls.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
