/*
 * Shows a two-group expandable table, with index 0 drawn from the east list and index 1 from the
 * west list of one ranking bean. Group headers are recycled through a holder. Each child row is
 * inflated fresh, with a title strip and top marker on the first row and an end marker on the
 * last. Row text is coloured by team: the focus team in red, the rival in blue, other teams in
 * gray2, and an empty name in the default colour. The win percentage is shown as a rounded
 * percentage.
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

public class LqRankExplainAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * The group count comes from this array, and its order fixes the index mapping: 0 is the east
	 * list and 1 is the west list.
	 */
	private String[] titles = {"东部排名", "西部排名"};
	private JdLqRankItemBean rankItem;
	/**
	 * Compared with equals against each row's team name to pick its colour.
	 */
	private String focusTeam;
	private String rivalTeam;
	
	public LqRankExplainAdapter(Context c, JdLqRankItemBean item, String focusTeam, String rivalTeam) {
		context = c;
		rankItem = item;
		inflater = LayoutInflater.from(c);
		this.focusTeam = focusTeam;
		this.rivalTeam = rivalTeam;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TitleHolder holder;
		// Header views are looked up once and cached in the tag of a recycled header.
		if(convertView == null){
			convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_title_item"), null);
			holder = new TitleHolder();
			holder.titleText = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt"));
			holder.subTitleLayout = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_subTitle_layout"));
			holder.guestTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam_title"));
			holder.homeTeamView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_hometeam_title"));
			holder.arrowImage = (ImageView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_img"));
			holder.titleBackground = (RelativeLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("common_group_item_bg"));
			
			convertView.setTag(holder);
		}else{
			holder = (TitleHolder)convertView.getTag();
		}
		// Applied on every bind, whether the header was just inflated or recycled.
		holder.titleBackground.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("jcfx_item_title_bg"));
		// A group index outside the two titles throws here.
		holder.titleText.setText(titles[groupPosition]);
		// An up arrow marks an open group and a down arrow a closed one.
		if(isExpanded){
			holder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
		}else{
			holder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
		}
		return convertView;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Both groups share one builder. Any exception is logged and the incoming convertView is
		// returned, which may be null.
		try {
			switch (groupPosition) {
			case 0:
				convertView = createRankRow(groupPosition, childPosition, convertView, isLastChild);
				break;
			case 1:
				convertView = createRankRow(groupPosition, childPosition, convertView, isLastChild);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Inflates a new row on every call and ignores convertView and isLastChild. The last row is
	 * found from the list size instead.
	 */
	private View createRankRow(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
		View v = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_lrank_layout"), null);
		
		LinearLayout titleLayout = (LinearLayout) v.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout"));
		View firstView = v.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
		View lastView = v.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
		
		// Stays null for any group but 0 or 1, or for a null list entry; the row is then
		// returned without team data.
		JdLqRankDetailBean item = null;
		if (groupPosition == 0) {
			// Only the first child shows the column titles and the top marker.
			if(childPosition == 0) {
				titleLayout.setVisibility(View.VISIBLE);
				firstView.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setVisibility(View.GONE);
				firstView.setVisibility(View.GONE);
			}
			
			// With 15 teams, only child 14 shows the end marker.
			if (childPosition == rankItem.getEastList().size() - 1) {
				lastView.setVisibility(View.VISIBLE);
			} else {
				lastView.setVisibility(View.GONE);
			}
			
			// A null east list throws here, and getChildView catches it.
			item = rankItem.getEastList().get(childPosition);
		} else if (groupPosition == 1) {
			if(childPosition == 0) {
				titleLayout.setVisibility(View.VISIBLE);
				firstView.setVisibility(View.VISIBLE);
			} else {
				titleLayout.setVisibility(View.GONE);
				firstView.setVisibility(View.GONE);
			}
			if (childPosition == rankItem.getWestList().size() - 1) {
				lastView.setVisibility(View.VISIBLE);
			} else {
				lastView.setVisibility(View.GONE);
			}
			item = rankItem.getWestList().get(childPosition);
		}
		
		if (item == null) {
			return v;
		}
		// One colour id is resolved per row and applied to every cell.
		int color = colorForTeam(item.getTeamName());
		
		String totalRate = item.getWinPct();
		// The fraction string becomes a percentage with one decimal, e.g. 0.5 gives "50.0%"; a
		// null value or one that cannot be parsed leaves the cell empty.
		DecimalFormat df = new DecimalFormat("0.0");
		String str = "";
		if (totalRate != null) {
			try {
				double double1 = Double.parseDouble(totalRate);
				str = df.format(double1 * 100) + "%";
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_desc"), item.getConference(), color);
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_tem"), item.getTeamName(), color);
		// The cell with id "zq_explain_matches_item_sheng" gets wins plus losses, e.g. 50 wins and
		// 32 losses give "82".
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_sheng"), "" + (item.getLossess() + item.getWins()), color);
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_ping"), "" + item.getWins(), color);
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_fu"), "" + item.getLossess(), color);
		setCellText(v, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_score"), str, color);
		
		return v;
	}
	
	/**
	 * An empty value clears the text and keeps the layout's own colour; a non-empty value sets
	 * both the text and the resolved colour.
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
	
	/**
	 * Returns a colour resource id, not a colour value; setCellText resolves it. The focus team is
	 * checked first, so a name equal to both team names is coloured red.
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

	@Override
	public int getGroupCount() {
		return titles.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Stays 1 for any group other than 0 or 1, and when rankItem is null and the lookup
		// throws.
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
		// Positions serve as ids; with two fixed groups they do not shift, matching hasStableIds.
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows report themselves as selectable.
		return true;
	}
	
	/**
	 * Caches the header views found in the group layout.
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
