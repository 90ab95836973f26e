// Stand-in for the Qiyu messaging SDK message store: keeps the saved messages in memory by id.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class MsgServiceStore implements MsgService {

    private final Map<String, IMMessage> messages = new HashMap<String, IMMessage>();

    @Override
    public synchronized void updateIMMessageStatus(IMMessage message, boolean notify) {
        messages.put(message.getUuid(), message);
    }
}
