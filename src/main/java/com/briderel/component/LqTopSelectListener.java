/*
 * Handles a play method pick for a top bar: it shows the chosen text, maps the position to a
 * lottery number when the lottery type is 2, and passes everything on to the layout's click
 * listener.
 */
package com.briderel.component;

import android.text.TextUtils;

class LqTopSelectListener implements PlayMethodSelectorWindow.PlayMethodSelectCallback {
    final LqLotteryTopLayout topLayout;
    final int lotteryType;

    LqTopSelectListener(LqLotteryTopLayout lqLotteryTopLayout, int i) {
        this.topLayout = lqLotteryTopLayout;
        this.lotteryType = i;
    }

    @Override
    public void onItemSelected(int position, String desc) {
        if (!TextUtils.isEmpty(desc)) {
            // Newlines are removed before the text is used as the title.
            desc = desc.replace("\n", "");
            this.topLayout.topTitleText.setText(desc);
        }
        // For type 2, 8 maps to "3005", -1 maps to "jclq", and any other position indexes
        // heMaiSearch. These are the codes the play method window sends for its fifth and sixth
        // top buttons. Other types keep the previous lotNo.
        if (this.lotteryType == 2) {
            if (position == 8) {
                this.topLayout.lotNo = "3005";
            } else if (position == -1) {
                this.topLayout.lotNo = "jclq";
            } else {
                this.topLayout.lotNo = this.topLayout.heMaiSearch[position];
            }
        }
        this.topLayout.commonTopViewClickListener.onItemSelected(position, this.lotteryType, this.topLayout.lotNo, desc);
    }
}
