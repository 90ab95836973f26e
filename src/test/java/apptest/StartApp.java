package apptest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (see README): runs the app from its launcher under Robolectric and prints each screen it
 * passes; -Dstart=qmcai://... goes on through the app's own deep-link handler, -Dstart=tab:N to a home tab.
 * Not a test (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static int shown;

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void start() throws Exception {
        StartActivity splash = App.splash();
        print(splash);
        MainActivity home = App.home(splash);
        print(home);
        String start = System.getProperty("start", "");
        if (start.startsWith("tab:")) {
            print(App.tab(home, Integer.parseInt(start.substring(4))));
            return;
        }
        print(App.tab(home, 0));
        if (start.length() > 0) {
            // a link that reaches the home screen, as a singleTask activity receives it
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
            ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, link));
            Intent next = App.next(home);
            if (next == null) {
                System.out.println("(the link opened no screen)");
            } else if (next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                print(App.tab(home, next.getIntExtra("mainTabIndex", 0)));
            } else {
                print(App.show(next, null));
            }
        }
    }

    private static void print(Activity activity) throws Exception {
        shown++;
        System.out.println();
        System.out.println("=== screen " + shown + ": " + activity.getClass().getName());
        for (String text : Screen.texts(activity)) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            String file = "target/screen-" + shown + "-" + activity.getClass().getSimpleName() + ".png";
            Screen.save(activity, file);
            System.out.println("  (screenshot: " + file + ")");
        }
    }
}
