/*
 * Turns up to five MatchRecordBean entries into record rows through the inherited
 * HolderListAdapter, showing the league, a shortened match time, team names colored by a mode
 * fixed at construction, and the interval since the previous match. setMatches only replaces the
 * list, so rows update on the next refresh.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.model.analysis.MatchRecordBean;
import com.velrevel.R;

import java.util.List;

import app.holder.ViewHolder;
import app.listadapter.HolderListAdapter;

public class RecentMatchAdapter extends HolderListAdapter<MatchRecordBean>{
	private boolean redWinMode;

	public RecentMatchAdapter(Context context, List<MatchRecordBean> matches, boolean redWinMode){
		super(context, matches);
		this.redWinMode = redWinMode;
		layoutRes = com.nibbana.classroom.R.layout.analysis_zq_record_item;
	}
	
	public void setMatches(List<MatchRecordBean> matches){
		this.items = matches;
	}
	
	@Override
	public int getCount() {
		// Caps the row count at five: 8 records give 5 rows, 3 give 3, a null list 0.
		return items == null ? 0 : items.size() > 5 ? 5 : items.size();
	}

	@Override
	public void bindView(ViewGroup parent, ViewHolder viewHolder, MatchRecordBean t, int position) {
		viewHolder.setText2(com.nibbana.classroom.R.id.leagueName, t.getLeagueName());
		// Times over 10 characters are cut to the eight characters from index 2; null or shorter
		// ones are shown as is.
		if(t.getMatchTime() != null && t.getMatchTime().length() > 10){
			viewHolder.setText2(com.nibbana.classroom.R.id.matchTime, t.getMatchTime().substring(2, 10));
		}else{
			viewHolder.setText2(com.nibbana.classroom.R.id.matchTime, t.getMatchTime());
		}

		setTeamText((TextView)viewHolder.findView(com.nibbana.classroom.R.id.homeTeam), t.getHomeName(), t.gethType());
		setTeamText((TextView)viewHolder.findView(com.nibbana.classroom.R.id.guestTeam), t.getAwayName(), t.getaType());
		
		// The results view shows the interval when it is non-empty and is cleared otherwise.
		if(!TextUtils.isEmpty(t.getIntervalDays())){
			// An interval of "3" is shown as "隔3天".
			viewHolder.setText2(com.nibbana.classroom.R.id.results,"隔"+t.getIntervalDays()+"天");
		}else{
			viewHolder.setText2(com.nibbana.classroom.R.id.results, "");
		}

	}
	
	private void setTeamText(TextView teamText, String teamName, String red){
		if(teamText != null){
			teamText.setText(teamName);
			teamText.setTextColor(context.getResources().getColor(colorForMark(red)));
		}
	}
	
	/**
	 * In red mode only "1" turns red; otherwise only "2" turns blue; every other value stays
	 * gray2.
	 */
	private int colorForMark(String mark){
		int color = com.briderel.R.color.gray2;
		if(redWinMode){
			if("1".equals(mark)){
				color = com.briderel.R.color.common_item_text_red_color;
			}
		}else{
			if("2".equals(mark)){
				color = com.briderel.R.color.blue_lan1;
			}
		}
		return color;
	}
}
