/*
 * Walks a full withdrawal. Cashier.withdrawScreen opens the screen for a signed-in user, and
 * Cashier.withdraw enters an amount and the pay password and yields the result screen's intent.
 * The test then checks the figures on screen and on the server before leaving both screens.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Withdraw: the bound card, the amount and the pay password, then the result page. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void withdrawWithThePayPasswordCashesOutToTheBoundCardAndShowsTheResult() {
        Activity withdraw = Cashier.withdrawScreen("13900005001", "123456", "50");
        // The 50 passed above appears as the withdrawable 50.00, beside the bound card.
        assertTrue(Screen.texts(withdraw).containsAll(Arrays.asList("我要提款", "50.00", "工商银行(3445)")));
        Activity result = App.show(Cashier.withdraw(withdraw, "20", "123456"), null);
        assertEquals(WithdrawMoneySuccessActivity.class, result.getClass());
        // Withdrawing 20 from 50 leaves 30.00, which must be both shown as withdrawable here and
        // held by the server on the next line.
        assertTrue(Screen.texts(result).toString(), Screen.texts(result).containsAll(Arrays.asList("提款详情", "提现金额", "20.00元", "可提现余额", "30.00元")));
        assertEquals("30.00", Cashier.serverBalance());
        LoginSteps.tap(result, "返回个人中心");
        assertTrue(result.isFinishing());
        // the withdraw screen's title bar: 返回 closes it
        com.briderel.activity.lottery.live.LiveScreens.touch(withdraw, "返回");
        assertTrue(withdraw.isFinishing());
    }
}
