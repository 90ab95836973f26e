/*
 * Opens ActionDetailActivity with a "linkUrl" extra chosen by the position of the clicked row.
 * Rows 0 and 2 use the adapter's two video links, and rows 1, 3, 4 and 5 use links from AppConfig.
 * Any other position starts the activity without that extra.
 */
package com.briderel.activity.pass.local;

import android.content.Intent;
import android.view.View;

import com.briderel.activity.information.ActionDetailActivity;

class PassFindItemClickListener implements View.OnClickListener {

	final PassFindAdapter.PassFindViewHolder holder;
	final PassFindAdapter adapter;
	
	PassFindItemClickListener(PassFindAdapter.PassFindViewHolder holder, PassFindAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, ActionDetailActivity.class);
		// Position is read at click time from the shared holder, so it reflects whichever row was
		// last bound to this view.
		if (holder.position == 0) {
			intent.putExtra("linkUrl", adapter.leagueVideoUrl);
		} else if (holder.position == 1) {
			intent.putExtra("linkUrl", com.briderel.constants.AppConfig.userCenterUrl);
		} else if (holder.position == 2) {
			//NBA视频
			intent.putExtra("linkUrl", adapter.nbaVideoUrl);
		} else if (holder.position == 3) {
			intent.putExtra("linkUrl", com.briderel.constants.AppConfig.caipiaoClassUrl);
		} else if (holder.position == 4) {
			intent.putExtra("linkUrl", com.briderel.constants.AppConfig.videoRecordingUrl);
		}else if (holder.position == 5) {
			//众筹扩宝，中奖扩宝
			intent.putExtra("linkUrl", com.briderel.constants.AppConfig.zcKbUrl);
		}
		adapter.context.startActivity(intent);
	}

}
