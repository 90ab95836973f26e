/*
 * Opens the joint-buy detail screen for a tapped list row, unless that plan's bought amount
 * already equals its total.
 */
package com.briderel.activity.lottery.jc;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briderel.activity.lottery.join.JoinDetailActivity;
import com.briderel.model.HeMaiInfoBean;

import app.toast.ToastUtil;

import java.util.List;

class HeMaiItemClickListener implements AdapterView.OnItemClickListener {

	final JCBaseActivity activity;

	HeMaiItemClickListener(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<HeMaiInfoBean> dataList = activity.mAdapter.getItems();
		// Row 0 has no bean, so positions shift down by one: a tap at position 3 reads
		// dataList.get(2), and position 0 or an empty list does nothing.
		if (dataList.size()==0 || position < 1){
			return;
		}
		HeMaiInfoBean bean = dataList.get(position -1 );
		// When the bought amount equals the total the plan is full, so a toast asks the user to
		// choose another plan and nothing opens.
		if (bean.getBuyAmt().equals(bean.getTotalAmt())){
			ToastUtil.showToast(activity, "该方案已经满员,请您选择其他方案！");
		}else {
			Intent intent = new Intent(activity,JoinDetailActivity.class);
			intent.putExtra("HeMaiInfoBean",bean);
			intent.putExtra("turnDirection","JoinInfoActivity");
			// The bean and a turnDirection marker travel in the intent, and the result comes back
			// to the activity under request code 1000.
			activity.startActivityForResult(intent,1000);
		}
	}

}
