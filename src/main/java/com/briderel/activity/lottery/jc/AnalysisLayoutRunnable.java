/*
 * Runnable that marks a match bean as having its analysis panel shown, dismisses the activity's
 * loading dialog and hands the bean and its bar layout to the adapter of the current play tab for
 * binding.
 */
package com.briderel.activity.lottery.jc;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.briderel.component.jc.JcZqBaseAgainstView;
import com.briderel.model.JCAgainstDataBean;
import com.briderel.util.CommonUtil;

class AnalysisLayoutRunnable implements Runnable {

	final JCBaseActivity activity;
	final JCAgainstDataBean bean;
	final LinearLayout layout;

	AnalysisLayoutRunnable(JCBaseActivity jcBaseActivity, JCAgainstDataBean jcAgainstDataBean, LinearLayout dataBarLayout){
		this.activity = jcBaseActivity;
		this.bean = jcAgainstDataBean;
		this.layout = dataBarLayout;
	}

	@Override
	public void run() {
	    
		bean.isShowAnalysisLayout = true;
		String jcLotNo = "";
		if (activity.playIndex != 10) {
			if (TextUtils.isEmpty(activity.matchDay)) {
				jcLotNo = activity.lotNo;
			} else {
				jcLotNo = activity.matchDay;
			}
		}
		 
		
		CommonUtil.dismissLoading(activity.progressDialog);
		// The layout is cast to JcZqBaseAgainstView, so the caller must pass a view of that type;
		// activity.playIndex picks which entry of tabAdapters binds it.
		activity.tabAdapters[activity.playIndex].bindData((JcZqBaseAgainstView)layout,bean);
	}
}
