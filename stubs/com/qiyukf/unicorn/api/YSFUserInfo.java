// Stand-in for the Qiyu customer-service SDK user info (com.qiyukf.unicorn.api.YSFUserInfo).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    /** The user's details as a JSON array of {key, value, label} items. */
    public String data;
}
