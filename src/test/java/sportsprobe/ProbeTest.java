package sportsprobe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void probe() {
        MainActivity home = App.start();
        String[] links = System.getProperty("links", "qmcai://jcz,qmcai://BasketBallActivity,qmcai://footballmainactivity,qmcai://footballr9activity,qmcai://bjdc,qmcai://winLossPassActivity,qmcai://worldcupActivity,qmcai://eurocupActivity,qmcai://valreDex,qmcai://mySsqActivity,qmcai://instantQuessActivity,qmcai://joinbuyhall").split(",");
        for (String l : links) {
            try {
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(l));
                ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, link));
                Intent next = App.next(home);
                System.out.println("LINK " + l + " -> " + next);
                if (next != null) {
                    Activity a = App.show(next, null);
                    System.out.println("SCREEN " + a.getClass().getSimpleName() + " " + Screen.texts(a));
                }
            } catch (Throwable t) {
                System.out.println("LINK " + l + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
