/*
 * Click handler for notice rows; its onClick ignores the press, so tapping a row has no effect.
 */
package com.briderel.adapter;

import android.view.View;

class JcNoticeClickListener implements View.OnClickListener {

    final JcNoticeAdapter adapter;

    JcNoticeClickListener(JcNoticeAdapter jcNoticeAdapter) {
        adapter = jcNoticeAdapter;
    }

    public void onClick(View v) {
        // 点击不做处理
    }
}
