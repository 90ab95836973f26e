/*
 * Drives the user centre's free-bet offer end to end against the server started once for the
 * class, with each test logged in on its own phone number so offers and orders do not mix.
 * Accepting checks the toast, the offer text gone, the first order in the bet record and the
 * server balance. Declining checks the offer query's new answer, an empty record and a fresh tab
 * visit without 领取. orders() is the shared reader of the server's bet record for both tests.
 */
package com.briderel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The user centre's free bet offer (recommendUser queryByUserNo / refuseOrReceive): take it or turn it down. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityGiftTest {

    /**
     * Screen.texts gives whole strings and contains() compares them exactly, so this must equal
     * the rendered offer line character for character.
     */
    private static final String OFFER = "免费赠送您1注双色球或大乐透";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The user's orders as the server keeps them (the bet record's order/betList). */
    private static JSONArray orders() {
        String userNo = LoginSteps.users().getUserBean().getUserno();
        ReturnBean answer = JsonUtils.parseObject(LoginSteps.api().submitBetList(userNo, "0", "10", "", "", "", false), ReturnBean.class);
        // Only an errorCode of "0000" has its result parsed; any other answer yields an empty
        // array, which the decline test's isEmpty() check relies on.
        return "0000".equals(answer.getErrorCode()) ? JSON.parseArray(answer.getResult()) : new JSONArray();
    }

    @Test
    public void takingTheFreeBetPutsAnOrderInTheBetRecord() {
        Activity personal = LoginSteps.loggedIn("13600002001");
        assertTrue(Screen.texts(personal).contains(OFFER));
        personal.findViewById(R.id.receiveFreeLotteryBtn).performClick();
        App.settle();
        assertEquals("领取成功，可在购彩记录查询！", ShadowToast.getTextOfLatestToast());
        assertFalse(Screen.texts(personal).contains(OFFER));
        assertEquals("1001", orders().getJSONObject(0).getString("lotNo"));   // one 双色球 bet, paid by the offer
        assertEquals("1", orders().getJSONObject(0).getString("isGiftOrder"));
        // Read from the server's account, not the screen: after the gift order it still shows
        // 0.00, so the order cost the user nothing.
        assertEquals("0.00", LoginSteps.serverAccount().getString("balance"));
    }

    @Test
    public void turningTheOfferDownEndsIt() {
        Activity personal = LoginSteps.loggedIn("13600002002");
        personal.findViewById(R.id.cancelButton).performClick();
        App.settle();
        assertFalse(Screen.texts(personal).contains(OFFER));
        String userNo = LoginSteps.users().getUserBean().getUserno();
        // After declining, the offer query for the same user answers with errorCode 1001 instead
        // of an offer; only that code is pinned.
        assertEquals("1001", JsonUtils.parseObject(LoginSteps.api().queryByUserNo(userNo), ReturnBean.class).getErrorCode());
        assertTrue(orders().isEmpty());
        assertFalse(Screen.texts(App.tab(App.start(), 4)).contains("领取"));   // the next visit: no offer, no button
    }
}
