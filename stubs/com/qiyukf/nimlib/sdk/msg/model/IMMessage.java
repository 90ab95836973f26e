// Stand-in for the Qiyu messaging SDK message (com.qiyukf.nimlib.sdk.msg.model.IMMessage).
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

public interface IMMessage {

    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    /** The text of a text message. */
    String getContent();

    /** The content object of a custom message (one of the SDK's attachment classes). */
    Object getAttachment();

    void setStatus(MsgStatusEnum status);
}
