/*
 * Tests the web page screen ActionDetailActivity, mostly opened as the help centre through the
 * personal tab and then the settings screen. The bridge object named webCallLocal is fetched from
 * the web view's shadow and called directly, standing for the page's script. Some tests swap the
 * screen's webviewPlayDescription field for a WebView whose loadUrl only records scripts. After
 * the swap, anything the screen sends the page is captured, while the original view still holds
 * the WebViewClient that the tests call by hand. App.settle runs the work the screen posts before
 * each check.
 */
package com.briderel.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ActionDetailActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The help centre page, as the settings screen opens it. */
    private static Activity helpPage(java.util.List<String> loaded) throws Exception {
        // The route is tab 4 (personal), then its settings button, then the help centre row;
        // Pages.open fills loaded with the addresses first asked for.
        Activity personal = App.tab(App.start(), 4);
        personal.findViewById(R.id.settingBtn).performClick();
        Activity setting = App.show(App.next(personal), null);
        setting.findViewById(R.id.helpCenterLayout).performClick();
        return Pages.open(App.next(setting), loaded);
    }

    /** The page's script calling the app's bridge, as the loaded page does. */
    private static ActionDetailActivity.WebCallLocal bridge(Activity page) {
        WebView web = page.findViewById(R.id.webviewPlayDescription);
        // The object registered under the name webCallLocal is the one a loaded page reaches, so
        // calling it here behaves like the page's script.
        return (ActionDetailActivity.WebCallLocal) Shadows.shadowOf(web).getJavascriptInterface("webCallLocal");
    }

    @Test
    public void theHelpPageLoadsAndTakesItsTitleFromThePage() throws Exception {
        java.util.List<String> loaded = new java.util.ArrayList<>();
        Activity page = helpPage(loaded);
        assertTrue(loaded.toString(), loaded.get(0).startsWith(System.getProperty("app.server") + "/page/helpCenter"));

        // setData with a titleName sets the title bar; App.settle lets any posted update run
        // before the title is read.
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

        // A call of type 9 puts its copyHtml text on the clipboard as the first item of the
        // primary clip.
        bridge(page).jsSetApp("{\"type\":\"9\",\"copyHtml\":\"qmcai-wx\"}");
        App.settle();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("qmcai-wx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The address of the stand-in under another host name than the app's server (localhost for 127.0.0.1): another site. */
    private static String otherSite() {
        return System.getProperty("app.server").replace("127.0.0.1", "localhost");
    }

    /** Pages that finish loading asking for the login (clientLogin): the app's own gets it, another site's does not. */
    @Test
    public void anotherSitesPageAskingForTheLoginIsNotGivenIt() throws Exception {
        ActionDetailActivity page = (ActionDetailActivity) helpPage(new java.util.ArrayList<>());
        WebView web = page.findViewById(R.id.webviewPlayDescription);
        // the scripts the screen hands its page from here on
        java.util.List<String> scripts = new java.util.ArrayList<>();
        // Scripts the screen sends from here on go to this recording view and are not run. The old
        // web still holds the WebViewClient, so callbacks are invoked on web's client.
        page.webviewPlayDescription = new WebView(page) {
            @Override
            public void loadUrl(String url) {
                scripts.add(url);
            }
        };

        // A finished load of the app's own help page with clientLogin=true must make the screen
        // send a javascript:clientLogin( script.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, System.getProperty("app.server") + "/page/helpCenter?clientLogin=true");
        App.settle();
        assertTrue(scripts.toString(), scripts.stream().anyMatch(s -> s.startsWith("javascript:clientLogin(")));

        // Cleared so that the next check sees only scripts caused by the other site's load.
        scripts.clear();
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, otherSite() + "/page/helpCenter?clientLogin=true");
        App.settle();
        assertFalse(scripts.toString(), scripts.stream().anyMatch(s -> s.startsWith("javascript:clientLogin(")));
    }

    @Test
    public void anotherSitesPageCannotUseTheAppsBridge() throws Exception {
        Activity page = helpPage(new java.util.ArrayList<>());
        WebView web = page.findViewById(R.id.webviewPlayDescription);

        // Starting a load from another host comes before the bridge call, so that call is made
        // while a foreign page is showing, and its title must not be taken.
        Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, otherSite() + "/page/helpCenter", null);
        bridge(page).setData("{\"titleName\":\"别的网站\"}");
        App.settle();

        assertNotEquals("别的网站", ((TextView) page.findViewById(R.id.topCenterTitle)).getText().toString());
    }

    /** An activity opened by its id alone, with no page, shows the server's text for it. */
    @Test
    public void anActivityOpenedByItsIdAloneShowsItsText() {
        // Carries only an id of 2 and no page address, so the screen has no page to load and shows
        // the text the server returns for that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionDetailActivity.class);
        intent.putExtra("id", "2");
        Activity page = App.show(intent, null);

        TextView title = page.findViewById(R.id.textLotteryNewsContentTitle);
        // waitFor keeps checking until the title shows 新手任务 and gives true once it does.
        assertTrue(StandIn.waitFor(() -> "新手任务".equals(title.getText().toString())));
    }

    /** The page asks, from the bridge's own thread, to save a picture: the picture goes to the album and the page is told it is saved. */
    @Test
    public void aPictureThePageSavesReachesTheAlbumAndThePageHearsOfIt() throws Exception {
        ActionDetailActivity page = (ActionDetailActivity) helpPage(new java.util.ArrayList<>());
        // Marks external storage as mounted before the save is asked for.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the scripts the screen hands its page from here on; a WebView takes them on the main thread only, as Android's does
        java.util.List<String> scripts = new java.util.ArrayList<>();
        page.webviewPlayDescription = new WebView(page) {
            @Override
            public void loadUrl(String url) {
                // Throws when loadUrl runs off the main looper, so a reply sent straight from the
                // bridge thread fails the test instead of being recorded.
                if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                    throw new RuntimeException("A WebView method was called on thread '" + Thread.currentThread().getName() + "'");
                }
                scripts.add(url);
            }
        };
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 4 by 4 ARGB picture compressed to PNG at quality 100. NO_WRAP keeps line breaks out of
        // the base64, so the data URL stays on one line.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        String picture = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);

        // The thread is named JavaBridge and makes a call of type 15 with imgType base64 and the
        // data URL as imgSrc.
        Thread bridgeThread = new Thread(() -> bridge(page).jsSetApp("{\"type\":\"15\",\"imgType\":\"base64\",\"imgSrc\":\"" + picture + "\"}"), "JavaBridge");
        bridgeThread.start();
        // join waits until the bridge call returns; App.settle then runs what it posted to the
        // main looper, including the reply script.
        bridgeThread.join();
        App.settle();

        assertTrue(scripts.toString(), scripts.contains("javascript:clientPicSaveSucc('succ')"));
        java.util.Set<String> scanned = org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths();
        // Exactly one path must have gone to the media scanner, and that path must be an existing
        // file.
        assertTrue(scanned.toString(), scanned.size() == 1 && new java.io.File(scanned.iterator().next()).isFile());
    }
}
