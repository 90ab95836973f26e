/*
 * Lists match result notices, filling each row from one JCNoticeBean with team id, league, guest
 * and home names with their scores, handicap and result. The play id, set at construction or
 * through setPlayId, chooses between two display variants at bind time. The handicap line is shown
 * only for play id 3002, and play id 3004 appends the base point to the result. Row views are
 * cached in a NoticeViewHolder stored as the row's tag.
 */
package app.lottery.adapter;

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

public class NoticeListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<JCNoticeBean> notices;
	private String playId;

	public NoticeListAdapter(Context context, List<JCNoticeBean> teams, String playId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.notices = teams;
		this.playId = playId;
	}

	/**
	 * Does not call notifyDataSetChanged, so visible rows keep the old variant until the caller
	 * refreshes the list.
	 */
	public void setPlayId(String playId) {
		this.playId = playId;
	}


	/**
	 * Replaces the list reference without notifying the view; the caller must refresh it.
	 */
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
		NoticeViewHolder holder;
		JCNoticeBean notice = notices.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lq_notice_list_item, null);
			holder = new NoticeViewHolder();
			holder.teamIdText = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_id);
			holder.teamText = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team);
			holder.guestText = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_name1);
			holder.homeText = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_team_name2);
			holder.handicapText = (TextView) convertView.findViewById(R.id.jclangqiu_rangfen);
			holder.resultText = (TextView) convertView.findViewById(R.id.jc_main_list_item_text_jieguo);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}

		// A null entry skips all binding, so a recycled row keeps whatever the previous notice put
		// there.
		if (notice != null) {
			bindTeamId(holder.teamIdText, notice);
			bindLeague(holder.teamText, notice);
			bindGuestTeam(holder.guestText, notice);
			bindHomeTeam(holder.homeText, notice);
			bindLetPoint(holder.handicapText, notice);
			// For 3004 the result reads as the match result followed by the base point in
			// parentheses: a result R with base point 150.5 shows R(150.5).
			if ("3004".equals(playId)) {
				holder.resultText.setText(notice.getMatchResult() + "(" + notice.getBasePoint() + ")");
			}else {
				bindMatchResult(holder.resultText, notice);
			}
		}

		return convertView;
	}

	private void bindTeamId(TextView teamIdText, JCNoticeBean teams) {
		teamIdText.setText(teams.getTeamId());
	}

	private void bindLeague(TextView teamText, JCNoticeBean teams) {
		teamText.setText(teams.getLeague());
	}

	private void bindMatchResult(TextView resultText, JCNoticeBean teams) {
		resultText.setText(teams.getMatchResult());
	}

	private void bindGuestTeam(TextView guestText, JCNoticeBean teams) {
		// Puts the name and guest marker on the first line and the score on the second; the home
		// binder below uses the same layout.
		guestText.setText(teams.getGuestTeam() + "(客)\n" + teams.getGuestScore());
	}

	private void bindHomeTeam(TextView homeText, JCNoticeBean teams) {
		homeText.setText(teams.getHomeTeam() + "(主)\n" + teams.getHomeScore());
	}


	private void bindLetPoint(TextView descText, JCNoticeBean teams) {
		// Visibility is set in both branches because rows are recycled and the play id can change,
		// so a row hidden under another id must be shown again here.
		if ("3002".equals(playId)) {
			descText.setVisibility(View.VISIBLE);
			// A let point starting with + is drawn in red, so +3.5 shows as (+3.5) in red. Any
			// other value, including an empty one, uses the jczq_rqspf_text_color resource colour.
			if (!TextUtils.isEmpty(teams.getLetPoint()) && teams.getLetPoint().startsWith("+")) {
				descText.setTextColor(Color.RED);
				descText.setText("(" + teams.getLetPoint() + ")");
			} else {
				descText.setText("(" + teams.getLetPoint() + ")");
				descText.setTextColor(context.getResources().getColor(com.briderel.R.color.jczq_rqspf_text_color));
			}
		}else {
			descText.setVisibility(View.GONE);
		}
	}

	class NoticeViewHolder {
		TextView teamIdText;
		TextView teamText;
		TextView guestText;
		TextView homeText;
		TextView handicapText;
		TextView resultText;
	}
}
