/*
 * Runs both exchange directions in the gold hall, opened by deep link for a user funded with 20
 * yuan. Each success screen shows the amount obtained and the balance left, and the refreshed user
 * account must hold the beans. The exchange screen's two pages share the exchangeMoney field id,
 * so each page is found as that field's grandparent.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Sports;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Exchange in the gold hall: 10 yuan become 1000 beans; beans go back to prize money in two hundreds (400 = 4 yuan). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExchangeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void exchangesCashForBeansAndBeansBackInTwoHundreds() {
        MainActivity home = Sports.funded("13800000302", "20");
        Activity hall = Sports.open(home, "qmcai://valreDex");
        LoginSteps.tap(hall, "兑换金豆");
        Activity exchange = App.show(App.next(hall), null);
        App.settle();
        // The cash page shows the 20 yuan the user was funded with.
        assertEquals("20.00元", Sports.text(exchange, R.id.exchangeAmountView));
        assertTrue(Screen.texts(exchange).containsAll(java.util.Arrays.asList("返回", "兑换", "明细", "兑换金豆", "兑换彩金")));
        // the cash page comes first; its amount field and what it converts to
        View cashPage = (View) exchange.findViewById(R.id.exchangeMoney).getParent().getParent();
        ((EditText) cashPage.findViewById(R.id.exchangeMoney)).setText("10");
        // The prompt is computed as the text is set: 10 yuan at 100 beans per yuan gives 1000.00.
        assertEquals("本次兑换可获得1000.00金豆", Sports.text(cashPage, R.id.exchangeMoneyPrompt));
        LoginSteps.tap(exchange, "确认兑换");
        App.settle();
        Intent next = App.next(exchange);
        assertEquals(ExchangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity done = App.show(next, null);
        App.settle();
        assertEquals("1000.00金豆", Sports.text(done, R.id.textExchangeSuccessValue));
        // 20 yuan funded minus 10 exchanged leaves 10.00.
        assertEquals("10.00元", Sports.text(done, R.id.textCurrentExchangeBalanceValue));
        // the refreshed account the app keeps for the user now holds the beans
        assertEquals("1000.00", LoginSteps.users().getUserBean().getUserAccountBean().getGoldBalance());

        // beans back to prize money, on the second page: only in two hundreds
        LoginSteps.tap(hall, "兑换金豆");
        // The exchange screen is opened again from the hall, so the bean page starts from the
        // refreshed account.
        exchange = App.show(App.next(hall), null);
        App.settle();
        LoginSteps.tap(exchange, "兑换彩金");
        App.settle();
        // Both pages hold an exchangeMoney field; skip(1) takes the second one found, on the bean
        // page, and its grandparent is that page.
        View beanPage = (View) Sports.views(exchange, EditText.class).stream()
                .filter(e -> e.getId() == R.id.exchangeMoney).skip(1).findFirst().get().getParent().getParent();
        ((EditText) beanPage.findViewById(R.id.exchangeMoney)).setText("300");
        // 300 is not a multiple of 200, so a dialog states the rule instead of exchanging.
        beanPage.findViewById(R.id.confirmLayout).performClick();
        assertTrue(Sports.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "每次只能以200的倍数进行兑换，单次兑换最少为200金豆。".contentEquals(t.getText())));
        ((EditText) beanPage.findViewById(R.id.exchangeMoney)).setText("400");
        // 400 beans at 100 per unit gives 4.00.
        assertEquals("本次兑换可获得4.00彩金", Sports.text(beanPage, R.id.exchangeMoneyPrompt));
        beanPage.findViewById(R.id.confirmLayout).performClick();
        App.settle();
        done = App.show(App.next(exchange), null);
        App.settle();
        assertEquals("4.00元", Sports.text(done, R.id.textExchangeSuccessValue));
        // 1000 beans minus the 400 exchanged leaves 600.00.
        assertEquals("600.00金豆", Sports.text(done, R.id.textCurrentExchangeBalanceValue));

        // the statement of the beans, with its time range
        LoginSteps.tap(exchange, "明细");
        Activity detail = App.show(App.next(exchange), null);
        assertTrue(Screen.texts(detail).toString(), Screen.texts(detail).containsAll(java.util.Arrays.asList("金豆账户明细", "近一个月", "600.00金豆")));
    }

    /** An amount below one yuan (0.5, a decimal that starts with a zero) is converted as typed: 50 beans. */
    @Test
    public void anAmountBelowOneYuanConvertsAsTyped() {
        Activity hall = Sports.open(Sports.funded("13800000322", "20"), "qmcai://valreDex");
        LoginSteps.tap(hall, "兑换金豆");
        Activity exchange = App.show(App.next(hall), null);
        App.settle();
        View cashPage = (View) exchange.findViewById(R.id.exchangeMoney).getParent().getParent();
        ((EditText) cashPage.findViewById(R.id.exchangeMoney)).setText("0.5");
        // 0.5 yuan at 100 beans per yuan gives 50.00, read as soon as the text is set.
        assertEquals("本次兑换可获得50.00金豆", Sports.text(cashPage, R.id.exchangeMoneyPrompt));
    }
}
