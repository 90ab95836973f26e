/*
 * Passes a miss-toggle choice on to the host screen. The layout's context must be a
 * ZixuanAndJiXuan, or the cast throws.
 */
package com.briderel.component;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

class LotteryTopSelectListener implements LotteryDropDownPopup.MissToggleListener {
        CommonLotteryTopLayout.TopLayoutClickHandler callback;

        LotteryTopSelectListener(CommonLotteryTopLayout.TopLayoutClickHandler callback) {
            this.callback = callback;
        }

        @Override
        public void onMissToggle(boolean show) {
            ((ZixuanAndJiXuan) callback.layout.context).setCodesVisible(show);
        }

    }
