/*
 * Handles a pick from the batch selector for the football screen. It looks up the chosen
 * ZcBatchCodeBean by list position and stores its sale state and position in the activity's
 * arrays, which are indexed by the current playType. It then relabels the batch text and asks the
 * activity to reload. Dismissing the selector only clears the arrow's selected state.
 */
package com.briderel.activity.lottery.zc;

import com.briderel.component.LotterySelectorWindow;
import com.briderel.model.ZcBatchCodeBean;

import app.toast.ToastUtil;

import java.util.List;

class BatchCodeSelectListener implements LotterySelectorWindow.SelectCallback {
    final FootBallMainActivity activity;
    final List batchList;

    BatchCodeSelectListener(FootBallMainActivity mainActivity, List batches) {
        activity = mainActivity;
        batchList = batches;
    }

    @Override
    public void onItemSelected(int position, String displayText) {
        ZcBatchCodeBean codeBean = (ZcBatchCodeBean) batchList.get(position);
        if (codeBean != null) {
            activity.canSaleStates[activity.playType] = codeBean.getCanSaleStr();
            // A sale state of "0" only adds a toast. The index is still stored and the reload
            // still runs.
            if ("0".equals(activity.canSaleStates[activity.playType])) {
                ToastUtil.showToastMessage(activity, "本期暂未开售");
            }
            activity.currentBatchIndex[activity.playType] = position;
            activity.batchCodeText.setText(codeBean.getBatchCode() + "期(" + codeBean.getCanSale()
                    + ")");
            activity.reloadBatchCodes();
        }
    }

    @Override
    public void onSelectorDismissed() {
        activity.batchCodeArrow.setSelected(false);
    }
}
