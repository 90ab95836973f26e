/*
 * Keeps process-wide lists of open activities so they can be closed together. A lazily created
 * singleton holds two lists. The main list is filled by addActivity and pruned by removeActivity,
 * and exitApp finishes every activity in it before it may end the process. The pending list is
 * filled by addPendingActivity and emptied by finishPendingActivities, which finishes only that
 * batch.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;

import app.constants.AppConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录已打开的Activity，用于统一关闭
 */

public class ActivityStack {
    /**
     * Created on the first getInstance call, and the synchronized getter makes sure only one
     * instance is ever built.
     */
    private static  ActivityStack instance;
    /**
     * Kept in registration order, so the last entry is the most recently added activity.
     */
    private List<Activity> activities = new LinkedList<Activity>();

    /**
     * A separate batch that finishPendingActivities closes without touching the main list.
     */
    private List<Activity> pendingActivities = new LinkedList<Activity>();

    public static synchronized ActivityStack getInstance( ) {
        if (null == instance) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Removes the first matching entry; if the activity is not in the list, the list stays
     * unchanged.
     */
    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPendingActivity(Activity activity) {
        pendingActivities.add(activity);
    }



    // 遍历所有Activity并finish，必要时结束进程，再删除WebView数据库
    public void exitApp(Context context) {

        if (AppConfig.isTestMode) {
            RecommendUtil.logDebug(
                    "JdQMCActivityManager",
                    "====Processmid="
                            + android.os.Process.myPid() + "===activityList.size()="
                            + activities.size());
        }


        // Walks from the end so the newest activity finishes first; with three entries, indexes 2,
        // 1 and 0 are visited in that order.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);

            if (null != activity) {
                RecommendUtil.logDebug("JdQMCActivityManager", "=====activityName="+ activity.getComponentName());
                activity.finish();
            }
        }

        // The process is killed only when RecommendUtil.isAppProcessRunning reports true for this
        // context.
        if(RecommendUtil.isAppProcessRunning(context)){
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");



    }




    /**
     * Entries must be non-null, because each is finished without a check; clearing afterwards
     * stops a later call from finishing the same activities again.
     */
    public void finishPendingActivities() {
        for (int j = pendingActivities.size() - 1; j >= 0; j--) {
            Activity activity = pendingActivities.get(j);
            activity.finish();
        }
        pendingActivities.clear();
    }

}
