/*
 * Static facade over the EventAgent and SessionAgent statistics libraries. Each core method
 * forwards its arguments, and the one-line methods beside it are aliases for it: onResume and
 * onPageResume both start a session, onPause and onPagePause both end one, and trackRegister,
 * reportUserInfo and setAccount all set the user id. The three SessionAgent event methods skip the
 * call when the event name is empty; the EventAgent, session and user-id methods pass their values
 * through unchecked.
 */
package com.briderel.util;

import android.content.Context;
import android.text.TextUtils;

import statistics.EventAgent;
import statistics.SessionAgent;

public class StatisticsHelper {

    private static final String LOG_TAG = "QmcDataStatisticAgent";

    /**
     * Unlike the SessionAgent event methods, this passes an empty or null eventId straight to
     * EventAgent.
     */
    public static void trackEvent(Context context, String eventId, String label, String attributes) {
        EventAgent.recordEvent(context, eventId, label, attributes);
    }

    public static void trackPageView(Context context, String screenName) {
        EventAgent.recordPage(context, screenName);
    }

    public static void trackEventIfValid(Context context, String event) {

        // TextUtils.isEmpty treats null and "" alike, so neither reaches SessionAgent.
        if (!TextUtils.isEmpty(event)) {
            SessionAgent.onEvent(context, event);
        }

    }
    public static void onEvent(Context context, String event) { trackEventIfValid(context, event); }

    public static void trackEventWithValue(Context context, String event, String value) {

        if (!TextUtils.isEmpty(event)) {
            SessionAgent.onEvent(context, event, value);
        }

    }
    /**
     * Alias with the same empty-event check, through trackEventWithValue.
     */
    public static void onEvent(Context context, String event, String value) { trackEventWithValue(context, event, value); }

    public static void trackEventWithFlag(Context context, String event, String value, boolean flag) {

        if (!TextUtils.isEmpty(event)) {
            SessionAgent.onEvent(context, event, value, flag);
        }

    }
    /**
     * report is the alias of trackEventWithFlag and keeps its empty-event check.
     */
    public static void report(Context context, String event, String value, boolean flag) { trackEventWithFlag(context, event, value, flag); }

    public static void startSession(Context context) {

        SessionAgent.start(context);

    }
    public static void onResume(Context context) { startSession(context); }
    public static void onPageResume(Context context) { startSession(context); }

    public static void endSession(Context context) {

        SessionAgent.end(context);
    }
    public static void onPause(Context context) { endSession(context); }
    public static void onPagePause(Context context) { endSession(context); }

    public static void setUserId(Context context, String id) {

        SessionAgent.setUserId(context, id);

    }
    public static void trackRegister(Context context, String id) { setUserId(context, id); }
    public static void reportUserInfo(Context context, String id) { setUserId(context, id); }
    public static void setAccount(Context context, String id) { setUserId(context, id); }

}
