/*
 * Tests the shake settings screen: per-lottery switches in an expandable list, and a main switch.
 * States go to PreferenceStore under addInfo, with one close-flag key per lottery code and a shake
 * key for the main switch. The first test also shakes a lottery's pick screen to see that a closed
 * switch is honoured there.
 */
package com.briderel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.activity.lottery.Picks;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class YaoyiyaoSettingActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The shake settings with the number-lottery group opened, as the user taps it. */
    private static ExpandableListView openedLotteries(Activity shake) {
        // The lottery rows sit in a collapsed group. Tapping 数字彩 expands it, and App.settle lets
        // the child rows lay out before getChildAt reads them.
        LoginSteps.tap(shake, "数字彩");
        App.settle();
        return shake.findViewById(R.id.specific_lottery_exp_lv);
    }

    @Test
    public void switchingOffOneLotteryStopsShakingPicksForItAlone() {
        Activity shake = Settings.row(Settings.fromLauncher(), R.id.shakeLayout);
        ExpandableListView list = openedLotteries(shake);

        // The row at position 1 is the one whose switch writes 1001isCloseFlag; the 2001 flag
        // staying false shows the other lotteries are untouched.
        View ssq = list.getChildAt(1);
        ssq.findViewById(R.id.child_item_lottery_checkbox).performClick();

        PreferenceStore prefs = Settings.app(PreferenceStore.class);
        assertFalse(ssq.findViewById(R.id.child_item_lottery_checkbox).isSelected());
        // The flag is stored as closed = true, the inverse of the checkbox's selected state.
        assertTrue(prefs.getBoolean2("addInfo", "1001isCloseFlag", false));
        assertFalse(prefs.getBoolean2("addInfo", "2001isCloseFlag", false));

        // a shake on the double-colour ball's screen picks nothing and says why
        SensorManager sensors = (SensorManager) shake.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the sensor manager's shadow before the pick screen opens,
        // so the screen can find it and register a listener.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Shadows.shadowOf(sensors).addSensor(accelerometer);
        Picks.open("qmcai://ssq");
        // An x value of 20 on top of 9.8 on z gives a large sideways jolt; the event is sent to
        // every registered listener.
        Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {20f, 0f, 9.8f}).setTimestamp(1L).build());
        // Instead of picking numbers, the pick screen shows a toast saying the switch is off.
        assertEquals("摇一摇开关已关闭，请在设置中开启", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void tappingALotteryNameLeavesItsSwitchAsItWas() {
        Activity shake = Settings.row(Settings.fromLauncher(), R.id.shakeLayout);
        ExpandableListView list = openedLotteries(shake);

        View dlt = list.getChildAt(2);
        // Tapping the name text, not its checkbox, must leave the switch selected and the 2001
        // flag unset.
        LoginSteps.tap(shake, "大乐透");

        assertTrue(dlt.findViewById(R.id.child_item_lottery_checkbox).isSelected());
        assertFalse(Settings.app(PreferenceStore.class).getBoolean2("addInfo", "2001isCloseFlag", false));
    }

    @Test
    public void theMainSwitchTurnsShakingOffEverywhereAndHidesTheList() {
        Activity shake = Settings.row(Settings.fromLauncher(), R.id.shakeLayout);
        View mainSwitch = shake.findViewById(R.id.total_shake_btn);
        assertTrue(Screen.texts(shake).contains("摇一摇") && mainSwitch.getHeight() > 0);

        // One click turns shaking off everywhere: the per-lottery list becomes GONE and
        // addInfo/shake becomes true.
        mainSwitch.performClick();

        assertEquals(View.GONE, shake.findViewById(R.id.specific_lottery_exp_lv).getVisibility());
        assertTrue(Settings.app(PreferenceStore.class).getBoolean2("addInfo", "shake", false));
    }
}
