/*
 * Presents one match-analysis bean as a three-group expandable list: past meetings of the two
 * teams, each team's recent results, and each team's upcoming fixtures. getChildrenCount sizes
 * each group from the bean, and getChildView hands each row to the builder for its group. Each
 * builder inflates a fresh row layout, shows a placeholder when its lists are empty, and otherwise
 * fills league, time, teams and scores from one list entry. The recent and upcoming groups place
 * the home team's list first and the away team's list after it, splitting the row index on the
 * home list's size. Team names that match the two names passed to the constructor are coloured
 * through colorText and rendered with Html.fromHtml, and setData swaps the bean and refreshes the
 * list.
 */
package app.lottery.adapter3;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevel.model.JdLqBattleMBean;
import com.velrevel.model.JdLqFutureSpBean;
import com.velrevel.model.JdLqZhanJiBean;
import com.velrevel.model.JdRecentAwaySummary;
import com.velrevel.model.JdRecentHomeSummary;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.util.Collections;
import java.util.List;

public class LqRecordAdapter extends BaseExpandableListAdapter {
	/**
	 * Titles are indexed by group position, so their order must match switch cases 0, 1 and 2 in
	 * getChildrenCount and getChildView, which choose head-to-head, recent-record and
	 * upcoming-match data in that order.
	 */
	private final String[] groupTitles = new String[]{"历史交锋","近期战绩","未来赛事"};
	

	private Context context;
	private LayoutInflater inflater;
	/**
	 * The single bean every group reads from, replaced by setData. Each access goes through
	 * getResult() with no null check and relies on the surrounding catch blocks.
	 */
	private JdLqZhanJiBean data;

	/**
	 * Compared with each row's team names to choose highlight colours: red for the home team's
	 * name and blue for the away team's.
	 */
	private String homeTeamName;
	private String awayTeamName;

	/**
	 * Row views shared across calls. bindBattleItem reassigns them for each row it binds, so they
	 * only point into the most recently bound head-to-head row. summaryView is assigned in
	 * buildBattleView instead and must be set before bindBattleItem runs.
	 */
	private TextView leagueView;
	private TextView timeView;
	private TextView guestTeamView;
	private TextView scoreView;
	private TextView homeTeamView;
	private TextView diffScoreView;
	private TextView sumScoreView;
	private TextView summaryView;

	/**
	 * Stores the bean and both team names and gets the inflater used by every view builder. The
	 * bean is not checked here, so a null bean shows up later as exceptions that getChildrenCount
	 * and getChildView catch.
	 */
	public LqRecordAdapter(Context context, JdLqZhanJiBean data,
			String homeTeamName, String awayTeamName ) {
		super();
		try{
			this.context = context;
			this.homeTeamName = homeTeamName;
			this.awayTeamName = awayTeamName;
			this.data = data;
	
			inflater = LayoutInflater.from(context);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public int getGroupCount() {
		return groupTitles.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Starts at 1 so a group with no entries still gets one child row, which the builders
		// render as the placeholder layout.
		int count = 1;
		// A null anywhere along the getResult() chain throws inside this block. The catch below
		// leaves the count at 1, which again yields the single placeholder row.
		try{
			switch (groupPosition) {
			case 0:
				int homeSize =0;
				if(data.getResult().getBattleList().getList() !=null)
					homeSize = data.getResult().getBattleList().getList().size();
				if(homeSize != 0 )
					count = homeSize;
				break;
			case 1:
				// The recent group lists the home team's matches first and then the away team's,
				// so the count is their sum. For example, 5 home and 4 away matches give 9 rows:
				// indices 0 to 4 are home and 5 to 8 are away.
				int strengthsSize = data.getResult().getStandingList().getHomeMatches()!=null? data.getResult().getStandingList().getHomeMatches().size() : 0;
				int weaknessSize = data.getResult().getStandingList().getAwayMatches()!=null?data.getResult().getStandingList().getAwayMatches().size():0;
				
				
				int sumSize = strengthsSize +weaknessSize;
				if(sumSize != 0 )
					count = sumSize;
				break;
			case 2:
				// Upcoming fixtures use the same home-then-away order, and buildFutureView splits
				// the index on the home list's size.
				int size = data.getResult().getFutureList().getHomeFutureMatches()!=null? data.getResult().getFutureList().getHomeFutureMatches().size() : 0;
				int size2 = data.getResult().getFutureList().getAwayFutureMatches() !=null?data.getResult().getFutureList().getAwayFutureMatches().size():0;
				int sumSize2 = size +size2;
				if(sumSize2 != 0 )
					count = sumSize2;
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Wraps text in font-colour markup through RecommendUtil.wrapFontColor for the four named
	 * colours, for later use with Html.fromHtml. Any other colour name, null included, returns an
	 * empty string, so the text is dropped.
	 */
	private String colorText(String text, String color) {
		String str = "";
		if ("red".equals(color))
			str = RecommendUtil.wrapFontColor(text, "#f2384b");
		else if ("blue".equals(color))
			str = RecommendUtil.wrapFontColor(text, "#3589d7");
		else if ("green".equals(color))
			str = RecommendUtil.wrapFontColor(text, "#1ac139");
		else if ("gray".equals(color))
			str = RecommendUtil.wrapFontColor(text, "#666666");

		return str;
	}

	/**
	 * Finds the TextView by id inside the given row on every call, sets its text and returns it
	 * for any further styling.
	 */
	private TextView setTextById(View view, int id, String text) {
		TextView textView = (TextView) view.findViewById(id);
		textView.setText(text);
		return textView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Rows have no backing object, because getChildView builds every child view straight from
		// the bean.
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the position within the group, so rows in different groups share ids even
		// though hasStableIds reports true.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Holds a group header's views in the header's tag so a recycled header skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		TextView titleView;
		View subtitleLayout;
		TextView homeTeamView;
		TextView guestTeamView;
		ImageView arrowView;
		RelativeLayout bgLayout;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Layouts and ids are resolved by name through ResourceHelper at runtime, so every
			// name string here must exactly match a resource name.
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_title_item"), null);  
			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt"));
			
			holder.subtitleLayout = convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_subTitle_layout"));
			
			holder.guestTeamView = (TextView) convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam_title"));
			
			holder.homeTeamView = (TextView) convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_hometeam_title"));
			holder.arrowView = (ImageView) convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_img"));
			holder.bgLayout = (RelativeLayout) convertView
					.findViewById(ResourceHelper.getInstance(context).getIdResId("common_group_item_bg"));
			convertView.setTag(holder);
		} else {
			// A recycled header already carries its views in the tag. The background, title and
			// arrow are reassigned below so nothing from its previous group stays visible.
			holder = (ViewHolder) convertView.getTag();
		}
		

		holder.bgLayout
				.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("jcfx_item_title_bg"));

		holder.titleView.setText(groupTitles[groupPosition]);
		// The arrow points up for an expanded group and down for a collapsed one.
		if (isExpanded) {
			holder.arrowView.setImageResource(ResourceHelper.getInstance(context).getDrawableResId(
					"buy_jczq_title_up"));
		} else {
			holder.arrowView.setImageResource(ResourceHelper.getInstance(context).getDrawableResId(
					"buy_jczq_title_down"));
		}
		return convertView;
	}

	/**
	 * Fills a head-to-head row that buildBattleView has already inflated, with its visibility
	 * already set and summaryView already assigned. The child position indexes the battle list
	 * directly. Any exception stops binding at that point and leaves the remaining views with
	 * their layout defaults.
	 */
	private void bindBattleItem(View convertView, int childPosition) {
		try{
		leagueView = (TextView) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId(
						"zq_explain_matches_item_saishi"));
		timeView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_time"));
		guestTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_guestteam"));
		scoreView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_score"));
		homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_homeTeam"));

		diffScoreView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_bf"));
		sumScoreView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_zf"));

		JdLqBattleMBean bean = data.getResult().getBattleList().getList().get(childPosition);
		String league = bean.getLeague();
		String homeTeam = bean.getHomeName();
		String guestTeam = bean.getAwayName();
		String time = bean.getScheduled();
		
		String guestScore = bean.getAwayScore();
		String homeScore = bean.getHomeScore();
		String diffScore = bean.getDiffScore();
		String sumScore = bean.getSumScore();

		// The summary comes from the battle summary, not the list. Wins plus losses give the match
		// count, so 3 wins and 2 losses read as the home team's name, 5 matches, 3 wins, 2 losses,
		// then the win-percentage string followed by a percent sign. It is rebuilt on every row
		// but is visible only at position 0.
		int win = data.getResult().getBattleList().getBattleSummary().getHomeBattleWins();
		int lose = data.getResult().getBattleList().getBattleSummary().getHomeBattleLossess();
		String percent = data.getResult().getBattleList().getBattleSummary().getHomeBattleWinPct();

		int sum = win + lose;

		StringBuilder summaryText = new StringBuilder();
		summaryText.append(colorText(homeTeamName + " 近 " + sum + " 场 ", "gray"));
		summaryText.append(colorText(win + "胜 ", "red"));
		summaryText.append(colorText(lose + "负 ", "green"));
		summaryText.append(colorText("胜率: " + percent + "%", "red"));

		summaryView.setText(Html.fromHtml(summaryText.toString()));

		leagueView.setText(league);
		timeView.setText(time);
		
		// Whichever side the configured home team played on is shown in red and the other team in
		// blue. The guest column uses the same test, so a meeting where the home team was the
		// visitor shows the guest name in red.
		StringBuilder homeTeamBuilder = new StringBuilder();
		if (homeTeamName.equals(homeTeam)) {
			homeTeamBuilder.append(colorText(homeTeam, "red"));
		} else {
			homeTeamBuilder.append(colorText(homeTeam, "blue"));
		}

		homeTeamView.setText(Html.fromHtml(homeTeamBuilder.toString()));
		
		StringBuilder guestTeamBuilder = new StringBuilder();

		if (homeTeamName.equals(guestTeam)) {
			guestTeamBuilder.append(colorText(guestTeam, "red"));
		} else {
			guestTeamBuilder.append(colorText(guestTeam, "blue"));
		}
		guestTeamView.setText(Html.fromHtml(guestTeamBuilder.toString()));
		diffScoreView.setText(diffScore);
		sumScoreView.setText(sumScore);


		
			// The score shows the away score first, so an away score of 98 and a home score of 102
			// read as 98:102.
			scoreView.setText(guestScore + ":" + homeScore);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Always inflates a fresh layout and ignores the recycled convertView, so each recent-record
	 * row is built from scratch. groupPosition is not read.
	 */
	private View buildStandingView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_record_layout"),
				null);
		LinearLayout titleLayout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout"));
		LinearLayout child_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("layout"));
		LinearLayout defuat_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("deflutPager"));
		View firstView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
		View lastView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
		TextView homeGameData = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"homeGameData"));
		try{
			
			// Shows the placeholder when the standing list is missing, or when each list is
			// either null or empty.
			if (data.getResult().getStandingList() == null
					|| ((data.getResult().getStandingList()
							.getHomeMatches() == null || data.getResult().getStandingList().getHomeMatches()
									.size() == 0) && (data.getResult()
							.getStandingList().getAwayMatches() == null || data
							.getResult().getStandingList().getAwayMatches().size() == 0))) {
				child_layout.setVisibility(View.GONE);
				defuat_layout.setVisibility(View.VISIBLE);
			} else {
				child_layout.setVisibility(View.VISIBLE);
				defuat_layout.setVisibility(View.GONE);
				List<JdLqBattleMBean> homeMatches = data.getResult()
						.getStandingList().getHomeMatches();
				List<JdLqBattleMBean> awayMatches = data.getResult()
						.getStandingList().getAwayMatches();
				// A null home list becomes empty so its size can serve as the split point. With no
				// home matches, the away list starts at child 0.
				if (homeMatches == null)
					homeMatches = Collections.emptyList();
				// The section header and summary show on the first home row and on the first away
				// row. For example, 3 home and 2 away matches put headers at children 0 and 3, and
				// child 4 maps to away index 1.
				if ((homeMatches != null && homeMatches.size() != 0 && childPosition == 0)
						|| (awayMatches != null && awayMatches.size() != 0 && childPosition == homeMatches
								.size())) {
					titleLayout.setVisibility(View.VISIBLE);
					homeGameData.setVisibility(View.VISIBLE);
					firstView.setVisibility(View.VISIBLE);
				} else {
					titleLayout.setVisibility(View.GONE);
					homeGameData.setVisibility(View.GONE);
					firstView.setVisibility(View.GONE);
				}
				if (isLastChild)
					lastView.setVisibility(View.VISIBLE);
				else
					lastView.setVisibility(View.GONE);
	
				JdLqBattleMBean bean = null;
				if (childPosition < homeMatches.size()) {
					bean = homeMatches.get(childPosition);
				} else {
					bean = awayMatches.get(childPosition - homeMatches.size());
				}
				setTextById(
						convertView,
						ResourceHelper.getInstance(context).getIdResId(
								"zq_explain_matches_item_saishi"),
						bean.getLeague());
	
				setTextById(
						convertView,
						ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_time"),
						bean.getScheduled());
	
				setTextById(
						convertView,
						ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_bf"),
						bean.getDiffScore());
	
				setTextById(
						convertView,
						ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_zf"),
						bean.getSumScore());
	
				TextView homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
						"zq_explain_matches_item_homeTeam"));
				TextView guestTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
						"zq_explain_matches_item_guestteam"));
				TextView result = (TextView) convertView
						.findViewById(ResourceHelper.getInstance(context).getIdResId(
								"zq_explain_matches_item_score"));
				
				StringBuilder resultBuilder = new StringBuilder();
				resultBuilder.append(bean.getAwayScore()).append(":").append(bean.getHomeScore());
				result.setText(resultBuilder.toString());
				String homCondigChilbue = bean.getHomeName();
						
				
						// Writes the plain away name into the guest column. The coloured version
						// set on guestTeamView further down replaces it.
						setTextById(convertView,ResourceHelper.getInstance(context).getIdResId(
						"zq_explain_matches_item_guestteam"),bean.getAwayName());
				
				String guestCondigChilbue = bean.getAwayName();		
				
				
	
				if (childPosition < homeMatches.size()) {
					JdRecentHomeSummary homeSummary = data.getResult()
							.getStandingList().getHomeSummary();
					// Win and loss counts arrive as strings. If either fails to parse, sum stays 0
					// and the line shows zero matches while still printing the raw strings.
					String losses = homeSummary.getStandHomeLossess();
					String wins = homeSummary.getStandHomeWins();
					String percent = homeSummary.getStandHomeWinPct();
					int sum = 0;
					try {
						sum = Integer.parseInt(wins) + Integer.parseInt(losses);
					} catch (Exception e) {
						e.printStackTrace();
					}
	
					StringBuilder summaryText = new StringBuilder();
					summaryText.append(colorText(homeTeamName + " 近 " + sum + " 场 ",
							"gray"));
					summaryText.append(colorText(wins + "胜 ", "red"));
					summaryText.append(colorText(losses + "负 ", "green"));
					summaryText.append(colorText("胜率: " + percent + "%", "red"));
					homeGameData.setText(Html.fromHtml(summaryText.toString()));
	
					StringBuilder homeTeamBuilder = new StringBuilder();
					// On home-team rows, only a name equal to the configured home team is coloured
					// red, and other names stay uncoloured.
					if (homeTeamName.equals(homCondigChilbue)) {
						homeTeamBuilder.append(colorText(homCondigChilbue, "red"));
					} else {
						homeTeamBuilder.append(homCondigChilbue);
					}
					StringBuilder guestTeamBuilder = new StringBuilder();
					if (guestCondigChilbue.equals(homeTeamName)) {
						guestTeamBuilder.append(colorText(guestCondigChilbue, "red"));
					} else {
						guestTeamBuilder.append(guestCondigChilbue);
					}
					
					guestTeamView.setText(Html
							.fromHtml(guestTeamBuilder.toString()));
					homeTeamView
							.setText(Html.fromHtml(homeTeamBuilder.toString()));
				} else {
					// Away rows hide the top divider even on their own header row, overriding the
					// visibility set above, so only the first home row shows it.
					firstView.setVisibility(View.GONE);
					JdRecentAwaySummary awaySummary = data.getResult()
							.getStandingList().getAwaySummary();
					String losses = awaySummary.getStandAwayLossess();
					String wins = awaySummary.getStandAwayWins();
					String percent = awaySummary.getStandAwayWinPct();
	
					int sum = 0;
					try {
						sum = Integer.parseInt(wins) + Integer.parseInt(losses);
					} catch (Exception e) {
						e.printStackTrace();
					}
	
					StringBuilder summaryText = new StringBuilder();
					// The away summary uses the away team's name and counts, and on these rows
					// matching names are blue instead of red.
					summaryText.append(colorText(awayTeamName + " 近 " + sum
							+ " 场 ", "gray"));
					summaryText.append(colorText(wins + "胜 ", "red"));
					summaryText.append(colorText(losses + "负 ", "green"));
					summaryText.append(colorText("胜率: " + percent + "%", "red"));
					homeGameData.setText(Html.fromHtml(summaryText.toString()));
	
					StringBuilder homeTeamBuilder = new StringBuilder();
					if (awayTeamName.equals(homCondigChilbue)) {
						homeTeamBuilder.append(colorText(homCondigChilbue, "blue"));
					} else {
						homeTeamBuilder.append(homCondigChilbue);
					}
					StringBuilder guestTeamBuilder = new StringBuilder();
					if (awayTeamName.equals(guestCondigChilbue)) {
						guestTeamBuilder.append(colorText(guestCondigChilbue, "blue"));
					} else {
						guestTeamBuilder.append(guestCondigChilbue);
					}
					
					guestTeamView.setText(Html
							.fromHtml(guestTeamBuilder.toString()));
					homeTeamView
							.setText(Html.fromHtml(homeTeamBuilder.toString()));
				}
	
			}
		}catch(Exception e){
			// An exception partway through leaves the row partly filled, and the row is still
			// returned below.
			e.printStackTrace();
		}
		
		return convertView;
	}

	/**
	 * Builds one upcoming-fixture row, always inflating a new layout. The section label at the top
	 * shows whose fixtures follow, the matchup goes into the home-team column, and the guest
	 * column shows days until the game.
	 */
	private View buildFutureView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater
				.inflate(
						ResourceHelper.getInstance(context).getLayoutResId(
								"recommend_lq_record_after_game"), null);
		TextView guestTeam = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_guestteam"));
		LinearLayout titleLayout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout"));
		LinearLayout child_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("layout"));
		LinearLayout defuat_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("defultPager"));
		View firstView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
		View lastView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
		TextView homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"zq_explain_matches_item_homeTeam"));
		try{
			if (data.getResult().getFutureList() == null
					|| ((data.getResult().getFutureList().getHomeFutureMatches() == null || data.getResult().getFutureList().getHomeFutureMatches()
									.size() == 0) && (data.getResult()
							.getFutureList().getAwayFutureMatches() == null || data
							.getResult().getFutureList().getAwayFutureMatches().size() == 0))) {
				child_layout.setVisibility(View.GONE);
				defuat_layout.setVisibility(View.VISIBLE);
			} else {
				child_layout.setVisibility(View.VISIBLE);
				defuat_layout.setVisibility(View.GONE);
				JdLqFutureSpBean bean;
				// The second header sits at the first away fixture, right after the home list. The
				// index split below uses the same home list size.
				int homeSize = data.getResult().getFutureList().getHomeFutureMatches() != null ? data.getResult().getFutureList().getHomeFutureMatches().size() : 0;
				// Headers sit at child 0 and at the first away row. When the home list is empty,
				// both conditions match child 0 only.
				if ((childPosition == 0)
						|| (childPosition == homeSize)) {
					guestTeam.setVisibility(View.VISIBLE);
					titleLayout.setVisibility(View.VISIBLE);
					firstView.setVisibility(View.VISIBLE);
				} else {
					titleLayout.setVisibility(View.GONE);
					guestTeam.setVisibility(View.GONE);
					firstView.setVisibility(View.GONE);
				}
				if (isLastChild)
					lastView.setVisibility(View.VISIBLE);
				else
					lastView.setVisibility(View.GONE);
				if (childPosition < homeSize) {
					bean = data.getResult().getFutureList().getHomeFutureMatches().get(childPosition);
					// The section label is the home team's name for home rows and the away team's
					// name for away rows, and it is visible only on header rows.
					guestTeam.setText(homeTeamName);
					StringBuilder homeTeamBuilder = new StringBuilder();
					// Red marks the configured home team and gray marks its opponent.
					if (homeTeamName.equals(bean.getHomeName())) {
						homeTeamBuilder.append(colorText(bean.getHomeName(),
								"red"));
					} else {
						homeTeamBuilder.append(colorText(bean.getHomeName(),
								"gray"));
					}
					StringBuilder guestTeamBuilder = new StringBuilder();
					if (homeTeamName.equals(bean.getAwayName())) {
						guestTeamBuilder.append(colorText(bean.getAwayName(),
								"red"));
					} else {
						guestTeamBuilder.append(colorText(bean.getAwayName(),
								"gray"));
					}
	
					// The matchup reads away name, " VS ", home name, all written to the single
					// homeTeamView column.
					StringBuilder sbuilder = new StringBuilder();
					sbuilder.append(guestTeamBuilder.toString()).append(" VS ")
							.append(homeTeamBuilder.toString());
					homeTeamView.setText(Html.fromHtml(sbuilder.toString()));
				} else {
					// As in the recent group, away rows hide the top divider even on their header
					// row.
					firstView.setVisibility(View.GONE);
					bean = data.getResult()
							.getFutureList()
							.getAwayFutureMatches()
							.get(childPosition - homeSize);
					guestTeam.setText(awayTeamName);
					StringBuilder homeTeamBuilder = new StringBuilder();
					// On away-team rows the configured away team is blue and its opponent gray.
					if (awayTeamName.equals(bean.getHomeName())) {
						homeTeamBuilder.append(colorText(bean.getHomeName(),
								"blue"));
					} else {
						homeTeamBuilder.append(colorText(bean.getHomeName(),
								"gray"));
					}
					StringBuilder guestTeamBuilder = new StringBuilder();
					if (awayTeamName.equals(bean.getAwayName())) {
						guestTeamBuilder.append(colorText(bean.getAwayName(),
								"blue"));
					} else {
						guestTeamBuilder.append(colorText(bean.getAwayName(),
								"gray"));
					}
	
					StringBuilder sbuilder = new StringBuilder();
					sbuilder.append(guestTeamBuilder.toString()).append(" VS ")
							.append(homeTeamBuilder.toString());
					homeTeamView.setText(Html.fromHtml(sbuilder.toString()));
				}
	
				// League and time come from whichever fixture the branch above selected, so the
				// same code fills rows from both lists.
				setTextById(convertView, ResourceHelper.getInstance(context).getIdResId(
								"zq_explain_matches_item_saishi"), bean.getLeague());
				setTextById(convertView, ResourceHelper.getInstance(context).getIdResId(
								"zq_explain_matches_item_time"), bean.getScheduled());
	
				// The guest-team column shows the days until the fixture, so a time span of 3
				// displays as 3天.
				setTextById(
						convertView,
						ResourceHelper.getInstance(context).getIdResId(
								"zq_explain_matches_item_guestteam"),
								bean.getTimeSpan() + "天");
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return  convertView;
	}

	/**
	 * Sends each row to the builder for its group, and each builder returns a newly inflated view.
	 * buildBattleView has no catch of its own, so its exceptions end up here, and then the
	 * incoming convertView is returned unchanged.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		try{
			switch (groupPosition) {
			case 0:
				convertView = buildBattleView(groupPosition, childPosition,
						convertView, isLastChild);
				break;
			case 1:
				convertView = buildStandingView(groupPosition, childPosition,
						convertView, isLastChild);
				break;
			case 2:
				convertView = buildFutureView(groupPosition, childPosition,
						convertView, isLastChild);
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return convertView;
	}
	/**
	 * Builds one head-to-head row. The header and summary show only at position 0, and the closing
	 * divider shows only on the last child. A missing list shows the placeholder layout.
	 */
	private View buildBattleView(int groupPosition, int childPosition,
			View convertView, boolean isLastChild) {
		convertView = inflater
				.inflate(
						ResourceHelper.getInstance(context).getLayoutResId(
								"recommend_lq_record_layout"), null);
		LinearLayout titleLayout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId(
						"zq_explain_matches_title_layout"));
		LinearLayout child_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("layout"));
		LinearLayout defuat_layout = (LinearLayout) convertView
				.findViewById(ResourceHelper.getInstance(context).getIdResId("deflutPager"));
		// Assigns the shared summaryView field before bindBattleItem reads it. The order matters,
		// because bindBattleItem sets its text without looking it up.
		summaryView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId(
				"homeGameData"));
		// A missing battle list, a null entry list or an empty one shows the placeholder.
		// getChildrenCount returns 1 in that case, so exactly one placeholder row appears.
		if (data.getResult().getBattleList() == null
				|| data.getResult().getBattleList().getList() == null
				|| data.getResult().getBattleList().getList().size() == 0) {
			child_layout.setVisibility(View.GONE);
			defuat_layout.setVisibility(View.VISIBLE);
		} else {
			child_layout.setVisibility(View.VISIBLE);
			defuat_layout.setVisibility(View.GONE);
			View firstView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
			View lastView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
			if (childPosition == 0) {
				titleLayout.setVisibility(View.VISIBLE);
				summaryView.setVisibility(View.VISIBLE);
				firstView.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setVisibility(View.GONE);
				summaryView.setVisibility(View.GONE);
				firstView.setVisibility(View.GONE);
			}
			if (isLastChild)
				lastView.setVisibility(View.VISIBLE);
			else
				lastView.setVisibility(View.GONE);
			bindBattleItem(convertView, childPosition);
	
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Replaces the bean and notifies the list, which queries the counts again and rebuilds the
	 * rows from the new data. The team names stay as passed to the constructor.
	 */
	public void setData(JdLqZhanJiBean data) {
		this.data = data;
		notifyDataSetChanged();
	}

}
