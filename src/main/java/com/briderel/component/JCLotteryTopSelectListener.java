/*
 * Handles a play-method pick in the top bar. It shows the title without newlines and, for flag 3,
 * sets the layout's lotNo from the picked position. It then passes position, flag, lotNo and the
 * cleaned title to the top-view listener, if one is set.
 */
package com.briderel.component;

import android.text.TextUtils;

    class JCLotteryTopSelectListener implements PlayMethodPopup.OnSelectListener {
        CommonJCLotteryTopLayout layout;
        int flag;

        JCLotteryTopSelectListener(CommonJCLotteryTopLayout layout, int flag) {
            this.layout = layout;
            this.flag = flag;
        }

        @Override
        public void onSelect(int position, String title) {
            if(!TextUtils.isEmpty(title)){
                title = title.replace("\n","");
                layout.topTitleText.setText(title);
            }
            // With flag 3, position 8 and position -1 map to fixed codes, and any other position
            // must be a valid index into heMaiSearch. Other flags keep the existing lotNo.
            if (flag == 3) {
                if (position == 8) {
                    layout.lotNo = "3011";
                } else if (position == -1) {
                    layout.lotNo = "jczq";
                } else {
                    layout.lotNo = layout.heMaiSearch[position];
                }
            }
            if(layout.commonTopViewClickListener!=null){
                layout.commonTopViewClickListener.onPlayMethodSelected(position, flag, layout.lotNo, title);
            }

        }
    }
