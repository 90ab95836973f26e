package apptest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.util.FileUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app the way its user meets it, with Robolectric as the host: the launcher's splash, its own
 * hand-over to the home screen, the home's tabs, and each screen the app starts.
 */
public final class App {

    /** The screens brought up and not yet closed, each with the test (its application) that brought it up. */
    private static final Map<ActivityController<? extends Activity>, Application> OPEN = new LinkedHashMap<>();

    /** The packages of the JDK, Robolectric, the test runner, the harness and the server stand-in. */
    private static final Pattern NOT_THE_APPS =
            Pattern.compile("(java|javax|jdk|sun|com\\.sun|org\\.robolectric|org\\.junit|junit|org\\.apache\\.maven|standin|apptest)\\.");

    private App() {
    }

    /**
     * Closes the screens that an earlier test left open, as the user's leaving them would, so that their
     * countdowns and refreshes (background threads that outlive a test) stop.
     */
    static void closeEarlier() {
        for (Iterator<Map.Entry<ActivityController<? extends Activity>, Application>> open = OPEN.entrySet().iterator(); open.hasNext(); ) {
            Map.Entry<ActivityController<? extends Activity>, Application> screen = open.next();
            if (screen.getValue() == RuntimeEnvironment.getApplication()) {
                continue;
            }
            open.remove();
            ActivityController<? extends Activity> controller = screen.getKey();
            try {
                controller.pause().stop();
            } catch (Throwable e) {
                // a screen that never resumed
            }
            try {
                controller.destroy();
            } catch (Throwable e) {
                // destroyed already
            }
        }
    }

    /** From the launcher to the five-tab home: the splash hands over on its own when its countdown ends. */
    public static MainActivity start() {
        return home(splash());
    }

    /** The launcher's screen, as a tap on the app's icon brings it up. */
    public static StartActivity splash() {
        StandIn.start();
        // the storage has room, so the screens' image requests go out (Robolectric's StatFs reports 0 bytes unless told)
        ShadowStatFs.registerStats(FileUtil.getSaveDir(RuntimeEnvironment.getApplication(), ""), 100000, 50000, 50000);
        // the app's one sound (K3's dice shake, 4 s, longer than the shake: Robolectric replays a looping sound's end twice
        // over) plays as a phone plays it (Robolectric's MediaPlayer knows no media unless told)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                + "/" + com.nibbana.classroom.R.raw.dice_shake), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class);
        OPEN.put(splash, RuntimeEnvironment.getApplication());
        return splash.setup().visible().get();
    }

    /** Waits for the splash to hand over, and brings up the home screen it starts. */
    public static MainActivity home(StartActivity splash) {
        Intent home = next(splash);
        if (home == null || !MainActivity.class.getName().equals(home.getComponent().getClassName())) {
            throw new AssertionError("the splash did not hand over to the home screen: " + home);
        }
        return (MainActivity) show(home, null);
    }

    /** Waits for the screen that the activity starts next, or null when it starts none. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Brings up the screen that an intent names, as Android would; a tab's screen gets the home as its
     * parent, as the home's LocalActivityManager would give it (Robolectric's TabHost starts no tab screens).
     */
    public static Activity show(Intent intent, Activity parent) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(intent), intent);
        OPEN.put(controller, RuntimeEnvironment.getApplication());
        if (parent != null) {
            Shadows.shadowOf(controller.get()).setParent(parent);
        }
        Activity activity = controller.setup().visible().get();
        settle();
        return activity;
    }

    /** Switches the home to a tab, through its own tab host, and brings up that tab's screen. */
    public static Activity tab(MainActivity home, int index) {
        TabHost tabHost = MainActivity.tabHost;
        tabHost.setCurrentTab(index);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(tabHost).getCurrentTabSpec());
        return show(spec.getContentAsIntent(), home);
    }

    /**
     * Lets the screen's requests to the server stand-in answer and their results show: at least 30 looper steps,
     * then until, for 150 ms on end, no thread of the app is at work (sending a request, waiting for its answer or
     * reading it) and the main looper has run what they posted to it.
     */
    public static void settle() {
        int[] steps = {0};
        long[] idleSince = {0};
        StandIn.waitFor(() -> {
            long now = System.nanoTime();
            if (working() != null) {
                idleSince[0] = 0;
            } else if (idleSince[0] == 0) {
                idleSince[0] = now;
            }
            return ++steps[0] >= 30 && idleSince[0] != 0 && now - idleSince[0] > 150_000_000L;
        });
    }

    /**
     * A thread of the app at work, or null: a looper (the main one too) with a message due or one in hand, or
     * another thread, not this one, that runs (or waits for a lock) in code of the app or its libraries. Threads
     * that wait for work or sleep between refreshes, and those of the JDK, Robolectric, the test runner and the
     * server stand-in, are not at work.
     */
    private static Thread working() {
        Set<Thread> loopers = new HashSet<>();
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            loopers.add(looper.getThread());
            if (looper.getThread().isAlive() && !Shadows.shadowOf(looper).isIdle()) {
                return looper.getThread();
            }
        }
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads) - 1; i >= 0; i--) {
            Thread.State state = threads[i].getState();
            if (threads[i] == Thread.currentThread() || loopers.contains(threads[i])
                    || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)) {
                continue;
            }
            for (StackTraceElement frame : threads[i].getStackTrace()) {
                if (!NOT_THE_APPS.matcher(frame.getClassName()).lookingAt()) {
                    return threads[i];
                }
            }
        }
        return null;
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
