// Stand-in for the Qiyu messaging SDK call result (com.qiyukf.nimlib.sdk.RequestCallbackWrapper):
// one callback with the result code (200 for success), the result or the error.
package com.qiyukf.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> {

    public abstract void onResult(int code, T result, Throwable exception);
}
