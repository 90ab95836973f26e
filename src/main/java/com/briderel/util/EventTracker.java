/*
 * Records analytics events. onEvent passes the context and event id straight to
 * MobclickAgent.onEvent, and the six other methods forward to onEvent unchanged, so every variant
 * records the same kind of event and they differ only in name. No method checks its arguments.
 */
package com.briderel.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackClick(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackPageView(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void recordEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackLotteryEntry(Context context, String eventId) {
        onEvent(context, eventId);
    }
}
