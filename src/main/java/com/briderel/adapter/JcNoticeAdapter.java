/*
 * Lists match notices, one row per bean, with league, team id, result, team names and full score.
 * lotCode decides the extra field in the middle of the row. Code "3006" shows the let point in the
 * vs slot, "3009" shows the half-time score, and any other code hides both. Each bound row gets a
 * JcNoticeClickListener, whose onClick does nothing.
 */
package com.briderel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.JCNoticeBean;

import java.util.List;

public class JcNoticeAdapter extends BaseAdapter{

	private List<JCNoticeBean> notices;
	private Context context;
	/**
	 * Compared against "3006" and "3009" in getView to choose the extra field.
	 */
	private String lotCode;
	private LayoutInflater inflater;

	public JcNoticeAdapter(Context context, List<JCNoticeBean> notices, String lotCode) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.notices = notices;
		this.lotCode = lotCode;
	}

	/**
	 * Neither setter calls notifyDataSetChanged, so the caller has to refresh the list after
	 * changing the code or the data.
	 */
	public void setLotCode(String lotCode) {
		this.lotCode = lotCode;
	}

	public void setNotices(List<JCNoticeBean> notices) {
		this.notices = notices;
	}

	public List<JCNoticeBean> getNotices() {
		return notices;
	}

	public int getCount() {
		// A null list shows zero rows; getItem and getView still assume a non-null list.
		return notices == null ? 0 : notices.size();
	}

	public Object getItem(int position) {
		return notices.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		JCNoticeBean notice = notices.get(position);
		JcNoticeHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jc_notice_list_item, null);
			holder = new JcNoticeHolder();
			holder.teamIdView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_id);
			holder.leagueView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team);
			holder.homeTeamView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_name1);
			holder.guestTeamView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_name2);
			holder.vsView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_vs);
			holder.matchResultView = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_jieguo);
			holder.homeScoreView = (TextView) convertView.findViewById(R.id.jc_main_li_bifen_zu);
			holder.guestScoreView = (TextView) convertView.findViewById(R.id.jc_main_li_bifen_ke);
			holder.halfScoreView = (TextView) convertView.findViewById(R.id.beidan_banquanchang);
			convertView.setTag(holder);
		}else{
			holder = (JcNoticeHolder) convertView.getTag();
		}
		holder.leagueView.setText(notice.getLeague());
		holder.teamIdView.setText(notice.getTeamId());
		holder.matchResultView.setText(notice.getMatchResult());
		holder.homeTeamView.setText(notice.getHomeTeam());
		holder.guestTeamView.setText(notice.getGuestTeam());
		// For "3006" the let point is wrapped in parentheses. "+1" shows as "(+1)" in red. "-1"
		// shows as "(-1)" in the resource color. A null let point takes the second branch and
		// renders as "(null)".
		if ("3006".equals(lotCode)) {
			holder.vsView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(notice.getLetPoint()) && notice.getLetPoint().startsWith("+")) {
				holder.vsView.setTextColor(Color.RED);
				holder.vsView.setText("(" + notice.getLetPoint() + ")");
			} else {
				holder.vsView.setText("("+notice.getLetPoint() + ")");
				holder.vsView.setTextColor(context.getResources().getColor(com.briderel.R.color.jczq_rqspf_text_color));
			}
			// Both optional views are explicitly shown or hidden on each bind, because a recycled
			// row may still have the other layout's visibility.
			holder.halfScoreView.setVisibility(View.GONE);
		} else if ("3009".equals(lotCode)) {
			holder.halfScoreView.setVisibility(View.VISIBLE);
			holder.vsView.setVisibility(View.GONE);
			// With a home half score of 1 and a guest half score of 0 this reads "(1:0)".
			holder.halfScoreView.setText("(" + notice.getHomeHalfScore()
					+ ":" + notice.getGuestHalfScore() + ")");
		} else {
			holder.vsView.setVisibility(View.GONE);
			holder.halfScoreView.setVisibility(View.GONE);
		}
		holder.homeScoreView.setText(notice.getHomeScore());
		holder.guestScoreView.setText(notice.getGuestScore());
		// A new listener is set on each bind. Setting an OnClickListener also makes the row view
		// clickable.
		convertView.setOnClickListener(new JcNoticeClickListener(this));
		
		return convertView;
	}
	
	/**
	 * Caches the row's child views as the row tag so recycled rows skip the lookups.
	 */
	class JcNoticeHolder{
		TextView leagueView;
		TextView homeTeamView;
		TextView guestTeamView;
		TextView vsView;
		TextView teamIdView;
		TextView matchResultView;
		TextView spareView;
		TextView homeScoreView;
		TextView guestScoreView;
		TextView halfScoreView;
	}
}
