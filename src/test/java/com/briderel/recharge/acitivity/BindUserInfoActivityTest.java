/*
 * Checks that a user's first withdraw goes through BindUserInfoActivity. The personal tab's
 * withdraw button opens it, Cashier.owner fills in the name, ID number, bank and card, and
 * confirming starts WithdrawMoneyActivity. The server's account record must then hold the typed
 * name and card number.
 */
package com.briderel.recharge.acitivity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import apptest.App;
import apptest.StandIn;

import com.briderel.activity.common.newlogin.LoginSteps;
import com.briderel.model.ReturnBean;
import com.briderel.model.UserAccountBean;
import com.briderel.util.JsonUtils;
import com.nibbana.classroom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bank info completion: the first withdraw asks for the card owner and the card, then goes on to withdraw. */
@RunWith(RobolectricTestRunner.class)
public class BindUserInfoActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Test
    public void firstWithdrawBindsTheCardOwnerAndGoesOnToWithdraw() {
        Activity personal = LoginSteps.loggedIn("13900006001");
        personal.findViewById(R.id.btn_withdrawals).performClick();
        Activity bind = App.show(App.next(personal), personal);
        assertEquals(BindUserInfoActivity.class, bind.getClass());
        Cashier.owner(bind, R.id.editRealName, R.id.editCertId, R.id.bindBankLayout, R.id.editBankNum);
        bind.findViewById(R.id.btnConfirm).performClick();
        App.settle();
        // App.next(bind) is the intent that confirming started, and it must target the withdraw
        // screen.
        assertEquals(WithdrawMoneyActivity.class.getName(), App.next(bind).getComponent().getClassName());
        // completeUserInfo returns a ReturnBean whose result is itself JSON, so it is parsed twice
        // to reach the UserAccountBean.
        UserAccountBean account = JsonUtils.parseObject(JsonUtils.parseObject(LoginSteps.api().completeUserInfo(
                LoginSteps.users().getUserBean().getUserno()), ReturnBean.class).getResult(), UserAccountBean.class);
        assertEquals("张三丰", account.getName());
        assertEquals("6222020200112233445", account.getBankNo());
    }
}
