/*
 * OK handler for CommonAlertDialog: it closes and forgets the dialog, then starts the phone-code
 * login activity by class name with isLoginErrorFlag set.
 */
package app.toast;

import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements View.OnClickListener {
    final CommonAlertDialog alert;

    LoginRedirectListener(CommonAlertDialog commonAlertDialog) {
        this.alert = commonAlertDialog;
    }

    @Override
    public void onClick(View v) {
        try {

            alert.dialog.dismiss();
            // Nulling the field lets the next show build a fresh dialog.
            alert.dialog = null;
            //跳转到登录界面
            Intent intent = new Intent();
            intent.setClassName(alert.context,"com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity");
            intent.putExtra("isLoginErrorFlag", true);
            alert.context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
