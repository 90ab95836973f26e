// Stand-in for the Qiyu customer-service SDK request sender (com.qiyukf.unicorn.net.RequestSender):
// there is no Qiyu server, so every request is answered with the "unreachable" code 408.
package com.qiyukf.unicorn.net;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;

public class RequestSender {

    public static final int CODE_UNREACHABLE = 408;

    public static InvocationFuture<Void> send(Object request, String sessionId, boolean resend) {
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallbackWrapper<Void> callback) {
                callback.onResult(CODE_UNREACHABLE, null, null);
            }
        };
    }
}
