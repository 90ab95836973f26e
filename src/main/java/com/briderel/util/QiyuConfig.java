/*
 * Public static holders for a YSFOptions instance and an app Context.
 */
package com.briderel.util;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class QiyuConfig {
    public static YSFOptions qiyuOptions;
    public static Context appContext;
}
