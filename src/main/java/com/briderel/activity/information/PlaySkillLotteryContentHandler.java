/*
 * Applies a single skill-detail result to PlaySkillLotteryContentActivity on the thread that
 * created the Handler. Code 0 hands the SkillQueryBean in msg.obj to showContent, and code 1
 * toasts the bundle string "message". Every message then dismisses the loading dialog, unless an
 * exception, which is only printed, cuts the handling short.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.model.SkillQueryBean;
import com.briderel.util.CommonUtil;

class PlaySkillLotteryContentHandler extends Handler {
    final PlaySkillLotteryContentActivity activity;

    PlaySkillLotteryContentHandler(PlaySkillLotteryContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    SkillQueryBean skillDetail = (SkillQueryBean) msg.obj;
                    activity.showContent(skillDetail);
                    break;
                case 1:
                    String message = msg.getData().getString("message");
                    ToastUtil.showToast(activity, message);
                default:
                    break;
            }
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
