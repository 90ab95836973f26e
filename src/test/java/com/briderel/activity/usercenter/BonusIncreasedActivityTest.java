/*
 * Opens the bonus value-add screen directly for a logged-in user who has recharged 150 yuan, then
 * moves an amount from cash into the product. A move of 120 succeeds, leaves 30 on the server
 * account and reports its gain on a success screen and in the statement. Amounts under 100 or
 * above the cash balance are refused, and the balance stays put.
 */
package com.briderel.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.account.TransformDetailActivity;
import com.briderel.activity.usercenter.account.TransformSuccessActivity;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bonus value-add: cash moved into the tiered product, its gain, and the product's statement. */
@RunWith(RobolectricTestRunner.class)
public class BonusIncreasedActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The screen as the user centre's "奖金增值" entry opens it, for a user with 150 yuan. */
    private static Activity bonusScreen(String phone) {
        Activity personal = LoginSteps.loggedIn(phone);
        RecordSteps.recharged(150);
        Intent intent = new Intent(personal, BonusIncreasedActivity.class);
        // The userNo extra carries the current user's number to the screen.
        intent.putExtra("userNo", LoginSteps.users().getCurrentUser().getUserno());
        return App.show(intent, null);
    }

    private static void transform(Activity screen, String yuan) {
        ((EditText) screen.findViewById(R.id.investment)).setText(yuan);
        LoginSteps.tap(screen, "确认增值");
        App.settle();
    }

    @Test
    public void movesCashIntoTheProductWithItsGain() {
        Activity screen = bonusScreen("13900002301");
        java.util.List<String> texts = Screen.texts(screen);
        // The balance is the text right after the 现金余额： label, found by position in the screen's
        // text list.
        assertEquals(texts.toString(), "150.00", texts.get(texts.indexOf("现金余额：") + 1));
        assertTrue(texts.contains("奖金增值"));
        transform(screen, "120");

        Intent success = App.next(screen);
        assertEquals(TransformSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The gain reaches the success screen as a string extra: 0.36 on 120 yuan, which the
        // statement later shows as +120.36元.
        assertEquals("0.36", success.getStringExtra("gains"));
        // 150 recharged minus 120 moved leaves 30.00.
        assertEquals("30.00", LoginSteps.serverAccount().getString("balance"));
        Activity done = App.show(success, null);
        assertTrue(Screen.texts(done).containsAll(java.util.Arrays.asList("奖金增值", "本次增值收益", "0.36元")));
        LoginSteps.tap(done, "回到个人中心");
        // 回到个人中心 leaves the result code at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(done).getResultCode());

        LoginSteps.tap(screen, "明细");
        Intent detail = App.next(screen);
        assertEquals(TransformDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(Screen.texts(App.show(detail, null)).contains("+120.36元"));
        // the title bar's 返回 closes the screen
        com.briderel.activity.lottery.live.LiveScreens.touch(screen, "返回");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lessThanAHundredYuanIsRefused() {
        Activity screen = bonusScreen("13900002302");
        // 99 is just under the 100-yuan minimum, so the balance stays 150.00.
        transform(screen, "99");

        assertTrue(LoginSteps.shown("输入金额不得少于100元！"));
        assertEquals("150.00", LoginSteps.serverAccount().getString("balance"));
    }

    @Test
    public void moreThanTheCashIsRefused() {
        Activity screen = bonusScreen("13900002303");
        // 200 clears the minimum but exceeds the 150 of cash, so a different refusal shows and the
        // screen stays open.
        transform(screen, "200");

        assertTrue(LoginSteps.shown("现金余额不足！"));
        assertFalse(screen.isFinishing());
        assertEquals("150.00", LoginSteps.serverAccount().getString("balance"));
    }
}
