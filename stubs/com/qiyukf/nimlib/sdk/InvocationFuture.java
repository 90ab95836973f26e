// Stand-in for the Qiyu messaging SDK pending call (com.qiyukf.nimlib.sdk.InvocationFuture).
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallbackWrapper<T> callback);
}
