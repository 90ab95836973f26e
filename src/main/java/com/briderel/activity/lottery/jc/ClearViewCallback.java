package com.briderel.activity.lottery.jc;

import android.view.View;

import com.briderel.component.NoNetViewFactory;

class ClearViewCallback implements NoNetViewFactory.NoNetRetryListener {

	final JCBaseActivity activity;
	final View view;

	ClearViewCallback(JCBaseActivity jcBaseActivity,View view){
		this.activity = jcBaseActivity;
		this.view = view;
	}

	@Override
	public void onRetry() {
		// Retrying hides the no-data layout and removes the offline view from the joint-buy layout.
		activity.onRefresh();
		activity.noHeMaiDataLayout.setVisibility(View.GONE);
		activity.heMaiMainLayout.removeView(view);
	}

}
