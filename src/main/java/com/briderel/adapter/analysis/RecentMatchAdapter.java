package com.briderel.adapter.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.model.analysis.MatchRecordBean;
import com.velrevel.R;

import java.util.List;

import listadapter.CommonAdapter;
import viewholder.CommonViewHolder;

/**
 * Shows at most five recent matches and colors team names according to redWinMode.
 */
public class RecentMatchAdapter extends CommonAdapter<MatchRecordBean>{
	private boolean redWinMode;

	public RecentMatchAdapter(Context context, List<MatchRecordBean> matches, boolean redWinMode){
		super(context, matches);
		this.redWinMode = redWinMode;
		layoutId = R.layout.recommend_lq_new_analysis_recommendation;
	}
	
	/**
	 * Unlike setItems in the other adapters, this does not notify, so the caller must refresh the
	 * list.
	 */
	public void setMatches(List<MatchRecordBean> matches){
		this.data = matches;
	}
	
	@Override
	public int getDisplayCount() {
		// Caps the count at 5: 8 records display 5, 3 records display 3, and null displays 0.
		return data == null ? 0 : data.size() > 5 ? 5 : data.size();
	}

	@Override
	public void convert(ViewGroup parent, CommonViewHolder viewHolder, MatchRecordBean t, int position) {
		viewHolder.setText(com.nibbana.classroom.R.id.leagueName, t.getLeagueName());
		// Only strings longer than 10 characters are cut to characters 2 through 9; shorter or
		// null values are shown unchanged.
		if(t.getMatchTime() != null && t.getMatchTime().length() > 10){
			viewHolder.setText(com.nibbana.classroom.R.id.matchTime, t.getMatchTime().substring(2, 10));
		}else{
			viewHolder.setText(com.nibbana.classroom.R.id.matchTime, t.getMatchTime());
		}

		setTeamText((TextView)viewHolder.getView(com.nibbana.classroom.R.id.homeTeam), t.getHomeName(), t.gethType());
		setTeamText((TextView)viewHolder.getView(com.nibbana.classroom.R.id.guestTeam), t.getAwayName(), t.getaType());
		
		// The results view is only written when the interval is non-empty, so a recycled row may
		// keep text from another item.
		if(!TextUtils.isEmpty(t.getIntervalDays())){
			viewHolder.setText(com.nibbana.classroom.R.id.results,"隔"+t.getIntervalDays()+"天");
		}

	}
	
	private void setTeamText(TextView teamText, String teamName, String red){
		if(teamText != null){
			teamText.setText(teamName);
			teamText.setTextColor(context.getResources().getColor(colorForMark(red)));
		}
	}
	
	/**
	 * In red mode only mark "1" turns red; otherwise only mark "2" turns blue; every other case
	 * stays gray2.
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
