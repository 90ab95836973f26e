package com.briderel.component;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

/**
 * Passes the miss-value toggle to the host screen.
 */
class DigitalTopSelectListener implements LotteryDropDownPopup.MissToggleListener
    {
        CommonDigitalLotteryTopLayout layout;

        DigitalTopSelectListener(CommonDigitalLotteryTopLayout layout)
        {
            this.layout = layout;
        }

        @Override
        public void onMissToggle(boolean show)
        {
            ((ZixuanAndJiXuan) layout.context).setCodesVisible(show);
        }

    }
