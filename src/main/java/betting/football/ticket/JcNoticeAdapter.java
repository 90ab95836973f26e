/*
 * List adapter for match result notices, one JCNoticeBean per row. playType, a code string, picks
 * the extra columns: "5006" adds the match type label, "5001" and "5006" show the handicap text in
 * vsText, "5003" shows the half-time score in spareText, and other codes hide both. Each bind
 * attaches a new AdapterClickListener to the row.
 */
package betting.football.ticket;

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

public class JcNoticeAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * May be null; getCount then reports 0.
	 */
	private List<JCNoticeBean> notices;
	private String playType;

	public JcNoticeAdapter(Context context, List<JCNoticeBean> notices,
			String playType) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.notices = notices;
		this.playType = playType;
	}

	
	/**
	 * Only rows bound afterwards pick up the new code; call notifyDataSetChanged to redraw the
	 * visible ones.
	 */
	public void setPlayType(String playType) {
		this.playType = playType;
	}


	public void setNotices(List<JCNoticeBean> notices) {
		this.notices = notices;
	}

	
	public List<JCNoticeBean> getNotices() {
		return notices;
	}

	@Override
	public int getCount() {
		return notices == null ? 0 : notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read before the holder, so notices must be non-null whenever the list asks for a row.
		JCNoticeBean bean = notices.get(position);
		NoticeViewHolder holder;
		if (convertView == null) {
			// First use of this row view: inflate and cache its children in a NoticeViewHolder
			// kept in the tag.
			convertView = inflater.inflate(R.layout.jc_notice_list_item, null);
			holder = new NoticeViewHolder();
			holder.teamIdText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_team_id);
			holder.matchTypeText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_ball_type);
			holder.leagueText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_team);
			holder.homeTeamText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_team_name1);
			holder.guestTeamText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_team_name2);
			holder.vsText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_vs);
			holder.resultText = (TextView) convertView
					.findViewById(R.id.jc_main_list_item_text_jieguo);
			holder.homeScoreText = (TextView) convertView
					.findViewById(R.id.jc_main_li_bifen_zu);
			holder.guestScoreText = (TextView) convertView
					.findViewById(R.id.jc_main_li_bifen_ke);
			holder.spareText = (TextView) convertView.findViewById(R.id.beidan_banquanchang);

			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		holder.leagueText.setText(bean.getLeague());

		if ("5006".equals(playType)) {
			// Every branch sets visibility explicitly, since a recycled row may come from a
			// different play type.
			holder.matchTypeText.setVisibility(View.VISIBLE);
			holder.matchTypeText.setText(bean.getMatchTypeName());
		} else {
			holder.matchTypeText.setVisibility(View.GONE);
		}

		holder.teamIdText.setText(bean.getTeamId());
		holder.resultText.setText(bean.getMatchResult());
		holder.homeTeamText.setText(bean.getHomeTeam());
		holder.guestTeamText.setText(bean.getGuestTeam());
		if ("5001".equals(playType) || "5006".equals(playType)) {
			holder.vsText.setVisibility(View.VISIBLE);
			// 正数就是客队
			if (!TextUtils.isEmpty(bean.getLetPoint())
					&& bean.getLetPoint().startsWith("+")) {
				// A value starting with "+" such as "+1" shows "(+1)" in red; anything else, e.g.
				// "-1", uses the colour resource, and an empty value shows "()".
				holder.vsText.setTextColor(Color.RED);
				holder.vsText.setText("(" + bean.getLetPoint() + ")");
			} else {
				holder.vsText.setText("(" + bean.getLetPoint() + ")");
				holder.vsText.setTextColor(context.getResources().getColor(
						com.briderel.R.color.jczq_rqspf_text_color));
			}
			holder.spareText.setVisibility(View.GONE);
	
		}else if ("5003".equals(playType)) {
			holder.spareText.setVisibility(View.VISIBLE);
			holder.vsText.setVisibility(View.GONE);
			// Half-time scores 1 and 0 show as "(1:0)".
			holder.spareText.setText("("+bean.getHomeHalfScore()+":"+bean.getGuestHalfScore()+")");
		}else {
			holder.vsText.setVisibility(View.GONE);
			holder.spareText.setVisibility(View.GONE);
		}

		holder.homeScoreText.setText(bean.getHomeScore());
		holder.guestScoreText.setText(bean.getGuestScore());

		// A new listener is created on every bind and replaces the previous one on the recycled
		// view.
		convertView.setOnClickListener(new AdapterClickListener(this));

		return convertView;
	}

	class NoticeViewHolder {
		TextView leagueText;
		TextView homeTeamText;
		TextView guestTeamText;
		TextView vsText;
		TextView teamIdText;// 竞足时间
		TextView resultText;
		TextView spareText;
		TextView homeScoreText;
		TextView guestScoreText;
		TextView halfScoreText;

		TextView matchTypeText;

	}
}
