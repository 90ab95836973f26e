/*
 * Feeds an ExpandableListView with four fixed groups of match analysis: head-to-head results,
 * recent results, upcoming fixtures and league standings, all taken from one JCAnalysisDataBean.
 * bindData copies the bean's lists, team names and win/standoff/lose counts into fields and sums
 * the recent totals. The constructor and setData both run it, and setData then calls
 * notifyDataSetChanged. getChildrenCount and getChildView dispatch on the group index to one
 * builder per group. The recent and upcoming groups put home-team rows first and guest-team rows
 * after them in one child index range, and text colors follow whether a cell's text equals the
 * home or guest team name.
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
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.JCAnalysisItemBean;
import com.briderel.model.recommendBean;

import java.util.List;

public class JcAnalysisExpandableAdapter2 extends BaseExpandableListAdapter {
	/**
	 * The index order here fixes which builder getChildView and getChildrenCount use: 0
	 * head-to-head, 1 recent, 2 upcoming, 3 standings.
	 */
	private final String[] groupTitles = { "历史交锋", "近期战绩", "未来比赛", "联赛排名" };
	private List<JCAnalysisItemBean> guestPreSchedules;
	private List<JCAnalysisItemBean> homePreSchedules;
	private List<JCAnalysisItemBean> homeAfterSchedules;
	private List<JCAnalysisItemBean> guestAfterSchedules;
	private List<JCAnalysisItemBean> rankings;
	/**
	 * Any of these lists may stay null; listSize maps null to 0, so the group then has no
	 * children.
	 */
	private List<JCAnalysisItemBean> preClashSchedules;
	
	private recommendBean recommend;
	
	/**
	 * Counts are kept as the bean's strings and printed as-is; only the two summary fields below
	 * are computed.
	 */
	private String guestPreWinCount = "";
	private String guestPreLoseCount ="";
	private String homePreWinCount ="";
	private String homePreStandoffCount ="";
	private String homePreLoseCount ="";
	private String guestPreStandoffCount ="";
	
	private String guestRecentSummary ="";
	private String homeRecentSummary="";
	
	/**
	 * Compared with equals in teamColor to pick home or guest coloring.
	 */
	private String homeTeamName="";
	private String guestTeamName="";
	
	private LayoutInflater inflater;
	private JCAnalysisDataBean data;
	private Context context;
	/**
	 * Binding runs here, so a bean passed in is shown without a later setData call.
	 */
	public JcAnalysisExpandableAdapter2(Context context, JCAnalysisDataBean dataBeanValue) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.data = dataBeanValue;
		this.bindData();
	}

	private void bindData() {
		// A null bean leaves every field as it was, so setData(null) keeps the previous data but
		// still refreshes.
		if(this.data==null){
			return;
		}
		recommend = this.data.getRecommend();
		rankings = this.data.getRankings();
		homePreSchedules = this.data.getHomePreSchedules();
		guestPreSchedules = this.data.getGuestPreSchedules();
		homeAfterSchedules = this.data.getHomeAfterSchedules();
		guestAfterSchedules = this.data.getGuestAfterSchedules();
		preClashSchedules = this.data.getPreClashSchedules();
		JCAnalysisItemBean itemBean = this.data.getSchedule();
		// Without a schedule, the team names keep their earlier values, which start empty, and an
		// empty name colors no cell.
		if(itemBean!=null){
			this.homeTeamName = itemBean.getHomeTeam();
			this.guestTeamName = itemBean.getGuestTeam();
		}
		this.guestPreWinCount = this.data.getGuestPreWinCount();
		this.guestPreLoseCount = this.data.getGuestPreLoseCount();
		this.guestPreStandoffCount = this.data.getGuestPreStandoffCount();
		this.homePreWinCount = this.data.getHomePreWinCount();
		this.homePreStandoffCount = this.data.getHomePreStandoffCount();
		this.homePreLoseCount = this.data.getHomePreLoseCount();
		try {
			// The guest total adds win, standoff and lose counts. Example: "3", "1", "2" gives "6".
			this.guestRecentSummary = (parseCount(this.guestPreWinCount)+parseCount(this.guestPreStandoffCount)+parseCount(
					this.guestPreLoseCount))+"";
			// The home total sums win, lose and standoff.
			this.homeRecentSummary = (parseCount(this.homePreWinCount)+parseCount(this.homePreLoseCount)+parseCount(
					this.homePreStandoffCount))+"";
		} catch (Exception e) {
			// A non-numeric count makes parseCount throw NumberFormatException; the summary being
			// computed and any after it then keep their previous values.
			e.printStackTrace();
		}
	}
	
	/**
	 * Null or empty counts as 0, so a missing count adds nothing to the total.
	 */
	private int  parseCount(String count){
		return TextUtils.isEmpty(count)?0:Integer.valueOf(count); 
	}
	
	/**
	 * Stores the bean, runs bindData again to copy its lists and counts, and refreshes.
	 */
	public void setData(JCAnalysisDataBean dataBean) {
		this.data = dataBean;
		this.bindData();
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// No child object is exposed; rows are built directly from the fields in getChildView.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Each builder inflates a new row and ignores convertView, so child rows are never
		// recycled. A group index outside 0 to 3 returns convertView unchanged.
		switch (groupPosition) {
		case 0:
			convertView = this.createPreClashView(groupPosition, childPosition,
					convertView, isLastChild);
			break;
		case 1:
			convertView = this.createPreScheduleView(groupPosition,
					childPosition, convertView, isLastChild);
			break;
		case 2:
			convertView = this.createAfterScheduleView(groupPosition,
					childPosition, convertView, isLastChild);
			break;
		case 3:
			convertView = this.createStandingsView(groupPosition,
					childPosition, convertView, isLastChild);
			break;
		}
		return convertView;
	}

	/**
	 * The color comes from the text itself, so only cells whose text equals the home or guest name
	 * are colored. Dates, scores and results get the default color.
	 */
	private TextView setTeamText(View targetView,int viewId,String text){
		TextView tv = (TextView)targetView.findViewById(viewId);
		if(tv!=null){
			tv.setText(text);
			tv.setTextColor(context.getResources().getColor(teamColor(text)));
		}
		return tv;
	}
	/**
	 * Unlike setTeamText, the caller fixes the color resource.
	 */
	private TextView setColoredText(View targetView,int viewId,String text,int resultColorId){
		TextView tv = (TextView)targetView.findViewById(viewId);
		if(tv!=null){
			tv.setText(text);
			tv.setTextColor(context.getResources().getColor(resultColorId));
		}
		return tv;
	}

	/**
	 * Null or empty text keeps the default color. A name matching both teams gets the home color,
	 * because that check comes first.
	 */
	private int teamColor(String team){
		int c = R.color.jc_xi_data_text;
		
		if(team==null || "".equals(team)){
			
		}else if(team.equals(this.homeTeamName) ){
			c = R.color.jczq_explain_hometeam_color;
		}else if(team.equals(this.guestTeamName)){
			c = R.color.jczq_explain_guestteam_color;
		}
		
		return c;
	}
	
	// 联赛排名View
	private View createStandingsView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		// Builds the row for rankings.get(childPosition); getChildrenCount bounds childPosition by
		// the rankings size.
		View targetView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_matches_desc_item, null);
		View firstView = targetView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView = targetView.findViewById(com.nibbana.classroom.R.id.lastView);
		if (isLastChild) {
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);
		}
		// Only the first row shows the column title layout and the top spacer; lastView marks the
		// group's final row.
		if (childPosition == 0) {
			LinearLayout layout = (LinearLayout) targetView
					.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_title_layout);
			layout.setVisibility(View.VISIBLE);
			
			firstView.setVisibility(View.VISIBLE);
		} else {
			firstView.setVisibility(View.GONE);
		}
		JCAnalysisItemBean itemBean = rankings
				.get(childPosition);
		String team = itemBean.getTeamName();
		// Every column of a standings row shares the color of its team name, so the home and guest
		// rows stand out.
		int colorResId= teamColor(team);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_desc, itemBean.getRanking(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_tem, team, colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_sai, itemBean.getMatchCount(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_sheng, itemBean.getWin(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_ping, itemBean.getStandoff(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_fu, itemBean.getLose(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_jing, itemBean.getGoalDifference(), colorResId);
		setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_score, itemBean.getIntegral(), colorResId);
		
		
		return targetView;
	}

	// 近期战绩View
	private View createPreScheduleView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		// Header rows show a team name and a line built from the stored strings. For example,
		// counts "3", "1", "2" give 近 6场 3胜 1平 2负.
		View targetView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_preschedules_item, null);
		JCAnalysisItemBean itemBean;
		View firstView1 = targetView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView = targetView.findViewById(com.nibbana.classroom.R.id.lastView);
		firstView1.setVisibility(View.GONE);
		
		if(isLastChild){
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);
		}
		View layout;
		// The header appears twice: at child 0 for the home block and at index
		// listSize(homePreSchedules) for the guest block. With 5 home and 4 guest rows, child 0
		// heads the home block and child 5 heads the guest block. If the home list is empty, both
		// conditions hold at 0 and the guest header is shown.
		if (childPosition == 0 || childPosition == listSize(homePreSchedules)) {
			layout = targetView
					.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
			layout.setVisibility(View.VISIBLE);
			
			int homeResultColor = R.color.jczq_explain_hometeam_color;
			// The home header is chosen only when the home list has rows; it also turns on the top
			// spacer.
			if (childPosition == 0 && listSize(homePreSchedules) > 0) {
				setTeamText(targetView,com.nibbana.classroom.R.id.zq_explain_guestteam,this.homeTeamName);

				// 近期战绩
				homeResultColor = R.color.jczq_explain_hometeam_color;
				StringBuilder sbBuilder = new StringBuilder();
				// The home summary prints the standoff count under the 平 label and the lose count
				// under the 负 label.
				sbBuilder.append("近 ").append(this.homeRecentSummary).append("场   ");
				sbBuilder.append(this.homePreWinCount).append("胜  ");
				sbBuilder.append(this.homePreStandoffCount).append("平  ");
				sbBuilder.append(this.homePreLoseCount).append("负");
			
				setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_info, sbBuilder.toString(), homeResultColor);
				firstView1.setVisibility(View.VISIBLE);
			} else {
				 // The guest header drops its margins, which the home header keeps.
				 LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout
				 .getLayoutParams();
				 layoutParams.setMargins(0, 0, 0, 0);
				 layout.setLayoutParams(layoutParams);
				 setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_guestteam, this.guestTeamName);

				 homeResultColor = R.color.jczq_explain_guestteam_color;
				 StringBuilder sbBuilder = new StringBuilder();
				sbBuilder.append("近 ").append(this.guestRecentSummary).append("场   ");
				sbBuilder.append(this.guestPreWinCount).append("胜  ");
				sbBuilder.append(this.guestPreStandoffCount).append("平  ");
				sbBuilder.append(this.guestPreLoseCount).append("负");
			
				setColoredText(targetView, com.nibbana.classroom.R.id.zq_explain_info, sbBuilder.toString(), homeResultColor);
			}
		}
		// Indexes past the home block map into the guest list: with 5 home rows, child 7 reads
		// guestPreSchedules.get(2).
		if (childPosition < listSize(homePreSchedules)) {
			itemBean = homePreSchedules.get(childPosition);
		} else {
			itemBean = guestPreSchedules.get(childPosition
					- listSize(homePreSchedules));
		}
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, itemBean
				.getSclassName());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_time,
				formatMatchTime(itemBean.getMatchTime()));
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, itemBean
				.getHomeTeam());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_score, itemBean.getScore());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam, itemBean.getGuestTeam());

		return targetView;
	}

	// 未来比赛View
	private View createAfterScheduleView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		View targetView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_afterschedules, null);
		JCAnalysisItemBean itemBean;
		View firstView = targetView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView = targetView.findViewById(com.nibbana.classroom.R.id.lastView);
		firstView.setVisibility(View.GONE);
		
		if(isLastChild){
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);
		}
		// Same split as the recent results: a header at child 0 for home rows and at
		// listSize(homeAfterSchedules) for guest rows.
		if (childPosition == 0 || childPosition == listSize(homeAfterSchedules)) {
			View layout = targetView
					.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
			layout.setVisibility(View.VISIBLE);
			if (childPosition == 0 && listSize(homeAfterSchedules) > 0) {
				firstView.setVisibility(View.VISIBLE);
				setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_guestteam, this.homeTeamName);
			} else {
				 LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout
				 .getLayoutParams();
				 
				 layoutParams.setMargins(0, 0, 0, 0);
				 layout.setLayoutParams(layoutParams);

				setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_guestteam, this.guestTeamName);
			}
		}
		if (childPosition < listSize(homeAfterSchedules)) {
			itemBean = homeAfterSchedules.get(childPosition);
		} else {
			itemBean = guestAfterSchedules
					.get(childPosition - listSize(homeAfterSchedules));
		}

		// Each row carries the competition name, the shortened match time and both team names;
		// each of these is colored only if it equals a header team name.
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, itemBean
				.getSclassName());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_time,
				formatMatchTime(itemBean.getMatchTime()));
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, itemBean
				.getHomeTeam());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestTeam, itemBean
				.getGuestTeam());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam, itemBean
				.getSpaceDays()+"天");
		
		return targetView;
	}

	// 历史交锋结果
	private View createPreClashView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		View targetView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_preclashschedules, null);
		
		JCAnalysisItemBean itemBean = preClashSchedules
				.get(childPosition);
		View layout = targetView
				.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_title_layout);
		View firstView = targetView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView = targetView.findViewById(com.nibbana.classroom.R.id.lastView);
		
		// The title layout and top spacer are shown on child 0 and set to GONE on every later row.
		if (childPosition == 0) {
			layout.setVisibility(View.VISIBLE);
			firstView.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
			firstView.setVisibility(View.GONE);
		}
		if(isLastChild){
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);
		}
	
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_saishi, itemBean
				.getSclassName());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_time,
				formatMatchTime(itemBean.getMatchTime()));
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam, itemBean
				.getHomeTeam());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_score,
				itemBean.getScore());
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam,
				itemBean.getGuestTeam());

		// The half-time result code maps case-insensitively: W to 胜, D to 平 and L to 负; null or
		// any other code leaves the cell empty.
		String result = itemBean.getHalfResult();
		String resultV="";
		if ("W".equalsIgnoreCase(result)) {
			resultV = "胜";
		} else if ("D".equalsIgnoreCase(result)) {
			resultV = "平";
		} else if ("L".equalsIgnoreCase(result)) {
			resultV = "负";
		}
		
		setTeamText(targetView, com.nibbana.classroom.R.id.zq_explain_matches_item_halfresult, resultV);
		return targetView;

	}

	private String formatMatchTime(String match_time) {
		// Strings of 10 or more characters keep indexes 2 through 9, so "ABCDEFGHIJKL" becomes
		// "CDEFGHIJ". Shorter, empty or null input is returned unchanged.
		if (!TextUtils.isEmpty(match_time) && match_time.length() >= 10) {
			return match_time.substring(2,10);
		} else {
			return match_time;
		}
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// Recent and upcoming counts add the home and guest list sizes, matching the index split
		// in their builders. An unknown group has 0 children.
		switch (groupPosition) {
		case 0:
			count = listSize(preClashSchedules);
			break;
		case 1: // 近期战绩
			count = listSize(homePreSchedules) + listSize(guestPreSchedules);
			break;
		case 2: // 未来比赛
			count = listSize(homeAfterSchedules)
					+ listSize(guestAfterSchedules);
			break;
		case 3: // 联赛排名
			count = listSize(rankings);
			break;
		}
		return count;
	}

	private int listSize(List<?> list) {
		// Null and empty both give 0, so callers can sum sizes without a null check.
		if (list == null || list.isEmpty()) {
			return 0;
		} else {
			return list.size();
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the title string; positions outside 0 to 3 throw ArrayIndexOutOfBoundsException.
		return groupTitles[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		// Group rows, unlike child rows, are recycled through the holder stored as the view tag.
		if(convertView==null){
			convertView = inflater.inflate(com.nibbana.classroom.R.layout.jc_zq_explain_title_item,
					null);
			holder = new GroupViewHolder();
			holder.titleText = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_txt);
			holder.subtitleLayout = convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_subTitle_layout);
			holder.guestTeamTitle = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_guestteam_title);
			holder.homeTeamTitle = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_hometeam_title);
			holder.arrowImage = (ImageView)convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_img);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder)convertView.getTag();
		}

		holder.titleText.setText(groupTitles[groupPosition]);
		// The arrow points up while the group is expanded and down while it is collapsed.
		if (isExpanded) {
			holder.arrowImage.setImageResource(R.drawable.buy_jczq_title_up);
		} else {
			holder.arrowImage.setImageResource(R.drawable.buy_jczq_title_down);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Every child row reports as selectable, including header rows.
		return true;
	}

	class GroupViewHolder{
		TextView titleText;
		View subtitleLayout;
		TextView guestTeamTitle;
		TextView homeTeamTitle;
		ImageView arrowImage;
		
	}
	
	 
}
