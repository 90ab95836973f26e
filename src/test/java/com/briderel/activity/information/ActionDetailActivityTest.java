package com.briderel.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.notice.NoticeHistoryActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActionDetailActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The help centre page, as the settings screen opens it. */
    private static Activity helpPage(java.util.List<String> loaded) throws Exception {
        Activity personal = App.tab(App.start(), 4);
        personal.findViewById(R.id.settingBtn).performClick();
        Activity setting = App.show(App.next(personal), null);
        setting.findViewById(R.id.helpCenterLayout).performClick();
        return Pages.open(App.next(setting), loaded);
    }

    /** The page's script calling the app's bridge, as the loaded page does. */
    private static ActionDetailActivity.WebCallLocal bridge(Activity page) {
        WebView web = page.findViewById(R.id.webviewPlayDescription);
        return (ActionDetailActivity.WebCallLocal) Shadows.shadowOf(web).getJavascriptInterface("webCallLocal");
    }

    @Test
    public void theHelpPageLoadsAndTakesItsTitleFromThePage() throws Exception {
        java.util.List<String> loaded = new java.util.ArrayList<>();
        Activity page = helpPage(loaded);
        assertTrue(loaded.toString(), loaded.get(0).startsWith(System.getProperty("app.server") + "/page/helpCenter"));

        bridge(page).setData("{\"titleName\":\"帮助中心\"}");
        App.settle();

        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.topCenterTitle)).getText().toString());
        // the title bar's 返回 closes the page
        com.briderel.activity.lottery.live.LiveScreens.touch(page, "返回");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageCanTurnToALotterysDrawHistory() throws Exception {
        Activity page = helpPage(new java.util.ArrayList<>());

        bridge(page).jsSetApp("{\"type\":\"5\",\"turnPage\":\"qmcai://kjxx\",\"lottno\":\"1001\"}");

        Intent history = App.next(page);
        assertEquals(NoticeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1001", history.getStringExtra("lotNo"));
        assertEquals("双色球历史开奖", history.getStringExtra("title"));
    }

    @Test
    public void aPageCanCopyTextForTheUser() throws Exception {
        Activity page = helpPage(new java.util.ArrayList<>());

        bridge(page).jsSetApp("{\"type\":\"9\",\"copyHtml\":\"qmcai-wx\"}");
        App.settle();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("qmcai-wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
