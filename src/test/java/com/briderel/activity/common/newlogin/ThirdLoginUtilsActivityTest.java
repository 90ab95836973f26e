package com.briderel.activity.common.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.PersonalActivity;
import com.nibbana.classroom.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * QQ login from the SMS-code login screen. The platforms' sign-in cannot be had here: the share SDK's stand-in
 * reports every authorisation as failed, so the server's union login is never reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginUtilsActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * In the first test the package install comes before this call, so the screen starts with the
     * client already present.
     */
    private static Activity qqLogin() {
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).get();
        Activity login = App.show(new Intent(personal, NewUserLoginByPhoneCodeActivity.class), null);
        login.findViewById(R.id.qqLoginLinear).performClick();
        Intent next = App.next(login);
        assertEquals(ThirdLoginUtilsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq", next.getStringExtra("otherLogin"));
        return App.show(next, null);
    }

    @Test
    public void withQqInstalledAFailedAuthorisationIsReportedAndNobodyLogsIn() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.getClientPackage();
        // Registering the SDK's client package is what makes the app treat the client as
        // installed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Activity third = qqLogin();

        assertTrue(LoginSteps.shown("来自QQ登录失败了"));
        // The screen finishes in both outcomes; the user store stays logged out.
        assertTrue(third.isFinishing());
        assertFalse(LoginSteps.users().isLogin());
    }

    @Test
    public void withoutQqTheUserIsAskedToInstallIt() {
        Activity third = qqLogin();

        // Each test gets a fresh Robolectric environment, so the install in the other test does
        // not carry over.
        assertTrue(LoginSteps.shown("请安装QQ客户端"));
        assertTrue(third.isFinishing());
    }
}
