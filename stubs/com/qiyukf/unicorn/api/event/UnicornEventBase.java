// Stand-in for QiYu (Unicorn) SDK UnicornEventBase (not served by any registry): written from this app's calls.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T eventEntry, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T eventEntry);
}
