/*
 * Turns MatchRecordBean entries into record rows through the inherited HolderListAdapter, which
 * calls bindView for each row with a ViewHolder. Each row shows the league, a shortened match
 * time, team names colored by the type fixed at construction, the scores, and either combined
 * result labels or, when mark is "6", the odds result and line. getCount caps the rows at
 * maxCount.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briderel.model.analysis.MatchRecordBean;
import com.velrevel.R;

import java.util.List;

import app.holder.ViewHolder;
import app.listadapter.HolderListAdapter;

public class MatchResultAdapter extends HolderListAdapter<MatchRecordBean>{
	private int type;
	private int maxCount = 6;
	private String mark = "";
	
	public MatchResultAdapter(Context context, List<MatchRecordBean> matches, int type, int maxCount, String mark){
		super(context, matches);
		this.type = type;
		this.maxCount = maxCount;
		this.mark = mark;
		layoutRes = com.nibbana.classroom.R.layout.analysis_zq_record_item;
	}
	
	/**
	 * Only replaces the list; rows change on the adapter's next refresh, since no notify call is
	 * made here.
	 */
	public void setMatches(List<MatchRecordBean> matches){
		this.items = matches;
	}
	
	@Override
	public int getCount() {
		// Returns the smaller of the list size and maxCount, so 9 records with maxCount 6 give 6
		// rows and 4 records give 4; a null list gives 0.
		return items == null ? 0 : items.size() > maxCount ? maxCount : items.size();
	}

	@Override
	public void bindView(ViewGroup parent, ViewHolder viewHolder, MatchRecordBean t, int position) {
		viewHolder.setText2(com.nibbana.classroom.R.id.leagueName, t.getLeagueName());
		// Times longer than 10 characters show the eight characters from index 2 to 9; null or
		// shorter ones are shown unchanged.
		if(t.getMatchTime() != null && t.getMatchTime().length() > 10){
			viewHolder.setText2(com.nibbana.classroom.R.id.matchTime, t.getMatchTime().substring(2, 10));
		}else{
			viewHolder.setText2(com.nibbana.classroom.R.id.matchTime, t.getMatchTime());
		}

		setTeamText((TextView)viewHolder.findView(com.nibbana.classroom.R.id.homeTeam), t.getHomeName(), t.gethType());
		setTeamText((TextView)viewHolder.findView(com.nibbana.classroom.R.id.guestTeam), t.getAwayName(), t.getaType());
		
		viewHolder.setText2(com.nibbana.classroom.R.id.gameScore, t.getScore());
		viewHolder.setText2(com.nibbana.classroom.R.id.halfCourt, t.getHalfScore());
		
		// Half-time symbol comes first, then full-time; an unknown value on either side leaves a
		// dash in its place.
		viewHolder.setText2(com.nibbana.classroom.R.id.results, resultSymbol(t.getHalfResult()) + resultSymbol(t.getResult()));

		// Mark "6" swaps the visible columns, showing the odds and line views instead of the
		// combined result text.
		if("6".equals(mark)){
			viewHolder.setVisible(com.nibbana.classroom.R.id.pkResult, true);
			viewHolder.setVisible(com.nibbana.classroom.R.id.rqResult, true);
			viewHolder.setVisible(com.nibbana.classroom.R.id.results, false);
			
			viewHolder.setText2(com.nibbana.classroom.R.id.pkResult, t.getOddsResult() );
			viewHolder.setText2(com.nibbana.classroom.R.id.rqResult, t.getLine());
		}else{
			viewHolder.setVisible(com.nibbana.classroom.R.id.pkResult, false);
			viewHolder.setVisible(com.nibbana.classroom.R.id.rqResult, false);
			viewHolder.setVisible(com.nibbana.classroom.R.id.results, true);
			
			viewHolder.setText2(com.nibbana.classroom.R.id.rqResult, t.getResult());
		}
		
	}
	
	private void setTeamText(TextView teamText, String teamName, String result){
		if(teamText != null){
			teamText.setText(teamName);
			teamText.setTextColor(context.getResources().getColor(colorForResult(result)));
		}
	}

	/**
	 * Type 0 colors "1" red and "2" blue, type 1 colors only "1" red, type 2 only "2" blue; any
	 * other value or type stays gray2.
	 */
	private int colorForResult(String result){
		int color = com.briderel.R.color.gray2;
		switch (type) {
		case 0:
			if("1".equals(result)){
				color = com.briderel.R.color.common_item_text_red_color;
			}else if("2".equals(result))color = com.briderel.R.color.blue_lan1;
			break;
		case 1:
			if("1".equals(result)){
				color = com.briderel.R.color.common_item_text_red_color;
			}
			break;
		case 2:
			if("2".equals(result)){
				color = com.briderel.R.color.blue_lan1;
			}
			break;
		}
		return color;
	}
	
	/**
	 * Maps "0", "1" and "2" to three fixed labels and everything else, null included, to a dash.
	 */
	private String resultSymbol(String result){
		String resultSymbol = "-";
		if("2".equals(result)){
			resultSymbol = "负";
		}else if("1".equals(result)){
			resultSymbol = "平";
		}else if("0".equals(result)){
			resultSymbol = "胜";
		}
		return resultSymbol;
	}
}
