// Stand-in for the Qiyu customer-service SDK options (com.qiyukf.unicorn.api.YSFOptions).
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
    public SavePowerConfig savePowerConfig;
    public UICustomization uiCustomization;
    /** How robot categories are offered: 0 or less inline only, 1 a centred dialog, else a bottom dialog. */
    public int categoryDialogStyle;
}
