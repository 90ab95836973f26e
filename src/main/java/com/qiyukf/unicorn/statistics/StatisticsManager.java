/*
 * Turns enter and leave events of activities and fragments into tracking records, only while
 * tracking is enabled in SdkConfig. The single instance is created on first getInstance. Its
 * constructor asks the server for the track switch on a dedicated handler thread. Each track call
 * pairs a leave with its enter through a uuid kept per component hash code, then posts sendRecord
 * to that same thread. Records, switch requests and uploads therefore run one at a time on that
 * thread. sendRecord sends a record at once while a session is in state 0, and otherwise appends
 * it to RecordStore's file.
 */
package com.qiyukf.unicorn.statistics;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.qiyukf.basesdk.common.JsonHelper;
import com.qiyukf.basesdk.common.ThreadManager;
import com.qiyukf.basesdk.log.LogConfig;
import com.qiyukf.basesdk.log.Logger;
import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.config.SdkConfig;
import com.qiyukf.unicorn.http.RequestClient;
import com.qiyukf.unicorn.session.Session;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/**
 * 客户端埋点统计
 */
public final class StatisticsManager {

    private static final String TAG = "StatisticsManager";

    /**
     * Handler of the single named thread that does all network and file work.
     */
    private Handler handler;
    /**
     * Maps a component's hashCode to the uuid from its last enter, and the entry is removed on
     * leave. Only the calling thread touches it; the handler thread never does.
     */
    private SparseArray<String> pendingUuids = new SparseArray<>();

    private StatisticsManager() {
        handler = ThreadManager.getInstance().getHandler("StatisticsManager");
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 获取埋点开关
                JSONObject resultJson = JsonHelper.getJSONObject(RequestClient.requestTrackSwitch(), "result");
                if (resultJson != null) {
                    // A track value of 1 enables tracking and any other value disables it. With no
                    // result object the current setting stays.
                    boolean track = JsonHelper.getInt(resultJson, "track") == 1;
                    SdkConfig.setTrackEnabled(track);
                }
                Logger.info(TAG, "track switch " + (SdkConfig.isTrackEnabled() ? 1 : 0));
            }
        });
    }

    /**
     * The holder class is initialised on first access, so the constructor and its switch request
     * run only then, once.
     */
    public static StatisticsManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 记录访问历史
     */
    public void trackEnter(Activity activity, CharSequence label) {
        if (activity != null) {
            recordAction(activity, label, 0);
        }
    }

    /**
     * The activity title serves as the label.
     */
    public void trackEnter(Activity activity) {
        if (activity != null) {
            trackEnter(activity, activity.getTitle());
        }
    }

    public void trackEnter(Fragment fragment, CharSequence label) {
        if (fragment != null) {
            recordAction(fragment, label, 0);
        }
    }

    public void trackEnter(android.support.v4.app.Fragment fragment, CharSequence label) {
        if (fragment != null) {
            recordAction(fragment, label, 0);
        }
    }

    /**
     * 记录离开历史
     */
    public void trackLeave(Activity activity, CharSequence label) {
        if (activity != null) {
            recordAction(activity, label, 1);
        }
    }

    public void trackLeave(Activity activity) {
        if (activity != null) {
            trackLeave(activity, activity.getTitle());
        }
    }

    public void trackLeave(Fragment fragment, CharSequence label) {
        if (fragment != null) {
            recordAction(fragment, label, 1);
        }
    }

    public void trackLeave(android.support.v4.app.Fragment fragment, CharSequence label) {
        if (fragment != null) {
            recordAction(fragment, label, 1);
        }
    }

    /**
     * 上传统计
     */
    public void upload() {
        // Posting to the handler keeps this upload from reading the record file while sendRecord
        // is writing it.
        if (SdkConfig.isTrackEnabled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RecordStore.uploadRecords(getRecordPath());
                }
            });
        }
    }

    private void recordAction(Object component, CharSequence label, int action) {
        if (SdkConfig.isTrackEnabled()) {
            final String name = component.getClass().getName();
            String uuid;
            // Action 0 is an enter, and it gets a fresh 32-character lowercase hex uuid. A second
            // enter for the same hash code overwrites the first one's uuid.
            if (action == 0) {
                uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
                pendingUuids.put(component.hashCode(), uuid);
            } else {
                uuid = pendingUuids.get(component.hashCode());
                // A leave with no stored enter gets a new uuid, so its record carries an id that
                // matches no enter.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
                }
                pendingUuids.remove(component.hashCode());
            }

            final String sequence = uuid;
            // The time is taken now, so a record waiting in the queue still keeps the time of the
            // event.
            final long currentTimeMillis = System.currentTimeMillis();
            final int lifetime = action;
            final CharSequence title = label;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendRecord(name, title, sequence, lifetime, currentTimeMillis);
                    } catch (Throwable e) {
                        Logger.warn(TAG, "handle action error", e);
                    }
                }
            });
        }
    }

    /**
     * Runs only on the handler thread. Builds "ak=..&dv=..&cup=..&tm=..&ct=..&lt=..&u=..",
     * Base64-encodes it without line breaks, then either sends it or appends it to the local file.
     */
    private static void sendRecord(String name, CharSequence title, String sequence, int lifetime, long currentTimeMillis) throws IOException {
        // recordPath is null when no log config exists. In that case appendRecord writes nothing
        // and uploadRecords returns true, so the record is only sent directly and is lost if that
        // fails.
        final String recordPath = getRecordPath();
        final String appKey = Unicorn2.getAppKey();
        String deviceId = SdkConfig.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SdkConfig.getDefaultDeviceId();
        }
        final String ts = String.valueOf(currentTimeMillis);
        final String ct = title.toString();
        // Any lifetime other than 0 is written as "1".
        final String lt = lifetime == 0 ? "0" : "1";
        // Values go in without escaping. For example:
        // ak=K&dv=D&cup=com.x.Main&tm=123&ct=Home&lt=0&u=abc.
        String record = String.format(Locale.getDefault(), "ak=%s&dv=%s&cup=%s&tm=%s&ct=%s&lt=%s&u=%s",
                appKey, deviceId, name, ts, ct, lt, sequence);

        Logger.info(TAG, "track record: " + record);

        // 对埋点信息进行base64编码
        record = Base64.encodeToString(record.getBytes(), Base64.NO_WRAP);
        if (hasPendingChannel()) {
            // 在上传之前先把历史信息提交完
            if (RecordStore.uploadRecords(recordPath)) {
                // 上传当前信息
                int status = RequestClient.uploadStatistics(record);
                if (status != 200) {
                    // 上传失败就再存入
                    RecordStore.appendRecord(recordPath, record);
                }
            } else {
                RecordStore.appendRecord(recordPath, record);
            }
        } else {
            // 先存在本地
            RecordStore.appendRecord(recordPath, record);
        }
    }

    /**
     * Returns true if any non-null session has state 0.
     */
    static boolean hasPendingChannel() {
        for (Session session : Unicorn2.getSessionManager().getSessions().values()) {
            if (session != null && session.state == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The file sits in a statistics folder under the log directory.
     */
    static String getRecordPath() {
        final LogConfig config = Logger.getConfig();
        return config == null ? null : config.getLogDir() + "/statistics/record.log";
    }

    static final class InstanceHolder {
        static StatisticsManager instance = new StatisticsManager();
    }
}
