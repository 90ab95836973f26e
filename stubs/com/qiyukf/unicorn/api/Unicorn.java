// Stand-in for the Qiyu customer-service SDK entry (com.qiyukf.unicorn.api.Unicorn). There is no
// customer-service server: it keeps what the app sets (app key, options, image loader, user info,
// unread-count listeners), and a consult opens as a plain screen (ServiceMessageActivity) showing
// where it was opened from. The service counts as available once init had an app key.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {

    private static YSFUserInfo userInfo;
    private static final List<UnreadCountChangeListener> unreadListeners = new ArrayList<UnreadCountChangeListener>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn2.init(context, appKey, options, imageLoader);
        return isServiceAvailable();
    }

    public static boolean isServiceAvailable() {
        return Unicorn2.getContext() != null && !TextUtils.isEmpty(Unicorn2.getAppKey());
    }

    /** Sets the user the consults are opened for; null logs the user out. */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        synchronized (unreadListeners) {
            if (add) {
                if (!unreadListeners.contains(listener)) {
                    unreadListeners.add(listener);
                }
            } else {
                unreadListeners.remove(listener);
            }
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (source != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE_TITLE, source.title)
                    .putExtra(ServiceMessageActivity.EXTRA_SOURCE_URI, source.uri);
        }
        if (userInfo != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_USER_ID, userInfo.userId);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
