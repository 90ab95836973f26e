/*
 * Each test uses cashStatement to create a fresh user with a 20-yuan recharge and one two-yuan
 * bet. It then opens "账户明细" from the user centre and takes its first tab, which must be
 * PersonAccountDetailActivity. One test checks the bet line and the balance; the other switches to
 * "充值" and checks the recharge line and its total.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.RecordSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Account statements (the user centre's "账户明细"): every line, and the recharge tab's lines and total. */
@RunWith(RobolectricTestRunner.class)
public class AccountQueryActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static Activity cashStatement(String phone) {
        Activity personal = LoginSteps.loggedIn(phone);
        RecordSteps.recharged(20);
        RecordSteps.bet(1);
        LoginSteps.tap(personal, "账户明细");
        Intent next = App.next(personal);
        assertEquals(AccountQueryActivity.class.getName(), next.getComponent().getClassName());
        // The statement is shown under the user centre's parent, and its first tab is brought up
        // as the tab host would.
        Activity statement = RecordSteps.tab(App.show(next, personal.getParent()), 0);
        assertEquals(PersonAccountDetailActivity.class, statement.getClass());
        return statement;
    }

    @Test
    public void showsTheBetAndTheBalance() {
        List<String> texts = Screen.texts(cashStatement("13900002201"));

        // The balance is 20 − 2 = 18.00.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("购彩 双色球", "-2.00元", "18.00元")));
    }

    @Test
    public void theRechargeTabShowsOnlyRechargesAndTheirTotal() {
        Activity statement = cashStatement("13900002202");
        LoginSteps.tap(statement, "充值");
        App.settle();

        List<String> texts = Screen.texts(statement);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("+20.00元", "20.00元")));
        // The texts are counted rather than only searched: exactly one "-2.00元" must be on screen
        // after switching tabs.
        assertEquals(1, java.util.Collections.frequency(texts, "-2.00元"));
    }
}
