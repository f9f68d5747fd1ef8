// Stands in for Tencent QQ SDK's com.tencent.tauth.IUiListener, written for this app.
// Why: the QQ sign-in/share SDK can't be had here. Same callback shape the app's listeners implement.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
