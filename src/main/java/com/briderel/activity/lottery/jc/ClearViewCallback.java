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
		// Retrying hides the banner and removes the offline view from the page container.
		activity.onRefresh();
		activity.bannerView.setVisibility(View.GONE);
		activity.pageContainer.removeView(view);
	}

}
