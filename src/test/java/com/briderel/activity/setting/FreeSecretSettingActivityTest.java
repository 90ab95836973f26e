/*
 * Drives the small-amount limit screen for a logged-in user. Each test uses its own phone number,
 * and may first bind a pay password through the API. A test then chooses a preset or free amount
 * and confirms. It compares what the screen shows with the cash limit read back through
 * getFreeSettings, both before and after.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeSecretSettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The small-amount screen of a user who has (or has not) set a pay password beforehand. */
    private static Activity freeSecretScreen(String phone, String payPassword) {
        // A null pay password skips registration and binding, leaving the user with no pay
        // password; the bind-prompt test relies on that.
        if (payPassword != null) {
            LoginSteps.registered(phone, "secret1");
            // The login response is a ReturnBean whose result is itself JSON, parsed a second time
            // into a UserBean to get the user number that bindPayPassword needs.
            UserBean user = JsonUtils.parseObject(
                    JsonUtils.parseObject(LoginSteps.api().login(phone, "secret1", "", ""), ReturnBean.class).getResult(), UserBean.class);
            LoginSteps.api().bindPayPassword(user.getUserno(), payPassword);
        }
        return Settings.row(Settings.open(LoginSteps.loggedIn(phone)), R.id.noPwdSetLayout);
    }

    private static String shownText(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void confirmWithPayPassword(String password) {
        // The pay-password dialog is the latest one after the screen's 确定. Typing into its field
        // and tapping its own 确定 submits the password, and App.settle lets the outcome be handled
        // before anything is asserted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payPwdEdit)).setText(password);
        LoginSteps.tap(dialog.getWindow().getDecorView(), "确定");
        App.settle();
    }

    private static String keptCashLimit() {
        // Reads the limit kept for whoever is logged in now by extracting freePwdAmtCash from the
        // result JSON.
        ReturnBean kept = JsonUtils.parseObject(LoginSteps.api().getFreeSettings(LoginSteps.users().getUserBean().getUserno()), ReturnBean.class);
        return JsonUtils.extractString("freePwdAmtCash", kept.getResult());
    }

    @Test
    public void aChosenLimitConfirmedWithThePayPasswordIsKeptAndShown() {
        Activity free = freeSecretScreen("13900000131", "654321");
        // Captured before any touch, so the later check only needs the kept value to differ, not
        // to match a particular stored form of 200.
        String before = keptCashLimit();

        Settings.touch(free, "200元");
        Settings.touch(free, "确定");
        confirmWithPayPassword("654321");

        assertEquals("200元", shownText(free, R.id.show_current_set));
        // On failure the message shows old -> new, from a second call made just for the message.
        assertTrue(before + " -> " + keptCashLimit(), !before.equals(keptCashLimit()));
    }

    @Test
    public void aWrongPayPasswordChangesNothing() {
        Activity free = freeSecretScreen("13900000132", "654321");
        String before = keptCashLimit();
        String shown = shownText(free, R.id.show_current_set);

        Settings.touch(free, "200元");
        Settings.touch(free, "确定");
        confirmWithPayPassword("111111");

        // After a wrong password the latest dialog is the error alert, not the password dialog, so
        // its windowContent text is read.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("支付密码错误", ((TextView) alert.findViewById(R.id.windowContent)).getText().toString());
        assertEquals(shown, shownText(free, R.id.show_current_set));
        assertEquals(before, keptCashLimit());
    }

    @Test
    public void withoutAPayPasswordTheUserIsAskedToBindOne() {
        Activity free = freeSecretScreen("13900000133", null);

        Settings.touch(free, "200元");
        Settings.touch(free, "确定");

        // The bind prompt is a PopupWindow, not a Dialog, so it is found as the application
        // shadow's latest popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("为保证您账户的安全性，请先绑定支付密码。",
                ((TextView) popup.getContentView().findViewById(R.id.windowPromptString)).getText().toString());
    }

    @Test
    public void aFreeAmountOutsideTheRangeIsRefused() {
        Activity free = freeSecretScreen("13900000134", "654321");

        // 自由设置 switches to a typed amount; 20 lies below the 50-1000 range the refusal names.
        Settings.touch(free, "自由设置");
        ((EditText) free.findViewById(R.id.input_money)).setText("20");
        Settings.touch(free, "确定");

        assertTrue(LoginSteps.shown("自定义免密金额范围为50-1000元"));
    }
}
