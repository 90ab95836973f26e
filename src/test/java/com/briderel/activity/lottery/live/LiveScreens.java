package com.briderel.activity.lottery.live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TabHost;

import apptest.App;

import com.briderel.activity.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/** The live-score and analysis screens as the app opens them: its deep links, tab hosts and the screens they start. */
public final class LiveScreens {

    private LiveScreens() {
    }

    /** From the launcher, through the home's deep-link handler (as a push or H5 link reaches it), to the screen it opens. */
    public static Activity link(String link) {
        MainActivity home = App.start();
        ReflectionHelpers.callInstanceMethod(home, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        return show(App.next(home), null);
    }

    /** Switches a screen's tab host to a tab and brings up that tab's screen inside its host. */
    public static Activity tab(TabHost tabHost, int index, Activity host) {
        tabHost.setCurrentTab(index);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(tabHost).getCurrentTabSpec());
        return show(spec.getContentAsIntent(), host);
    }

    /** Brings up the screen an intent names; a tab's screen gets its host as getParent(), as a LocalActivityManager gives it. */
    public static Activity show(Intent intent, Activity parent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        if (parent != null) {
            Shadows.shadowOf(controller.get()).setParent(parent);
        }
        Activity activity = controller.setup().visible().get();
        App.settle();
        return activity;
    }

    /** Brings up the next screen the activity starts. */
    public static Activity next(Activity activity) {
        Intent next = App.next(activity);
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        return show(next, null);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
