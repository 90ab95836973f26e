/*
 * Applies the results of the order record list's background work on the handler's thread, keyed by
 * msg.what. 0 shows a loaded page, 1 handles a failed load, 2 and 3 finish a delete with success
 * or failure, and 4 and 5 set the lottery filter list. The load, delete and refresh state lives in
 * activity fields that the request code and these cases share. Every message except a successful
 * delete also closes the loading dialog.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.briderel.R;
import com.briderel.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import app.toast.ToastUtil;

class MoneyDetailHandler extends Handler {
    final MoneyDetailActivity activity;

    MoneyDetailHandler(MoneyDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    activity.pendingNextPage = true;
                    activity.pendingReload = true;
                    activity.cashQueryListView.setVisibility(View.VISIBLE);
                    activity.noListDataLayout.setVisibility(View.GONE);
                    // msg.arg1 is the record type index. It selects the visibleFlags slot cleared
                    // below, so it must be within that array.
                    final List recordBeans = (List) msg.obj;
                    activity.onRecordsLoaded(recordBeans, msg.arg1);
                    activity.finishRefresh();
                    activity.visibleFlags[msg.arg1] = false;
                    break;
                case 1:
                    activity.pendingLoad = false;
                    activity.pendingNextPage = false;
                    activity.pendingReload = true;
                    // When the failed page was the last one, the page counter steps back by one
                    // and the flag is set. For example, page 3 of 3 becomes 2. On page 1 the flag
                    // is also set.
                    if (activity.currentPage == activity.totalPage) {
                        activity.currentPage = activity.currentPage - 1;
                        activity.pendingNextPage = true;
                    }
                    if (activity.currentPage == 1) {
                        activity.pendingNextPage = true;
                    }
                    activity.adapter.notifyDataSetChanged();

                    Bundle exceptionBundle = msg.getData();
                    final String exceptionMessage = exceptionBundle.getString("message");
                    final String code = exceptionBundle.getString("code");
                    // The empty view is shown only when the adapter has no items, so a failed page
                    // after earlier pages keeps the list visible.
                    if (activity.adapter.getItems() == null || activity.adapter.getItems().size() == 0) {
                        activity.cashQueryListView.setVisibility(View.GONE);
                        activity.noListDataLayout.setVisibility(View.VISIBLE);
                        // arg1 picks the empty-state text: 0, 1 and 2 share one image with
                        // different strings, and any other value leaves the previous text.
                        if (msg.arg1 == 0) {
                            activity.noListDataLayout.setNoBetDataLayoutShow(R.drawable.record_buy_defult,
                                    activity.context.getResources().getString(R.string.record_buy_defult_text));
                        } else if (msg.arg1 == 1) {
                            activity.noListDataLayout.setNoBetDataLayoutShow(R.drawable.record_buy_defult,
                                    activity.context.getResources().getString(R.string.record_buy_no_winning_text));
                        } else if (msg.arg1 == 2) {
                            activity.noListDataLayout.setNoBetDataLayoutShow(R.drawable.record_buy_defult,
                                    activity.context.getResources().getString(R.string.record_buy_wait_win_text));
                        }
                    } else {
                        activity.cashQueryListView.setVisibility(View.VISIBLE);
                        activity.noListDataLayout.setVisibility(View.GONE);
                    }
                    activity.finishRefresh();

                    // The error code is passed on after the views are updated. Its return value is
                    // ignored here, unlike in case 3.
                    CommonUtil.handleNativeAction(activity.context, code, exceptionMessage);
                    break;
                case 2:
                    // The reload is requested and the flag re-enabled before the local list is
                    // trimmed, so the screen updates at once.
                    activity.currentPage = 1;
                    activity.requestRecordPage();
                    activity.enabledFlag = true;

                    // removeAll must come before selectedBets.clear(); otherwise nothing would be
                    // removed.
                    activity.adapter.getItems().removeAll(activity.selectedBets);
                    activity.adapter.notifyDataSetChanged();

                    activity.setDeleteButtonEnabled(false);

                    // The selection counter is reset only when the hosting activity is an
                    // OrderQueryActivity.
                    if (activity.parentActivity instanceof OrderQueryActivity) {
                        ((OrderQueryActivity) activity.parentActivity).showSelectedCount(0);
                    }
                    activity.selectedBets.clear();

                    activity.cashQueryListView.setSelection(0);
                    break;
                case 3:
                    activity.enabledFlag = true;
                    Bundle deleteErrorBundle = msg.getData();
                    final String deleteErrorMessage = deleteErrorBundle.getString("message");
                    final String deleteErrorCode = deleteErrorBundle.getString("code");
                    // A toast is shown only when handleNativeAction does not take the code itself.
                    if (!CommonUtil.handleNativeAction(activity.context, deleteErrorCode, deleteErrorMessage)) {
                        ToastUtil.showToast(activity, deleteErrorMessage);
                    }
                    break;
                case 4:
                    final List lotterGroupList = (List) msg.obj;
                    // With no lottery groups, the filter falls back to a single entry: an empty
                    // code shown as "全部彩种". A preset first lottery selection is reset to -1.
                    if (lotterGroupList == null || lotterGroupList.size() == 0) {
                        if (!TextUtils.isEmpty(activity.lotNos[0])) {
                            activity.selectedIndexes[0] = -1;
                        }
                        activity.lotteryCodes = new ArrayList<String>();
                        activity.lotteryCodes.add("");
                        activity.lotteryDisplayNames = new ArrayList<String>();
                        activity.lotteryDisplayNames.add("全部彩种");
                    } else {
                        activity.onLotteryListLoaded(lotterGroupList);
                    }
                    break;
                case 5:
                    // Only the code "1001" is handled; any other obj ends the case with no change.
                    if (!"1001".equals((String) msg.obj)) {
                        break;
                    }
                    if (!TextUtils.isEmpty(activity.lotNos[0])) {
                        activity.selectedIndexes[0] = -1;
                    }
                    activity.lotteryCodes = new ArrayList<String>();
                    activity.lotteryCodes.add("");
                    activity.lotteryDisplayNames = new ArrayList<String>();
                    activity.lotteryDisplayNames.add("全部彩种");
                    Bundle sessionBundle = msg.getData();
                    final String sessionMessage = sessionBundle.getString("message");
                    final String sessionCode = sessionBundle.getString("code");

                    CommonUtil.handleNativeAction(activity.context, sessionCode, sessionMessage);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Deleting (case 2) keeps the loading indicator for the reload it starts
            if (msg.what != 2) {
                CommonUtil.dismissLoading(activity.progressDialog);
            }
        }
    }
}
