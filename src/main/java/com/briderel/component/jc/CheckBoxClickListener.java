/*
 * Guards clicks on an odds check box. A box whose odds text is empty only shows a toast. A box
 * with odds is passed, with its selection helper and match data, to the against view's
 * setCheckBoxClick.
 */
package com.briderel.component.jc;

import android.text.TextUtils;
import android.view.View;

import com.briderel.activity.lottery.jc.JCMatchSelectionHelper;
import com.briderel.model.JCAgainstDataBean;

import app.toast.ToastUtil;

class CheckBoxClickListener implements View.OnClickListener {
    final JcZqBaseAgainstView againstView;
    final JCMatchSelectionHelper dataHandler;
    final JCAgainstDataBean againstData;

    CheckBoxClickListener(JcZqBaseAgainstView againstView, JCMatchSelectionHelper dataHandler,
                          JCAgainstDataBean againstData) {
        this.againstView = againstView;
        this.dataHandler = dataHandler;
        this.againstData = againstData;
    }

    @Override
    public void onClick(View view) {
        // The cast means this listener must only be attached to QmcCheckBox views; any other view
        // type throws ClassCastException here.
        QmcCheckBox checkBox = (QmcCheckBox) view;
        // 赔率为空,不写入判断内存
        if (TextUtils.isEmpty(checkBox.getCheckText())) {
            ToastUtil.showToastMessage(againstView.mContext, "暂无赔率 请稍后再试");
        } else {
            againstView.setCheckBoxClick(checkBox, dataHandler, againstData);
        }
    }
}
