/*
 * Handles the push-service registration result. On success the returned device token is passed to
 * the application's registerDeviceToken. A failure is ignored and nothing is retried.
 */
package com.briderel.application;

import com.umeng.message.IUmengRegisterCallback;

class UmengPushCallback implements IUmengRegisterCallback {

    final QmcApplication app;

    UmengPushCallback(QmcApplication application) {
        app = application;
    }

    @Override
    public void onSuccess(String s) {
        app.registerDeviceToken(s);
    }

    @Override
    public void onFailure(String s, String s1) {
        // do nothing
    }
}
