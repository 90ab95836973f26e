/*
 * Applies the results of background loads to the fields and views of ZhuihaoQueryActivity on the
 * handler's thread, chosen by message.what. Case 0 shows a loaded page of track records, and case
 * 1 handles a failed load by adjusting the paging flags and picking between the list and the empty
 * layout. Case 5 builds the lottery filter, or falls back to a single all-lotteries entry when the
 * list is empty, and case 6 does the same fallback for error code "1001". The progress dialog is
 * dismissed after the switch, except when an exception is thrown or case 6 returns early.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.briderel.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

class ZhuihaoQueryMessageHandler extends Handler {

    final ZhuihaoQueryActivity activity;

    ZhuihaoQueryMessageHandler(ZhuihaoQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        CharSequence msg = (CharSequence) message.getData().get("msg");
        try {
            switch (message.what) {
                case 0:// 加载列表成功
                    // After a successful load, both the page flag and the reload flag are set
                    // true.
                    activity.pendingPage = true;
                    activity.pendingReload = true;
                    activity.zhuihaoListView.setVisibility(View.VISIBLE);
                    activity.noDataLayout.setVisibility(View.GONE);
                    List trackList = (List) message.obj;
                    activity.showTrackList(trackList, message.arg1);
                    activity.stopListRefresh();
                    break;
                case 1:// 加载列表失败
                    activity.pendingPage = false;
                    activity.pendingReload = true;
                    // When the failed page equals totalPages, pageIndex steps back one (for
                    // example, 3 of 3 becomes 2) and paging is allowed again.
                    if (activity.pageIndex == activity.totalPages) {
                        activity.pageIndex = activity.pageIndex - 1;
                        activity.pendingPage = true;
                    }

                    if (activity.pageIndex == 1) {
                        activity.pendingPage = true;
                    }
                    activity.refreshing = false;
                    Bundle errorBundle = message.getData();
                    String msgText = errorBundle.getString("message");
                    String code = errorBundle.getString("code");

                    // Rows already held by the adapter stay visible after a failed load, and the
                    // empty layout appears only when the adapter has no records.
                    if (activity.adapter.getRecords() != null && activity.adapter.getRecords().size() != 0) {
                        activity.zhuihaoListView.setVisibility(View.VISIBLE);
                        activity.noDataLayout.setVisibility(View.GONE);
                    } else {
                        activity.zhuihaoListView.setVisibility(View.GONE);
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    }
                    activity.stopListRefresh();

                    // The error code and text are read from the "code" and "message" keys of the
                    // message's Bundle.
                    CommonUtil.handleNativeAction(activity.context, code, msgText);
                    break;
                case 5:// 获取彩种筛选成功
                    List lotteryList = (List) message.obj;
                    if (lotteryList != null && lotteryList.size() != 0) {
                        activity.buildLotteryFilter(lotteryList);
                    } else {
                        // The first filter selection is reset to -1 only when a lottery number is
                        // currently set.
                        if (!TextUtils.isEmpty(activity.lotNo)) {
                            activity.selectedIndexes[0] = -1;
                        }
                        // lotNos and lotteryNames are rebuilt as matching one-item lists: an empty
                        // lottery number paired with the "全部彩种" label.
                        activity.lotNos = new ArrayList<String>();
                        activity.lotNos.add("");
                        activity.lotteryNames = new ArrayList<String>();
                        activity.lotteryNames.add("全部彩种");
                    }
                    break;
                case 6://获取彩种筛选失败
                    // Only error code "1001" is handled. Any other code returns at once, so the
                    // loading dialog is left showing.
                    if ("1001".equals((String) message.obj)) {
                        if (!TextUtils.isEmpty(activity.lotNo)) {
                            activity.selectedIndexes[0] = -1;
                        }
                        activity.lotNos = new ArrayList<String>();
                        activity.lotNos.add("");
                        activity.lotteryNames = new ArrayList<String>();
                        activity.lotteryNames.add("全部彩种");
                        errorBundle = message.getData();
                        msgText = errorBundle.getString("message");
                        code = errorBundle.getString("code");
                        CommonUtil.handleNativeAction(activity.context, code, msgText);
                        break;
                    }
                    return;
                default:
                    break;
            }
            // Reached by cases 0, 1 and 5, by case 6 with "1001", and by unknown codes.
            CommonUtil.dismissLoading(activity.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
