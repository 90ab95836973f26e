/*
 * Shows football lineups in an expandable list with three groups, built from each team's starting,
 * alternate and getInvaliding lists. Each child row holds two players. Within a group the guest
 * team's rows come first, then the home team's rows, and each team's section is led by a header
 * carrying the team name. getChildrenCount and the binding methods all use countRows, so row r of
 * a team shows players 2r and 2r+1. A group with no players on either side still gets one row,
 * shown as a no-data message.
 */
package app.football.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.model.score.LineupBean;
import com.briderel.model.score.LineupListBean;

import java.util.List;

public class FootballLineupAdapter extends BaseExpandableListAdapter {
    /**
     * There is one title per group, in the order getChildrenCount and getChildView use: starting,
     * alternate, then the getInvaliding lists.
     */
    private final String[] titles = { "首发球员", "替补球员", "预计缺阵" };

    private Context context;

    private LayoutInflater inflater;

    protected List<List<LineupBean>> lineups;

    protected LineupBean lineup;

    private List<LineupListBean> homeStarting;

    private List<LineupListBean> homeAlternate;

    private List<LineupListBean> homeInvalid;

    private List<LineupListBean> guestStarting;

    private List<LineupListBean> guestAlternate;

    private List<LineupListBean> guestInvalid;

    private String homeTeamName;

    private String guestTeamName;

    public FootballLineupAdapter(Context context, LineupBean lineup, String homeTeamName, String guestTeamName) {
        // Exceptions during setup are printed and swallowed. Lists not reached stay null and
        // render as empty team sections.
        try {
            this.context = context;
            this.lineup = lineup;
            this.homeTeamName = homeTeamName;
            this.guestTeamName = guestTeamName;
            inflater = LayoutInflater.from(context);
            loadLineups();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLineups() {
        // This throws if lineup or either team lineup is null, and the constructor's catch block
        // absorbs the exception.
        homeStarting = lineup.getHomeLineup().getStarting();
        homeAlternate = lineup.getHomeLineup().getAlternate();
        homeInvalid = lineup.getHomeLineup().getInvaliding();

        guestStarting = lineup.getGuestLineup().getStarting();
        guestAlternate = lineup.getGuestLineup().getAlternate();
        guestInvalid = lineup.getGuestLineup().getInvaliding();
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
        // For groups 0 to 2 the count is guest rows plus home rows, never fewer than 1, so an
        // empty group still shows its no-data row. For example, 11 starters per side give 6 + 6 =
        // 12 rows. Any other position keeps the initial 1.
        int rows = 1;
        switch (groupPosition) {
            case 0:
                rows = countRows(homeStarting) + countRows(guestStarting);
                rows = (rows == 0) ? 1 : rows;
                break;
            case 1:
                rows = countRows(homeAlternate) + countRows(guestAlternate);
                rows = (rows == 0) ? 1 : rows;
                break;
            case 2:
                rows = countRows(homeInvalid) + countRows(guestInvalid);
                rows = (rows == 0) ? 1 : rows;
                break;
        }
        return rows;
    }

    /**
     * Counts rows at two players per row, rounding up. 11 players give 5 + 1 = 6 rows, 10 give 5,
     * and a null or empty list gives 0.
     */
    protected int countRows(List<LineupListBean> lineups) {
        int count = 0;
        if (lineups == null) {
            count = 0;
        } else {
            count = (lineups.size() % 2 == 0) ? lineups.size() / 2 : lineups.size() / 2 + 1;
        }
        return count;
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
        LineupGroupHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.jc_zq_explain_title_item, null);
            holder = new LineupGroupHolder();
            holder.background = (RelativeLayout) convertView.findViewById(R.id.common_group_item_bg);
            holder.titleText = (TextView) convertView.findViewById(R.id.zq_explain_title_txt);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.zq_explain_title_img);
            convertView.setTag(holder);
        } else {
            holder = (LineupGroupHolder) convertView.getTag();
        }
        holder.background.setBackgroundResource(com.briderel.R.drawable.lq_text_action_group_item);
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
        LineupItemHolder lineupItemHolder = null;
        if (convertView == null) {
            lineupItemHolder = new LineupItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.foot_ball_lineup_item, null);
            lineupItemHolder.noDataText = (TextView) convertView.findViewById(R.id.noListDataText);
            lineupItemHolder.topLine = (ImageView) convertView.findViewById(R.id.topLine);
            lineupItemHolder.bottomLine = (ImageView) convertView.findViewById(R.id.bottomLine);
            lineupItemHolder.topLine = (ImageView) convertView.findViewById(R.id.topLine);
            lineupItemHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.contentLayout);
            lineupItemHolder.onePersonPosition = (TextView) convertView.findViewById(R.id.onePersonPosition);
            lineupItemHolder.onePersonName = (TextView) convertView.findViewById(R.id.onePersonName);
            lineupItemHolder.twoPersonPosition = (TextView) convertView.findViewById(R.id.twoPersonPosition);
            lineupItemHolder.twoPersonName = (TextView) convertView.findViewById(R.id.twoPersonName);
            lineupItemHolder.topLayout = (LinearLayout) convertView.findViewById(R.id.topLayout);
            lineupItemHolder.teamName = (TextView) convertView.findViewById(R.id.teamName);
            convertView.setTag(lineupItemHolder);
        } else {
            lineupItemHolder = (LineupItemHolder) convertView.getTag();
        }
        // Texts and visibility are reset before binding because the view may be recycled. Slots
        // with no player stay blank, and the no-data text stays hidden unless bindHeader shows it.
        lineupItemHolder.onePersonPosition.setText("");
        lineupItemHolder.onePersonName.setText("");
        lineupItemHolder.twoPersonPosition.setText("");
        lineupItemHolder.twoPersonName.setText("");
        lineupItemHolder.contentLayout.setVisibility(View.VISIBLE);
        lineupItemHolder.bottomLine.setVisibility(View.VISIBLE);
        lineupItemHolder.noDataText.setVisibility(View.GONE);
        // For every group, bindHeader runs first to set the header and no-data state, then the
        // pair binder fills in names.
        switch (groupPosition) {
            case 0:
                // The home list goes first and the guest list second, matching bindHeader's
                // parameter order.
                bindHeader(childPosition, lineupItemHolder, homeStarting, guestStarting);
                bindStartingPair(groupPosition, childPosition, convertView, isLastChild, lineupItemHolder);
                break;
            case 1:
                bindHeader(childPosition, lineupItemHolder, homeAlternate, guestAlternate);
                bindAlternatePair(groupPosition, childPosition, convertView, isLastChild, lineupItemHolder);
                break;
            case 2:
                bindHeader(childPosition, lineupItemHolder, homeInvalid, guestInvalid);
                bindInvalidPair(groupPosition, childPosition, convertView, isLastChild, lineupItemHolder);
                break;
        }
        return convertView;
    }

    /**
     * The guest list is passed first so guest rows come before home rows, in the same order
     * bindHeader uses for its headers.
     */
    private void bindStartingPair(int groupPosition, int childPosition, View convertView, boolean isLastChild, LineupItemHolder lineupItemHolder) {
        bindPairRow(guestStarting, homeStarting, childPosition, lineupItemHolder);
    }

    private void bindAlternatePair(int groupPosition, int childPosition, View convertView, boolean isLastChild, LineupItemHolder lineupItemHolder) {
        bindPairRow(guestAlternate, homeAlternate, childPosition, lineupItemHolder);
    }

    private void bindInvalidPair(int groupPosition, int childPosition, View convertView, boolean isLastChild, LineupItemHolder lineupItemHolder) {
        bindPairRow(guestInvalid, homeInvalid, childPosition, lineupItemHolder);
    }

    /**
     * Maps a group-level child position to a team and a row within that team. For example, with 11
     * guest players (6 rows) and 10 home players (5 rows), position 3 is guest row 3, position 8
     * is home row 8 - 6 = 2, and position 11 returns early.
     */
    private void bindPairRow(List<LineupListBean> guestLineup, List<LineupListBean> homeLineup, int childPosition, LineupItemHolder lineupItemHolder) {
        // The single placeholder row of a group with no players lands here and stays blank.
        if (childPosition >= countRows(guestLineup) + countRows(homeLineup)) {
            return;
        }
        if (guestLineup != null) {
            if (childPosition < countRows(guestLineup)) {
                bindLineupRow(guestLineup, childPosition, lineupItemHolder);
            } else {
                bindLineupRow(homeLineup, childPosition - countRows(guestLineup), lineupItemHolder);
            }
        } else if (homeLineup != null) {
            bindLineupRow(homeLineup, childPosition, lineupItemHolder);
        }
    }

    /**
     * The second slot is filled only when index 2r+1 exists, so an odd-sized list leaves the right
     * half of its last row blank. With 11 players, row 5 shows player 10 only.
     */
    private void bindLineupRow(List<LineupListBean> lineup, int childPosition, LineupItemHolder lineupItemHolder) {
        lineupItemHolder.onePersonPosition.setText(lineup.get(childPosition * 2).getPosition());
        lineupItemHolder.onePersonName.setText(lineup.get(childPosition * 2).getName());
        if (childPosition * 2 + 1 < lineup.size()) {
            lineupItemHolder.twoPersonPosition.setText(lineup.get(childPosition * 2 + 1).getPosition());
            lineupItemHolder.twoPersonName.setText(lineup.get(childPosition * 2 + 1).getName());
        }
    }

    /**
     * Sets the header and no-data state of a row. With a guest list, headers appear at child 0
     * with the guest name and at countRows(guest), the first home row, with the home name; 6 guest
     * rows put the home header at child 6. Without a guest list, only child 0 gets a header, with
     * the home name. With neither list, the content is hidden and the no-data text is shown.
     */
    private void bindHeader(int childPosition, LineupItemHolder lineupItemHolder, List<LineupListBean> homeLineup, List<LineupListBean> guestLineup) {
        if (guestLineup != null) {
            if (childPosition == 0 || childPosition == countRows(guestLineup)) {
                lineupItemHolder.topLayout.setVisibility(View.VISIBLE);
                lineupItemHolder.topLine.setVisibility(View.VISIBLE);
                if (childPosition == 0) {
                    lineupItemHolder.teamName.setText(guestTeamName);
                } else {
                    lineupItemHolder.teamName.setText(homeTeamName);
                }
                lineupItemHolder.teamName.setVisibility(View.VISIBLE);
            } else {
                lineupItemHolder.topLine.setVisibility(View.GONE);
                lineupItemHolder.topLayout.setVisibility(View.GONE);
                lineupItemHolder.teamName.setVisibility(View.GONE);
            }
        } else {
            if (homeLineup != null) {
                if (childPosition == 0) {
                    lineupItemHolder.teamName.setText(homeTeamName);
                    lineupItemHolder.topLayout.setVisibility(View.VISIBLE);
                    lineupItemHolder.topLine.setVisibility(View.VISIBLE);
                    lineupItemHolder.teamName.setVisibility(View.VISIBLE);
                } else {
                    lineupItemHolder.topLine.setVisibility(View.GONE);
                    lineupItemHolder.topLayout.setVisibility(View.GONE);
                    lineupItemHolder.teamName.setVisibility(View.GONE);
                }
            } else {
                lineupItemHolder.topLayout.setVisibility(View.GONE);
                lineupItemHolder.contentLayout.setVisibility(View.GONE);
                lineupItemHolder.topLine.setVisibility(View.GONE);
                lineupItemHolder.bottomLine.setVisibility(View.GONE);
                lineupItemHolder.noDataText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Views of one lineup row: a header block with the team name, two player slots and a no-data
     * message. They are looked up once and stored in the view's tag.
     */
    class LineupItemHolder {
        TextView noDataText;

        ImageView bottomLine;

        ImageView topLine;

        LinearLayout contentLayout;

        TextView onePersonPosition;

        TextView onePersonName;

        TextView twoPersonPosition;

        TextView twoPersonName;

        LinearLayout topLayout;

        TextView teamName;
    }

    /**
     * Views of a group title row, kept in the view's tag for reuse.
     */
    class LineupGroupHolder {
        RelativeLayout background;

        TextView titleText;

        ImageView arrowImage;
    }
}
