/*
 * Main-thread handler that updates the end-time view from messages keyed by what. Code 4 stores a
 * fetched batch code and end time into the bet data. Codes 6, 7 and 8 refresh the displayed
 * lottery time through status 1, 2, or 3 or 8. Code 7 also reloads the time data and prompts that
 * the issue has closed. The loading dialog is dismissed after the switch.
 */
package com.briderel.component;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.briderel.model.CurrentBatchCodeBean;
import com.briderel.util.CommonUtil;
import com.briderel.util.LotteryTypeUtil;

class GpcEndTimeHandler extends Handler {
    final GpcEndTimeView view;

    GpcEndTimeHandler(GpcEndTimeView endTimeView) {
        this.view = endTimeView;
    }

    public void handleMessage(Message msg) {
        // Any exception is printed, and it also skips dismissing the loading dialog below.
        // Examples are a ClassCastException on msg.obj or a batch code shorter than its suffix.
        try {
            String lotno = this.view.mBetAndGiftPojo.getLotno();
            int offset = 0;
            switch (msg.what) {
                case 4:
                    CurrentBatchCodeBean batchCodeBean = (CurrentBatchCodeBean) msg.obj;
                    this.view.mBetAndGiftPojo.setBatchcode(batchCodeBean.getBatchCode());
                    this.view.mBetAndGiftPojo.setEndBetTimeFormat(batchCodeBean.getEndBetTimeFormat());
                    break;
                case 6:
                // Status 1 is applied only while the view has no batch code yet.
                if (TextUtils.isEmpty(this.view.batchCode)) {
                    this.view.setLotteryTime(this.view.publicMethod.getLotteryTimeStatus(1, this.view.batchCode, this.view.lotteryTime, lotno));
                    }
                    break;
                case 7:
                    this.view.setLotteryTime(this.view.publicMethod.getLotteryTimeStatus(2, this.view.batchCode, this.view.lotteryTime, lotno));
                    // the issue number is the last two or three digits of the batch code
                    if (this.view.batchCode != null && !"".equals(this.view.batchCode)) {
                        int suffixLength;
                        // Worked example: batch code "1234567" on a digital lottery gives offset 7
                        // - 3 = 4 and issue "567". On any other lottery the offset is 5 and the
                        // issue is "67".
                        if (!LotteryTypeUtil.isDigitalLottery(lotno)) {
                            suffixLength = 2;
                        } else {
                            suffixLength = 3;
                        }

                        offset = this.view.batchCode.length() - suffixLength;
                    }

                    // With a null or empty batch code the issue stays empty, but the reload and
                    // the prompt still run.
                    String issue = "";
                    if (this.view.batchCode != null && !"".equals(this.view.batchCode)) {
                        issue = this.view.batchCode.substring(offset);
                    }

                    this.view.getSetLotteryTimeData();
                    this.view.timeEndPromptWindow("提示", "第" + issue + "期已截期");
                    break;
                case 8:
                    // High-frequency lotteries are checked first. A lottery of neither type leaves
                    // the displayed time unchanged.
                    if (LotteryTypeUtil.isHighFrequencyLottery(lotno)) {
                        this.view.setLotteryTime(this.view.publicMethod.getLotteryTimeStatus(3, this.view.batchCode, this.view.lotteryTime, lotno));
                    } else if (LotteryTypeUtil.isDigitalLottery(lotno)) {
                        // One-day digital lotteries use the view's own status method; other
                        // digital lotteries use the shared one.
                        if (this.view.isOneDayLottery(lotno)) {
                            this.view.setLotteryTime(this.view.setDigitalLotteryTimeStatus(8, this.view.batchCode, this.view.lotteryTime));
                        } else {
                            this.view.setLotteryTime(this.view.publicMethod.getDigitalLotteryTimeStatus(8, this.view.batchCode, this.view.lotteryTime));
                        }
                    }
                    break;

            }
            // Also reached for unknown message codes, so the loading dialog closes after any
            // message that does not throw.
            CommonUtil.dismissLoading(this.view.progressDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
