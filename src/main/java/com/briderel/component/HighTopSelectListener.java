package com.briderel.component;

import com.briderel.activity.buy.high.ZixuanAndJiXuan;

/**
 * Reaches the host screen through the click listener's layout reference, not the layout itself.
 */
class HighTopSelectListener implements LotteryDropDownPopup.MissToggleListener
    {
        CommonHighLotteryTopLayout.TopBarClickListener layout;

        HighTopSelectListener(CommonHighLotteryTopLayout.TopBarClickListener layout)
        {
            this.layout = layout;
        }

        @Override
        public void onMissToggle(boolean show)
        {
            ((ZixuanAndJiXuan) layout.layout.context).setCodesVisible(show);
        }

    }
