package com.briderel.component;

import android.view.View;

/**
 * Closing only dismisses the popup; the dismiss listener then restores the bar.
 */
class DigitalTopCloseListener implements View.OnClickListener
    {
        CommonDigitalLotteryTopLayout layout;

        DigitalTopCloseListener(CommonDigitalLotteryTopLayout layout)
        {
            this.layout = layout;
        }

        public void onClick(View v)
        {

            layout.popupWindow.dismiss();
        }
    };
