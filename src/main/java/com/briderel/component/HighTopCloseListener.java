package com.briderel.component;

import android.view.View;

/**
 * Closing only dismisses the popup; the dismiss listener then restores the bar.
 */
class HighTopCloseListener implements View.OnClickListener
    {
        CommonHighLotteryTopLayout layout;

        HighTopCloseListener(CommonHighLotteryTopLayout layout)
        {
            this.layout = layout;
        }

        public void onClick(View v)
        {

            layout.popupWindow.dismiss();
        }
    };
