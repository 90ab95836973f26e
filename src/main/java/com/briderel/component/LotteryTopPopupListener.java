/*
 * Closes the lottery top layout's popup window when the attached view is tapped.
 */
package com.briderel.component;

import android.view.View;

class LotteryTopPopupListener implements View.OnClickListener {
        CommonLotteryTopLayout layout;

        LotteryTopPopupListener(CommonLotteryTopLayout layout) {
            this.layout = layout;
        }

        public void onClick(View v) {

            layout.popupWindow.dismiss();
        }
    }
