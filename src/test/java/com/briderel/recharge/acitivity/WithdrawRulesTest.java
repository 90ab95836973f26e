/*
 * Covers three ways a withdrawal is stopped, each on a screen from Cashier.withdrawScreen with its
 * own phone number and a 10-yuan balance. Two are caught in the app before any pay password is
 * checked, and one by the server after it. Every test ends by checking that the server balance is
 * still 10.00.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.recharge.component.ConfirmPayPwdDialog;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** What stops a withdrawal: more than the withdrawable balance, no pay password yet, a wrong pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void moreThanTheWithdrawableBalanceIsRefusedBeforeAnythingIsSent() {
        Activity withdraw = Cashier.withdrawScreen("13900007001", "123456", "10");
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_num)).setText("10.01");
        // 10.01 is one cent over the 10.00 withdrawable, the smallest amount that must be refused.
        withdraw.findViewById(R.id.btn_confirm).performClick();
        assertTrue(LoginSteps.shown("提现金额不能超过可提现余额"));
        // No ConfirmPayPwdDialog may have been shown, which proves the check runs before the pay
        // password is asked for.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ConfirmPayPwdDialog));
        assertEquals("10.00", Cashier.serverBalance());
    }

    @Test
    public void withoutAPayPasswordTheAppAsksToSetOneFirst() {
        // A null pay password sets up a user who has none yet.
        Activity withdraw = Cashier.withdrawScreen("13900007002", null, "10");
        ((EditText) withdraw.findViewById(R.id.edit_withdrawal_num)).setText("5");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // The prompt comes as a popup window rather than a dialog, so it is read from the
        // application's latest popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("为保证您账户的安全性，请先绑定支付密码。",
                ((TextView) popup.getContentView().findViewById(R.id.windowPromptString)).getText().toString());
        LoginSteps.tapInPopup("确定");
        // Confirming the prompt must lead to BindPayInfoActivity.
        assertEquals(BindPayInfoActivity.class.getName(), App.next(withdraw).getComponent().getClassName());
        assertEquals("10.00", Cashier.serverBalance());
    }

    @Test
    public void aWrongPayPasswordIsRefusedByTheServer() {
        Activity withdraw = Cashier.withdrawScreen("13900007003", "123456", "10");
        // Cashier.withdraw gives null when no result screen follows, here because 654321 differs
        // from the 123456 the user was set up with.
        assertNull(Cashier.withdraw(withdraw, "5", "654321"));
        assertTrue(LoginSteps.shown("支付密码错误"));
        assertEquals("10.00", Cashier.serverBalance());
    }
}
