package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.lottery.Sports;
import com.briderel.activity.lottery.ssq.Ssq;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.home.StartActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.constants.AppConfig;
import com.briderel.model.IndexInfoBean;
import com.briderel.component.lotteryhall.LoteryListCustomView;
import com.briderel.model.lotteryhall.MarktingAgainstBean;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import http.LotteryApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import roboguice.RoboGuice;
import standin.server.StandInServer;

/** The lottery hall, the home's first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theHallOffersTheServersNextMatchForQuickBetting() {
        Activity hall = App.tab(App.start(), 0);

        String answer = RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication())
                .getInstance(LotteryApi.class).querySortAndMarketing();
        MarktingAgainstBean next = JsonUtils.parseArray(JsonUtils.extractString("marketingInfo",
                JsonUtils.extractString("result", answer)), MarktingAgainstBean.class).get(0);
        assertEquals(next.getHomeTeam(), ((TextView) hall.findViewById(R.id.homeTeamNameView)).getText().toString());
        assertEquals(next.getGuestTeam(), ((TextView) hall.findViewById(R.id.guestTeamNameView)).getText().toString());
        assertEquals(next.getEndTime(), ((TextView) hall.findViewById(R.id.teamTimeView)).getText().toString());

        // a pick at the default 5倍 costs 5 x 2 元, shown on the pay button
        View pick = word(hall.getWindow().getDecorView(), "主胜");
        // The view holding the text does not take clicks itself, so the loop climbs parents until
        // it reaches the clickable option that the click selects.
        while (!pick.isClickable()) {
            pick = (View) pick.getParent();
        }
        pick.performClick();
        App.settle();
        // Screen.texts trims each visible text and turns line breaks into spaces, so the pay
        // button must read exactly 支付10元.
        assertTrue(Screen.texts(hall).contains("支付10元"));
    }

    /** A quick bet beyond a new user's balance of 0 goes to the recharge, which is told the bet's amount in 元. */
    @Test
    public void aQuickBetBeyondTheBalanceAsksTheRechargeForTheBetsAmountInYuan() {
        // Logging in starts from tab 4: a click on the user name opens the login screen, and
        // Sports.logIn completes it with a phone number before the hall is opened again.
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        personal.findViewById(R.id.userName).performClick();
        Sports.logIn(App.next(personal), "13800000417");
        Activity hall = App.tab(home, 0);

        View pick = word(hall.getWindow().getDecorView(), "主胜");
        while (!pick.isClickable()) {
            pick = (View) pick.getParent();
        }
        pick.performClick();
        App.settle();
        // The pay button is clicked as the TextView that word finds, not through a clickable
        // parent as the pick above is.
        word(hall.getWindow().getDecorView(), "支付10元").performClick();
        Intent recharge = App.next(hall);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The amount reaches the recharge as text with its unit, so 5 x 2 = 10 arrives as "10元",
        // not as a bare number.
        assertEquals("10元", recharge.getStringExtra("orderAmount"));
    }

    /**
     * Pre-order, depth-first search. It returns the first TextView whose whole text equals the
     * given text, visiting children in index order, and returns null when none matches. Views that
     * are not visible are searched too.
     */
    private static View word(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The ViewGroup check comes before the cast in the loop condition, so a leaf view ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = word(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** With room to cache them, the hall shows the server's small and sliding pictures: one of each per activity it lists. */
    @Test
    public void theHallShowsTheServersPictures() {
        Activity hall = App.tab(App.start(), 0);

        assertFalse(StandInServer.received("activity/topAndMid").isEmpty());
        // The count of entries under result in the activity list sets how many children each
        // flipper must hold.
        int activities = JsonUtils.parseArray(JsonUtils.extractString("result", RoboGuice.getOrCreateBaseApplicationInjector(
                RuntimeEnvironment.getApplication()).getInstance(LotteryApi.class).queryActivityList()), Object.class).size();
        for (String flipper : new String[]{"advertFlipper", "sliderFlipper"}) {
            // Reflection reaches the hall's field with the flipper's name and then that object's
            // viewFlipper. The flipper's name is passed as the assertion message, so a failure
            // shows which of the two fell short.
            ViewGroup pictures = ReflectionHelpers.getField(ReflectionHelpers.getField(hall, flipper), "viewFlipper");
            assertEquals(flipper, activities, pictures.getChildCount());
        }
    }

    /** A finger put down on the sliding pictures that the hall's list takes over for its scroll (a cancel) opens nothing; a tap opens the picture's page. */
    @Test
    public void aScrollTakenOverFromTheSlidingPicturesOpensNothing() {
        Activity hall = App.tab(App.start(), 0);
        View pictures = ReflectionHelpers.getField(ReflectionHelpers.getField(hall, "advertFlipper"), "viewFlipper");
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the pictures view. A down at (20, 20) followed 50 ms later
        // by a cancel at (20, 25) is what the view receives when a parent takes the gesture over
        // for scrolling.
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 20, 25, 0));
        // A second, separate down and up at the same point, 50 ms apart, is a plain tap.
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pictures.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals(ActionDetailActivity.class.getName(), App.next(hall).getComponent().getClassName());
        // Once App.next has given the tap's page, no started activity may remain. A second one
        // would mean the cancelled gesture opened a page as well.
        assertNull(Shadows.shadowOf(hall).getNextStartedActivity());
    }

    /** A logged-in user's hall shows the server's card; a touch on it opens the card's page. */
    @Test
    public void aLoggedInUsersHallShowsTheServersCard() {
        MainActivity home = App.start();
        Activity personal = App.tab(home, 4);
        personal.findViewById(R.id.userName).performClick();
        Sports.logIn(App.next(personal), "13800000411");
        Activity hall = App.tab(home, 0);
        ViewGroup card = hall.findViewById(R.id.floatingCardFrameLayout);
        ImageView picture = (ImageView) card.getChildAt(0);
        // The card arrives from background requests, so waitFor keeps running the main looper for
        // up to 15 s until the card is shown and its picture has a drawable.
        assertTrue(StandIn.waitFor(() -> card.isShown() && picture.getDrawable() != null));
        List<com.alibaba.fastjson.JSONObject> asked = StandInServer.received("message/floatBoxList");
        // The latest float-box request must carry a non-empty userNo, so the card was asked for on
        // behalf of the logged-in user.
        assertFalse(asked.get(asked.size() - 1).getString("userNo").isEmpty());
        LiveScreens.touch(picture);
        Intent page = App.next(hall);
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl").endsWith("/page/signIn"));
    }

    @Test
    public void theHallListsTheServersLotteriesAndATapOpensTheLottery() {
        Activity hall = App.tab(App.start(), 0);

        // The first sort-and-marketing request's support field must include 1001.
        assertTrue(StandInServer.received("homeIconConfig/sortAndMarketing").get(0).getString("support").contains("1001"));
        assertTrue(Screen.texts(hall).containsAll(Arrays.asList("双色球", "大乐透", "竞彩足球", "竞彩篮球")));
        assertEquals(Ssq.class.getName(), tap(hall, "双色球").getComponent().getClassName());
        // For 竞彩足球 the intent is also started through App.show, and the screen it creates must be
        // ZqMainActivity.
        assertTrue(App.show(tap(hall, "竞彩足球"), null) instanceof ZqMainActivity);
    }

    /** The hall's news, scrolled to as a finger would: a touch on a news title opens its page, one on 查看更多 the news index. */
    @Test
    public void aTouchOnAHallNewsTitleOpensItsPage() {
        Activity hall = App.tab(App.start(), 0);
        ListView news = hall.findViewById(R.id.lotteryBottomListView);
        // The news list fills from a background request, so this waits until its adapter holds at
        // least one row.
        assertTrue(StandIn.waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0));
        IndexInfoBean first = (IndexInfoBean) news.getAdapter().getItem(0);
        // With immediate set to true, the request scrolls the hall at once until the list's first
        // row, measured from the list's top, is on screen, as a finger's scroll would.
        news.requestRectangleOnScreen(new Rect(0, 0, news.getWidth(), news.getChildAt(0).getHeight()), true);
        // scrolled down the hall, its title bar has faded in over the top
        assertEquals(255, hall.findViewById(R.id.titleBarLayout).getBackground().getAlpha());
        assertTrue(hall.findViewById(R.id.text_title).isShown());
        // The touch goes where the title's text is shown, so the row must be reachable on screen
        // after the scroll above.
        LiveScreens.touch(hall, first.getTitle());
        Intent page = App.next(hall);
        assertEquals(ActionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(first.getJumpUrl(), page.getStringExtra("linkUrl"));

        View more = hall.findViewById(R.id.lookMoreLayout);
        // 查看更多 is scrolled into view the same way before it is touched.
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        LiveScreens.touch(hall, "查看更多");
        assertEquals(AppConfig.zixunIndexUrl, App.next(hall).getStringExtra("linkUrl"));
    }

    /** Taps the hall's entry of a lottery and returns the screen it starts. */
    private static Intent tap(Activity hall, String lottery) {
        // Entries are matched by the exact text of their lotteryName view. The click goes to the
        // lotteryLayout inside the entry, not to the entry view itself.
        for (LoteryListCustomView entry : entries(hall.getWindow().getDecorView(), new ArrayList<>())) {
            if (lottery.equals(((TextView) entry.findViewById(R.id.lotteryName)).getText().toString())) {
                entry.findViewById(R.id.lotteryLayout).performClick();
                return App.next(hall);
            }
        }
        // If no entry carries the name, the test fails and the message names the lottery that was
        // looked for.
        throw new AssertionError("the hall lists no " + lottery);
    }

    /**
     * Collects every LoteryListCustomView under the view into found and returns that same list. It
     * does not look inside an entry it has found, so nested entries would be skipped.
     */
    private static List<LoteryListCustomView> entries(View view, List<LoteryListCustomView> found) {
        if (view instanceof LoteryListCustomView) {
            found.add((LoteryListCustomView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                entries(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void theFirstHallVisitAsksTheLauncherForOneDesktopShortcut() {
        MainActivity home = App.start();
        App.tab(home, 0);
        // The hall is visited twice so that the check below proves only the first visit asks for a
        // shortcut.
        App.tab(home, 0);

        List<Intent> shortcuts = new ArrayList<>();
        // The application shadow keeps every broadcast the app sent; only the launcher's
        // install-shortcut action is counted.
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                shortcuts.add(sent);
            }
        }
        assertEquals(1, shortcuts.size());
        assertEquals(home.getString(com.briderel.R.string.app_name), shortcuts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The default passed is true, so a broadcast without the duplicate extra fails this check
        // just as one with true does.
        assertFalse(shortcuts.get(0).getBooleanExtra("duplicate", true));
        // The shortcut must launch StartActivity in the launcher category, as a tap on the app's
        // icon would.
        Intent launch = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
