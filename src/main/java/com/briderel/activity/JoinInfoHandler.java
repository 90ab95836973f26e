/*
 * Main-thread handler for the join-info list's load results. Message 0 carries a list of rows to
 * show. Message 1 reports a failure with text under "message" and empties the list. Both cases
 * update the activity's paging flags and page counter, end the pull-to-refresh, and close the
 * loading dialog afterwards.
 */
package com.briderel.activity;

import android.os.Message;
import android.view.View;

import app.toast.ToastUtil;
import com.briderel.util.CommonUtil;

import java.util.List;

class JoinInfoHandler extends android.os.Handler {
    final JoinInfoActivity activity;
    JoinInfoHandler(JoinInfoActivity activity) { this.activity = activity; }
    public void handleMessage(Message msg) {
        final CharSequence dataStr = (CharSequence) msg.getData().get("msg");
        try {
            switch (msg.what) {
                case 0:
                    // Success: both pending flags are set to true before the rows are applied.
                    activity.pageAdvancePending = true;
                    activity.loadMorePending = true;
                    List Beens = (List) msg.obj;
                    // Existing rows are dropped only on page 1 while hasNextPage is false, so that
                    // case replaces the list; every other page appends to it.
                    if (!activity.hasNextPage && activity.currentPage == 1) {
                        activity.mAdapter.getItems().clear();
                    }
                    // hasNextPage is always reset to false here, after the check above has used
                    // it.
                    activity.hasNextPage = false;
                    activity.mAdapter.getItems().addAll(Beens);
                    activity.mAdapter.notifyDataSetChanged();
                    activity.joinInfoList.setVisibility(View.VISIBLE);
                    activity.noBetDataLayout.setVisibility(View.GONE);
                    activity.finishRefresh();
                    break;
                case 1:
                    activity.pageAdvancePending = false;
                    activity.loadMorePending = true;
                    activity.joinInfoList.setVisibility(View.GONE);
                    activity.noBetDataLayout.setVisibility(View.VISIBLE);
                    // On failure, the list is hidden, the empty layout is shown, the rows are
                    // cleared and the error text from the bundle is shown as a toast.
                    activity.mAdapter.getItems().clear();
                    activity.mAdapter.notifyDataSetChanged();
                    String erroMsg = msg.getData().getString("message");
                    ToastUtil.showToast(activity,erroMsg);
                    // On the last page the counter steps back one, for example from 3 of 3 to 2.
                    // When that lands on 1, as from 2 of 2, the page-1 branch below also applies.
                    if (activity.currentPage == activity.totalPage) {
                        activity.currentPage = activity.currentPage - 1;
                        activity.pageAdvancePending = true;
                    }
                    if (activity.currentPage == 1) {
                        activity.pageAdvancePending = true;
                    }
                    activity.finishRefresh();
                    break;
                default:
                    break;
            }
            // Runs after every message type, including unknown ones. It is skipped only when
            // something above throws, because that exception jumps to the catch.
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
