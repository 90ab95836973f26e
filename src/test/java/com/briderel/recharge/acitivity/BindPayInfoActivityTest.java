/*
 * Tests BindPayInfoActivity for a user with no pay password yet, opened from personal data through
 * the security-settings button. payInfoScreen logs in a fresh phone number and opens the screen,
 * and submit types the password, its confirmation and the answer, clicks confirm and settles. The
 * success case checks the result extra and what the server stored. The two refusal cases check
 * that the server account still has hasPayPwd "0".
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.usercenter.account.AccountSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** First pay password and security question, from the personal-data screen's security settings. */
@RunWith(RobolectricTestRunner.class)
public class BindPayInfoActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Each test passes its own phone number, so no test sees an account another test changed.
     */
    private static Activity payInfoScreen(String phone) {
        Activity centre = AccountSteps.personalData(LoginSteps.loggedIn(phone));
        return AccountSteps.open(centre, R.id.btn_safe, BindPayInfoActivity.class);
    }

    private static void submit(Activity screen, String payPassword, String confirm, String answer) {
        ((EditText) screen.findViewById(R.id.editPayPassword)).setText(payPassword);
        ((EditText) screen.findViewById(R.id.editPayPasswordConfirm)).setText(confirm);
        ((EditText) screen.findViewById(R.id.editAnswer)).setText(answer);
        screen.findViewById(R.id.btn_confirm).performClick();
        // Settling lets the requests started by the click answer before the assertions read the
        // screen or the server.
        App.settle();
    }

    @Test
    public void setsThePayPasswordAndTheQuestion() {
        Activity screen = payInfoScreen("13900001501");
        // The question shown first is tapped to open the choice popup, and a different one is
        // picked there, so the stored question proves the pick took effect.
        LoginSteps.tap(screen, "您母亲的姓名是？");
        LoginSteps.tapInPopup("您的出生地是？");
        submit(screen, "pay123", "pay123", "北京");

        assertTrue(screen.isFinishing());
        // The result intent is what the calling screen receives when this one finishes, and "1"
        // there marks that a pay password now exists.
        assertEquals("1", Shadows.shadowOf(screen).getResultIntent().getStringExtra("hasPayPwd"));
        // The server is asked about pay123, the password just submitted, and must give the answer
        // these tests expect for a stored password.
        assertEquals("0000", LoginSteps.payPasswordAnswer("pay123"));
        assertEquals("您的出生地是？", LoginSteps.serverAccount().getString("safeQuestion"));
    }

    @Test
    public void aConfirmationThatDiffersIsClearedAndNothingSent() {
        Activity screen = payInfoScreen("13900001502");
        submit(screen, "pay123", "pay124", "王芳");

        EditText confirm = screen.findViewById(R.id.editPayPasswordConfirm);
        // A mismatch empties the confirmation field and shows the warning as its hint instead of
        // in a separate message.
        assertEquals("", confirm.getText().toString());
        assertEquals(screen.getString(R.string.password_diff_warning), confirm.getHint().toString());
        // "0" on the server shows the mismatch was caught before any request set a pay password.
        assertEquals("0", LoginSteps.serverAccount().getString("hasPayPwd"));
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        Activity screen = payInfoScreen("13900001503");
        submit(screen, "pay123", "pay123", "");

        assertTrue(LoginSteps.shown(screen.getString(R.string.bind_question_answer_isempty_warning)));
        // The screen stays open after a refusal so the user can type an answer.
        assertFalse(screen.isFinishing());
        assertEquals("0", LoginSteps.serverAccount().getString("hasPayPwd"));
    }
}
