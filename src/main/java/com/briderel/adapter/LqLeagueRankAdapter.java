/*
 * Shows basketball standings as an expandable list with two fixed groups: east at position 0 and
 * west at position 1. Both are read from the LqPaiMingBean passed in, or later given to
 * updateData. getChildrenCount sizes each group from the matching list, and getChildView hands
 * every child to buildChildView, which builds one team row with games, wins, losses and win
 * percentage. Rows for the favourite and rival team names get their own text colour, and the first
 * eight rows of each group get a highlighted first cell.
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
import com.briderel.model.LqPaiMingBean;
import com.briderel.model.LqRankDetailBean;
import com.briderel.model.LqRankItemBean;
import com.briderel.util.LotteryHelper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @description 篮球的排行
 */
public class LqLeagueRankAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Their count fixes getGroupCount at two, and the index matches the east/west switch in the
	 * other methods.
	 */
	private String[] groupTitles = {"东部排名", "西部排名"};
	private LayoutInflater inflater;
	private LqPaiMingBean rankBean;
	/**
	 * Compared with each row's team name in getTeamColorRes to pick a text colour.
	 */
	private String favoriteTeam;
	private String rivalTeam;

	public LqLeagueRankAdapter(Context context, LqPaiMingBean rankBean, String favoriteTeam, String rivalTeam) {
		super();
		this.context = context;
		this.rankBean = rankBean;
		inflater = LayoutInflater.from(context);
		this.favoriteTeam = favoriteTeam;
		this.rivalTeam = rivalTeam;
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Starts at 0, so a failed lookup (for example a null result or ranking list) reports
		// no children.
		int currentChildrenCount = 0;

		// Only groups 0 and 1 have lists; any other position keeps the count at zero.
		switch (groupPosition) {

		case 0:
			try {
				if (rankBean.getResult().getRankingList().getEastList() == null) {
					currentChildrenCount = 0;
				} else {
					currentChildrenCount = rankBean.getResult().getRankingList().getEastList().size();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 1:
			try {
				if (rankBean.getResult().getRankingList().getWestList() == null) {
					currentChildrenCount = 0;
				} else {
					currentChildrenCount = rankBean.getResult().getRankingList().getWestList().size();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}

		return currentChildrenCount;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		// No child object is exposed; rows read the bean directly in buildChildView.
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

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		RankGroupHolder holder;
		// A new header inflates and caches its views; a recycled one reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
			holder = new RankGroupHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
			holder.subTitleLayout = convertView.findViewById(R.id.zq_explain_title_subTitle_layout);
			holder.guestTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_guestteam_title);
			holder.homeTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_hometeam_title);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
			holder.itemBg = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);

			convertView.setTag(holder);
		} else {
			holder = (RankGroupHolder) convertView.getTag();
		}
		try {
			holder.itemBg.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
			holder.titleText.setText(groupTitles[groupPosition]);

			// The arrow is set on every bind, so a recycled header always matches its group's
			// expanded state.
			if (isExpanded) {
				holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
			} else {
				holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Both groups go through buildChildView. If it throws, convertView stays as it was passed
		// in, which can be null, and that value is returned.
		switch (groupPosition) {
		case 0:
			try {
				convertView = this.buildChildView(groupPosition, childPosition, convertView, isLastChild);
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 1:
			try {
				convertView = this.buildChildView(groupPosition, childPosition, convertView, isLastChild);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

		return convertView;
	}

	private View buildChildView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {

		// A fresh row is inflated on every call and convertView is ignored, so the top-eight
		// styling below never needs undoing for later rows.
		convertView = inflater.inflate(R.layout.lq_analysis_lrank_layout, null);
		LqRankItemBean jcRank = rankBean.getResult().getRankingList();

		TextView descText = (TextView) convertView.findViewById(R.id.zq_explain_matches_item_desc);
		LinearLayout titleLayout = (LinearLayout) convertView.findViewById(R.id.zq_explain_matches_title_layout);
		TextView promptText = (TextView) convertView.findViewById(R.id.prompt);

		View firstView = convertView.findViewById(R.id.firstView);
		View lastView = convertView.findViewById(R.id.lastView);

		LinearLayout rankingLayout = (LinearLayout) convertView.findViewById(R.id.linear_ranking);
		LinearLayout defaultPager = (LinearLayout) convertView.findViewById(R.id.deflutPager);

		List<LqRankDetailBean> rankDetailList = null;
		// Only groups 0 and 1 set rankDetailList. Any other group leaves it null, so the get below
		// throws and getChildView catches it.
		if (groupPosition == 0) {
			promptText.setVisibility(View.GONE);
			rankDetailList = jcRank.getEastList();
			// An empty list swaps the ranking table for the placeholder layout.
			if (rankDetailList.size() == 0) {
				rankingLayout.setVisibility(View.GONE);
				defaultPager.setVisibility(View.VISIBLE);
			} else {
				rankingLayout.setVisibility(View.VISIBLE);
				defaultPager.setVisibility(View.GONE);
			}
			// The column header and top spacer appear only above the first child of each group.
			if (childPosition == 0) {
				firstView.setVisibility(View.VISIBLE);
				titleLayout.setVisibility(View.VISIBLE);
			} else {
				firstView.setVisibility(View.GONE);
				titleLayout.setVisibility(View.GONE);
			}
			// In the east group the last child shows the bottom spacer; in the west group it shows
			// the prompt text instead.
			if (childPosition == rankDetailList.size() - 1) {
				lastView.setVisibility(View.VISIBLE);
			} else {
				lastView.setVisibility(View.GONE);
			}
		} else if (groupPosition == 1) {
			rankDetailList = jcRank.getWestList();
			if (rankDetailList.size() == 0) {
				rankingLayout.setVisibility(View.GONE);
				defaultPager.setVisibility(View.VISIBLE);

			} else {
				rankingLayout.setVisibility(View.VISIBLE);
				defaultPager.setVisibility(View.GONE);
			}
			if (childPosition == 0) {
				titleLayout.setVisibility(View.VISIBLE);
				firstView.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setVisibility(View.GONE);
				firstView.setVisibility(View.GONE);
			}
			if (childPosition == rankDetailList.size() - 1) {
				promptText.setVisibility(View.VISIBLE);
			} else {
				promptText.setVisibility(View.GONE);
			}
		}

		LqRankDetailBean rankDetail = rankDetailList.get(childPosition);

		String winPctStr = rankDetail.getWinPct();

		// winPct is a fraction string; "0.625" becomes 62.5 and shows as "62.5%". A null or
		// non-numeric value leaves the cell empty.
		try {
			winPctStr = new DecimalFormat("0.0").format(Float.parseFloat(winPctStr) * 100) + "%";
		} catch (Exception e) {
			e.printStackTrace();
			winPctStr = "";
		}

		// Every cell of the row uses one colour chosen from the team name.
		int colorResId = getTeamColorRes(rankDetail.getTeamName());

		setItemText(convertView, R.id.zq_explain_matches_item_desc, rankDetail.getConference(), colorResId);
		setItemText(convertView, R.id.zq_explain_matches_item_tem, rankDetail.getTeamName(), colorResId);
		// Games played is losses plus wins; for example, 50 wins and 32 losses show "82".
		setItemText(convertView, R.id.zq_explain_matches_item_sheng, (rankDetail.getLossess() + rankDetail.getWins()) + "", colorResId);
		setItemText(convertView, R.id.zq_explain_matches_item_ping, rankDetail.getWins() + "", colorResId);
		setItemText(convertView, R.id.zq_explain_matches_item_fu, rankDetail.getLossess() + "", colorResId);
		setItemText(convertView, R.id.zq_explain_matches_item_score, winPctStr, colorResId);

		// 设置前8名的样式
		if (childPosition < 8) {
			// Positions 0 to 7 of each group get the highlighted background. Their white text
			// overrides the colour just set by setItemText.
			descText.setBackgroundResource(R.drawable.lq_rank_tv_bg);
			descText.setTextColor(context.getResources().getColor(com.briderel.R.color.white));
		}

		return convertView;
	}

	/**
	 * 具体内容的显示
	 */
	private void setItemText(View convertView, int id, String content, int colorResId) {
		TextView tv = (TextView) convertView.findViewById(id);
		// Empty content clears the text but keeps the previous colour; only non-empty content gets
		// the team colour.
		if (TextUtils.isEmpty(content)) {
			tv.setText("");
		} else {
			tv.setText(content);
			tv.setTextColor(context.getResources().getColor(colorResId));
		}
	}

	/**
	 * 获取teamName对应的颜色Res id
	 */
	private int getTeamColorRes(String teamName) {
		// Null or empty names get the default data colour. A favourite match is checked first, so
		// it wins when the favourite and rival names are equal.
		if (teamName == null || "".equals(teamName)) {
			return com.briderel.R.color.jc_xi_data_text;
		}
		if (teamName.equals(favoriteTeam)) {
			return com.briderel.R.color.common_item_text_red_color;
		} else if (teamName.equals(rivalTeam)) {
			return com.briderel.R.color.blue_lan1;
		} else {
			return com.briderel.R.color.gray2;
		}
	}

	private String colorizeText(String text, String tag) {
		String content = "";
		if ("red".equals(tag)) {
			content = LotteryHelper.wrapFontColor(text, "#f2384b");
		} else if ("blue".equals(tag)) {
			content = LotteryHelper.wrapFontColor(text, "#3589d7");
		} else if ("green".equals(tag)) {
			content = LotteryHelper.wrapFontColor(text, "#1ac139");
		} else if ("gray".equals(tag)) {
			content = LotteryHelper.wrapFontColor(text, "#666666");
		}
		return content;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class RankGroupHolder {
		TextView titleText;
		View subTitleLayout;
		TextView guestTeamTitle;
		TextView homeTeamTitle;
		ImageView arrowImage;
		RelativeLayout itemBg;
	}

	/**
	 * Replaces the whole bean and redraws, so group counts and rows are read again from the new
	 * data.
	 */
	public void updateData(LqPaiMingBean rankBean) {
		this.rankBean = rankBean;
		notifyDataSetChanged();
	}
}
