/*
 * Cancel handler for CommonAlertDialog: it closes and forgets the dialog, then starts the main
 * activity by class name with tab index 0 and isTurnByHtml set.
 */
package app.toast;

import android.content.Intent;
import android.view.View;

class MainRedirectListener implements View.OnClickListener {
    final CommonAlertDialog alert;

    MainRedirectListener(CommonAlertDialog commonAlertDialog) {
        this.alert = commonAlertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            alert.dialog.dismiss();
            alert.dialog = null;
            //跳转到首页
            Intent intent = new Intent();
            intent.setClassName(alert.context,"com.briderel.activity.home.MainActivity");
            // FLAG_ACTIVITY_NEW_TASK allows the start even when the stored context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isTurnByHtml", true);
            intent.putExtra("mainTabIndex", 0);
            alert.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
