/*
 * Shows per-player basketball statistics in an expandable list with two groups: the guest team is
 * group 0 and the home team is group 1. The constructor reads each team's starting and alternate
 * lists from BasketBallSkillBean. It then builds one summary bean per team whose fields are the
 * summed player stats. Each group's children run starters, then alternates, then the single totals
 * row, and getChildView maps a child position back into one of those three lists. Row views are
 * recycled through two holder classes, so every bind resets placeholders and visibility before
 * filling in data.
 */
package app.football.adapters;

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
import com.briderel.model.score.BasketBallListBean;
import com.briderel.model.score.BasketBallSkillBean;

import java.util.ArrayList;
import java.util.List;

public class BasketBallSkillAdapter extends BaseExpandableListAdapter {
    /**
     * getGroupCount depends only on the array length. getGroupView overwrites both entries with
     * the team-based titles each time it runs.
     */
    private final String[] titles = { "", "" };

    private Context context;

    private LayoutInflater inflater;

    protected BasketBallSkillBean skill;

    private List<BasketBallListBean> homeStarting;

    private List<BasketBallListBean> homeAlternate;

    private List<BasketBallListBean> guestStarting;

    private List<BasketBallListBean> guestAlternate;

    /**
     * Each totals list holds at most one summary bean, added by addSummaryRow. The list starts
     * empty, so if loading fails before the totals are built, rowCount gives 0 and no totals row
     * is counted.
     */
    private List<BasketBallListBean> homeTotals = new ArrayList();

    private List<BasketBallListBean> guestTotals = new ArrayList();

    private String homeTeamName;

    private String guestTeamName;

    public BasketBallSkillAdapter(Context context, BasketBallSkillBean skill, String homeTeamName, String guestTeamName) {
        // Any exception during setup is printed and swallowed. Fields assigned before the failure
        // keep their values and later lists stay null, which rowCount then treats as one
        // placeholder row.
        try {
            this.context = context;
            this.skill = skill;
            this.homeTeamName = homeTeamName;
            this.guestTeamName = guestTeamName;
            inflater = LayoutInflater.from(context);
            loadLineups();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLineups() {
        // This throws if skill or either team object is null, which ends setup in the
        // constructor's catch block before any totals are built.
        this.homeStarting = this.skill.getHome().getStarting();
        this.homeAlternate = this.skill.getHome().getAlternate();
        this.guestStarting = this.skill.getGuest().getStarting();
        this.guestAlternate = this.skill.getGuest().getAlternate();
        // Totals are built only after all four lists are read, because each summary needs both the
        // starting and the alternate list of its team.
        addSummaryRow(this.homeTotals, this.homeStarting, this.homeAlternate);
        addSummaryRow(this.guestTotals, this.guestStarting, this.guestAlternate);
    }

    private void addSummaryRow(List<BasketBallListBean> totals, List<BasketBallListBean> starting, List<BasketBallListBean> alternate) {
        // The summary bean gets only the score, the made and attempted counts for the three
        // shooting stats, and assists. Every other field, including the name, is left unset.
        BasketBallListBean bean = new BasketBallListBean();
        bean.setScore(sumStat("score", starting, alternate));
        bean.setS2num(sumStat("s2num", starting, alternate));
        bean.setS2hit(sumStat("s2hit", starting, alternate));
        bean.setS3num(sumStat("s3num", starting, alternate));
        bean.setS3hit(sumStat("s3hit", starting, alternate));
        bean.setSbnum(sumStat("sbnum", starting, alternate));
        bean.setSbhit(sumStat("sbhit", starting, alternate));
        bean.setAssists(sumStat("assists", starting, alternate));
        totals.add(bean);
    }

    private String sumStat(String key, List<BasketBallListBean> starting, List<BasketBallListBean> alternate) {
        // The two ints are added before the empty string is appended, because + evaluates left to
        // right. For example, starters totalling 52 and alternates totalling 31 give "83", not
        // "5231".
        return countStat(starting, key) + countStat(alternate, key) + "";
    }

    /**
     * Sums every stat over the group and returns the one named by key. A null or empty group, or a
     * key not listed in the chain, gives 0. For example, scores "12", "" and "7" give 19 for
     * "score".
     */
    private int countStat(List<BasketBallListBean> group, String key) {
        int count = 0;
        if (group != null && group.size() != 0) {
            int totalScore = 0;
            int totalS2num = 0;
            int totalS2hit = 0;
            int totalS3num = 0;
            int totalS3hit = 0;
            int totalSbnum = 0;
            int totalSbhit = 0;
            int totalAssists = 0;
            int size = group.size();
            for (int i = 0; i < size; i++) {
                // Integer.valueOf throws NumberFormatException for a non-numeric stat. During
                // construction that exception reaches the constructor's catch block.
                totalScore += Integer.valueOf(zeroIfEmpty(group.get(i).getScore())).intValue();
                totalS2num += Integer.valueOf(zeroIfEmpty(group.get(i).getS2num())).intValue();
                totalS2hit += Integer.valueOf(zeroIfEmpty(group.get(i).getS2hit())).intValue();
                totalS3num += Integer.valueOf(zeroIfEmpty(group.get(i).getS3num())).intValue();
                totalS3hit += Integer.valueOf(zeroIfEmpty(group.get(i).getS3hit())).intValue();
                totalSbnum += Integer.valueOf(zeroIfEmpty(group.get(i).getSbnum())).intValue();
                totalSbhit += Integer.valueOf(zeroIfEmpty(group.get(i).getSbhit())).intValue();
                totalAssists += Integer.valueOf(zeroIfEmpty(group.get(i).getAssists())).intValue();
            }
            count = ("score".equals(key)) ? totalScore : ("s2num".equals(key)) ? totalS2num : ("s2hit".equals(key)) ? totalS2hit : ("s3num".equals(key)) ? totalS3num : ("s3hit".equals(key)) ? totalS3hit : ("sbnum".equals(key)) ? totalSbnum : ("sbhit".equals(key)) ? totalSbhit : ("assists".equals(key)) ? totalAssists : 0;
        }
        return count;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so a missing stat counts as 0 in
     * the sums.
     */
    private String zeroIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is starters plus alternates plus the totals row, so 5 starters, 3
        // alternates and one summary give 9 rows. A null list counts as one row through rowCount,
        // and any group position other than 0 or 1 gives 0.
        int rows = 0;
        switch (groupPosition) {
            case 0:
                rows += rowCount(this.guestStarting) + rowCount(this.guestAlternate) + rowCount(this.guestTotals);
                break;
            case 1:
                rows += rowCount(this.homeStarting) + rowCount(this.homeAlternate) + rowCount(this.homeTotals);
                break;
        }
        return rows;
    }

    /**
     * Null counts as 1, so a missing list still yields one row of "--" placeholders, while an
     * empty list counts as 0.
     */
    protected int rowCount(List<BasketBallListBean> group) {
        return (group == null) ? 1 : group.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SkillGroupHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            holder = new SkillGroupHolder();
            holder.background = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);
            holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            convertView.setTag(holder);
        } else {
            holder = (SkillGroupHolder) convertView.getTag();
        }
        holder.background.setBackgroundResource(com.briderel.R.drawable.lq_text_action_group_item);
        // Titles are written here rather than in the constructor, so getGroup returns the team
        // titles only after a group view has been bound.
        titles[0] = this.guestTeamName + " - 技术统计";
        titles[1] = this.homeTeamName + " - 技术统计";
        holder.titleText.setText(titles[groupPosition]);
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

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SkillItemHolder skillItemHolder = null;
        if (convertView == null) {
            skillItemHolder = new SkillItemHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.basket_ball_skill_item, null);
            skillItemHolder.topLine = (ImageView) convertView.findViewById(R.id.topLine);
            skillItemHolder.personPosition = (TextView) convertView.findViewById(R.id.personPosition);
            skillItemHolder.personName = (TextView) convertView.findViewById(R.id.personName);
            skillItemHolder.personalScore = (TextView) convertView.findViewById(R.id.personalScore);
            skillItemHolder.personShoot = (TextView) convertView.findViewById(R.id.personShoot);
            skillItemHolder.personThreePoint = (TextView) convertView.findViewById(R.id.personThreePoint);
            skillItemHolder.personFoulShoot = (TextView) convertView.findViewById(R.id.personFoulShoot);
            skillItemHolder.personAssists = (TextView) convertView.findViewById(R.id.personAssists);
            skillItemHolder.topLayout = (LinearLayout) convertView.findViewById(R.id.topLayout);
            skillItemHolder.middleLine = (ImageView) convertView.findViewById(R.id.middleLine);
            convertView.setTag(skillItemHolder);
        } else {
            skillItemHolder = (SkillItemHolder) convertView.getTag();
        }
        // The top line shows only on the first child. bindHeaderVisibility can override this when
        // either of the team's lists is non-null.
        if (childPosition == 0) {
            skillItemHolder.topLine.setVisibility(View.VISIBLE);
        } else {
            skillItemHolder.topLine.setVisibility(View.GONE);
        }
        // Every cell is reset to "--" first because the row view may be recycled. Cells stay "--"
        // wherever no player exists or binding throws.
        skillItemHolder.personPosition.setText("--");
        skillItemHolder.personName.setText("--");
        skillItemHolder.personalScore.setText("--");
        skillItemHolder.personShoot.setText("--");
        skillItemHolder.personThreePoint.setText("--");
        skillItemHolder.personFoulShoot.setText("--");
        skillItemHolder.personAssists.setText("--");
        // An exception while binding, such as an index beyond a list, is printed, and the row
        // keeps the placeholders set above.
        try {
            switch (groupPosition) {
                case 0:
                    bindHeaderVisibility(childPosition, skillItemHolder, this.guestStarting, this.guestAlternate);
                    bindSkillRow(this.guestStarting, this.guestAlternate, this.guestTotals, skillItemHolder, childPosition);
                    break;
                case 1:
                    bindHeaderVisibility(childPosition, skillItemHolder, this.homeStarting, this.homeAlternate);
                    bindSkillRow(this.homeStarting, this.homeAlternate, this.homeTotals, skillItemHolder, childPosition);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Shows topLayout and middleLine at the first row of each section: child 0, the first
     * alternate and the totals row. With 5 starters and 3 alternates those are children 0, 5 and
     * 8, and only child 0 also shows topLine. When both lists are null, nothing here changes.
     */
    private void bindHeaderVisibility(int childPosition, SkillItemHolder skillItemHolder, List<BasketBallListBean> starting, List<BasketBallListBean> alternate) {
        if (starting != null || alternate != null) {
            if (childPosition == 0) {
                skillItemHolder.topLayout.setVisibility(View.VISIBLE);
                skillItemHolder.topLine.setVisibility(View.VISIBLE);
                skillItemHolder.middleLine.setVisibility(View.VISIBLE);
            } else {
                if (childPosition == rowCount(starting) || childPosition == rowCount(starting) + rowCount(alternate)) {
                    skillItemHolder.topLayout.setVisibility(View.VISIBLE);
                    skillItemHolder.topLine.setVisibility(View.GONE);
                    skillItemHolder.middleLine.setVisibility(View.VISIBLE);
                } else {
                    skillItemHolder.topLine.setVisibility(View.GONE);
                    skillItemHolder.topLayout.setVisibility(View.GONE);
                    skillItemHolder.middleLine.setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindSkillRow(List<BasketBallListBean> starting, List<BasketBallListBean> alternate, List<BasketBallListBean> totals, SkillItemHolder skillItemHolder, int childPosition) {
        // The section is chosen by position. Below startingRows the row is a starter, exactly
        // startingRows + alternateRows is the totals row, and anything in between is an alternate.
        int startingRows = rowCount(starting);
        int alternateRows = rowCount(alternate);
        if (childPosition < startingRows) {
            skillItemHolder.personPosition.setText("首发");
            // A null starting list still yields one starter row, because rowCount gives 1. That
            // row keeps its position label and "--" in every other cell.
            if (starting != null && starting.size() != 0) {
                bindPlayerStats(starting, skillItemHolder, childPosition);
            }
        } else if (childPosition == startingRows + alternateRows) {
            skillItemHolder.personPosition.setText("总计");
            // The offset here is always 0, so this always shows the single summary bean.
            bindPlayerStats(totals, skillItemHolder, childPosition - startingRows - alternateRows);
        } else {
            skillItemHolder.personPosition.setText("替补");
            if (alternate != null && alternate.size() != 0) {
                bindPlayerStats(alternate, skillItemHolder, childPosition - startingRows);
            }
        }
    }

    /**
     * Shooting cells read made/attempted: s2hit "4" and s2num "9" give "4/9". An empty value shows
     * as "-".
     */
    private void bindPlayerStats(List<BasketBallListBean> group, SkillItemHolder skillItemHolder, int childPosition) {
        skillItemHolder.personName.setText(dashIfEmpty(group.get(childPosition).getName()));
        skillItemHolder.personalScore.setText(dashIfEmpty(group.get(childPosition).getScore()));
        skillItemHolder.personShoot.setText(dashIfEmpty(group.get(childPosition).getS2hit()) + "/" + dashIfEmpty(group.get(childPosition).getS2num()));
        skillItemHolder.personThreePoint.setText(dashIfEmpty(group.get(childPosition).getS3hit()) + "/" + dashIfEmpty(group.get(childPosition).getS3num()));
        skillItemHolder.personFoulShoot.setText(dashIfEmpty(group.get(childPosition).getSbhit()) + "/" + dashIfEmpty(group.get(childPosition).getSbnum()));
        skillItemHolder.personAssists.setText(dashIfEmpty(group.get(childPosition).getAssists()));
    }

    /**
     * This is the display counterpart of zeroIfEmpty: a missing value shows as "-" instead of
     * counting as 0.
     */
    private String dashIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Views of one statistics row, looked up once at inflation and kept in the row view's tag.
     */
    class SkillItemHolder {
        ImageView topLine;

        TextView personPosition;

        TextView personName;

        TextView personalScore;

        TextView personShoot;

        TextView personThreePoint;

        TextView personFoulShoot;

        TextView personAssists;

        LinearLayout topLayout;

        ImageView middleLine;
    }

    /**
     * Views of a team title row, kept in the view's tag for reuse.
     */
    class SkillGroupHolder {
        RelativeLayout background;

        TextView titleText;

        ImageView arrowImage;
    }
}
