/*
 * Handles the top bar: picking a play method or match day reloads data, back goes to handleBack,
 * and the filter button opens the league filter screen for the current tab.
 */
package com.briderel.activity.lottery.jc;

import android.content.Intent;

import com.briderel.component.CommonJCLotteryTopLayout;

class TopLayoutListener implements CommonJCLotteryTopLayout.CommonTopViewClickListener {

	final JCBaseActivity activity;

	TopLayoutListener(JCBaseActivity jcBaseActivity){
		this.activity = jcBaseActivity;
	}

	//投注相关按钮点击事件
	@Override
	public void onPlayMethodSelected(int playIndex, int selectTypeIndex, String selectTypeValue, String infoText) {
		// Index 3 stores the chosen match day, sets the second title and reloads joint-buy data
		// without touching selections; any other index sets the first title, clears selected
		// matches for the play, reloads the play list and resets the team count to 0.
		if(selectTypeIndex==3){
			activity.matchDay = selectTypeValue;
			activity.titleTexts[1] = infoText;
			activity.loadHeMaiData();
		}else {

			activity.titleTexts[0] = infoText;
			//切换玩法或比赛日之前清空以选场次
			activity.clearSelectedList();
			activity.clearSelections(playIndex);
			// The second argument is true only while the shared selectedLeagues set holds any
			// league.
			if(JCBaseActivity.selectedLeagues.size()>0){
				activity.loadPlayList(playIndex,true,true);
			}else {
				activity.loadPlayList(playIndex,false,true);
			}
			activity.updateTeamNum(0);
		}
		//判断是否是金彩店
		if (activity.isValreDex) {
			activity.topLayout.getValreDexAddAward(playIndex);
		}

	}

	@Override
	public void onBackClick() {
		activity.handleBack(true);
	}

	//联赛筛选事件
	@Override
	public void onFilterClick() {
		Intent eventFilterIntent= new Intent(activity.context, JCEventFilterActivity.class);
		eventFilterIntent.putExtra(JCBaseActivity.leagueKey, activity.tabLeagueNames[activity.currentTab]);
		eventFilterIntent.putExtra("selectedEventIndex", activity.selectedEventIndex);
		eventFilterIntent.putExtra("lotNo", activity.lotNo);
		// The intent carries the current tab's league name, the selected event index and lotNo,
		// and the result returns under request code 1005.
		activity.startActivityForResult(eventFilterIntent, 1005);
	}

}
