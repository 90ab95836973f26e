/*
 * Shows east and west standings in an expandable list with two groups, taken from an
 * LqRankItemBean that already holds both lists of LqRankDetailBean. Group 0 reads getEastList and
 * group 1 reads getWestList, in both getChildrenCount and createChildView. Group headers are
 * cached through a tag holder. Each child row is inflated anew, coloured by matching its team name
 * against the home and guest names, and filled with the sum of losses and wins, wins, losses and a
 * percentage from getWinPct.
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

/*
 * 竞彩篮球赛况分析界面积分排名
 * */
public class LqRankExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Assigned only in the constructor; both group counts and every row read their lists from it.
     */
    private LqRankItemBean rankItem;
    private LayoutInflater inflater;
    private String[] groupTitles = {"东部排名", "西部排名"};
    /**
     * Compared by exact String equality in teamTextColor.
     */
    private String homeTeamName, guestTeamName;

    public LqRankExpandableAdapter(Context context, LqRankItemBean item, String homeName, String guestName) {
        this.context = context;
        this.rankItem = item;
        inflater = LayoutInflater.from(context);
        this.homeTeamName = homeName;
        this.guestTeamName = guestName;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.length;
    }

    /**
     * A null list counts as zero rows. An exception, for example from a null rankItem, is printed
     * and counted as one row, and any group past 1 also reports one row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        switch (groupPosition) {
            case 0:
                try {
                    return rankItem.getEastList() == null ? 0 : rankItem.getEastList().size();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }
            case 1:
                try {
                    return rankItem.getWestList() == null ? 0 : rankItem.getWestList().size();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 1;
                }
            default:
                return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles[groupPosition];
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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Header views are found once at inflation and cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            LqRankGroupHolder holder = new LqRankGroupHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            holder.subTitleLayout = convertView.findViewById(R.id.zq_explain_title_subTitle_layout);

            holder.guestTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_guestteam_title);
            holder.homeTeamTitle = (TextView) convertView.findViewById(R.id.zq_explain_hometeam_title);

            holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            holder.groupBackground = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);
            convertView.setTag(holder);
        }

        LqRankGroupHolder holder = (LqRankGroupHolder) convertView.getTag();
        // Background, title and arrow are reset on every call because recycled headers move
        // between the two groups.
        holder.groupBackground.setBackgroundResource(com.briderel.R.drawable.jcfx_item_title_bg);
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
        // Both groups share createChildView, which picks the list from groupPosition. Any
        // exception there is printed and the incoming convertView is returned instead.
        switch (groupPosition) {
            case 0:
                try {
                    return createChildView(groupPosition, childPosition, convertView, isLastChild);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    return createChildView(groupPosition, childPosition, convertView, isLastChild);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        return convertView;
    }

    /**
     * Always inflates a new row rather than reusing convertView. Title and top line show only on
     * row 0, and the bottom line shows when childPosition is the last index of that group's list,
     * for example row 14 of a 15-team east list.
     */
    private View createChildView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        convertView = inflater.inflate(R.layout.lq_analysis_lrank_layout, null);

        int itemTextColor;

        LinearLayout titleLayout = (LinearLayout) convertView.findViewById(R.id.zq_explain_matches_title_layout);

        View topView = convertView.findViewById(R.id.firstView);
        View bottomView = convertView.findViewById(R.id.lastView);

        LqRankDetailBean item = null;

        switch (groupPosition) {
            case 0:
                if (childPosition == 0) {
                    titleLayout.setVisibility(View.VISIBLE);

                    topView.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                }

                if (childPosition == rankItem.getEastList().size() - 1) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }

                item = rankItem.getEastList().get(childPosition);
                break;

            case 1:
                if (childPosition == 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                } else {
                    titleLayout.setVisibility(View.GONE);
                    topView.setVisibility(View.GONE);
                }

                if (childPosition == rankItem.getWestList().size() - 1) {
                    bottomView.setVisibility(View.VISIBLE);
                } else {
                    bottomView.setVisibility(View.GONE);
                }

                item = rankItem.getWestList().get(childPosition);
                break;

        }
        // item is null only for a group other than 0 or 1, which getChildView never passes in.
        itemTextColor = teamTextColor(item.getTeamName());

        // The win percentage is parsed as a double; a null or non-numeric value leaves the cell
        // empty. Example: "0.6543" times 100 formats as "65.4%".
        String score = item.getWinPct();
        // The pattern "0.0" keeps one decimal and at least one integer digit, so 0.5 becomes
        // "50.0" and 0.004 becomes "0.4". A failed parse leaves winLosePer empty, and bindText
        // then clears that cell.
        DecimalFormat df = new DecimalFormat("0.0");
        String winLosePer = "";
        if (score != null) {
            try {
                winLosePer = df.format(Double.parseDouble(score) * 100) + "%";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Cells from the left are conference, team, losses plus wins, wins, losses and the win
        // percentage.
        bindText(convertView, R.id.zq_explain_matches_item_desc, item.getConference(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_tem, item.getTeamName(), itemTextColor);
        // Prefixing with "" always gives non-empty text, even "null", so these three cells are
        // always coloured. The zq_explain_matches_item_jing cell is not bound here and keeps the
        // layout's default text.
        bindText(convertView, R.id.zq_explain_matches_item_sheng, "" + (item.getLossess() + item.getWins()), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_ping, "" + (item.getWins()), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_fu, "" + item.getLossess(), itemTextColor);

        bindText(convertView, R.id.zq_explain_matches_item_score, winLosePer, itemTextColor);

        return convertView;
    }

    /**
     * Null or empty text clears the cell without changing its colour; only non-empty text gets the
     * row colour.
     */
    private void bindText(View parent, int resId, String text, int color) {
        TextView tv = (TextView) parent.findViewById(resId);
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            tv.setText(text);
            tv.setTextColor(context.getResources().getColor(color));
        }
    }

    /**
     * gray2 applies to teams that match neither name, and a null or empty name gets
     * jc_xi_data_text instead. Home is tested first, so with home "A" and guest "A", an "A" row
     * gets the home colour.
     */
    private int teamTextColor(String teamName) {
        int color = com.briderel.R.color.gray2;


        if (teamName == null || "".equals(teamName)) {
            color = com.briderel.R.color.jc_xi_data_text;
        } else {

            if (teamName.equals(homeTeamName)) {
                color = com.briderel.R.color.common_item_text_red_color;

            } else if (teamName.equals(guestTeamName)) {
                color = com.briderel.R.color.blue_lan1;
            }
        }

        return color;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header views found once when the header is inflated, so recycled headers skip
     * findViewById.
     */
    class LqRankGroupHolder {
        TextView titleText; //标题
        View subTitleLayout; //两边小标题栏
        TextView homeTeamTitle, guestTeamTitle; //两边名字
        ImageView arrowImage; //标题右侧图片
        RelativeLayout groupBackground;

    }

}
