/*
 * Checks the QR-code pay screen that a recharge by 扫码支付 opens. The screen shows the code for the
 * transaction the recharge screen just created, saves that code as a JPEG on a long press, and
 * leaves the activity tracker once it is closed and destroyed. The recharge is set up through
 * Cashier, and the code screen is built from the intent the recharge screen started.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import apptest.App;
import apptest.Screen;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.util.FileUtil;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** QR-code pay: the server's code for the new transaction, which the user can save to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ScannerCodePayActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void showsTheCodeOfTheNewTransactionAndSavesIt() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900004001"));
        Cashier.choose(recharge, "扫码支付");
        Cashier.pay(recharge, "10");
        // App.next takes the intent the recharge screen started, and App.show brings that screen
        // up so its texts can be read.
        Intent intent = App.next(recharge);
        Activity code = App.show(intent, null);
        assertEquals(ScannerCodePayActivity.class, code.getClass());
        assertTrue(Screen.texts(code).contains("扫码支付"));
        // The order number shown must be the transaction id the recharge screen holds, which ties
        // the code to this order.
        assertTrue(Screen.texts(code).contains("订单编号：" + recharge.transactionId));

        // Saving needs mounted external storage with room on it, so the stat for the save
        // directory is registered with 100000 blocks, 50000 free and 50000 available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(FileUtil.getSaveDir(code, ""), 100000, 50000, 50000);
        code.findViewById(R.id.payCodeView).performLongClick();
        // The long press opens a chooser dialog, and item 0 is the entry this test expects to save
        // the image.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String[] saved = new File(FileUtil.getSaveDir(code, "/scancode/")).list();
        assertTrue(saved != null && saved.length == 1 && saved[0].endsWith(".jpg"));
        // Showing or saving the code pays nothing, so the server balance stays 0.00.
        assertEquals("0.00", Cashier.serverBalance());
    }

    /** Closed with 返回 and gone, the code screen is off the app's record of open screens. */
    @Test
    public void aClosedCodeScreenLeavesTheOpenScreens() {
        RechargeActivity recharge = Cashier.recharge(LoginSteps.loggedIn("13900004002"));
        Cashier.choose(recharge, "扫码支付");
        Cashier.pay(recharge, "10");
        Activity code = App.show(App.next(recharge), null);
        code.findViewById(R.id.backFinishBtn).performClick();
        assertTrue(code.isFinishing());
        // finish() only marks the screen as finishing. onDestroy is driven here by hand, so the
        // tracker is checked after the screen has really been destroyed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(code);
        assertFalse(roboguice.RoboGuice.getInjector(code.getApplication()).getInstance(com.briderel.application.ActivityTracker.class)
                .getActivities().contains(code));
    }
}
