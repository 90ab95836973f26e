/*
 * Restores the lottery top bar after its popup closes: the arrow returns to the down drawable and
 * the title background becomes transparent.
 */
package com.briderel.component;

import android.widget.PopupWindow;

import com.briderel.R;

class LotteryTopDismissListener implements PopupWindow.OnDismissListener {
        CommonLotteryTopLayout layout;

        LotteryTopDismissListener(CommonLotteryTopLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onDismiss() {
            layout.imageArrowUp.setBackgroundResource(R.drawable.comm_arrow_down);
            layout.topTitleLayout.setBackgroundColor(layout.getResources().getColor(R.color.transparent));
        }
    }
