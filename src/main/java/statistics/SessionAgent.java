/*
 * Records page display spans and events as JSON on the caller's thread, then sends each through
 * AnalyticsRequestBuilder on a new thread. start and end are paired by the context's class name in
 * a shared map, and both methods are synchronized. Every record carries SESSION_ID, made once when
 * the class loads, so all reports from one process share it.
 */
package statistics;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.AcquisitionConstants;
import app.analytics.AnalyticsRequestBuilder;

import org.json.JSONObject;

import prefs.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 页面停留时长和事件的统计，在后台线程中上报
 */
public class SessionAgent {

    /** 页面统计的类型 */
    private static final String PAGE_TYPE = "1";

    /** 本次启动的会话编号 */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** 各页面开始显示的时间 */
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

    public static synchronized void start(Context context) {
        // A second start for the same class before end overwrites the earlier time. Two live
        // instances of one activity class therefore share a single entry.
        pageStarts.put(context.getClass().getName(), System.currentTimeMillis());
    }

    /**
     * 页面离开时上报它的显示时段
     */
    public static synchronized void end(Context context) {
        String page = context.getClass().getName();
        Long startTime = pageStarts.remove(page);
        // With no matching start, or on a second end, nothing is reported.
        if (startTime == null) {
            return;
        }
        try {
            final JSONObject session = new JSONObject();
            session.put("session_id", SESSION_ID);
            session.put("resumepageflag", page);
            session.put("a_start_time", startTime);
            session.put("a_end_time", System.currentTimeMillis());
            // The thread keeps the application context, not the activity passed in.
            final Context appContext = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsRequestBuilder.buildSessionRequest(appContext, AcquisitionConstants.DATA_ACQUISITION, PAGE_TYPE, session);
                }
            }).start();
        } catch (Exception e) {
            // If building the JSON fails, the error is logged and nothing is sent.
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId) {
        // A null value leaves event_detail out of the event.
        onEvent(context, eventId, null);
    }

    /**
     * 上报事件，value 作为事件详情
     */
    public static void onEvent(Context context, String eventId, String value) {
        try {
            long now = System.currentTimeMillis();
            final JSONObject event = new JSONObject();
            event.put("session_id", SESSION_ID);
            event.put("event_session_id", SESSION_ID);
            event.put("eventId", eventId);
            // Start and end times are equal, so an event is recorded as a single moment.
            event.put("event_a_start_time", now);
            event.put("event_a_end_time", now);
            if (value != null) {
                event.put("event_detail", value);
            }
            final Context appContext = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsRequestBuilder.buildEventRequest(appContext, event);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 带详情和标记的事件，标记不改变上报的内容
     */
    public static void onEvent(Context context, String eventId, String value, boolean flag) {
        onEvent(context, eventId, value);
    }

    /**
     * 保存当前用户编号；登录时上报用户信息，退出登录时传空串
     */
    public static void setUserId(Context context, final String userNo) {
        // commit writes synchronously. null is stored as "", and both null and "" skip the user
        // report.
        AppPreferences.getPreferences(context).edit().putString("userno", userNo == null ? "" : userNo).commit();
        if (!TextUtils.isEmpty(userNo)) {
            final Context appContext = context.getApplicationContext();
            // This reads the imei saved by EventAgent.recordEvent, and gets "" if that has not run
            // yet.
            final String imei = AppPreferences.getPreferences(context).getString("imei", "");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsRequestBuilder.buildUserRequest(appContext, userNo, imei);
                }
            }).start();
        }
    }
}
