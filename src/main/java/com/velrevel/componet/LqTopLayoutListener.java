/*
 * Applies a choice from the play-method popup to the top layout. It sets the title text without
 * line breaks, picks the lottery number for lottery type 2, and passes position, type, lotNo and
 * title to the layout's listener, which must not be null.
 */
package com.velrevel.componet;

import android.text.TextUtils;

class LqTopLayoutListener implements PlayMethodPopup.PlayMethodSelectListener {
    final JdLqLotteryTopLayout layout;
    final int lotteryType;

    LqTopLayoutListener(JdLqLotteryTopLayout layout, int lotteryType) {
        this.layout = layout;
        this.lotteryType = lotteryType;
    }

    public void onSelect(int position, String title) {
        // An empty or null title is passed on unchanged and leaves the shown title as it was.
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("\n", "");
            this.layout.topTitleText.setText(title);
        }

        // Positions 8 and -1 map to fixed codes, and any other position indexes heMaiSearch, so it
        // must lie within that array. For other lottery types lotNo keeps its previous value.
        if (this.lotteryType == 2) {
            if (position == 8) {
                this.layout.lotNo = "3005";
            } else if (position == -1) {
                this.layout.lotNo = "jclq";
            } else {
                this.layout.lotNo = this.layout.heMaiSearch[position];
            }
        }

        this.layout.commonTopViewClickListener.onSelectionChanged(position, this.lotteryType, this.layout.lotNo, title);
    }
}
