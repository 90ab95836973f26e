// Stand-in for the Qiyu messaging SDK session types (com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum).
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Ysf
}
