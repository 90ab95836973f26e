/*
 * Drives the real-name screen with the same extras that the recharge and pay-and-bet flows put on
 * it. submit fills the name, the ID number, a bank picked from a popup and the card number, then
 * waits for the result. The tests read back the server account or the last recorded request. Each
 * test uses its own phone number, so the fields read back belong to that test alone.
 */
package com.briderel.activity.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.alibaba.fastjson.JSONObject;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.home.MainActivity;
import com.briderel.activity.lottery.Picks;
import com.briderel.util.ValidationUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Real-name verification before a recharge: name, ID number and a bank card, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedRealNameActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The screen as the recharge screen opens it for a user whose name is not yet checked (UnionPay). */
    private static Activity realNameScreen(String phone) {
        // Only the logged-in activity is used here, as the Context for the intent.
        Activity personal = LoginSteps.loggedIn(phone);
        Intent intent = new Intent();
        // The screen is named by a string and opened directly, not from the recharge screen.
        intent.setClassName(personal, "com.briderel.activity.usercenter.account.VerifiedRealNameActivity");
        // UnionPay recharge of 10, not a direct pay, as the recharge screen would pass it.
        intent.putExtra("chargeAmount", 10);
        intent.putExtra("isDirectionPay", false);
        intent.putExtra("payType", "upmp");
        return App.show(intent, null);
    }

    /**
     * The bank is chosen from the popup that bankName opens, before the card number is typed.
     */
    private static void submit(Activity screen, String name, String certId, String cardNo) {
        ((EditText) screen.findViewById(R.id.realNameEdit)).setText(name);
        ((EditText) screen.findViewById(R.id.personIdCardEdit)).setText(certId);
        screen.findViewById(R.id.bankName).performClick();
        LoginSteps.tapInPopup("工商银行");
        ((EditText) screen.findViewById(R.id.bankIdCardEdit)).setText(cardNo);
        screen.findViewById(R.id.completeBinding).performClick();
        App.settle();
    }

    @Test
    public void keepsNameIdAndCardAndGoesBackToTheRecharge() {
        Activity screen = realNameScreen("13900001801");
        submit(screen, "张三丰", "11010519491231002X", "6222020200112233445");

        assertTrue(screen.isFinishing());
        // RESULT_OK goes back to whichever screen started the real-name screen.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JSONObject account = LoginSteps.serverAccount();
        assertEquals("张三丰", account.getString("name"));
        // The ID number was typed with a capital X and is expected back with a lower-case x.
        assertEquals("11010519491231002x", account.getString("certId"));
        assertEquals("工商银行", account.getString("bankName"));
        assertEquals("6222020200112233445", account.getString("bankNo"));
        // isNameCheck "1" marks the name as verified.
        assertEquals("1", account.getString("isNameCheck"));
    }

    /** Pay-and-bet by 银行卡大额支付 for a user whose name is not yet checked: once verified, its pay page opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPayAndBetByLargePaymentOpensItsPayPageOnceVerified() {
        // The activity that loggedIn returns has MainActivity as its parent, and Picks opens the
        // lottery from there.
        Activity ssq = Picks.open((MainActivity) LoginSteps.loggedIn("13900001804").getParent(), "qmcai://ssq");
        Picks.pick(ssq, 0, 1, 2, 3, 4, 5, 33);
        Activity slip = Picks.slip(ssq);
        // Tapping bet with an unverified name; the test then opens the real-name screen itself,
        // with the direct-pay extras.
        slip.findViewById(R.id.betBtn).performClick();
        App.settle();
        Intent intent = new Intent();
        intent.setClassName(slip, "com.briderel.activity.usercenter.account.VerifiedRealNameActivity");
        intent.putExtra("chargeAmount", 200);
        // A direct pay of 200 through ucfPay, which decides where the verified screen goes next.
        intent.putExtra("isDirectionPay", true);
        intent.putExtra("payType", "ucfPay");
        Activity screen = App.show(intent, null);
        submit(screen, "张三丰", "11010519491231002X", "6222020200112233445");

        Intent pay = App.next(screen);
        // Prints the intent on failure. The next screen must carry a linkUrl for a pay page with a
        // transaction id.
        assertTrue(String.valueOf(pay), pay != null && String.valueOf(pay.getStringExtra("linkUrl")).contains("/page/pay?transactionId="));
        // Reads the last recorded directPay2 request, because earlier requests may already be in
        // the list.
        java.util.List<JSONObject> paid = StandInServer.received("bet/directPay2");
        assertEquals("ucfPay", paid.get(paid.size() - 1).getString("chargeType"));
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitIsRefused() {
        Activity screen = realNameScreen("13900001802");
        // This is the accepted number with its last character changed from X to 1.
        submit(screen, "张三丰", "110105194912310021", "6222020200112233445");

        // The expected message comes from checkIdCard itself. "YES" is its answer for a valid
        // number, so this also proves that the number fails the check.
        String message = ValidationUtils.checkIdCard("110105194912310021");
        assertFalse("YES".equals(message));
        assertTrue(LoginSteps.shown(message));
        assertFalse(screen.isFinishing());
        assertEquals("", LoginSteps.serverAccount().getString("certId"));
        // the title bar: 实名认证, and 返回 closes the screen
        assertTrue(apptest.Screen.texts(screen).contains("实名认证"));
        com.briderel.activity.lottery.live.LiveScreens.touch(screen, "返回");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTooShortCardNumberIsRefused() {
        Activity screen = realNameScreen("13900001803");
        // The card number has 11 digits, against the 19 of the accepted card.
        submit(screen, "张三丰", "11010519491231002X", "62220202001");

        assertTrue(LoginSteps.shown("卡号有误"));
        assertEquals("", LoginSteps.serverAccount().getString("bankNo"));
    }
}
