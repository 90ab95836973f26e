/*
 * Handles key presses on the bottom toast dialog. On the back key it first dismisses the toast,
 * then passes the back action to the host activity, depending on the activity's type. The context
 * is the one the dialog was built with, so the toast does not block back navigation on the listed
 * screens. Every key, back or not, is reported as handled.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.briderel.activity.BuyActivity;
import com.briderel.activity.InformationActivity;
import com.briderel.activity.PersonalActivity;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.util.CommonUtil;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final BackKeyToastDialog dialog;
    final Context context;

    BackKeyListener(BackKeyToastDialog backKeyToastDialog, Context context) {
        this.dialog = backKeyToastDialog;
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

        if(keyCode == KeyEvent.KEYCODE_BACK){
            try{
                try {
                    // Dismissal is skipped when the dialog is already hidden or when
                    // CommonUtil.isAppForeground returns false for the dialog's context; a failure
                    // here is logged and routing still goes on.
                    if(dialog.isShowing() && CommonUtil.isAppForeground(dialog.context)){
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //1.这3个界面直接交给界面处理返回键
                if(context instanceof BuyActivity ||
                        context instanceof InformationActivity ||
                        context instanceof PersonalActivity){
                    ((Activity)context).onBackPressed();
                    return true;
                }
                //2.资讯详情界面，只有从首页跳转过来时才执行返回
                if(context instanceof ActionDetailActivity){
                    ActionDetailActivity activity = (ActionDetailActivity)context;
                    // When the flag is false, the key is consumed with no navigation, so the
                    // detail screen stays open.
                    if(activity.isFromMainActivity){
                        activity.onBackPressed();
                    }
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returning true for every key stops the dialog from handling the key itself, including
        // its default back-key cancel.
        return true;
    }
}
