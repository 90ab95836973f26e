/*
 * Shows two expandable groups of conference standings, one row per team: the first group reads
 * rankItem's east list and the second its west list. Group headers reuse a cached holder on
 * recycled views, while every child row is inflated anew by buildRankRow, which fills the
 * conference, team, record and win-rate cells. Rows for the two team names passed to the
 * constructor get their own text colors, and other teams share one. A failure while building a row
 * yields an empty View instead.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.LqRankDetailBean;
import com.briderel.model.LqRankItemBean;

import java.text.DecimalFormat;
import java.util.List;

public class LqRankAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater;
	private String[] groupTitles = {"东部排名", "西部排名"};
	/**
	 * Compared exactly against each row's team name to choose its text color in getTeamTextColor.
	 * Either may be null, in which case it matches nothing.
	 */
	private String firstHighlightTeam;
	private String secondHighlightTeam;

	private LqRankItemBean rankItem;


	public LqRankAdapter(Context context, LqRankItemBean rankItem, String firstHighlightTeam, String secondHighlightTeam) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.rankItem = rankItem;
		this.firstHighlightTeam = firstHighlightTeam;
		this.secondHighlightTeam = secondHighlightTeam;
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Starts at 1, so a position outside both cases, or an exception such as a null rankItem,
		// reports one child; getChildView then catches its own failure and returns an empty View.
		// A null list reports zero.
		int count = 1;
		try {
			switch (groupPosition) {
				case 0:
					// 东部
					count = rankItem.getEastList() == null ? 0 : rankItem.getEastList().size();
					break;
				case 1:
					// 西部
					count = rankItem.getWestList() == null ? 0 : rankItem.getWestList().size();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];
	}

	/**
	 * Rows never go through getChild; buildRankRow reads the lists from rankItem directly.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Child and group ids are simply their positions, which this declares stable.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Inflates the header and caches its lookups only when there is no recycled view; a
		// recycled header brings its holder through the tag.
		GroupViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
			holder = new GroupViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
			holder.subTitleLayout = convertView.findViewById(R.id.zq_explain_title_subTitle_layout);
			holder.guestTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_guestteam_title);
			holder.homeTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_hometeam_title);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
			holder.titleBackground = (RelativeLayout)convertView.findViewById(R.id.common_group_item_bg);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		// Background, title and arrow are set on every bind, because a recycled header keeps the
		// previous group's state.
		holder.titleBackground.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
		holder.titleText.setText(groupTitles[groupPosition]);
		if (isExpanded) {
			holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
		} else {
			holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Both groups build through buildRankRow. Any exception there, such as an index outside
		// the list, is caught and an empty View replaces the row.
		try {
			switch (groupPosition) {
				case 0:
					// 东部排名
					convertView = buildRankRow(groupPosition, childPosition, convertView, isLastChild);
					break;
				case 1:
					// 西部排名
					convertView = buildRankRow(groupPosition, childPosition, convertView, isLastChild);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			convertView = new View(context);
		}
		return convertView;
	}

	private View buildRankRow(int groupPosition, int childPosition, View convertView, boolean isLastChild) {

		List<LqRankDetailBean> rankDetailBeans = null;

		// Ignores convertView and inflates a new row each time, so no visibility or color carries
		// over between rows.
		View view = inflater.inflate(R.layout.lq_analysis_lrank_layout, null);
		LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.zq_explain_matches_title_layout);
		View topline = view.findViewById(R.id.firstView);
		View footline = view.findViewById(R.id.lastView);

		// The east group sets its lines here first, but the block below applies to both groups and
		// sets the same lines again.
		if (groupPosition == 0) {
			rankDetailBeans = rankItem.getEastList();
			if (childPosition == 0) {
				topline.setVisibility(View.VISIBLE);
			} else {
				topline.setVisibility(View.GONE);
			}
			if (childPosition == rankDetailBeans.size() - 1) {
				footline.setVisibility(View.VISIBLE);
			} else {
				footline.setVisibility(View.GONE);
			}
		} else if (groupPosition == 1) {
			rankDetailBeans = rankItem.getWestList();
		}

		// 仅首项显示标题栏
		if (childPosition == 0) {
			topline.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			topline.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
		}
		// The bottom line marks the last team of the group. A null list never gets here, because
		// getChildrenCount reports zero children for it.
		if (childPosition == rankDetailBeans.size() - 1) {
			footline.setVisibility(View.VISIBLE);
		} else {
			footline.setVisibility(View.GONE);
		}

		LqRankDetailBean detail = rankDetailBeans.get(childPosition);
		// Every cell of the row shares this one color.
		int teamColor = getTeamTextColor(detail.getTeamName());

		// winPct is a fraction string such as "0.625", which becomes "62.5" and is shown as
		// "62.5%". A null or non-numeric value leaves the cell empty.
		String winRate = "";
		try {
			Double d = Double.parseDouble(detail.getWinPct()) * 100;
			winRate = new DecimalFormat("0.0").format(d) + "%";
		} catch (Exception e) {
			e.printStackTrace();
		}

		setRankText(view, R.id.zq_explain_matches_item_desc, detail.getConference(), teamColor);
		setRankText(view, R.id.zq_explain_matches_item_tem, detail.getTeamName(), teamColor);
		setRankText(view, R.id.zq_explain_matches_item_sheng, (detail.getLossess() + detail.getWins()) + "", teamColor);
		setRankText(view, R.id.zq_explain_matches_item_ping, detail.getWins() + "", teamColor);
		setRankText(view, R.id.zq_explain_matches_item_fu, detail.getLossess() + "", teamColor);
		setRankText(view, R.id.zq_explain_matches_item_score, winRate, teamColor);

		return view;
	}

	/**
	 * Returns a color resource id. A null or empty name gets jc_xi_data_text, the first
	 * highlighted team gets common_item_text_red_color, the second gets blue_lan1, and any other
	 * team gets gray2. The first team is checked before the second, so a name matching both takes
	 * the first color.
	 */
	private int getTeamTextColor(String teamName) {
		int textColor = com.briderel.R.color.jc_xi_data_text;
		if (teamName == null || "".equals(teamName)) {
			return textColor;
		}
		if (teamName.equals(firstHighlightTeam)) {
			textColor = com.briderel.R.color.common_item_text_red_color;
		} else if (teamName.equals(secondHighlightTeam)) {
			textColor = com.briderel.R.color.blue_lan1;
		} else {
			textColor = com.briderel.R.color.gray2;
		}
		return textColor;
	}

	/**
	 * Empty text clears the cell without setting a color, so the layout's own color stays; this
	 * holds because every row is freshly inflated.
	 */
	private void setRankText(View view, int viewResId, String text, int textColor) {
		TextView textView = (TextView) view.findViewById(viewResId);
		if (TextUtils.isEmpty(text)) {
			textView.setText("");
		} else {
			textView.setText(text);
			textView.setTextColor(context.getResources().getColor(textColor));
		}
	}

	/**
	 * Rows are display-only; returning false keeps them from being selected.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Holds a header's child views, found once per inflated header and stored in its tag so that
	 * rebinding skips findViewById.
	 */
	class GroupViewHolder {
		TextView titleText;  // 标题
		View subTitleLayout; // 二级标题
		TextView guestTeamTitle, homeTeamTitle; // 二级标题
		ImageView arrowImage; // 标题展开箭头
		RelativeLayout titleBackground;
	}

}
