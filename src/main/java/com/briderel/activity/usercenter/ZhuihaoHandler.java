/*
 * Applies the track-list results on the handler's thread. what 0 shows a loaded page, and 1 marks
 * one period's status and updates the remaining count. what 2 handles a failed load by stepping
 * the page back and reporting the error. Page and flag state are activity fields shared with its
 * request and refresh code.
 */
package com.briderel.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briderel.model.TrackListDetailBean;
import com.briderel.util.CommonUtil;

import java.util.List;

import app.toast.ToastUtil;

class ZhuihaoHandler extends Handler {
    final MoneyDetailZhuihaoActivity activity;

    ZhuihaoHandler(MoneyDetailZhuihaoActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 0:
                    activity.pendingPageIncrement = true;
                    activity.canLoadPage = true;
                    final List<TrackListDetailBean> list = (List<TrackListDetailBean>) msg.obj;
                    activity.showTrackList(list);
                    activity.stopRefreshing();
                    break;
                case 1:
                    // obj must be an Integer position within the adapter's track list.
                    int pos = (Integer) msg.obj;
                    // The counter can go below zero, but the text clamps it. With batchNum 10 and
                    // remainNum 0, it shows 共10期，剩余0期.
                    activity.remainNum = activity.remainNum - 1;
                    activity.batchDetailText.setText(new StringBuilder().append("共").append(
                            activity.batchNum).append("期，剩余").append(
                            activity.remainNum > 0 ? activity.remainNum : 0)
                            .append("期").toString());
                    activity.mAdapter.getTrackList().get(pos).setStatus("3");
                    activity.mAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    activity.pendingPageIncrement = false;
                    activity.canLoadPage = true;
                    // For example, a failure on page 4 of 4 sets pageNum to 3 and the flag back to
                    // true. Page 1 also sets the flag.
                    if (activity.pageNum == activity.totalPages) {
                        activity.pageNum = activity.pageNum - 1;
                        activity.pendingPageIncrement = true;
                    }
                    if (activity.pageNum == 1) {
                        activity.pendingPageIncrement = true;
                    }
                    activity.stopRefreshing();
                    Bundle errorBundle = msg.getData();
                    final String errorMessage = errorBundle.getString("message");
                    final String code = errorBundle.getString("code");
                    // A toast is shown only when handleNativeAction does not handle the code.
                    if (!CommonUtil.handleNativeAction(activity, code, errorMessage)) {
                        ToastUtil.showToast(activity, errorMessage);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
