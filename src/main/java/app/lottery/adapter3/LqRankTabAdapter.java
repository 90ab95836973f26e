/*
 * Shows a two-group expandable table, with group 0 drawn from the east list and group 1 from the
 * west list of one ranking bean. Group headers are recycled through a holder. Each child row is
 * inflated fresh, with the title strip and top marker on the first row and an end marker on the
 * last. Cell text is coloured red for the focus team, blue for the rival, gray2 for other teams
 * and the default colour for an empty name. Any error while building a row makes `getChildView`
 * return the recycled view instead.
 */
package app.lottery.adapter3;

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

import com.velrevel.model.JdLqRankDetailBean;
import com.velrevel.model.JdLqRankItemBean;

import app.util2.ResourceHelper;

import java.text.DecimalFormat;
import java.util.List;

public class LqRankTabAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The group count comes from this array; index 0 maps to the east list and index 1 to the west
	 * list.
	 */
	private String[] titles = { "东部排名", "西部排名" };
	private JdLqRankItemBean rankItem;
	private String focusTeam;
	private String rivalTeam;

	/**
	 * Neither team name is checked for null; equals is called on the row's name, so a null focus
	 * or rival team simply never matches.
	 */
	public LqRankTabAdapter(Context c, JdLqRankItemBean item, String focusTeam, String rivalTeam) {
		context = c;
		inflater = LayoutInflater.from(c);
		rankItem = item;
		this.focusTeam = focusTeam;
		this.rivalTeam = rivalTeam;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		// Any failure while building a row, such as a missing list, is logged, and the recycled
		// view, which may be null, is returned instead.
		try {
			switch (groupPosition) {
			case 0:
				// Each case returns the new row directly, so only an exception or another group
				// index reaches the fallback below.
				return createRankRow(groupPosition, childPosition, convertView, isLastChild);
			case 1:
				return createRankRow(groupPosition, childPosition, convertView, isLastChild);
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Inflates a new row each call; convertView and isLastChild are not used in building it.
	 */
	private View createRankRow(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
		List<JdLqRankDetailBean> rankDetailBeans = null;
		View resultView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_lrank_layout"), null);
		LinearLayout titleLayout = (LinearLayout) resultView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout"));
		View firstView = resultView.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
		View lastView = resultView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
		// The marker visibility set in this branch is overwritten by the shared checks below,
		// which decide the final state for both groups.
		if (groupPosition == 0) {
			rankDetailBeans = rankItem.getEastList();
			if (childPosition == 0) {
				firstView.setVisibility(View.VISIBLE);
			} else {
				firstView.setVisibility(View.GONE);
			}

			if (childPosition == rankDetailBeans.size() - 1) {
				lastView.setVisibility(View.VISIBLE);
			} else {
				lastView.setVisibility(View.GONE);
			}
		} else if (groupPosition == 1) {
			// Group 1 only picks its list; its markers come entirely from the shared checks.
			rankDetailBeans = rankItem.getWestList();
		}

		// The first child of either group shows the top marker and the column titles.
		if(childPosition == 0) {
			firstView.setVisibility(View.VISIBLE);
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			firstView.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);
		}
		// A null list throws here, and getChildView then returns convertView. With 12 teams, only
		// child 11 shows the end marker.
		if (childPosition == rankDetailBeans.size() - 1) {
			lastView.setVisibility(View.VISIBLE);
		} else {
			lastView.setVisibility(View.GONE);
		}

		// A null entry makes the getTeamName call below throw, and the row falls back to
		// convertView.
		JdLqRankDetailBean item = rankDetailBeans.get(childPosition);

		// The colour id is resolved once and shared by all six cells.
		int color = colorForTeam(item.getTeamName());

		String totalRate = item.getWinPct();
		// The win percentage is a decimal fraction in a string; 0.625 shows as "62.5%". A null or
		// non-numeric value leaves the cell empty.
		String str = "";
		if (totalRate != null) {
			try {
				double double1 = Double.parseDouble(totalRate);
				DecimalFormat df = new DecimalFormat("0.0");
				str = df.format(double1 * 100) + "%";
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_desc"), item.getConference(), color);
		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_tem"), item.getTeamName(), color);
		// Games played is wins plus losses, e.g. 41 wins and 41 losses give "82".
		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_sheng"), "" + (item.getLossess() + item.getWins()), color);
		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_ping"), "" + item.getWins(), color);
		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_fu"), "" + item.getLossess(), color);
		setCellText(resultView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_score"), str, color);

		return resultView;
	}

	/**
	 * Returns a colour resource id for setCellText to resolve. The focus team is tested before the
	 * rival, and a null or empty name keeps jc_xi_data_text.
	 */
	private int colorForTeam(String teamName) {
		int color = ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text");
		if (teamName == null || "".equals(teamName)) {
			// do nothing;
		} else if (teamName.equals(focusTeam)) {
			color = ResourceHelper.getInstance(context).getColorResId("common_item_text_red_color");
		} else if (teamName.equals(rivalTeam)) {
			color = ResourceHelper.getInstance(context).getColorResId("blue_lan1");
		} else {
			color = ResourceHelper.getInstance(context).getColorResId("gray2");
		}
		return color;
	}

	/**
	 * An empty value clears the cell and leaves the layout's colour; a non-empty value gets both
	 * text and colour.
	 */
	private void setCellText(View v, int resId, String values, int color) {
		TextView t = (TextView) v.findViewById(resId);
		if (TextUtils.isEmpty(values)) {
			t.setText("");
		} else {
			t.setText(values);
			t.setTextColor(context.getResources().getColor(color));
		}
	}

	@Override
	public int getGroupCount() {
		return titles.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The result stays 1 for a group index other than 0 or 1, or when reading rankItem throws.
		int result = 1;
		try {
			switch (groupPosition) {
			case 0:
				result = (rankItem.getEastList() == null) ? 0 : rankItem.getEastList().size();
				break;
			case 1:
				result = (rankItem.getWestList() == null) ? 0 : rankItem.getWestList().size();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return titles[groupPosition];
	}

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

	@Override
	public boolean hasStableIds() {
		// Ids are positions, and with two fixed groups they stay put.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TitleHolder holder;
		// Header views are looked up once per inflated header and reused through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_title_item"), null);
			holder = new TitleHolder();
			holder.titleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt"));
			holder.subTitleLayout = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_subTitle_layout"));
			holder.guestTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam_title"));
			holder.homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_hometeam_title"));
			holder.arrowImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_img"));
			holder.titleBackground = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("common_group_item_bg"));

			convertView.setTag(holder);
		} else {
			holder = (TitleHolder) convertView.getTag();
		}

		// The background is set on every bind, whether the header is fresh or recycled.
		holder.titleBackground.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("jcfx_item_title_bg"));

		holder.titleText.setText(titles[groupPosition]);
		// The up arrow marks an expanded group and the down arrow a collapsed one.
		if (isExpanded) {
			holder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
		} else {
			holder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are display-only and cannot be selected.
		return false;
	}

	/**
	 * Holds the header views found once in the group layout.
	 */
	class TitleHolder {
		TextView titleText;
		TextView guestTeamView;
		TextView homeTeamView;
		View subTitleLayout;
		ImageView arrowImage;
		RelativeLayout titleBackground;
	}

}
