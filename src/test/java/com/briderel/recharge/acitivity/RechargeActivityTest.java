package com.briderel.recharge.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.alipay.sdk.app.PayTask;
import com.briderel.activity.common.newlogin.LoginSteps;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void probe() {
        Activity personal = LoginSteps.loggedIn("13900000011");
        System.out.println("PERSONAL " + Screen.texts(personal));
        personal.findViewById(R.id.btn_recharge).performClick();
        Intent next = App.next(personal);
        Activity recharge = App.show(next, personal);
        System.out.println("RECHARGE " + Screen.texts(recharge));
        ((EditText) recharge.findViewById(R.id.rechargeAmountView)).setText("10");
        PayTask.setPaidForTest(true);
        recharge.findViewById(R.id.rechangeConfirmBtn).performClick();
        App.settle();
        System.out.println("RECHARGE2 " + Screen.texts(recharge));
        System.out.println("NEXT2 " + Shadows.shadowOf(recharge).getNextStartedActivity());
    }
}
