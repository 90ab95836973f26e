// Stand-in for the Qiyu messaging SDK message store service (com.qiyukf.nimlib.sdk.msg.MsgService).
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {

    /** Saves the message's status and content; notify tells listeners it changed. */
    void updateIMMessageStatus(IMMessage message, boolean notify);
}
