/*
 * Each click toggles the layout's second info section between shown and hidden, keeping the
 * layout's flag, arrow background and label text in step with that state.
 */
package com.briderel.component;

import android.view.View;

import app.toast.ToastUtil;
import com.briderel.R;

class LineUpToggleListener implements View.OnClickListener {
    final LqAnalysisLineUpLayout layout;

    LineUpToggleListener(LqAnalysisLineUpLayout lqAnalysisLineUpLayout) {
        this.layout = lqAnalysisLineUpLayout;
    }

    @Override
    public void onClick(View v) {
        // A true flag means the section is open, so this click collapses it and sets flag to
        // false.
        if (this.layout.flag) {
            // If the section is missing or has no children, a toast is shown and the state stays
            // unchanged, so an empty section is never opened or closed.
            if (this.layout.replaceInfo2 == null || this.layout.replaceInfo2.getChildCount() == 0) {
                ToastUtil.showToast(this.layout.context, "暂无数据！");
                return;
            } else {
                this.layout.replaceInfo2.setVisibility(View.GONE);
                this.layout.allPic.setBackgroundResource(R.drawable.buy_jczq_title_down);
                this.layout.all.setText("查看全部");
                this.layout.flag = false;
            }
        } else if (this.layout.replaceInfo2 == null || this.layout.replaceInfo2.getChildCount() == 0) {
            ToastUtil.showToast(this.layout.context, "暂无数据！");
            return;
        } else {
            this.layout.replaceInfo2.setVisibility(View.VISIBLE);
            this.layout.allPic.setBackgroundResource(R.drawable.buy_jczq_title_up);
            this.layout.all.setText("收起");
            // Only the expand branch makes the arrow visible; the collapse branch leaves its
            // visibility as it is.
            this.layout.allPic.setVisibility(View.VISIBLE);
            this.layout.flag = true;
        }
    }
}
