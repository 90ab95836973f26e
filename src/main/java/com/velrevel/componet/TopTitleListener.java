/*
 * Applies a choice from the top title menu to the common JC top layout. It sets the title text
 * without line breaks, picks the lottery number for lottery type 3, and notifies the layout's
 * listener when one is set.
 */
package com.velrevel.componet;

import android.text.TextUtils;

class TopTitleListener implements LotteryTopBase.TopTitleCallback {
    final JdCommonJCLotteryTopLayout layout;
    final int lotteryType;

    TopTitleListener(JdCommonJCLotteryTopLayout layout, int lotteryType) {
        this.layout = layout;
        this.lotteryType = lotteryType;
    }

    public void onItemSelected(int position, String title) {
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("\n", "");
            this.layout.topTitleText.setText(title);
        }

        // Positions 8 and -1 map to fixed codes, and any other position indexes heMaiSearch, so it
        // must be within range. Other lottery types keep the previous lotNo.
        if (this.lotteryType == 3) {
            if (position == 8) {
                this.layout.lotNo = "3011";
            } else if (position == -1) {
                this.layout.lotNo = "jczq";
            } else {
                this.layout.lotNo = this.layout.heMaiSearch[position];
            }
        }

        // With no listener the title and lotNo still change; only the notification is skipped.
        if (this.layout.commonTopViewClickListener != null) {
            this.layout.commonTopViewClickListener.onPlayMethodChosen(position, this.lotteryType, this.layout.lotNo, title);
        }

    }
}
