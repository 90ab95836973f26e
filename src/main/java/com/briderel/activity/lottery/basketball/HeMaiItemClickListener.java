/*
 * Opens JoinDetailActivity for the HeMaiInfoBean behind a tapped list row, passing the bean and a
 * turnDirection tag, unless the plan's bought amount already equals its total, in which case a
 * toast says the plan is full.
 */
package com.briderel.activity.lottery.basketball;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.model.HeMaiInfoBean;
import app.toast.ToastUtil;

import java.util.List;

class HeMaiItemClickListener implements AdapterView.OnItemClickListener {

    final BasketBallActivity activity;

    HeMaiItemClickListener(BasketBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<HeMaiInfoBean> jcZcItemList = activity.mAdapter.getItems();
        // An empty list or position 0 returns early, so the get(position - 1) below never asks for
        // index -1.
        if (jcZcItemList.size() == 0 || position < 1) {
            return;
        }
        // position - 1 skips a header row; a tap on that header is ignored above.
        HeMaiInfoBean heMai = jcZcItemList.get(position - 1);
        // Amounts are compared with equals, so a plan counts as full only when both values match
        // exactly, for example buy 100 and total 100.
        if (heMai.getBuyAmt().equals(heMai.getTotalAmt())) {
            ToastUtil.showToast(activity,
                    "该方案已经满员,请您选择其他方案！");
        } else {
            Intent intentHeMai = new Intent(activity, JoinDetailActivity.class);
            intentHeMai.putExtra("HeMaiInfoBean", heMai);
            intentHeMai.putExtra("turnDirection", "JoinInfoActivity");
            // The result of the join screen comes back to the activity tagged with request code
            // 1000.
            activity.startActivityForResult(intentHeMai, 1000);
        }
    }
}
