/*
 * Tracks activities in two in-memory lists inside one injected singleton: a main list that callers
 * add to and remove from, and a separate pending list. finishAllActivities and
 * finishPendingActivities each finish their own list from the newest entry back to the oldest and
 * then empty it. clearAppData is independent of both lists. It deletes two WebView databases, asks
 * the injected database manager to clear two kinds of stored data, and records a statistics event.
 * Neither list has any synchronization.
 */
package com.briderel.application;

import android.app.Activity;
import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.briderel.constants.AppConfig;
import com.briderel.util.LogUtils;
import com.briderel.util.StatisticsHelper;

import app.database.DatabaseManager;

import java.util.LinkedList;
import java.util.List;

@Singleton
public class ActivityTracker {

    private List<Activity> activityStack = new LinkedList<Activity>();

    private List<Activity> pendingActivities = new LinkedList<Activity>();

    @Inject
    private DatabaseManager dbHelper;

    @Inject
    private Context context;

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public List<Activity> getActivities() {
        // Returns the live list rather than a copy, so changes made by a caller change what
        // finishAllActivities will finish.
        return activityStack;
    }

    public void removeActivity(Activity activity) {
        try {
            // Removing an activity that was never added leaves the list unchanged.
            activityStack.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPendingActivity(Activity activity) {
        pendingActivities.add(activity);
    }

    public void clearAppData() {
        if (AppConfig.betaEnabled) {
            // The log line is written only when AppConfig.betaEnabled is set.
            LogUtils.logInvocation("QMCActivityManager", "====Processmid=" + android.os.Process.myPid() + "===activityList.size()=" + activityStack.size());
        }

        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");

        // Skipped when injection left the field null, so the database clearing happens only for
        // injector-built instances.
        if (dbHelper != null) {
            dbHelper.clearAnalysisData();
            dbHelper.clearLotteryHistory();
        }

        StatisticsHelper.trackEventIfValid(context, "off_kehud");
    }

    /**
     * Finishes every tracked activity, newest first, and empties the record.
     */
    public void finishAllActivities() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            activityStack.get(i).finish();
        }
        // The loop only calls finish(), so the list has to be cleared here.
        activityStack.clear();
    }

    public void finishPendingActivities() {
        for (int i = pendingActivities.size() - 1; i >= 0; i--) {
            pendingActivities.get(i).finish();
        }
        pendingActivities.clear();
    }
}
