/*
 * Applies account detail load results to one page of the detail screen. msg.arg1 picks the page,
 * which indexes parallel arrays of list views, empty-state layouts, adapters and money texts.
 * msg.what picks success (0) or failure (1). Success shows the list, updates the balance, hands
 * the rows to showAccountList and ends loading. Failure resets paging flags, may step pageNo back,
 * clears or keeps rows, shows the empty state when nothing is left, dismisses the progress dialog
 * and passes the server code and message to CommonUtil.handleNativeAction. Exceptions are printed
 * and dropped.
 */
package com.briderel.activity.usercenter.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briderel.R;
import com.briderel.util.CommonUtil;

import java.util.List;

class PersonAccountDetailHandler extends Handler {

    private final PersonAccountDetailActivity activity;

    PersonAccountDetailHandler(PersonAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        CharSequence msgString = (CharSequence) msg.getData().get("msg");
        try {

            // arg1 must be a valid index into every per-page array; an out-of-range value throws
            // and the catch stops handling with the UI partly updated.
            int pageIndex = msg.arg1;
            switch (msg.what) {
                case 0: {
                    activity.shouldIncrementPage = true;
                    activity.shouldLoadNext = true;
                    // Success makes the list visible and hides the empty state before the rows are
                    // handed on, whatever the list holds.
                    activity.listViews[pageIndex].setVisibility(View.VISIBLE);
                    activity.noDataLayouts[pageIndex].setVisibility(View.GONE);

                    // obj is passed on as a raw List; its element type is not checked here.
                    List accountDetailBeans = (List) msg.obj;

                    activity.updateBalanceText(pageIndex);

                    activity.showAccountList(accountDetailBeans, pageIndex);

                    activity.finishListLoading();
                    break;
                }
                case 1:
                    activity.shouldIncrementPage = false;
                    activity.shouldLoadNext = true;

                    // Example: pageNo 3 with totalPages 3 steps pageNo back to 2 and sets
                    // shouldIncrementPage to true, overriding the false set above.
                    if (activity.pageNo == activity.totalPages) {
                        activity.pageNo--;
                        activity.shouldIncrementPage = true;
                    }
                    // Example: pageNo 1 with totalPages 1 makes the first check drop pageNo to 0,
                    // so this check is skipped, but the flag is already true.
                    if (activity.pageNo == 1) {
                        activity.shouldIncrementPage = true;
                    }

                    Bundle bundle = msg.getData();
                    String backMessage = bundle.getString("message");
                    String code = bundle.getString("code");

                    activity.finishListLoading();
                    // A failed refresh or new query empties the list first, so the empty-state
                    // branch below is the one taken; a failed later page keeps the rows shown.
                    if (!activity.isAppending) {
                        activity.adapters[pageIndex].getDataList().clear();
                    }

                    if (activity.adapters[pageIndex].getDataList() == null || activity.adapters[pageIndex].getDataList().size() == 0) {
                        activity.listViews[pageIndex].setVisibility(View.GONE);
                        activity.noDataLayouts[pageIndex].setVisibility(View.VISIBLE);
                        // In goldMode, page 1 gets its own empty text; every other case shares the
                        // default text.
                        if (activity.goldMode && pageIndex == 1) {
                            activity.noDataLayouts[pageIndex].setNoBetDataLayoutShow(R.drawable.record_buy_defult, activity.context.getResources().getString(R.string.account_detail_no_exchange_text));
                        } else {
                            activity.noDataLayouts[pageIndex].setNoBetDataLayoutShow(R.drawable.record_buy_defult, activity.context.getResources().getString(R.string.account_detail_defult_text));
                        }
                    } else {
                        activity.listViews[pageIndex].setVisibility(View.VISIBLE);
                        activity.noDataLayouts[pageIndex].setVisibility(View.GONE);
                    }

                    // isRefreshing is cleared here in the failure branch; the success branch does
                    // not set it directly.
                    activity.isRefreshing = false;
                    activity.adapters[pageIndex].notifyDataSetChanged();
                    CommonUtil.dismissLoading(activity.progressDialog);
                    // Page 0's money text is left as it is; every other page is reset to "0.00"
                    // followed by unitText.
                    if (pageIndex != 0) {
                        activity.moneyValueTexts[pageIndex].setText("0.00" + activity.unitText);
                    }
                    // Runs last, after the list and loading UI are settled, using the values read
                    // from the bundle keys "code" and "message".
                    CommonUtil.handleNativeAction(activity.context, code, backMessage);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
