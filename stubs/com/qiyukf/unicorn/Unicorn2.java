// Stand-in for the Qiyu customer-service SDK core (com.qiyukf.unicorn.Unicorn2): holds what
// Unicorn.init was given and the state of the consult sessions. There is no server, so no
// session is ever opened and nothing is sent.
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.basesdk.log.LogConfig;
import com.qiyukf.basesdk.log.Logger;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.model.RobotCategoryItem;
import com.qiyukf.unicorn.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps init values in static fields; the session mode and robot id maps are never filled here, so
 * each lookup returns 0, and sendRobotCategory only logs the category title.
 */
public class Unicorn2 {

    private static final Unicorn2 instance = new Unicorn2();

    private static Context context;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static final SessionManager sessionManager = new SessionManager();

    /** Session mode and robot ids by session id, as the server would set them. */
    private final Map<String, Integer> sessionModes = new HashMap<String, Integer>();
    private final Map<String, Long> robotIds = new HashMap<String, Long>();
    private final Map<String, Long> defaultRobotIds = new HashMap<String, Long>();

    public static void init(Context ctx, String key, YSFOptions opts, UnicornImageLoader loader) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
        options = opts != null ? opts : new YSFOptions();
        imageLoader = loader;
        Logger.setConfig(new LogConfig(context.getFilesDir().getAbsolutePath() + "/qiyu_log"));
    }

    public static Unicorn2 getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static UnicornImageLoader getImageLoader() {
        return imageLoader;
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getSessionMode(String sessionId) {
        Integer mode = sessionModes.get(sessionId);
        return mode == null ? 0 : mode;
    }

    public long getRobotId(String sessionId) {
        Long id = robotIds.get(sessionId);
        return id == null ? 0 : id;
    }

    public long getDefaultRobotId(String sessionId) {
        Long id = defaultRobotIds.get(sessionId);
        return id == null ? 0 : id;
    }

    public void sendRobotCategory(String sessionId, boolean fromUser, RobotCategoryItem item) {
        Logger.info("Unicorn2", "no customer-service server; category not sent: " + item.title);
    }
}
