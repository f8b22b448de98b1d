// Stand-in for the QQ open SDK's IUiListener (sign-in and share service, not rebuilt): the answer
// to a login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
