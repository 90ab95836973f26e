/*
 * Handles the buttons of the push-reminder dialog shown by LiveScoreAdapter.showPushDialog. Both
 * buttons store the checkbox state as the don't-show-again flag and dismiss adapter.liveDialog. OK
 * also opens push settings for a logged-in user, or the login screen otherwise.
 */
package app.livescore;

import android.content.Intent;

import com.briderel.activity.common.newlogin.NewUserLoginByPhoneCodeActivity;
import com.briderel.activity.lottery.newlive.NewFootBallLiveActivity;
import com.briderel.activity.setting.PushSettingActivity;

import app.toast.LivingPushDialog;

class PushDialogCallback implements LivingPushDialog.PushActionListener {
    final LiveScoreAdapter adapter;

    PushDialogCallback(LiveScoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onOkClick(boolean isChecked) {
        adapter.savePushFlag(isChecked);
        // The login screen is started for result with request code 10001 from the context cast to
        // NewFootBallLiveActivity.
        if(adapter.userSession.isLoggedIn()) {
            Intent intent = new Intent(adapter.context, PushSettingActivity.class);
            adapter.context.startActivity(intent);
        } else {
            //用户未登录
            Intent intent = new Intent(adapter.context, NewUserLoginByPhoneCodeActivity.class);
            ((NewFootBallLiveActivity)adapter.context).startActivityForResult(intent,10001);
        }

        adapter.liveDialog.dismiss();
    }

    @Override
    public void onCancelClick(boolean isChecked) {
        adapter.savePushFlag(isChecked);
        adapter.liveDialog.dismiss();
    }

    @Override
    public void onCheckChanged(boolean isChecked) {

    }
}
