/*
 * Exercises RechargeActivity through Cashier from a logged-in personal tab, with its own phone
 * number in each test. A channel test picks a pay type by its shown name, may switch that channel
 * SDK's paid flag on, pays an amount and follows what the app starts next: a real-name check, an
 * SDK screen answered by Cashier.answer, an SMS confirm screen or a pay page. Outcomes are read
 * from the balance text and from the server through Cashier.serverBalance. The @After hook
 * switches every flag back off, and some tests fix the screen qualifiers.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alipay.sdk.app.PayTask;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.information.CommonH5LoadActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.activity.lottery.Sports;
import com.jdpaysdk.author.b_2;
import com.nibbana.classroom.R;
import com.umpay.quickpay.UmpayQuickPay;
import com.unionpay.UPPayAssistEx;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.StandInServer;

/** The recharge centre and its pay channels, from the personal tab's recharge button. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * All four channel flags are reset, not only the one a test set, so a failing test cannot
     * leave a later one paid.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        UPPayAssistEx.setPaidForTest(false);
        b_2.setPaidForTest(false);
        UmpayQuickPay.setPaidForTest(false);
    }

    /**
     * A fixed screen size and density keep the rows laid out, so the child-row loop and touches by
     * text find them.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rechargeCentreShowsTheBalanceAndThePayTypesTheServerOffers() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001001"));
        assertEquals("0.00元", Cashier.balance(recharge));
        // the balance after its label
        java.util.List<String> shown = Screen.texts(recharge);
        // The balance must be the text shown right after the 账户余额： label, which ties the amount to
        // its label.
        assertEquals("0.00元", shown.get(shown.indexOf("账户余额：") + 1));
        assertTrue(Screen.texts(recharge).containsAll(Arrays.asList("账户充值", "支付宝支付", "银联支付", "京东支付")));
        // 港澳通 sits in the folded part of the list and must stay hidden until 更多充值方式 is tapped.
        assertFalse(Screen.texts(recharge).contains("港澳通"));
        // a finger on a pay type's name chooses its row: that row shows the chosen mark, the others none
        com.briderel.activity.lottery.live.LiveScreens.touch(recharge, "银联支付");
        android.widget.ListView types = recharge.findViewById(R.id.rechargeTypeList);
        for (int i = 0; i < types.getChildCount(); i++) {
            android.view.View row = types.getChildAt(i);
            boolean chosen = "银联支付".contentEquals(((android.widget.TextView) row.findViewById(R.id.rechargeTypeName)).getText());
            // Only the chosen row's selector icon has a GradientDrawable background; every other
            // visible row must have something else.
            assertEquals(chosen, row.findViewById(R.id.selectorIcon).getBackground() instanceof android.graphics.drawable.GradientDrawable);
        }
        assertTrue(Screen.texts(recharge).containsAll(Arrays.asList("50元", "1000元", "充值说明")));
        LoginSteps.tap(recharge, "更多充值方式");
        App.settle();
        // After unfolding, the whole list, 港澳通 included, must be on screen.
        assertTrue(Screen.texts(recharge).containsAll(Arrays.asList("港澳通", "微信支付", "易宝快捷", "扫码支付", "银行卡大额支付",
                "银行卡一键支付", "语音支付", "QQ钱包支付", "支付宝网页支付", "支付宝转账", "银行卡转账")));
        // the title bar's 返回 closes the recharge centre
        com.briderel.activity.lottery.live.LiveScreens.touch(recharge, "返回");
        assertTrue(recharge.isFinishing());
    }

    /** UCF quick pay opens its SMS confirm screen; it takes only the code the server sent, and charges nothing here. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ucfQuickPayConfirmsOnlyWithTheCodeTheServerSent() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001011"));
        Cashier.choose(recharge, "优付快捷");
        Cashier.pay(recharge, "20");
        // 20 yuan reaches the server as 2000, the amount in hundredths: 20 × 100.
        assertEquals("2000", StandInServer.received("charge/ucfQuickPay").get(0).getString("amount"));
        Activity confirm = App.show(App.next(recharge), recharge);
        // The confirm screen shows the user's phone with its middle four digits masked.
        assertTrue(Screen.texts(confirm).toString().contains("139****1011"));
        // the first countdown runs: no 获取验证码 beside it
        assertTrue(Screen.texts(confirm).toString(), !Screen.texts(confirm).contains("获取验证码"));

        // Reading the code the server sent lets the test type one that surely differs: 111111 when
        // the real one is 000000, otherwise 000000.
        String sent = StandInServer.smsCodeSentTo("13900001011");
        ((EditText) confirm.findViewById(R.id.editTextCode)).setText(sent.equals("000000") ? "111111" : "000000");
        LoginSteps.tap(confirm, "完成绑定");
        App.settle();
        // A wrong code is refused with a toast, and the screen stays for a second try.
        assertEquals("验证码失败，重新获取！", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.editTextCode)).setText(sent);
        com.briderel.activity.lottery.live.LiveScreens.touch(confirm, "完成绑定");
        App.settle();
        // The failure message appears in a popup window, read from the application's latest popup.
        android.view.View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(com.velrevel.activity.lottery.jc.zq.JdLists.texts(popup).toString().contains("银行卡扣款未成功"));
        // With the right code the charge still fails, and nothing reaches the balance.
        assertEquals("0.00", Cashier.serverBalance());
    }

    @Test
    public void ucfLargePaymentAfterRealNameVerificationOpensItsPayPage() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001012"));
        Cashier.choose(recharge, "银行卡大额支付");
        Cashier.pay(recharge, "200");
        Cashier.verifyRealName(recharge);
        App.settle();
        // The pay page's address must carry the transactionId of the order just made.
        assertTrue(App.next(recharge).getStringExtra("linkUrl").contains("/page/pay?transactionId="));
        // 200 yuan is sent as 20000: 200 × 100.
        assertEquals("20000", StandInServer.received("charge/ucfPay").get(0).getString("amount"));
    }

    /** A user who logged out opens the cashier: it asks for the login first and, logged in again, stays open to pay. */
    @Test
    public void loggingInFromTheCashierComesBackToIt() {
        Activity personal = LoginSteps.loggedIn("13900001015");
        personal.findViewById(R.id.settingBtn).performClick();
        // Settings opens, its logout row is clicked, and the popup's 确定 confirms the logout.
        App.show(App.next(personal), personal.getParent()).findViewById(R.id.logoutLayout).performClick();
        LoginSteps.tapInPopup("确定");
        // The cashier is opened straight from an intent while logged out, so the next intent it
        // starts is the login.
        Activity recharge = App.show(new Intent(personal, RechargeActivity.class), personal.getParent());
        Intent login = App.next(recharge);
        Activity loginScreen = App.show(login, null);
        LoginSteps.logIn(loginScreen, "13900001015");
        // The login result is handed back by hand; the cashier must stay open instead of
        // finishing.
        Cashier.returnTo(recharge, login, loginScreen);
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void alipayLeftUnpaidLeavesTheBalanceAtZero() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001002"));
        Cashier.choose(recharge, "支付宝支付");
        Cashier.pay(recharge, "10");
        // With the flag left off, the Alipay answer is unpaid, so the screen and the server both
        // keep 0.00.
        assertEquals("0.00元", Cashier.balance(recharge));
        assertEquals("0.00", Cashier.serverBalance());
    }

    @Test
    public void alipayPaidCreditsTheBalance() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001003"));
        Cashier.choose(recharge, "支付宝支付");
        PayTask.setPaidForTest(true);
        Cashier.pay(recharge, "10");
        assertEquals("10.00元", Cashier.balance(recharge));
        // The server balance matches the screen, so the credit was stored and not only shown.
        assertEquals("10.00", Cashier.serverBalance());
    }

    @Test
    public void unionPayAfterRealNameVerificationCreditsThePaidAmount() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001004"));
        Cashier.choose(recharge, "银联支付");
        UPPayAssistEx.setPaidForTest(true);
        Cashier.pay(recharge, "20");
        // This channel asks for real-name verification first; only after it does the SDK screen
        // start.
        Cashier.verifyRealName(recharge);
        // The request code Cashier.answer returns must be the UnionPay SDK's, so the screen
        // started for a result was that SDK's.
        assertEquals(UPPayAssistEx.REQUEST_CODE, Cashier.answer(recharge));
        assertEquals("20.00元", Cashier.balance(recharge));
    }

    @Test
    public void jdPayAfterRealNameVerificationCreditsThePaidAmount() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001005"));
        Cashier.choose(recharge, "京东支付");
        b_2.setPaidForTest(true);
        Cashier.pay(recharge, "30");
        Cashier.verifyRealName(recharge);
        // The request code of the screen started for a result must equal b_2.REQUEST_CODE.
        assertEquals(b_2.REQUEST_CODE, Cashier.answer(recharge));
        assertEquals("30.00元", Cashier.balance(recharge));
    }

    @Test
    public void umpayQuickPayCreditsThePaidAmount() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001006"));
        Cashier.choose(recharge, "港澳通");
        UmpayQuickPay.setPaidForTest(true);
        Cashier.pay(recharge, "40");
        // The Umpay screen is started for a result with request code 1001, and no real-name step
        // comes first.
        assertEquals(1001, Cashier.answer(recharge));
        assertEquals("40.00元", Cashier.balance(recharge));
    }

    @Test
    public void wechatPayWithoutTheWeChatAppAsksToInstallIt() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001007"));
        Cashier.choose(recharge, "微信支付");
        Cashier.pay(recharge, "10");
        // Without the WeChat app the cashier shows an install prompt and starts nothing, so
        // App.next is null.
        assertTrue(LoginSteps.shown("请您安装微信或更新至最新版本"));
        assertNull(App.next(recharge));
        assertEquals("0.00", Cashier.serverBalance());
    }

    @Test
    public void h5PayChannelOpensTheServersPayPage() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001008"));
        Cashier.choose(recharge, "易宝快捷");
        Cashier.pay(recharge, "10");
        Intent page = App.next(recharge);
        assertEquals(CommonH5LoadActivity.class.getName(), page.getComponent().getClassName());
        Activity h5 = App.show(page, null);
        // The pay page shows the channel's name, so the channel the user picked reached the page.
        assertTrue(Screen.texts(h5).contains("易宝快捷"));
        assertEquals("0.00", Cashier.serverBalance());
    }

    /** On the pay page a link whose address merely holds the letters "tel" loads in the page, which stays open. */
    @Test
    public void aLinkWithTelInItsAddressLoadsInThePayPage() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001014"));
        Cashier.choose(recharge, "易宝快捷");
        Cashier.pay(recharge, "10");
        Activity h5 = App.show(App.next(recharge), null);
        android.webkit.WebView web = h5.findViewById(R.id.webview);
        // False means the WebView loads the address itself; /page/hotel holds "tel" inside "hotel"
        // and must not be handled as a phone link.
        assertFalse(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("app.server") + "/page/hotel"));
        assertFalse(h5.isFinishing());
    }

    @Test
    public void alipayWebPayOpensTheServersPayPage() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900001013"));
        Cashier.choose(recharge, "支付宝网页支付");
        Cashier.pay(recharge, "10");
        Intent page = App.next(recharge);
        // Alipay web pay opens the server's pay page in ActionDetailActivity, not in
        // CommonH5LoadActivity.
        assertEquals("com.briderel.activity.information.ActionDetailActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl"), page.getStringExtra("linkUrl").contains("/page/pay?transactionId="));
        assertEquals("0.00", Cashier.serverBalance());
    }

    /** A gold slip short of beans on the recharge page: once its exchange limit is in, paying is not refused as a balance change. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aGoldSlipShortOfBeansIsNotRefusedAsABalanceChange() {
        // A funded user opens the gold-lottery hall, picks a 双色球 ticket and pays it with beans,
        // which opens the recharge page from the slip.
        Activity hall = Sports.open(Sports.funded("13900001021", "10"), "qmcai://valreDex");
        Activity ssq = Picks.goldLottery(hall, "双色球");
        Picks.pick(ssq, 2, 6, 11, 18, 25, 30, 33 + 2);
        Activity slip = Picks.slip(ssq);
        LoginSteps.tap(slip, "金豆付款");
        RechargeActivity recharge = (RechargeActivity) App.show(App.next(slip), slip);
        // The exchange limit is read by reflection from the page's orderConfirmView field.
        Object confirm = org.robolectric.util.ReflectionHelpers.getField(recharge, "orderConfirmView");
        // The limit loads asynchronously; waiting until exchangeLimitAmt reads 10.0 keeps the pay
        // tap from hitting the still-loading state.
        assertTrue(StandIn.waitFor(() -> 10.0 == org.robolectric.util.ReflectionHelpers.<Double>getField(confirm, "exchangeLimitAmt")));
        Cashier.choose(recharge, "支付宝支付");
        recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
        App.settle();
        // Neither the balance-change refusal nor the still-loading message may be shown.
        assertFalse(LoginSteps.shown("您的账户余额发生变化，请重新投注."));
        assertFalse(LoginSteps.shown("兑换额度加载中。"));
    }
}
