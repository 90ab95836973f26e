/*
 * Toggles the lineup layout's extra section. When the second info container exists and has
 * children, it shows or hides it, swaps the arrow drawable and label text, and flips the layout's
 * flag. When that container is null or empty, it only shows a no-data toast and leaves the flag as
 * it was.
 */
package com.velrevel.componet;

import android.view.View;

import app.toast.ToastUtil;
import app.util2.ResourceHelper;

class LineUpToggleClickListener implements View.OnClickListener {
    final JdLqAnalysisLineUpLayout layout;

    LineUpToggleClickListener(JdLqAnalysisLineUpLayout layout) {
        this.layout = layout;
    }

    public void onClick(View view) {
        // flag true means the section is currently shown, so this branch collapses it.
        if (this.layout.flag) {
            if (this.layout.replaceInfo2 != null && this.layout.replaceInfo2.getChildCount() != 0) {
                this.layout.replaceInfo2.setVisibility(View.GONE);
                this.layout.allPic.setBackgroundResource(ResourceHelper.getInstance(this.layout.context).getDrawableResId("buy_jczq_title_down"));
                this.layout.all.setText("查看全部");
                this.layout.flag = false;
            } else {
                ToastUtil.showMessage(this.layout.context, "暂无数据！");
            }
        } else if (this.layout.replaceInfo2 != null && this.layout.replaceInfo2.getChildCount() != 0) {
            this.layout.replaceInfo2.setVisibility(View.VISIBLE);
            this.layout.allPic.setBackgroundResource(ResourceHelper.getInstance(this.layout.context).getDrawableResId("buy_jczq_title_up"));
            this.layout.all.setText("收起");
            // Only the expand path forces the arrow visible; collapsing leaves its visibility
            // unchanged.
            this.layout.allPic.setVisibility(View.VISIBLE);
            this.layout.flag = true;
        } else {
            ToastUtil.showMessage(this.layout.context, "暂无数据！");
        }

    }
}
