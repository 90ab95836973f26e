/*
 * Drives the football scores screen against the StandIn server, where tapping the follow layout
 * raises a LivingPushDialog. The first test takes the offer as a guest and is sent to login with
 * request code 10001. It then feeds the login's result back and must land on PushSettingActivity,
 * where turning goal pushes on stores status "1" for "favmatchgoal". The second test ticks the
 * do-not-ask-again box and cancels. It then checks that later follows only toggle the follow
 * state, with a toast each time and no new dialog.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.live.LiveScreens;
import com.briderel.activity.setting.PushSettingActivity;
import com.briderel.model.PushStateBean;
import com.briderel.model.ReturnBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Match push subscription: following a football match offers goal and result pushes. */
@RunWith(RobolectricTestRunner.class)
public class LivingPushDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static Dialog follow(Activity football) {
        football.findViewById(R.id.guanZhuLayout).performClick();
        App.settle();
        // This returns the latest dialog, which can be one an earlier follow showed. Callers
        // compare it with that earlier dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String keptStatus(String pushType) {
        // Reads the logged-in user's push states from the server. It returns the status for
        // pushType, or null when that type is not listed.
        ReturnBean kept = JsonUtils.parseObject(LoginSteps.api().getPushMessages(LoginSteps.users().getUserBean().getUserno()), ReturnBean.class);
        for (PushStateBean state : JsonUtils.parseArray(kept.getResult(), PushStateBean.class)) {
            if (pushType.equals(state.getPushType())) {
                return state.getStatus();
            }
        }
        return null;
    }

    @Test
    public void aGuestLogsInFromTheOfferAndSwitchesGoalPushesOn() {
        Activity football = LiveScreens.footballScores();
        Dialog offer = follow(football);
        assertTrue(offer instanceof LivingPushDialog);
        // Clears earlier starts so the next one read is the login screen the offer opens.
        Shadows.shadowOf(football).clearNextStartedActivities();
        assertEquals("去设置", ((TextView) offer.findViewById(R.id.okBtn)).getText().toString());
        offer.findViewById(R.id.okBtn).performClick();

        ShadowActivity.IntentForResult request = Shadows.shadowOf(football).getNextStartedActivityForResult();
        assertEquals(10001, request.requestCode);
        Activity login = App.show(request.intent, null);
        LoginSteps.logIn(login, "13700000301");
        // Cleared again so that App.next returns the screen started after the login result.
        Shadows.shadowOf(football).clearNextStartedActivities();
        Shadows.shadowOf(football).receiveResult(request.intent, Shadows.shadowOf(login).getResultCode(), Shadows.shadowOf(login).getResultIntent());

        Activity push = App.show(App.next(football), null);
        assertEquals(PushSettingActivity.class, push.getClass());
        push.findViewById(R.id.goal_time).performClick();
        push.findViewById(R.id.topSelectBtn).performClick();
        assertTrue(StandIn.waitFor(push::isFinishing));
        assertEquals("1", keptStatus("favmatchgoal"));
    }

    @Test
    public void doNotAskAgainStopsTheOfferOnLaterFollows() {
        Activity football = LiveScreens.footballScores();
        Dialog offer = follow(football);
        ((CheckBox) offer.findViewById(R.id.check_button)).setChecked(true);
        offer.findViewById(R.id.cancelBtn).performClick();
        assertFalse(offer.isShowing());

        // Getting the same dialog object back means the follow showed no new one. The two toasts
        // confirm that the first follow after cancelling removes the follow and the next one adds
        // it back.
        assertEquals(offer, follow(football));
        assertEquals("已取消关注", LiveScreens.toast());
        Dialog again = follow(football);
        assertEquals("已成功关注", LiveScreens.toast());
        assertEquals(offer, again);
        assertFalse(again.isShowing());
    }
}
