/*
 * Shows east and west standings in an expandable list with two groups. The constructor and
 * setResult both run loadRankLists, which takes the "east" and "west" JSON parts out of the
 * ReturnBean result and parses each into a list of LqAnalysisJiFenBean. getChildrenCount and
 * getChildView then read those lists by group position: 0 for east, 1 for west. Each child row is
 * inflated anew by createChildView and filled by bindRankRow. bindRankRow colours the whole row by
 * whether its team name equals the home or guest name passed in, while group headers reuse
 * recycled views through a tag holder.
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

import com.nibbana.classroom.R;
import com.briderel.model.LqAnalysisJiFenBean;
import com.briderel.model.ReturnBean;

import java.util.List;

/*
 * 竞彩篮球赛况分析界面积分排名
 * */
public class LqAnalysisRankAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ReturnBean result;
    private LayoutInflater inflater;
    /**
     * Group titles: their count fixes getGroupCount at two, and their order fixes which list each
     * group index reads.
     */
    private final String[] groupTitles = {"东部排名", "西部排名"};

    /**
     * Both lists stay null if loading fails in the constructor; countRows treats a null list as
     * zero rows, so that group shows empty.
     */
    private List<LqAnalysisJiFenBean> eastList; //东部列表
    private List<LqAnalysisJiFenBean> westList; //西部列表
    /**
     * Compared by exact String equality in teamTextColor to pick the row colour.
     */
    private String homeTeamName;	//主队名称
    private String guestTeamName; //客队名称

    /**
     * Any exception while loading is printed and swallowed, for example a null res making
     * result.getResult() throw. The adapter is still built, and lists not yet assigned stay null.
     */
    public LqAnalysisRankAdapter(Context context, ReturnBean res, String homeTeamName, String guestTeamName) {
        try {
            this.context = context;
            this.result = res;
            this.homeTeamName = homeTeamName;
            this.guestTeamName = guestTeamName;
            inflater = LayoutInflater.from(this.context);
            /** 数据封装 */
            loadRankLists();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * result must be set before this runs. Each call rebuilds both lists from result and replaces
     * the earlier ones.
     */
    private void loadRankLists() {
       //东部
        String temp = com.briderel.util.JsonUtils.extractString("east", result.getResult());
        eastList = com.briderel.util.JsonUtils.parseArray(temp, LqAnalysisJiFenBean.class);
        //西部
        temp = com.briderel.util.JsonUtils.extractString("west", result.getResult());
        westList = com.briderel.util.JsonUtils.parseArray(temp, LqAnalysisJiFenBean.class);


    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Positions other than 0 and 1 match no case and return convertView unchanged.
        switch (groupPosition) {
            case 0:
                convertView = createChildView(groupPosition, childPosition, convertView, isLastChild, eastList);
                break;

            case 1:
                convertView = createChildView(groupPosition, childPosition, convertView, isLastChild, westList);
                break;
        }
        return convertView;
    }

    /**
     * Ignores the incoming convertView and inflates a new row on every call, so no state carries
     * over from earlier rows. The top line and column title appear only on the first row, and the
     * bottom line only where isLastChild is true. For example, a group of 3 teams shows the title
     * on row 0 and the bottom line on row 2.
     */
    private View createChildView(int groupPosition, int childPosition, View convertView, boolean isLastChild, List<LqAnalysisJiFenBean> rankList) {
        convertView = inflater.inflate(R.layout.jc_lq_explain_matches_desc_item, null);
        View topLine = convertView.findViewById(R.id.firstView);
        View bottomLine = convertView.findViewById(R.id.lastView);

        if(isLastChild){
            bottomLine.setVisibility(View.VISIBLE);
        }else{
            bottomLine.setVisibility(View.GONE);
        }

        if (childPosition == 0) {
            // The title is only ever shown here, never hidden; other rows rely on the default
            // visibility of the freshly inflated layout.
            LinearLayout titleLayout = (LinearLayout) convertView.findViewById(R.id.zq_explain_matches_title_layout);
            titleLayout.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
        }
        bindRankRow(convertView, childPosition, rankList);
        return convertView;
    }

    private void bindRankRow(View convertView, int childPosition, List<LqAnalysisJiFenBean> rankList) {
        // childPosition indexes the list directly, so row order follows the order of the parsed
        // JSON.
        LqAnalysisJiFenBean item = rankList.get(childPosition);
        int itemTextColor = teamTextColor(item.getTeamName());

        // Seven cells are filled from ranking, team name, win, lose, average goal score, average
        // loss score and getWinLv, all in the row's single colour.
        bindText(convertView, R.id.zq_explain_matches_item_desc, item.getRanking(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_tem, item.getTeamName(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_sheng, item.getWin(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_ping, item.getLose(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_fu, item.getAvgGoalScore(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_jing, item.getAvgLossScore(), itemTextColor);
        bindText(convertView, R.id.zq_explain_matches_item_score, item.getWinLv(), itemTextColor);
    }

    /**
     * Null or empty text clears the cell and leaves its colour unchanged; non-empty text also gets
     * the colour resolved from the given resource id.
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
     * Home is checked before guest, so if both names are equal, a match gets the home colour. With
     * home "A" and guest "B", team "B" gets the guest colour and team "C" keeps the default.
     */
    private int teamTextColor(String teamName) {
        int color = com.briderel.R.color.jc_xi_data_text;

        if (teamName == null || "".equals(teamName)) {
            color = com.briderel.R.color.jc_xi_data_text;
        } else {

            if (teamName.equals(homeTeamName)) {
                color = com.briderel.R.color.jczq_explain_hometeam_color;
            } else if (teamName.equals(guestTeamName)) {
                color = com.briderel.R.color.jczq_explain_guestteam_color;
            }
        }

        return color;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        switch (groupPosition) {
            case 0:
                return countRows(eastList);

            case 1:
                return countRows(westList);
        }
        return 0;
    }

    protected int countRows(List<LqAnalysisJiFenBean> items) {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows are bound straight from the lists in getChildView, so no child object is exposed
        // here.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the row position, so the same id repeats in both groups.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A header view is built once and its holder is cached in the tag; later calls only reset
        // the title and arrow.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            LqRankTitleHolder holder = new LqRankTitleHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            convertView.setTag(holder);
        }

        LqRankTitleHolder holder = (LqRankTitleHolder) convertView.getTag();
        holder.titleText.setText(groupTitles[groupPosition]);
        // The arrow is set on every call because a recycled header may come from a group in the
        // other expanded state.
        if (isExpanded) {
            holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
        } else {
            holder.arrowImage.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the source data, rebuilds both lists, then notifies the list so group counts and
     * rows are read again.
     */
    public void setResult(ReturnBean res) {
        this.result = res;
        loadRankLists();
        notifyDataSetChanged();
    }

    /**
     * Caches the header's title and arrow views so recycled headers skip findViewById.
     */
    class LqRankTitleHolder {
        TextView titleText;
        ImageView arrowImage;
    }
}
