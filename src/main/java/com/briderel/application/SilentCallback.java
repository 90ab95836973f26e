/*
 * A StatusCallback that discards every result. It keeps the application passed to it, but nothing
 * here reads that reference.
 */
package com.briderel.application;

import callback.StatusCallback;

class SilentCallback extends StatusCallback {

    final QmcApplication app;

    SilentCallback(QmcApplication application) {
        app = application;
    }

    // Status notifications are ignored
    @Override
    public void onResult(int i, String s) {
    }

}
