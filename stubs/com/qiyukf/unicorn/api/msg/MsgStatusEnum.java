// Stand-in for the Qiyu customer-service SDK message states (com.qiyukf.unicorn.api.msg.MsgStatusEnum).
package com.qiyukf.unicorn.api.msg;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
