// Stands in for Tencent QQ SDK's com.tencent.tauth.UiError, written for this app.
// Why: the QQ sign-in/share SDK can't be had here. A plain error value passed to IUiListener.onError.
package com.tencent.tauth;

public class UiError {

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
