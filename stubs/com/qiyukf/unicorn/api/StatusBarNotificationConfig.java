// Stand-in for the Qiyu customer-service SDK notification options
// (com.qiyukf.unicorn.api.StatusBarNotificationConfig).
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {

    public int notificationSmallIconId;
}
