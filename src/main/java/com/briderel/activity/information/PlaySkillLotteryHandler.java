/*
 * Applies paged skill-list results to PlaySkillLotteryActivity and re-arms the flags that
 * PlaySkillLotteryRefreshListener.onLoadMore clears. moreEnabled must be true there for
 * loadSkillList to be sent, and pendingNextPage must be true for pageNumber to step first. Success
 * re-arms both and shows the list.
 */
package com.briderel.activity.information;

import android.os.Handler;
import android.os.Message;

import app.toast.ToastUtil;

import com.briderel.util.CommonUtil;

import java.util.List;

class PlaySkillLotteryHandler extends Handler {
    final PlaySkillLotteryActivity activity;

    PlaySkillLotteryHandler(PlaySkillLotteryActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    activity.pendingNextPage = true;
                    activity.moreEnabled = true;

                    List skillQueries = (List) msg.obj;
                    activity.showSkills(skillQueries);
                    activity.finishRefresh();

                    break;
                case 1:
                    activity.pendingNextPage = false;
                    activity.moreEnabled = true;

                    // With totalPages 3, a failure on page 3 returns to page 2 and re-arms the
                    // step. A failure on page 2 keeps pendingNextPage false, so the next pull
                    // re-requests page 2. On page 1 the step is re-armed.
                    if (activity.pageNumber == activity.totalPages) {
                        activity.pageNumber -= 1;
                        activity.pendingNextPage = true;
                    }

                    if (activity.pageNumber == 1) {
                        activity.pendingNextPage = true;
                    }

                    String message = msg.getData().getString("message");
                    ToastUtil.showToast(activity, message);
                    activity.skillListView.stopAll();
                default:
                    break;
            }
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
