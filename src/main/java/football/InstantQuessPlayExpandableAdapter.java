/*
 * Renders the expandable list of play options. Each group header shows a title looked up from its
 * first child's lot number and an expand or collapse arrow; when the context is
 * InstantQuessAllPlayActivity it also shows a help button. Each child row hosts an embedded list
 * whose adapter depends on the lot number: "3026" uses a ScoreInfoAdapter fed with three odds
 * lists, and every other number uses a SimplePlayInfoAdapter fed with the child's data list. Both
 * nested adapters receive the group and child positions and the selected plate. The help button
 * hands off to PlayExplainClickListener, which calls back into lookupTitle, getPlayName and
 * getExplainKey.
 */
package football;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;
import com.briderel.activity.gold.gunqiu.InstantQuessAllPlayActivity;
import com.briderel.component.QmcListView;
import com.briderel.model.gunqiu.InstantQuessBean;
import com.briderel.model.gunqiu.OddsBean;
import com.briderel.model.gunqiu.OddsListBean;

import java.util.List;

public class InstantQuessPlayExpandableAdapter extends InstantQuessBaseExpandableAdapter {



    public InstantQuessPlayExpandableAdapter(Context context, InstantQuessBean quessBean) {
        super(context, quessBean);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header reads oddsList.get(0), so every group must contain at least one entry; the
        // group's title comes from that first entry's lot number.
        List<OddsListBean> oddsList = groups.get(groupPosition);
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.buy_instant_quess_top_item_layout, null);

            holder.titleIcon = (ImageView) convertView.findViewById(R.id.buy_jczq_title_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.buy_jc_textview);
            holder.dividerLine = convertView.findViewById(R.id.pand_divider_line);
            holder.helpLayout = (RelativeLayout) convertView.findViewById(R.id.playMethodHelp);
            holder.countView = (TextView) convertView.findViewById(R.id.jq_count);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();

        }
        String lotno = oddsList.get(0).getLotNo();
        bindTitle(holder.titleView, lotno);

        // Expanded groups show the up arrow and hide the divider, and collapsed ones show the down
        // arrow and the divider. Both branches set both views because a recycled header may carry
        // the other state.
        if (isExpanded) {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_up);
            holder.dividerLine.setVisibility(View.GONE);

        } else {
            holder.titleIcon.setImageResource(com.briderel.R.drawable.buy_jczq_title_down);
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        bindExplainButton(holder.helpLayout, lotno);

        hideCount(holder.countView, lotno);


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            // Each new ChildHolder builds its own pair of nested adapters, so a recycled row
            // reuses those adapters and only has their data refreshed below.
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.instant_quess_play_list_item_layout, null);
            holder.listView = (QmcListView) convertView.findViewById(R.id.teamPlayListView);
            holder.dxqLayout = (RelativeLayout) convertView.findViewById(R.id.dxqTitleView);
            holder.homeWinView = (TextView) convertView.findViewById(R.id.homeWinTextView);
            holder.guestWinView = (TextView) convertView.findViewById(R.id.guestWinTextView);
            holder.listView.setAdapter(holder.infoAdapter);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();

        }
        try {
            OddsListBean odds = groups.get(groupPosition).get(childPosition);
            String lotNo = odds.getLotNo();
            // Lot number "3026" is shown as a score grid. The first OddsBean of its data list
            // carries the bs, bp and bf lists, which are passed in that order as the win, draw and
            // lose lists of ScoreInfoAdapter.
            if ("3026".equals(lotNo)) {
                List<OddsBean> oddsBeans = odds.getDataList();
                if (oddsBeans != null) {
                    OddsBean oddsBean = oddsBeans.get(0);
                    if (oddsBean != null) {
                        List<OddsBean> bs = oddsBean.getBs();
                        List<OddsBean> bp = oddsBean.getBp();
                        List<OddsBean> bf = oddsBean.getBf();
                        holder.scoreAdapter.setOdds(bs, bp, bf);
                        holder.scoreAdapter.setLotNo(lotNo);
                        holder.scoreAdapter.setGroupPosition(groupPosition);
                        holder.scoreAdapter.setChildPosition(childPosition);
                        holder.scoreAdapter.setSelectMessage(selectedPlate);
                        holder.listView.setAdapter(holder.scoreAdapter);
                    }
                }

            } else {

                // Every other lot number shows the child's data list entry by entry. setAdapter is
                // called again so the embedded list is rebuilt from the new data.
                holder.infoAdapter.setOddsList(odds.getDataList());
                holder.infoAdapter.setLotNo(lotNo);
                holder.infoAdapter.setGroupPosition(groupPosition);
                holder.infoAdapter.setChildPosition(childPosition);
                holder.infoAdapter.setSelectMessage(selectedPlate);
                holder.listView.setAdapter(holder.infoAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the embedded list's adapter is cleared, so a recycled row does not
            // keep the previous child's cells.
            holder.listView.setAdapter(null);
        }

        return convertView;
    }

    final String lookupTitle(String lotNo) {
        String title = "";
        try {
            String content = listener.lotteryNameMap.get(lotNo);
            // A missing or empty name shows "- -"; otherwise every "全场" in the name gets a dash
            // appended after it. Any exception, such as a null listener, returns the empty string
            // set above.
            title = TextUtils.isEmpty(content) ? "- -" : content.replace("全场", "全场—");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    protected void bindTitle(TextView view, String lotNo) {
        view.setText(lookupTitle(lotNo));
    }

    private boolean hasExplain(String lotno) {

        // These six lot numbers are the same six that getPlayName and getExplainKey map, so a help
        // button is shown only when both return non-empty text.
        return
                "3020".equals(lotno)
                        || "3021".equals(lotno)
                        || "3024".equals(lotno)
                        || "3025".equals(lotno)
                        || "3027".equals(lotno)
                        || "3028".equals(lotno);
    }

    /**
     * Returns the string resource text for one of the six explained lot numbers, or an empty
     * string for any other number.
     */
    final String getPlayName(String lotNo) {
        String title = "";
        if ("3020".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_rq);
        } else if ("3021".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_dxq);
        } else if ("3024".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_dy);
        } else if ("3025".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_sx);
        } else if ("3027".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_ds);
        } else if ("3028".equals(lotNo)) {
            title = context.getResources().getString(com.briderel.R.string.qc_ldjq);
        }
        return title;
    }

    /**
     * Returns the key that PlayExplainClickListener passes to StatisticsHelper when this lot
     * number's help button is clicked, or an empty string for unlisted numbers.
     */
    final String getExplainKey(String lotNo) {
        String title = "";
        if ("3020".equals(lotNo)) {
            title = "Gq_ypexplain";
        } else if ("3021".equals(lotNo)) {
            title = "Gq_dxqexplain";
        } else if ("3024".equals(lotNo)) {
            title = "Gq_dyexplain";
        } else if ("3025".equals(lotNo)) {
            title = "Gq_sxexplain";
        } else if ("3027".equals(lotNo)) {
            title = "Gq_dsexplain";
        } else if ("3028".equals(lotNo)) {
            title = "Gq_ldjqexplain";
        }
        return title;
    }

    private void hideCount(TextView view, String lotno) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindExplainButton(RelativeLayout view, String lotno) {
        // Outside InstantQuessAllPlayActivity the help layout keeps its inflated visibility,
        // because the click listener casts the context to that activity to show its tip.
        if (context instanceof InstantQuessAllPlayActivity) {
            try {
                if (hasExplain(lotno)) {
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new PlayExplainClickListener(this, lotno));
                } else {
                    view.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class GroupHolder {

        TextView titleView;
        View dividerLine;
        ImageView titleIcon;
        RelativeLayout helpLayout;
        TextView countView;
    }

    class ChildHolder {

        QmcListView listView;
        RelativeLayout dxqLayout;
        TextView homeWinView;
        TextView guestWinView;
        SimplePlayInfoAdapter infoAdapter = new SimplePlayInfoAdapter(context, quessBean);
        ScoreInfoAdapter scoreAdapter = new ScoreInfoAdapter(context, quessBean);

    }

    /**
     * Lot numbers "3021" and "3020" each show the label row with their own pair of texts, and any
     * other lot number hides the row.
     */
    private void bindWinLabels(ChildHolder holder, String lotno) {
        if ("3021".equals(lotno)) {
            holder.dxqLayout.setVisibility(View.VISIBLE);
            holder.homeWinView.setText("大球");
            holder.guestWinView.setText("小球");
        } else if ("3020".equals(lotno)) {
            holder.dxqLayout.setVisibility(View.VISIBLE);
            holder.homeWinView.setText("胜");
            holder.guestWinView.setText("负");
        } else {
            holder.dxqLayout.setVisibility(View.GONE);
        }
    }

}
