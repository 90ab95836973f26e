/*
 * Thin static facade over two analytics backends: plain event logging goes to EventAgent, while
 * session, user id and the guarded event variants go to SessionAgent.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import analytics.EventAgent;
import analytics.SessionAgent;

public class StatisticsAgent {
	private static final String tag = "QmcDataStatisticAgent";
	
	/**
	 * Forwarded unchanged with no empty-name check, unlike the SessionAgent event variants below.
	 */
	public static void logEventWithLabel(Context context, String eventId, String label, String value) {
		EventAgent.logEventWithLabel(context, eventId, label, value);
	}
	
	public static void logEvent(Context context, String eventId) {
		EventAgent.logEvent(context, eventId);
	}
	
	/**
	 * Null or empty event names are dropped silently instead of reaching SessionAgent; the two
	 * methods below follow the same rule.
	 */
	public static void logEventIfNotEmpty(Context context, String event) {
		if (!TextUtils.isEmpty(event)) {
			SessionAgent.logEvent(context, event);
		}
	}
	
	public static void logEventWithValue(Context context, String event, String value) {	
		if (!TextUtils.isEmpty(event)) {
			SessionAgent.logEventWithValue(context, event, value);
		}
	}
	
	public static void logEventWithFlag(Context context, String event, String flag, boolean removed) {
		if (!TextUtils.isEmpty(event)) {
			SessionAgent.logEventWithFlag(context, event, flag, removed);
		}
	}
	
	/**
	 * Session start and end, and the user id, are passed straight to SessionAgent.
	 */
	public static void startSession(Context context) {
		SessionAgent.startSession(context);
	}
	
	public static void endSession(Context context) {
		SessionAgent.endSession(context);
	}
	
	public static void setUserId(Context context, String userId) {
		SessionAgent.setUserId(context, userId);
	}
}
