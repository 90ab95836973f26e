/*
 * Tests ChangeBankCardActivity as opened from the withdraw screen's card row.
 * Cashier.withdrawScreen sets up the user with card 6222020200112233445, pay password 123456 and
 * 20 yuan. One case picks the grid's second bank, types a new number, confirms and hands the
 * result back: the withdraw screen must show the new card, and a 5 yuan withdrawal must then
 * succeed. The other case checks that the card on record is already filled into the form.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Change card: the withdraw screen's card row opens the card change, and the withdrawal goes through with the new card. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBankCardActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void theChangedCardIsShownAndTheWithdrawalGoesThroughWithIt() {
        Activity withdraw = Cashier.withdrawScreen("13900009001", "123456", "20");
        withdraw.findViewById(R.id.bindBankLayout).performClick();
        // The change screen is started for a result, so the request is kept for handing it back
        // below.
        Intent request = App.next(withdraw);
        Activity change = App.show(request, null);
        assertEquals(ChangeBankCardActivity.class, change.getClass());
        assertTrue(Screen.texts(change).contains("更换银行卡"));
        change.findViewById(R.id.bindCard).performClick();
        // The bank list is a popup window, so its grid is reached through the application's latest
        // popup and not the activity's own views.
        GridView banks = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.gridViewOne);
        // Position 1 is the grid's second bank; the row view is built from the adapter so
        // performItemClick has a view to pass.
        banks.performItemClick(banks.getAdapter().getView(1, null, banks), 1, 1);
        ((EditText) change.findViewById(R.id.cardNum)).setText("6217000010001234567");
        LoginSteps.tap(change, "确认更换");
        Cashier.returnTo(withdraw, request, change);
        // The card row shows the bank name with the last four digits of the new number, and
        // 6217000010001234567 ends in 4567.
        assertTrue(Screen.texts(withdraw).toString(), Screen.texts(withdraw).contains("建设银行(4567)"));
        assertEquals(WithdrawMoneySuccessActivity.class.getName(),
                Cashier.withdraw(withdraw, "5", "123456").getComponent().getClassName());
        // 20 funded minus 5 withdrawn leaves 15.00, so the withdrawal was charged on the server.
        assertEquals("15.00", Cashier.serverBalance());
    }

    @Test
    public void theCardOnRecordIsFilledInForChanging() {
        Activity withdraw = Cashier.withdrawScreen("13900009002", "123456", "20");
        withdraw.findViewById(R.id.bindBankLayout).performClick();
        Activity change = App.show(App.next(withdraw), null);
        assertEquals(ChangeBankCardActivity.class, change.getClass());
        assertEquals("工商银行", ((android.widget.TextView) change.findViewById(R.id.cardName)).getText().toString());
        // These match the bank and number withdrawScreen bound through the API.
        assertEquals("6222020200112233445", ((EditText) change.findViewById(R.id.cardNum)).getText().toString());
    }
}
