// Stand-in for QQ open SDK IUiListener (not served by any registry): written from this app's calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
