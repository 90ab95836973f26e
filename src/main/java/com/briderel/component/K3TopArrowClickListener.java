/*
 * Click handler that closes the top layout's popup; the popup must already exist when the click
 * arrives.
 */
package com.briderel.component;

import android.view.View;

class K3TopArrowClickListener implements View.OnClickListener {

    final LotteryK3TopLayout layout;

    K3TopArrowClickListener(LotteryK3TopLayout topLayout) {
        layout = topLayout;
    }

    public void onClick(View view) {
        layout.popupWindow.dismiss();
    }
}
