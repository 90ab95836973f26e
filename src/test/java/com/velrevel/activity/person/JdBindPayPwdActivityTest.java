/*
 * Checks the pay password rules on the sub-app's order screen with JdPay's helpers. A confirmation
 * that differs leaves the bind screen open with its password field emptied. A wrong password is
 * refused with no screen started, and a forgotten one is set again after the security answer. A
 * user whose security question is already bound is sent to JdBindPayPwdActivity to set the
 * password. Each test registers its own phone, and an accepted password on the 50-yuan order leads
 * to the recharge action, since the account is empty.
 */
package com.velrevel.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.constants.AppConfig;
import apptest.App;
import apptest.StandIn;

import com.velrevel.activity.JdUser;
import com.velrevel.activity.RecommendMainActivity;
import com.velrevel.activity.lottery.jc.zq.JdLists;

import http.LotteryApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import roboguice.RoboGuice;

/** Pay password rules: a mismatched confirmation, a wrong password, finding it back through the security answer, and binding one. */
@RunWith(RobolectricTestRunner.class)
public class JdBindPayPwdActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void aConfirmationThatDiffersIsNotSent() {
        Activity bind = JdPay.bindScreen(JdPay.bigOrder("13700001901"));
        JdPay.bind(bind, "pay123456", "pay654321", "北京");
        assertFalse(bind.isFinishing());
        // The first password field is emptied after the mismatch.
        assertEquals("", ((EditText) bind.findViewById(JdLists.id(bind, "editPayPassword"))).getText().toString());
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        Activity order = JdPay.bigOrder("13700001902");
        JdPay.bind(JdPay.bindScreen(order), "pay123456", "pay123456", "北京");
        JdPay.pay(order, "pay999999");
        assertTrue(JdLists.messages().toString(), JdLists.messages().contains("支付密码错误"));
        // Nothing was started, so the refusal did not reach recharge.
        assertNull(Shadows.shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void aForgottenPayPasswordIsSetAgainAfterTheSecurityAnswer() {
        Activity order = JdPay.bigOrder("13700001903");
        JdPay.bind(JdPay.bindScreen(order), "pay123456", "pay123456", "北京");
        JdLists.tapWord(order, "购买并荐单");
        // 忘记支付密码 is tapped inside the pay dialog's own view tree.
        JdLists.tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忘记支付密码");
        Activity question = App.show(App.next(order), null);
        assertEquals(JdBindQuestionActivity.class, question.getClass());
        JdPay.type(question, "editAnswer", "北京");
        JdLists.tapWord(question, "确定");
        // Lets the answer check return before the next screen is read.
        App.settle();
        Activity reset = App.show(App.next(question), null);
        assertEquals(JdBindPayPwdActivity.class, reset.getClass());
        assertFalse(apptest.Screen.texts(reset).contains("阵容"));   // its own screen, not the match analysis's tabs
        JdPay.setPassword(reset, "new123456");
        assertTrue(reset.isFinishing());

        JdPay.pay(order, "new123456");
        Intent recharge = App.next(order);
        // Reaching recharge with the new password shows that the reset took effect.
        assertEquals(order.getPackageName() + ".recommend.start.recharge", recharge.getAction());
    }

    @Test
    public void aUserWithASecurityQuestionBindsThePayPasswordAndPaysWithIt() {
        JdUser user = JdUser.register("13700001904");
        // Binds the question through the app's injected LotteryApi before the site is opened.
        RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(LotteryApi.class)
                .bindSafeQuestion(user.userNo, "您母亲的姓名是？", "张");   // set earlier in the main app
        RecommendMainActivity site = JdUser.openSite(AppConfig.qmjdUrl + "?toQmjd=true");
        // The page-finished URL hands the site this user's number and access token.
        JdUser.pageFinished(site, AppConfig.qmjdUrl + "?clientReceive=true&userNo=" + user.userNo + "&accessToken=" + user.accessToken);
        // The order is built from this site's football list, not from a fresh login.
        Activity order = JdPay.bigOrder(JdLists.football(site, "1"));
        Activity bind = JdPay.bindScreen(order);
        assertEquals(JdBindPayPwdActivity.class, bind.getClass());
        JdPay.setPassword(bind, "pay123456");
        assertTrue(bind.isFinishing());

        JdPay.pay(order, "pay123456");
        assertEquals(order.getPackageName() + ".recommend.start.recharge", App.next(order).getAction());
    }
}
