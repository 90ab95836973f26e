// Stand-in for the Qiyu messaging SDK service registry (com.qiyukf.nimlib.sdk.NIMClient).
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceStore;

/**
 * Serves only MsgService, backed by an in-memory store; any other class throws.
 */
public class NIMClient {

    private static final MsgService msgService = new MsgServiceStore();

    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == MsgService.class) {
            return serviceClass.cast(msgService);
        }
        throw new IllegalArgumentException("no such service: " + serviceClass.getName());
    }
}
