/*
 * Builds a two-group expandable list of team standings from a JdLqPaiMingBean, with group 0
 * drawing on the east list of its ranking list and group 1 on the west list. Group headers are
 * reused through a GroupHolder tag, while each child row is inflated anew and filled by
 * buildChildView. That method formats the win rate and colors the row by whether its team matches
 * the red or blue team name given at construction. Errors while reading the bean or building a row
 * are caught and logged, and give zero children or an empty placeholder view. setRankBean swaps in
 * new data and triggers a redraw.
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

import com.velrevel.model.JdLqPaiMingBean;
import com.velrevel.model.JdLqRankDetailBean;
import com.velrevel.model.JdLqRankItemBean;

import app.util2.RecommendUtil;
import app.util2.ResourceHelper;

import java.text.DecimalFormat;
import java.util.List;

public class RankExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private JdLqPaiMingBean rankBean;
    private LayoutInflater inflater;
    /**
     * The array length fixes the group count at two, and the group index also picks the data: 0
     * for the east list, 1 for the west list.
     */
    private String[] titles = {"东部排名", "西部排名"};
    /**
     * redTeam and blueTeam are compared with each row's team name in getTeamColor to pick the
     * row's text color.
     */
    private String redTeam;
    private String blueTeam;

    public RankExpandableAdapter(Context context, JdLqPaiMingBean rankBean, String redTeam, String blueTeam) {
        this.context = context;
        this.rankBean = rankBean;
        inflater = LayoutInflater.from(context);
        this.redTeam = redTeam;
        this.blueTeam = blueTeam;
    }

    public int getGroupCount() {
        return titles.length;
    }

    /**
     * Starts at 1 so an unknown group still reports one child; a null anywhere along the bean
     * chain is caught and gives 0, as does a null list.
     */
    public int getChildrenCount(int groupPosition) {
        int count = 1;
        switch (groupPosition) {
            case 0:
                try {
                    // The child count is the size of the east list, so 15 east teams give 15 rows.
                    count = rankBean.getResult().getRankingList().getEastList() == null ? 0 : rankBean.getResult().getRankingList().getEastList().size();
                } catch (Exception e) {
                    count = 0;
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    count = rankBean.getResult().getRankingList().getWestList() == null ? 0 : rankBean.getResult().getRankingList().getWestList().size();
                } catch (Exception e) {
                    count = 0;
                    e.printStackTrace();
                }
                break;
        }
        return count;
    }

    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    /**
     * Every position returns null; rows read their data straight from rankBean in buildChildView
     * instead.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Group and child ids are plain positions, as returned by getGroupId and getChildId.
     */
    public boolean hasStableIds() {
        return true;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        // A header view is inflated only when none is offered for reuse, and it keeps its holder
        // as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_jc_zq_explain_title_item"), null);
            groupHolder = new GroupHolder();
            groupHolder.titleText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_txt"));
            groupHolder.subTitleLayout = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_subTitle_layout"));
            groupHolder.guestTeamText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_guestteam_title"));
            groupHolder.homeTeamText = (TextView) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_hometeam_title"));
            groupHolder.arrowImage = (ImageView) convertView
                    .findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_title_img"));
            groupHolder.bgLayout = (RelativeLayout) convertView.findViewById(
                    ResourceHelper.getInstance(context).getIdResId("common_group_item_bg"));
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Background, title and arrow are rebound on every call because header views are reused.
        // The arrow shows the up image while the group is expanded and the down image otherwise.
        try {
            groupHolder.bgLayout.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("jcfx_item_title_bg"));

            groupHolder.titleText.setText(titles[groupPosition]);
            if (isExpanded) {
                groupHolder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_up"));
            } else {
                groupHolder.arrowImage.setImageResource(ResourceHelper.getInstance(context).getDrawableResId("buy_jczq_title_down"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Both groups build the same way; any exception yields an empty placeholder view.
        switch (groupPosition) {
            case 0:
                try {
                    convertView = buildChildView(groupPosition, childPosition, convertView, isLastChild);
                } catch (Exception e) {
                    convertView = new View(context);
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    convertView = buildChildView(groupPosition, childPosition, convertView, isLastChild);
                } catch (Exception e) {
                    convertView = new View(context);
                    e.printStackTrace();
                }
                break;
        }
        return convertView;
    }

    private View buildChildView(int groupPosition, int childPosition, View convertView, boolean isLastChild) {
        List<JdLqRankDetailBean> itemDataList = null;
        // The passed convertView is replaced by a fresh inflation on every call, so no visibility
        // or color from a previously shown row carries over.
        convertView = inflater.inflate(ResourceHelper.getInstance(context).getLayoutResId("recommend_lq_analysis_lrank_layout"), null);
        // A null result or ranking list throws here, and getChildView turns that into an empty
        // placeholder view.
        JdLqRankItemBean rankItemBean = rankBean.getResult().getRankingList();
        TextView decorTextView = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_desc"));
        LinearLayout matchTitleLayout = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_title_layout"));
        TextView prompt = (TextView) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("prompt"));
        View topLineView = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("firstView"));
        View bottomLine = convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("lastView"));
        LinearLayout linearRanking = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("linear_ranking"));
        LinearLayout deflutPager = (LinearLayout) convertView.findViewById(ResourceHelper.getInstance(context).getIdResId("deflutPager"));

        // Group 0 always hides the prompt and shows the bottom line only on its last row. Group 1
        // does the reverse and shows the prompt on its last row.
        if (groupPosition == 0) {
            prompt.setVisibility(View.GONE);
            itemDataList = rankItemBean.getEastList();
            // An empty list swaps the ranking table for the default page.
            if (itemDataList.size() == 0) {
                linearRanking.setVisibility(View.GONE);
                deflutPager.setVisibility(View.VISIBLE);
            } else {
                linearRanking.setVisibility(View.VISIBLE);
                deflutPager.setVisibility(View.GONE);
            }

            // The column header and top line appear only on the first row, so the table header is
            // drawn once at the top of the group.
            if (childPosition == 0) {
                topLineView.setVisibility(View.VISIBLE);
                matchTitleLayout.setVisibility(View.VISIBLE);
            } else {
                topLineView.setVisibility(View.GONE);
                matchTitleLayout.setVisibility(View.GONE);
            }

            // With 15 east rows, only childPosition 14 shows the bottom line.
            if (childPosition == itemDataList.size() - 1) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        } else if (groupPosition == 1) {
            itemDataList = rankItemBean.getWestList();
            if (itemDataList.size() == 0) {
                linearRanking.setVisibility(View.GONE);
                deflutPager.setVisibility(View.VISIBLE);
            } else {
                linearRanking.setVisibility(View.VISIBLE);
                deflutPager.setVisibility(View.GONE);
            }
            if (childPosition == 0) {
                matchTitleLayout.setVisibility(View.VISIBLE);
                topLineView.setVisibility(View.VISIBLE);
            } else {
                matchTitleLayout.setVisibility(View.GONE);
                topLineView.setVisibility(View.GONE);
            }

            // With 15 west rows, only childPosition 14 shows the prompt below it.
            if (childPosition == itemDataList.size() - 1 ) {
                prompt.setVisibility(View.VISIBLE);
            } else {
                prompt.setVisibility(View.GONE);
            }


        }
        // getChildView only calls this method for groups 0 and 1, so itemDataList has been
        // assigned by the time it is read here.
        JdLqRankDetailBean item = itemDataList.get(childPosition);
        String ssl = item.getWinPct();
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The win rate arrives as a fraction string and is scaled by 100 with one decimal, so
        // "0.625" shows as "62.5%" and "0.001" as "0.1%". A null or non-numeric value throws here
        // and is caught in getChildView.
        String ssl2 = decimalFormat.format(Float.parseFloat(ssl) * 100) + "%";

        // One color is chosen per row and applied to every non-empty cell in it.
        int textColor = getTeamColor(item.getTeamName());

        // The conference goes into the same view as decorTextView, which later receives the badge
        // styling.
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_desc"), item.getConference(), textColor);
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_tem"), item.getTeamName(), textColor);
        // The first count column shows games played as losses plus wins, so 30 wins and 12 losses
        // show "42". The next two columns show wins and losses on their own.
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_sheng"), (item.getLossess() + item.getWins()) + "", textColor);
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_ping"), item.getWins() + "", textColor);
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_fu"), item.getLossess() + "", textColor);
        bindCell(convertView, ResourceHelper.getInstance(context).getIdResId("zq_explain_matches_item_score"), ssl2, textColor);
        // The first eight rows get the highlighted rank badge
        if (childPosition < 8) {
            // Rows from index 8 on need no reset branch, because each row is freshly inflated and
            // keeps the layout's default look.
            decorTextView.setBackgroundResource(ResourceHelper.getInstance(context).getDrawableResId("recommend_lq_rank_tv_bg"));
            decorTextView.setTextColor(context.getResources().getColor(ResourceHelper.getInstance(context).getColorResId("white")));

        }

        return convertView;
    }

    /**
     * An empty or null value clears the cell and leaves its color untouched; otherwise the text is
     * set and textColor is resolved as a color resource id.
     */
    private void bindCell(View view, int viewId, String content, int textColor) {
        TextView textView = (TextView) view.findViewById(viewId);
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
        } else {
            textView.setText(content);
            textView.setTextColor(context.getResources().getColor(textColor));
        }
    }

    /**
     * Returns a color resource id: the default data color for a null or empty name, red for a
     * redTeam match, blue for a blueTeam match, and gray for any other team. For example, with
     * redTeam "A", a row for team "A" is drawn in red.
     */
    private int getTeamColor(String teamName) {
        int colorId = ResourceHelper.getInstance(context).getColorResId("jc_xi_data_text");
        if (teamName == null || "".equals(teamName)) {
            return colorId;
        }
        if (teamName.equals(redTeam)) {
            colorId = ResourceHelper.getInstance(context).getColorResId("common_item_text_red_color");
        } else if (teamName.equals(blueTeam)) {
            colorId = ResourceHelper.getInstance(context).getColorResId("blue_lan1");
        } else {
            colorId = ResourceHelper.getInstance(context).getColorResId("gray2");
        }
        return colorId;
    }

    /**
     * Wraps the content in a fixed hex font color via RecommendUtil.wrapFontColor for "red",
     * "blue", "green" or "gray". Any other color name gives an empty string rather than the
     * uncolored content.
     */
    private String colorText(String content, String color) {
        String colorStr = "";
        if ("red".equals(color)) {
            colorStr = RecommendUtil.wrapFontColor(content, "#f2384b");
        } else if ("blue".equals(color)) {
            colorStr = RecommendUtil.wrapFontColor(content, "#3589d7");
        } else if ("green".equals(color)) {
            colorStr = RecommendUtil.wrapFontColor(content, "#1ac139");
        } else if ("gray".equals(color)) {
            colorStr = RecommendUtil.wrapFontColor(content, "#666666");
        }
        return colorStr;
    }

    /**
     * Every child row reports itself as selectable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * notifyDataSetChanged makes the list recompute group and child counts and rebuild the rows
     * from the new bean.
     */
    public void setRankBean(JdLqPaiMingBean rankBean) {
        this.rankBean = rankBean;
        notifyDataSetChanged();
    }

    /**
     * Holds the header's child views once they are found, so a reused header skips the lookups by
     * name.
     */
    class GroupHolder {
        TextView titleText;
        View subTitleLayout;
        TextView guestTeamText;
        TextView homeTeamText;
        ImageView arrowImage;
        RelativeLayout bgLayout;
    }
}
