package com.briderel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apptest.App;
import apptest.StandIn;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.activity.lottery.jc.zq.ZqMainActivity;
import com.briderel.activity.setting.PlayDescriptionActivity;
import com.briderel.activity.usercenter.OrderQueryActivity;
import com.briderel.constants.Constants;
import com.briderel.recharge.acitivity.RechargeActivity;
import com.briderel.update.UpdateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.server.StandInServer;

/** The router of qmcai:// links and push pages: which screen each opens, with what. */
@RunWith(RobolectricTestRunner.class)
public class LotteryHelperDeepLinkTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The home receives the link as another app or a page hands it over; returns what it started. */
    private static Intent follow(String link) {
        // The link rides as the intent's data, while setClass aims the intent at MainActivity, as
        // a link handed over from outside the app would be.
        Activity home = App.show(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class), null);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    /** The home opened from a push notification that names a page. */
    private static Intent push(String page) {
        // pushFlag true marks the intent as coming from a push, and pushValue is left empty.
        Activity home = App.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("pushPage", page).putExtra("pushValue", "").putExtra("pushFlag", true), null);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aMappedLinkOpensItsScreenWithTheTabItImplies() {
        Intent opened = follow("qmcai://betRecord");
        assertEquals(OrderQueryActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 default makes a missing index extra fail instead of passing as 0.
        assertEquals(0, opened.getIntExtra("index", -1));
        // Each default is the opposite of the expected value, so each assertion fails when its
        // extra is absent.
        assertFalse(opened.getBooleanExtra("isFromMain", true));
        assertTrue(opened.getBooleanExtra("isTurnInApp", false));
    }

    @Test
    public void aCouponLinkOpensTheCouponPageBehindTheLoginCheck() {
        Intent opened = follow("qmcai://htmlTurn?coupon");
        assertEquals(ActionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Constants.couponUrl, opened.getStringExtra("linkUrl"));
        assertEquals("我的优惠券", opened.getStringExtra("actionTitle"));
        assertTrue(opened.getBooleanExtra("loginJudge", false));
    }

    @Test
    public void aPlayDescriptionLinkOpensTheRulesOfTheLotteryItNames() {
        Intent opened = follow("qmcai://playDesc&2001");
        assertEquals(PlayDescriptionActivity.class.getName(), opened.getComponent().getClassName());
        // The expected name comes from LotteryHelper.playDescFileName applied to the code after
        // the &, here 2001, so the test fixes no file name of its own.
        assertEquals(LotteryHelper.playDescFileName("2001"), opened.getStringExtra("fileName"));
    }

    @Test
    public void aRechargeLinkCarriesItsAmountToTheRechargeCentre() {
        Intent opened = follow("qmcai://recharge?amount=50");
        assertEquals(RechargeActivity.class.getName(), opened.getComponent().getClassName());
        // The amount after amount= must arrive unchanged as the string "50", with isH5TurnRecharge
        // set alongside it.
        assertEquals("50", opened.getStringExtra("h5Amount"));
        assertTrue(opened.getBooleanExtra("isH5TurnRecharge", false));
    }

    @Test
    public void theUpdateLinkOffersANewerVersionOnTheScreenTheUserIsOn() {
        StandInServer.release("9.9.9", new byte[] {1});
        // The release is withdrawn in finally, so a failed assertion does not leave 9.9.9 offered
        // to later tests.
        try {
            App.start();
            Activity home = App.show(new Intent(Intent.ACTION_VIEW, Uri.parse("qmcai://updateVersion")).setClass(RuntimeEnvironment.getApplication(), MainActivity.class), null);
            assertEquals(UpdateActivity.class.getName(), App.next(home).getComponent().getClassName());
        } finally {
            StandInServer.release(null, null);
        }
    }

    @Test
    public void anUnknownLinkOpensNothing() {
        // A link with no mapping starts no activity at all.
        assertNull(follow("qmcai://nowhere"));
    }

    @Test
    public void aPushPageOfALotteryOpensItsBettingScreen() {
        Intent opened = push("jzdg");
        assertEquals(ZqMainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isDanGuan", false));
    }

    @Test
    public void aPushPageOfATabSwitchesTheHomeToIt() {
        assertNull(push("usercenter"));
        // A tab page starts nothing; instead the home switches its own tab host, here to index 4
        // for usercenter.
        assertEquals(4, MainActivity.tabHost.getCurrentTab());
    }
}
