// Stand-in for QiYu (Unicorn) SDK EventCallback (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T eventEntry);

    void onInterceptEvent();
}
