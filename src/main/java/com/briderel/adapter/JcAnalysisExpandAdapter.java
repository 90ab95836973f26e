/*
 * Feeds an expandable list with four fixed groups built from one JCAnalysisDataBean: a
 * recommendation, head-to-head matches, each team's recent matches and upcoming matches. loadData
 * copies the bean's lists, team names and counts into fields, and both the constructor and setData
 * run it before anything is drawn. getChildrenCount and getChildView then share those fields: the
 * group position picks a create method, and the recent and upcoming groups put the home list first
 * and the guest list after it in one child index range. colorText, getResultText and
 * toColoredResultHtml build colored HTML, while redKey and blueKey pick plain text colors.
 */
package com.briderel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.model.JCAnalysisDataBean;
import com.briderel.model.JCAnalysisItemBean;
import com.briderel.model.recommendBean;
import com.briderel.util.LotteryHelper;

import java.util.List;

public class JcAnalysisExpandAdapter extends JcAnalysisExpandableAdapter {

	private JCAnalysisItemBean schedule;
	private recommendBean recommend;

	private List<JCAnalysisItemBean> homePreSchedules;
	private List<JCAnalysisItemBean> guestPreSchedules;
	private List<JCAnalysisItemBean> homeAfterSchedules;
	private List<JCAnalysisItemBean> guestAfterSchedules;
	private List<JCAnalysisItemBean> preClashSchedules;

	/**
	 * Group titles in group-position order; getChildView and getChildrenCount use the same 0 to 3
	 * order.
	 */
	private final String[] tabTitles = {"\u5fc3\u6c34\u63a8\u8350", "\u5386\u53f2\u4ea4\u950b","\u8fd1\u671f\u6218\u7ee9","\u672a\u6765\u6bd4\u8d5b"};

	private String guestPreWinCount = "";
	private String guestPreLoseCount = "";
	private String homePreWinCount = "";
	private String homePreLoseCount = "";
	private String homePreStandoffCount = "";
	private String guestPreStandoffCount = "";

	private String guestWinRate  = "";
	private String homeWinRate = "";

	private String homeTeam = "";
	private String guestTeam = "";

	private String homePreClashWinCount = "";
	private String homePreClashStandoffCount = "";
	private String homePreClashLoseCount = "";
	/**
	 * A result equal to redKey is drawn in the red color resource and one equal to blueKey in the
	 * blue one; anything else stays gray2.
	 */
	private String redKey ;
	private String blueKey;

	public JcAnalysisExpandAdapter(Context context, JCAnalysisDataBean analysisData,String redKey,String blueKey) {
		super(context, analysisData);
		this.groupTitles = tabTitles;
		this.redKey = redKey;
		this.blueKey = blueKey;
		// loadData has to run here because getChildrenCount reads the cached lists and not
		// analysisData.
		loadData();
	}

	/**
	 * Replaces the data, reloads the cached lists and counts, and redraws.
	 */
	public void setData(JCAnalysisDataBean analysisData) {
		this.analysisData = analysisData;
		loadData();
		notifyDataSetChanged();
	}

	/**
	 * When analysisData is null nothing changes, so the previous lists and counts stay in place.
	 */
	private void loadData() {
		if (analysisData != null) {
			schedule = analysisData.getSchedule();
			recommend = analysisData.getRecommend();
			homePreSchedules = analysisData.getHomePreSchedules();
			guestPreSchedules = analysisData.getGuestPreSchedules();
			homeAfterSchedules = analysisData.getHomeAfterSchedules();
			guestAfterSchedules = analysisData.getGuestAfterSchedules();
			preClashSchedules = analysisData.getPreClashSchedules();

			JCAnalysisItemBean bean = analysisData.getSchedule();
			if (bean != null) {
				this.homeTeam = bean.getHomeTeam();
				this.guestTeam = bean.getGuestTeam();
			}
			guestPreWinCount = analysisData.getGuestPreWinCount();
			guestPreLoseCount = analysisData.getGuestPreLoseCount();
			guestPreStandoffCount = analysisData.getGuestPreStandoffCount();
			homePreWinCount = analysisData.getHomePreWinCount();
			homePreLoseCount = analysisData.getHomePreLoseCount();
			homePreStandoffCount = analysisData.getHomePreStandoffCount();

			homePreClashWinCount = analysisData.getHomePreClashWinCount();
			homePreClashStandoffCount = analysisData.getHomePreClashStandoffCount();
			homePreClashLoseCount = analysisData.getHomePreClashLoseCount();

			// These hold the sum of the three counts as text rather than a ratio, e.g. counts "3",
			// "1", "2" give "6"; each count goes through parseIntOrZero first.
			try {
				guestWinRate = (parseIntOrZero(guestPreWinCount)+parseIntOrZero(guestPreStandoffCount)+parseIntOrZero(guestPreLoseCount))+"";
				homeWinRate = (parseIntOrZero(homePreWinCount)+parseIntOrZero(homePreStandoffCount)+parseIntOrZero(homePreLoseCount))+"";
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Any exception while building a child is swallowed and the unmodified convertView is
		// returned, or an empty view if there is none.
		try {
			// Positions outside 0 to 3 return convertView unchanged.
			switch (groupPosition) {
			case 0:
				convertView = createRecommendView(groupPosition, childPosition, convertView, isLastChild);
				break;
			case 1:
				convertView = createPreClashView(groupPosition, childPosition, convertView, isLastChild);
				break;
			case 2:
				convertView = createPreScheduleView(groupPosition, childPosition, convertView, isLastChild);
				break;
			case 3:
				convertView = createAfterScheduleView(groupPosition, childPosition, convertView, isLastChild);
				break;
			default:
				break;
			}
		}catch (Exception e){
			e.printStackTrace();
			if (convertView == null) {
				convertView = new View(context);
			}
		}

		return convertView;
	}

	/**
	 * Finds id in the row, sets its text and colors it through getResultColor; if the view is
	 * missing it is skipped and null is returned. Callers passing "" as color get gray2, since
	 * getResultColor does not compare an empty string.
	 */
	private TextView setTextWithColor(View convertView,int id ,String text ,String color){
		TextView textView = (TextView)convertView.findViewById(id);
		if (textView != null){
			textView.setText(text);
			textView.setTextColor(context.getResources().getColor(getResultColor(color)));
		}
		return textView ;
	}

	/**
	 * Unlike setTextWithColor, this does not check that the view exists; text is a W/D/L string
	 * rendered as colored HTML.
	 */
	private TextView setHtmlText(View convertView,int id ,String text){
		TextView textView = (TextView)convertView.findViewById(id);
		textView.setText(Html.fromHtml(toColoredResultHtml(text)));
		return textView ;
	}

	/**
	 * Null or empty input keeps gray2; e.g. a value equal to redKey returns
	 * common_item_text_red_color.
	 */
	private int getResultColor(String result){
		int color = R.color.gray2;
		if(result != null && !"".equals(result)){
			if (result.equals(redKey)){
				color = R.color.common_item_text_red_color;
			}else if(result.equals(blueKey)){
				color = R.color.blue_lan1;
			}
		}
		return  color;
	}

	/**
	 * Matches a name against the current match's home and guest team names loaded by loadData,
	 * falling back to jc_xi_data_text.
	 */
	private int getTeamColor(String teamName){
		int color = R.color.jc_xi_data_text;
		if(teamName != null && !"".equals(teamName)){
			if (teamName.equals(homeTeam)){
				color = R.color.jczq_explain_hometeam_color;
			}else if(teamName.equals(guestTeam)){
				color = R.color.jczq_explain_guestteam_color;
			}
		}
		return  color;
	}

	/**
	 * Inflates a new layout each time. A missing recommendation or confidence shows only the
	 * no-data text; otherwise it fills the league name from schedule, both teams' names and
	 * trends, the verdict, the review and the star rating.
	 */
	private View createRecommendView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater.inflate(com.nibbana.classroom.R.layout.jc_analysis_recommended, null);
		recommendBean recommendBean = recommend;
		JCAnalysisItemBean schedule = this.schedule;
		LinearLayout layout_analysisView = (LinearLayout)convertView.findViewById(com.nibbana.classroom.R.id.layout_analysisView);
		TextView text_noData = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.text_Tishi);

		if (recommendBean == null || recommendBean.getConfidence() == null){
			text_noData.setVisibility(View.VISIBLE);
			layout_analysisView.setVisibility(View.GONE);
		}else{
			int[] star = {com.nibbana.classroom.R.id.star_1,com.nibbana.classroom.R.id.star_2,com.nibbana.classroom.R.id.star_3,com.nibbana.classroom.R.id.star_4,com.nibbana.classroom.R.id.star_5};

			TextView title_text = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.leagueName);
			title_text.setText(schedule.getLeagueName());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.textHomeTeamName,recommendBean.getHome(),"");

			setHtmlText(convertView,com.nibbana.classroom.R.id.text_homeTeamTrend,recommendBean.getHomeRecent());
			setHtmlText(convertView,com.nibbana.classroom.R.id.text_homeTeamPanTrend,recommendBean.getHomePanLv());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.textGuestTeamName,recommendBean.getGuest(),"");

			setHtmlText(convertView,com.nibbana.classroom.R.id.text_guestTeamTrend,recommendBean.getGuestRecent());
			setHtmlText(convertView,com.nibbana.classroom.R.id.text_guestTeamPanTrend,recommendBean.getGuestPanLv());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.text_againstResult,recommendBean.getWarMark(),"");

			setTextWithColor(convertView,com.nibbana.classroom.R.id.text_reviews,recommendBean.getContent(),"");

			// Result codes "1", "2" and "3" are replaced by three fixed labels; any other value is
			// shown as received.
			String index = recommendBean.getResult();
			if(index.equals("1")){
				index = "\u4e3b\u961f";
			}else if(index.equals("2")){
				index = "\u5ba2\u961f";
			}else if(index.equals("3")){
				index = "\u548c\u5c40";
			}
			setTextWithColor(convertView,com.nibbana.classroom.R.id.tuiJian,index,"");

			String pingjia = recommendBean.getConfidence();
			if (pingjia != null){
				// Confidence is rounded to a star count: "3.6" rounds to 4, so stars 1 to 4 become
				// visible and the fourth turns half; "3.4" rounds to 3 and shows three full stars.
				int Star = (int)Math.round(Double.valueOf(pingjia));
				for (int i = 0;i < Star;i++){
					ImageView imageView = (ImageView)convertView.findViewById(star[i]);
					imageView.setVisibility(View.VISIBLE);
					// a confidence that was rounded up shows the last star as half
					if (Double.valueOf(pingjia) < Star){
						ImageView imageViewe = (ImageView)convertView.findViewById(star[Star - 1]);
						imageViewe.setImageResource(R.drawable.star_half);
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * Reads source one character at a time and appends a colored label for each W, D or L,
	 * skipping every other character; e.g. "WLX" yields two labels. Null gives an empty string.
	 */
	private String toColoredResultHtml(String source) {

		String result = "";
		if (source != null) {
			for (int i = 0; i < source.length(); i++) {
				String str = String.valueOf(source.charAt(i));
				if ("W".equals(str)) {
					result += LotteryHelper.wrapFontColor("\u80dc","#f2384b");
				} else if ("D".equals(str)) {
					result += LotteryHelper.wrapFontColor("\u5e73","#3589d7");
				}  else if ("L".equals(str)) {
					result += LotteryHelper.wrapFontColor("\u8d1f","#1ac139");
				}
			}
		}
		return result;
	}
	/**
	 * Only "red", "blue" and "green" are known; any other color name returns an empty string,
	 * dropping the text.
	 */
	private String colorText(String text,String color){
		String result = "";
		 if ("red".equals(color)){
			 result = LotteryHelper.wrapFontColor(text,"#f2384b");
		 }else if ("blue".equals(color)){
			 result = LotteryHelper.wrapFontColor(text,"#3589d7");
		 }else if ("green".equals(color)){
			 result = LotteryHelper.wrapFontColor(text,"#1ac139");
		 }
		return result;
	}
	/**
	 * Builds one child of the recent-matches group. Child indexes cover homePreSchedules first,
	 * then guestPreSchedules: with 3 home and 2 guest rows, indexes 0 to 2 read the home list, and
	 * 3 and 4 read the guest list at index minus 3, where the guest header also appears.
	 */
	private View createPreScheduleView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_preschedules_item, null);
		View firstView	= convertView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView	= convertView.findViewById(com.nibbana.classroom.R.id.lastView);
		TextView tv_noData = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.textView7);
		LinearLayout titleLayout = (LinearLayout)convertView.findViewById(com.nibbana.classroom.R.id.titleLayout);
		// firstView is switched back on only for the first home row below; lastView marks the
		// group's final child.
		firstView.setVisibility(View.GONE);
		if (isLastChild){
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);

		}
		// With both lists empty, getChildrenCount still reports one child, and that child shows
		// only the no-data text.
		if(countItems(homePreSchedules) == 0 && countItems(guestPreSchedules) == 0){
			titleLayout.setVisibility(View.GONE);
			tv_noData.setVisibility(View.VISIBLE);

		}else{
			titleLayout.setVisibility(View.VISIBLE);
			tv_noData.setVisibility(View.GONE);

			// A section header appears on the first home row and on the first guest row; if the
			// home list is empty, index 0 is the first guest row and gets the guest header.
			if (childPosition == 0 || childPosition == countItems(homePreSchedules)) {
				View explainTitleLayout = convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
				explainTitleLayout.setVisibility(View.VISIBLE);
				String info = "";
				if (childPosition == 0 && countItems(homePreSchedules) > 0) {
					setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_guestteam,homeTeam,"");
					info = colorText(homePreWinCount + "\u80dc  ","red")
							+ colorText(homePreStandoffCount + "\u5e73  ","blue")
							+ colorText(homePreLoseCount + "\u8d1f  ","green")
							+colorText(" \u80dc\u7387\uff1a"+calcWinRate(homePreWinCount,homePreStandoffCount,homePreLoseCount),"red");
					firstView.setVisibility(View.VISIBLE);
				} else {
					// The guest header's margins are set to 0 on every side.
					LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) explainTitleLayout
							.getLayoutParams();
					flp.setMargins(0, 0, 0, 0);
					explainTitleLayout.setLayoutParams(flp);
					setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_guestteam,guestTeam,"");
					info = colorText(guestPreWinCount + "\u80dc  ","red")
							+ colorText(guestPreStandoffCount + "\u5e73  ","blue")
							+ colorText(guestPreLoseCount + "\u8d1f  ","green")
							+colorText(" \u80dc\u7387\uff1a"+calcWinRate(guestPreWinCount,guestPreStandoffCount,guestPreLoseCount),"red");
				}
				TextView homeTeamText = (TextView) convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_info);
				if (homeTeamText != null) {
					homeTeamText.setText(Html.fromHtml(info));
				}

			}

			JCAnalysisItemBean bean = null;
			if (childPosition < countItems(homePreSchedules)) {
				bean = homePreSchedules.get(childPosition);
			} else {
				bean = guestPreSchedules.get(childPosition
						- countItems(homePreSchedules));
			}

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_saishi,bean.getLeagueName(),"");
			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_time,shortenDate(bean.getMatchTime()),"");

			// The team id is passed as the color key, so it is compared with redKey and blueKey to
			// choose the color.
			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam,bean.getHomeTeam(),bean.getHomeTeamId());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_score,bean.getScore(),"");

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam,bean.getGuestTeam(),bean.getGuestTeamId());

		    TextView matchResult = (TextView) convertView
				.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_item_results);
		    setMatchResult(matchResult, bean);
		}
		return convertView;
	}

	/**
	 * Shows the half-time and full-time result labels back to back as HTML, or "--" if either code
	 * is null; a null bean leaves the view untouched.
	 */
	private void setMatchResult(TextView matchResult, JCAnalysisItemBean bean) {
		if (bean != null) {
			if (bean.getMatchResultHalf() != null
					&& bean.getMatchResult() != null) {
				matchResult.setText(Html.fromHtml(getResultText(bean
						.getMatchResultHalf())
						+ getResultText(bean.getMatchResult())));
			} else {
				matchResult.setText("--");
			}
		}
	}

	/**
	 * A count that fails to parse counts as 0. Example: "3", "1", "2" give a total of 6 and
	 * 3*100/6 = 50, so "50%"; integer division truncates, so 1 of 3 gives "33%". A zero total
	 * returns an empty string.
	 */
	private String calcWinRate(String winCount, String standoffCount,
			String loseCount) {
		try {
			int winCnt = 0;
			int loseCnt = 0;
			int standoffCnt = 0;
			try {
				winCnt = Integer.valueOf(winCount);
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				standoffCnt = Integer.valueOf(standoffCount);
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				loseCnt = Integer.valueOf(loseCount);
			}catch (Exception e){
				e.printStackTrace();
			}

			int total = winCnt + standoffCnt + loseCnt;
			if (total == 0) {
				return "";
			}

			int result = winCnt * 100 / total;
			return result + "%";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Maps codes "3", "1" and "0" to three fixed labels colored red, blue and green; any other
	 * code, null included, gives an empty string.
	 */
	private String getResultText(String score) {
		String result = "";
		if ("3".equals(score)) {
			result = colorText("\u80dc" ,"red");
		} else if ("1".equals(score)) {
			result = colorText("\u5e73" ,"blue");
		} else if ("0".equals(score)) {
			result = colorText("\u8d1f" ,"green");
		}
		return result;
	}

	/**
	 * Uses the same home-then-guest index layout as createPreScheduleView, but the headers carry
	 * only a team name, and each row shows the league, time, both teams and the days until the
	 * match.
	 */
	private View createAfterScheduleView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater.inflate(
				com.nibbana.classroom.R.layout.jc_zq_explain_afterschedules, null);

		View firstView	= convertView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView	= convertView.findViewById(com.nibbana.classroom.R.id.lastView);

		firstView.setVisibility(View.GONE);
		TextView tv_noData = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.textView_defult);
		LinearLayout topLayout = (LinearLayout)convertView.findViewById(com.nibbana.classroom.R.id.topLayout);

		if (isLastChild){
			lastView.setVisibility(View.VISIBLE);
		}else{
			lastView.setVisibility(View.GONE);
		}
		if(countItems(homeAfterSchedules) == 0 && countItems(guestAfterSchedules) == 0){
			topLayout.setVisibility(View.GONE);
			tv_noData.setVisibility(View.VISIBLE);
		}else {
			topLayout.setVisibility(View.VISIBLE);
			tv_noData.setVisibility(View.GONE);

			if (childPosition == 0 || childPosition == countItems(homeAfterSchedules)) {
				View titleLayout = convertView
						.findViewById(com.nibbana.classroom.R.id.zq_explain_title_layout);
				titleLayout.setVisibility(View.VISIBLE);
				// Index 0 names the home team unless the home list is empty, in which case the
				// first row is already a guest row.
				if (childPosition == 0) {
					firstView.setVisibility(View.VISIBLE);
					if (countItems(homeAfterSchedules) == 0){
						setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_guestteam,guestTeam,"");
					}else {
						setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_guestteam,homeTeam,"");
					}
				} else {
					LinearLayout.LayoutParams flp = (LinearLayout.LayoutParams) titleLayout
							.getLayoutParams();
					flp.setMargins(0, 0, 0, 0);
					titleLayout.setLayoutParams(flp);
					setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_guestteam,guestTeam,"");
				}
			}

			JCAnalysisItemBean bean = null;
			if (childPosition < countItems(homeAfterSchedules)) {
				bean = homeAfterSchedules.get(childPosition);
			} else {
				bean = guestAfterSchedules.get(childPosition
						- countItems(homeAfterSchedules));
			}

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_saishi,bean.getSclassName(),"");
			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_time,shortenDate(bean.getMatchTime()),"");

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam,bean.getHomeTeam(),bean.getHomeTeamId());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_guestTeam,bean.getGuestTeam(),bean.getGuestTeamId());
			// The id zq_explain_matches_item_guestteam gets the interval days plus a fixed suffix
			// here; the guest name goes to the separate zq_explain_matches_item_guestTeam id.
			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam,bean.getIntervalDays() + "\u5929" ,"");

		}
		return convertView;
	}

	/**
	 * Builds one head-to-head child. Only index 0 shows the header with the home team's
	 * head-to-head counts and the win rate from calcWinRate.
	 */
	private View createPreClashView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater.inflate(com.nibbana.classroom.R.layout.jc_zq_explain_preclashschedules, null);

		View matchesTitleLayout = convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_title_layout);
		View firstView	= convertView.findViewById(com.nibbana.classroom.R.id.firstView);
		View lastView	= convertView.findViewById(com.nibbana.classroom.R.id.lastView);

		LinearLayout titleTxtLayout = (LinearLayout)convertView.findViewById(com.nibbana.classroom.R.id.zq_explain_title_txt_layout);
		TextView tv_noData = (TextView)convertView.findViewById(com.nibbana.classroom.R.id.textView7);
		LinearLayout titleLayout = (LinearLayout)convertView.findViewById(com.nibbana.classroom.R.id.titleLayout);

		if((preClashSchedules == null) || (preClashSchedules.size() == 0)){
			titleLayout.setVisibility(View.GONE);
			tv_noData.setVisibility(View.VISIBLE);
		}else {
			titleLayout.setVisibility(View.VISIBLE);
			tv_noData.setVisibility(View.GONE);

			// childPosition indexes preClashSchedules directly; getChildrenCount makes the child
			// count equal to this list's size when it is non-empty.
			JCAnalysisItemBean bean = preClashSchedules.get(childPosition);

			if (childPosition == 0) {
				matchesTitleLayout.setVisibility(View.VISIBLE);
				firstView.setVisibility(View.VISIBLE);
				titleTxtLayout.setVisibility(View.VISIBLE);
				setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_Hometeam,homeTeam,"");
				String info = colorText(homePreClashWinCount + "\u80dc  ","red")
						+ colorText(homePreClashStandoffCount + "\u5e73  ","blue")
						+ colorText(homePreClashLoseCount + "\u8d1f  ","green")+
						colorText(" \u80dc\u7387\uff1a"+calcWinRate(homePreClashWinCount,homePreClashStandoffCount,homePreClashLoseCount),"red");
				TextView homeTeamText = (TextView) convertView
						.findViewById(com.nibbana.classroom.R.id.zq_explain_info);
				if (homeTeamText != null) {
					homeTeamText.setText(Html.fromHtml(info));
				}

			} else {
				matchesTitleLayout.setVisibility(View.GONE);
				firstView.setVisibility(View.GONE);
				titleTxtLayout.setVisibility(View.GONE);

			}

			if (isLastChild){
				lastView.setVisibility(View.VISIBLE);
			}else{
				lastView.setVisibility(View.GONE);
			}

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_saishi,bean.getSclassName(),"");
			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_time,shortenDate(bean.getMatchTime()),"");

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_homeTeam,bean.getHomeTeam(),bean.getHomeTeamId());

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_score,bean.getScore(),"");

			setTextWithColor(convertView,com.nibbana.classroom.R.id.zq_explain_matches_item_guestteam,bean.getGuestTeam(),bean.getGuestTeamId());

			TextView matchResult = (TextView) convertView
					.findViewById(com.nibbana.classroom.R.id.zq_explain_matches_item_halfresult);
			setMatchResult(matchResult, bean);
		}
		return convertView;
	}

	/**
	 * The recommendation group always has one child. Groups 1 to 3 report their list sizes, home
	 * plus guest for groups 2 and 3, and fall back to 1 when empty so the no-data row can show;
	 * unknown positions also report 1.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		int number = 1;
		switch (groupPosition) {
		case 0:
			number = 1;
			break;
		case 1:
			number = countItems(preClashSchedules);
			if (number == 0) {
				number = 1;
			}
			break;
		case 2:
			number = countItems(homePreSchedules)+countItems(guestPreSchedules);
			if (number == 0) {
				number = 1;
			}
			break;
		case 3:
			number = countItems(homeAfterSchedules)+countItems(guestAfterSchedules);
			if (number == 0) {
				number = 1;
			}
			break;
	
		default:
			break;
		}
		return number;
	}

}
