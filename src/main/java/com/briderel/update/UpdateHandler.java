/*
 * Handler that only passes each message on to the base handling.
 */
package com.briderel.update;

import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
